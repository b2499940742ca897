/*
 * Builds localized chat screen texts from string resources, inserting names, point costs or a
 * countdown into formatted strings.
 */
package com.solrolor.chat.provider

import android.content.Context
import androidx.annotation.StringRes
import com.solrolor.R

class ChatTextProvider(private val context: Context) {
    /**
     * firstName is passed twice, as the first and third format arguments, with the points second.
     */
    fun bannedText(firstName: String, sacrificePoints: Int): String = context.getString(
        R.string.chat_banned_message,
        firstName,
        sacrificePoints,
        firstName
    )

    fun bannedButtonPrimaryText(firstName: String): String =
        context.getString(R.string.unmatch_cta_primary, firstName)

    fun bannedButtonSecondaryText(sacrificePoints: Int): String =
        context.getString(R.string.unmatch_cta_secondary, sacrificePoints)

    fun sayHiText(firstName: String): String = context.getString(R.string.wink_unlock_info, firstName)

    fun sayHiButtonText(firstName: String): String = context.getString(R.string.chat_wink_send_message, firstName)

    fun chatFaded() = string(R.string.chat_contact_faded_message)

    /**
     * Pads each part below 10 with one zero, so 5, 7 and 30 give 05:07:30; values of 100 or more
     * are kept whole, so 120 hours gives 120:07:30.
     */
    fun chatFading(hours: Int, minutes: Int, seconds: Int): String {
        val formattedHours = if (hours < 10) "0$hours" else "$hours"
        val formattedMinutes = if (minutes < 10) "0$minutes" else "$minutes"
        val formattedSeconds = if (seconds < 10) "0$seconds" else "$seconds"
        val time = "$formattedHours:$formattedMinutes:$formattedSeconds"
        return context.getString(R.string.chat_contact_fading_message, time)
    }

    fun revive(friendName: String): String = context.getString(R.string.chat_contact_faded_cta, friendName)

    fun videoReceived() = string(R.string.chat_video_received)

    fun videoSent() = string(R.string.chat_video_sent)

    /**
     * Used by the texts that take no format arguments.
     */
    private fun string(@StringRes resId: Int): String = context.getString(resId)
}
