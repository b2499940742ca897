/*
 * Builds the localized texts for the video chat screen from string resources, filling in the
 * match's name or a count of seconds. The secondary texts for a sent like and for a match are
 * returned as CharSequence because the icon replacer inserts an icon into them, in white with the
 * sizes 12 and 12.
 */
package com.solrolor.videochat.chat.common

import android.content.Context
import android.graphics.Color
import com.solrolor.R
import com.solrolor.common.icon.Icon
import com.solrolor.common.icon.IconReplacer

class ChatTextProvider(private val context: Context, private val iconReplacer: IconReplacer) {

    fun noFaceText(name: String, seconds: Int): String {
        // The seconds count is passed as a string, so the resource's placeholder for it must take
        // text rather than a number.
        return context.getString(R.string.video_chat_no_face_secondary, name, seconds.toString())
    }

    fun loadingText(name: String): String {
        return context.getString(R.string.video_chat_loading_primary, name)
    }

    fun likeSentPrimary(name: String): String {
        return context.getString(R.string.video_chat_like_sent_primary, name)
    }

    fun likeSentSecondary(): CharSequence {
        val overlayText = context.getString(R.string.video_chat_like_sent_secondary)
        return iconReplacer.replace(context, overlayText, Icon.INTEREST, Color.WHITE, 12, 12)
    }

    fun likeReceivedPrimary(name: String): String {
        return context.getString(R.string.video_chat_like_received_primary, name)
    }

    fun likeReceivedSecondary(): String {
        return context.getString(R.string.video_chat_like_received_secondary)
    }

    fun matchedPrimary(name: String): String {
        return context.getString(R.string.video_chat_matched_primary, name)
    }

    fun matchedSecondary(): CharSequence {
        val overlayText = context.getString(R.string.video_chat_matched_secondary)
        return iconReplacer.replace(context, overlayText, Icon.CONNECT, Color.WHITE, 12, 12)
    }
}
