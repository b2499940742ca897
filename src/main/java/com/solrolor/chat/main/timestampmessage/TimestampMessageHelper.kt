/*
 * Inserts a TimestampMessage day header into a list of chat messages wherever the day changes.
 * Each label is made by ChatTimeFormatter in the given language, and days are tested with
 * TimeUtils.
 */
package com.solrolor.chat.main.timestampmessage

import com.solrolor.chat.ChatTimeFormatter
import com.solrolor.chat.model.ChatMessage
import com.solrolor.utils.TimeUtils

class TimestampMessageHelper(
    private val chatTimeFormatter: ChatTimeFormatter,
) {
    fun addTimestampToChatMessages(chatMessages: List<ChatMessage>,
                                   defaultLang: String): List<ChatMessage> {
        if (chatMessages.isEmpty()) return chatMessages

        val result: MutableList<ChatMessage> = ArrayList()

        // A timestamp of 0 means no header has been added yet, which forces a header before the
        // first message.
        var lastTimestamp = TimestampMessage(0, "")

        // Each message is compared only with the latest header, so the list should already be in
        // time order. For example, 09:00 and 15:00 on one day followed by 08:00 the next day gives
        // header, message, message, header, message.
        for (i in chatMessages.indices) {
            val current = chatMessages[i]

            // Insert a day header before the first message and whenever the day changes
            if (lastTimestamp.timestamp == 0L || !isSameDay(lastTimestamp.timestamp, current.timestamp)) {
                val timestamp = createTimestmap(current.timestamp, defaultLang)
                lastTimestamp = timestamp
                result.add(timestamp)
            }

            result.add(current)
        }

        return result
    }

    private fun createTimestmap(timestampInMilis: Long, defaultLang: String): TimestampMessage {
        val timestampTxt = chatTimeFormatter.formatTimestamp(timestampInMilis, defaultLang)
        return TimestampMessage(timestampInMilis, timestampTxt)
    }

    private fun isSameDay(timestampA: Long, timestampB: Long): Boolean {
        return TimeUtils.isSameDay(timestampA, timestampB)
    }
}
