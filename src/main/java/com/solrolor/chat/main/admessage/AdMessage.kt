/*
 * Models an advertisement row in the chat list: a ChatMessage of type AD that carries a link
 * beside its text, has no message info, and never counts as a message or a gift.
 */
package com.solrolor.chat.main.admessage

import com.solrolor.chat.model.ChatMessage
import com.solrolor.chat.model.ChatMessageType

class AdMessage(
    override val id: String,
    override val body: String,
    override val timestamp: Long,
    val adLink: String
) : ChatMessage {
    override val type = ChatMessageType.AD

    override fun messageInfo(): ChatMessage.MessageInfo? = null

    override fun isMessage(): Boolean = false

    override fun isGift(): Boolean = false

    /**
     * Two rows are the same item when type and id match; a changed body or link is then caught by
     * areContentsTheSame.
     */
    override fun areItemsTheSame(chatMessage: ChatMessage): Boolean {
        return type == chatMessage.type && id == chatMessage.id
    }

    override fun areContentsTheSame(chatMessage: ChatMessage): Boolean {
        return this == chatMessage
    }

    /**
     * Compares all four fields, so any change to body, timestamp or link marks the contents as
     * different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdMessage) return false

        if (id != other.id) return false
        if (body != other.body) return false
        if (timestamp != other.timestamp) return false
        if (adLink != other.adLink) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + adLink.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdMessage(id=$id, body=$body, timestamp=$timestamp, adLink=$adLink)"
    }
}
