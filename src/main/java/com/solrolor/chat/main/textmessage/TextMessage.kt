/*
 * Holds one chat text message ready for display and implements ChatMessage so list diffing and
 * rendering can treat it like other chat items. Its type comes from isSentMessage, and messageInfo
 * packs the delivery fields into ChatMessage.MessageInfo.
 */
package com.solrolor.chat.main.textmessage

import com.solrolor.chat.model.ChatMessage
import com.solrolor.chat.model.ChatMessageBackgroundType
import com.solrolor.chat.model.ChatMessageType
import com.solrolor.objects.chat.StageMessage

data class TextMessage(
        override val id: String,
        override val timestamp: Long,
        val message: String,
        val timestampText: String,
        val avatar: String,
        val senderId: String,
        val receivedId: String,
        val idPacket: String,
        val stageMessage: StageMessage,
        val isRead: Boolean,
        val isSentMessage: Boolean,
        val isReceivedMessage: Boolean,
        var bgType: ChatMessageBackgroundType

) : ChatMessage {

    override val body = message

    /**
     * Computed on each read, so any message not marked as sent reports RECEIVED.
     */
    override val type: ChatMessageType
        get() = if (isSentMessage) ChatMessageType.SENT else ChatMessageType.RECEIVED


    fun showAvatar(): Boolean = avatar.isNotEmpty()

    override fun isMessage() = true

    override fun isGift() = false

    override fun messageInfo(): ChatMessage.MessageInfo {
        return ChatMessage.MessageInfo(senderId, receivedId, isRead, id, stageMessage, isSentMessage, isReceivedMessage)
    }

    /**
     * Identity is type plus id, so equal ids with different directions count as different items.
     */
    override fun areItemsTheSame(chatMessage: ChatMessage): Boolean {
        return this.type == chatMessage.type && this.id == chatMessage.id
    }

    /**
     * Uses data class equality over every constructor field, including the mutable bgType; any
     * non-TextMessage compares false.
     */
    override fun areContentsTheSame(chatMessage: ChatMessage): Boolean {
        return this == chatMessage
    }
}
