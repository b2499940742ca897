package com.solrolor.voicetagline.model

/**
 * What the voice tagline views show.
 */
enum class VoiceTaglineStatus {
    DISABLED,
    EMPTY,
    LOADING,
    RECORDING,
    PLAYING,
    STOP
}
