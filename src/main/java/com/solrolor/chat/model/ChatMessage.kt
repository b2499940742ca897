/*
 * Defines the shared contract for items in a chat list: an id, timestamp, type and optional body,
 * methods that compare one item with another ChatMessage, and flags for gift versus plain message.
 * The nested data classes hold message, gift, notification and admin-action details for those
 * items.
 */
package com.solrolor.chat.model

import com.solrolor.data.managers.model.GiftTransaction
import com.solrolor.objects.TypeNotification
import com.solrolor.objects.chat.StageMessage

interface ChatMessage {

    val id: String

    val timestamp: Long

    val type: ChatMessageType

    val body: String?

    fun messageInfo(): MessageInfo?

    fun areItemsTheSame(newChatMessage: ChatMessage): Boolean

    fun areContentsTheSame(newChatMessage: ChatMessage): Boolean

    fun isGift(): Boolean

    fun isMessage(): Boolean

    /**
     * Only senderId and isSentMessage can be read from outside; the private fields still take part
     * in the generated equals, hashCode and copy.
     */
    data class MessageInfo(
        val senderId: String,
        private val receivedId: String,
        private val isRead: Boolean,
        private val idPacket: String,
        private val stageMessage: StageMessage,
        val isSentMessage: Boolean,
        private val isReceivedMessage: Boolean
    )

    data class GiftInfo(
        private val giftTransaction: GiftTransaction,
        private val isSentGift: Boolean,
        private val isReceivedGift: Boolean,
    ) {

        /**
         * Declared in the class body, so it is left out of the generated equals, hashCode and
         * toString; it is read from giftTransaction once, when the object is created.
         */
        private val friendName: String = giftTransaction.friendName

        fun stageMessage(): StageMessage {
            // Raw gift transaction status codes: 1 and 4 are delivered, 5 is still sending
            return when (giftTransaction.status) {
                1, 4 -> StageMessage.DELIVERED
                5 -> StageMessage.SENDING
                else -> StageMessage.SENT_ERROR
            }
        }
    }

    data class NotificationInfo(
        val notificationType: TypeNotification,
        val notificationData: String
    )

    data class AdminAction(
        val title: String,
        val action: String,
        val type: ActionType
    )

    enum class ActionType {
        URL, DEEPLINK
    }
}
