package com.solrolor.voicetagline.model

/**
 * What the voice tagline's audio is doing.
 */
enum class MediaStatus {
    NONE,
    LOADING,
    RECORDING,
    PLAYING
}
