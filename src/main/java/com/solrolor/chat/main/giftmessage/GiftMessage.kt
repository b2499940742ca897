/*
 * Holds one gift event in the chat list, sent or received by the current user, and defines the
 * rules used to diff it against other rows.
 */
package com.solrolor.chat.main.giftmessage

import com.solrolor.chat.model.ChatMessage
import com.solrolor.chat.model.ChatMessageType
import com.solrolor.data.managers.model.GiftTransaction

data class GiftMessage(
    override val id: String,
    override val body: String,
    override val timestamp: Long,
    val timestampText: String,
    val giftTransaction: GiftTransaction,
    val isSentGift: Boolean,
    private val isReceivedGift: Boolean
) : ChatMessage {

    /**
     * Any gift not marked as sent is typed RECEIVED_GIFT, including one the user neither sent nor
     * received.
     */
    override val type: ChatMessageType =
        if (isSentGift) ChatMessageType.SENT_GIFT else ChatMessageType.RECEIVED_GIFT

    override fun isGift(): Boolean = true
    override fun isMessage(): Boolean = false
    fun giftInfo() = ChatMessage.GiftInfo(giftTransaction, isSentGift, isReceivedGift)
    override fun messageInfo(): ChatMessage.MessageInfo? = null
    /**
     * Two gifts count as the same item when their type, direction and giftId match, so a status
     * change updates the same row rather than creating a new one.
     */
    override fun areItemsTheSame(chatMessage: ChatMessage): Boolean {
        return type == chatMessage.type && chatMessage is GiftMessage && isSentGift == chatMessage.isSentGift && giftTransaction.giftId == chatMessage.giftTransaction.giftId
    }

    override fun areContentsTheSame(chatMessage: ChatMessage) =
        this == chatMessage && chatMessage is GiftMessage && giftTransaction.status == chatMessage.giftTransaction.status

    /**
     * The mapper leaves this empty when the user was not the sender, which hides the timestamp.
     */
    fun showTimestampText() = timestampText.isNotEmpty()
}
