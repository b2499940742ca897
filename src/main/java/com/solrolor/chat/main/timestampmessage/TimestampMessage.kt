/*
 * Day header item in the chat list, carrying a time and its already formatted label.
 */
package com.solrolor.chat.main.timestampmessage

import com.solrolor.chat.model.ChatMessage
import com.solrolor.chat.model.ChatMessageType

data class TimestampMessage(
        override val timestamp: Long,
        val message: String) : ChatMessage {

    /**
     * Id is the timestamp as text, so two headers at the same millisecond share identity.
     */
    override val id = timestamp.toString()

    override val type = ChatMessageType.TIMESTAMP

    override val body = message

    fun textFormatted(): String {
        return body
    }

    override fun isMessage() = false

    override fun isGift() = false

    override fun messageInfo(): ChatMessage.MessageInfo? {
        return null
    }

    override fun areItemsTheSame(chatMessage: ChatMessage): Boolean {
        return this.type == chatMessage.type && this.id == chatMessage.id
    }

    /**
     * Compares only the timestamp, against a ChatMessage of any type.
     */
    override fun areContentsTheSame(chatMessage: ChatMessage): Boolean {
        return timestamp == chatMessage.timestamp
    }
}
