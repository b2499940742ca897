/*
 * Holds what the voice tagline screen renders; the private userId is still part of equality and
 * toString.
 */
package com.solrolor.voicetagline.model

import java.io.File

data class VoiceTaglineViewState(
    private val userId: String,
    val file: File?,
    val maxProgress: Int,
    val microphonePermissionMissing: Boolean,
    val status: VoiceTaglineStatus
)
