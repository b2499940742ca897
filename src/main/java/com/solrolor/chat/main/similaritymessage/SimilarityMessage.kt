/*
 * Describes a chat row of type SIMILARITY that holds a timestamp, a similarity text and a friend's
 * name. It is never a message or a gift and has no message info. It compares by type for item
 * identity and by its three values for content.
 */
package com.solrolor.chat.main.similaritymessage

import com.solrolor.chat.model.ChatMessage
import com.solrolor.chat.model.ChatMessageType

class SimilarityMessage(
    override val timestamp: Long,
    val similarity: String,
    val friendName: String
) : ChatMessage {

    override val type = ChatMessageType.SIMILARITY

    /**
     * The id is the type name, so every similarity message has the same id.
     */
    override val id: String = type.name

    override val body: String = similarity

    override fun messageInfo(): ChatMessage.MessageInfo? {
        return null
    }

    override fun isGift(): Boolean {
        return false
    }

    override fun isMessage(): Boolean {
        return false
    }

    /**
     * Any two messages of type SIMILARITY count as the same item, whatever their values.
     */
    override fun areItemsTheSame(chatMessage: ChatMessage): Boolean {
        return type == chatMessage.type
    }

    override fun areContentsTheSame(chatMessage: ChatMessage): Boolean {
        return equals(chatMessage)
    }

    /**
     * Equality covers timestamp, similarity and friendName, and hashCode combines the same three
     * fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimilarityMessage) return false

        if (timestamp != other.timestamp) return false
        if (similarity != other.similarity) return false
        if (friendName != other.friendName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + similarity.hashCode()
        result = 31 * result + friendName.hashCode()
        return result
    }

    override fun toString(): String {
        return "SimilarityMessage(timestamp=$timestamp, similarity=$similarity, friendName=$friendName)"
    }
}
