/*
 * Holds a user's voice tagline file, which counts as present only when its audio duration is
 * positive.
 */
package com.solrolor.voicetagline.model

import com.solrolor.utils.AudioUtils
import java.io.File

data class VoiceTagline(val userId: String, val file: File? = null) {

    fun isPresent() = file?.let { AudioUtils.getAudioDuration(it.path)!! > 0 } ?: false

    fun isNotPresent() = file == null
}
