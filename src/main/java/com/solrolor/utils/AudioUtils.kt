/*
 * Reads an audio file's duration from its metadata in milliseconds, returning null when the value
 * is missing or cannot be read.
 */
package com.solrolor.utils

import android.media.MediaMetadataRetriever

object AudioUtils {

    @JvmStatic
    fun getAudioDuration(filePath: String): Int? {

        val retriever = MediaMetadataRetriever()
        var duration: Int? = null

        // A failure in setting the source, reading metadata or parsing the number leaves duration
        // null.
        try {
            retriever.setDataSource(filePath)
            val audioLength = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            retriever.release()

            if (audioLength != null) {
                duration = audioLength.toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            retriever.release()
        }

        return duration
    }
}
