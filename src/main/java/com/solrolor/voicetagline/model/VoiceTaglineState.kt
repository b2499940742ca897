/*
 * Bundles the inputs that VoiceTaglineViewStateMapper turns into a view state.
 */
package com.solrolor.voicetagline.model

data class VoiceTaglineState(
    val userId: String,
    val enabled: Boolean,
    val microphonePermissionGranted: Boolean,
    val mediaStatus: MediaStatus,
    val voiceTagline: VoiceTagline
)
