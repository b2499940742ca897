/*
 * Turns epoch-millisecond timestamps into text: either a clock time, or a date whose pattern
 * depends on whether the timestamp falls in the current year and whether the language is "zh".
 * Every pattern is rendered with the device's default locale.
 */
package com.solrolor.chat

import com.solrolor.utils.TimeUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChatTimeFormatter {
    /**
     * For example, a quarter past three in the afternoon becomes "3:15PM" under an English default
     * locale.
     */
    private val messageTimeFormat = SimpleDateFormat("h:mma", Locale.getDefault())
    private val chineseTimeFormatNotSameYear = SimpleDateFormat("EEEE, M/d/yyyy", Locale.getDefault())
    private val otherTimeFormatNotSameYear = SimpleDateFormat("EEE, MMM d, yyyy", Locale.getDefault())
    private val chineseTimeFormatSameYear = SimpleDateFormat("EEEE, M/d", Locale.getDefault())
    private val otherTimeFormatSameYear = SimpleDateFormat("EEE, MMM d", Locale.getDefault())

    fun formatMessageTime(timestamp: Long): String {
        return messageTimeFormat.format(Date(timestamp))
    }

    fun formatTimestamp(timestamp: Long, language: String): String {
        // Compared against the clock at call time, so the same timestamp can change format after
        // New Year.
        val isTheSameYear = TimeUtils.isSameYear(timestamp, System.currentTimeMillis())
        return if (isTheSameYear) {
            // Only the exact string "zh" selects these patterns; a value like "zh-CN" falls to the
            // other branch.
            if (language == "zh") {
                chineseTimeFormatSameYear.format(Date(timestamp))
            } else {
                otherTimeFormatSameYear.format(Date(timestamp))
            }
        } else {
            if (language == "zh") {
                chineseTimeFormatNotSameYear.format(Date(timestamp))
            } else {
                otherTimeFormatNotSameYear.format(Date(timestamp))
            }
        }
    }

}
