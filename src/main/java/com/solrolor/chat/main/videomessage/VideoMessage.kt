/*
 * Chat-list model for one video message, built by VideoMessageMapper and drawn by the sent or
 * received video holder according to its type. It carries the video URL and an avatar string that
 * is empty when no avatar should appear. It also exposes sender, receiver, read and stage details
 * through messageInfo. Equality and hashing cover every constructor field, which decides when list
 * contents count as changed.
 */
package com.solrolor.chat.main.videomessage

import com.solrolor.chat.model.ChatMessage
import com.solrolor.chat.model.ChatMessageType
import com.solrolor.objects.chat.StageMessage

class VideoMessage(
    override val id: String,
    override val timestamp: Long,
    private val message: String,
    private val timestampText: String,
    val avatar: String,
    private val senderId: String,
    private val receivedId: String,
    private val idPacket: String,
    private val stageMessage: StageMessage,
    private val isRead: Boolean,
    private val isSentMessage: Boolean,
    private val isReceivedMessage: Boolean,
    val url: String
) : ChatMessage {

    /**
     * The body is the fixed sent or received caption chosen by the mapper, not anything read from
     * the video.
     */
    override val body = message

    /**
     * Picks the holder that draws the message: a true isSentMessage gives SENT_VIDEO, and anything
     * else gives RECEIVED_VIDEO, even when isReceivedMessage is also false.
     */
    override val type = if (isSentMessage) ChatMessageType.SENT_VIDEO else ChatMessageType.RECEIVED_VIDEO



    fun showAvatar(): Boolean {
        // Empty means hidden; the mapper writes an empty string for sent messages and when avatars
        // are hidden.
        return avatar.isNotEmpty()
    }

    override fun isMessage() = true

    override fun isGift() = false

    override fun messageInfo() = ChatMessage.MessageInfo(
        senderId,
        receivedId,
        isRead,
        id,
        stageMessage,
        isSentMessage,
        isReceivedMessage
    )

    /**
     * Two messages count as the same item when both their type and id match. Finer
     * differences are left to areContentsTheSame.
     */
    override fun areItemsTheSame(chatMessage: ChatMessage): Boolean {
        return chatMessage.type == type && chatMessage.id == id
    }

    override fun areContentsTheSame(chatMessage: ChatMessage): Boolean {
        // Delegates to equals, so a change in any field, such as isRead turning true, counts as
        // changed content.
        return this == chatMessage
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoMessage) return false

        if (id != other.id) return false
        if (timestamp != other.timestamp) return false
        if (message != other.message) return false
        if (timestampText != other.timestampText) return false
        if (avatar != other.avatar) return false
        if (senderId != other.senderId) return false
        if (receivedId != other.receivedId) return false
        if (idPacket != other.idPacket) return false
        if (stageMessage != other.stageMessage) return false
        if (isRead != other.isRead) return false
        if (isSentMessage != other.isSentMessage) return false
        if (isReceivedMessage != other.isReceivedMessage) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds in the same fields that equals compares, using multiplier 31, so equal messages
        // hash equally; booleans count as 1 or 0.
        var result = id.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + timestampText.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + senderId.hashCode()
        result = 31 * result + receivedId.hashCode()
        result = 31 * result + idPacket.hashCode()
        result = 31 * result + stageMessage.hashCode()
        result = 31 * result + (if (isRead) 1 else 0)
        result = 31 * result + (if (isSentMessage) 1 else 0)
        result = 31 * result + (if (isReceivedMessage) 1 else 0)
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "VideoMessage(id=$id, timestamp=$timestamp, message=$message, timestampText=$timestampText, avatar=$avatar, senderId=$senderId, receivedId=$receivedId, idPacket=$idPacket, stageMessage=$stageMessage, isRead=$isRead, isSentMessage=$isSentMessage, isReceivedMessage=$isReceivedMessage, url=$url)"
    }
}
