/*
 * Models a chat message sent by an admin, with type ADMIN and display flags derived from its
 * fields: avatar, sticker and up to three action buttons. The view side queries the show and text
 * methods. List diffing uses type plus id for identity and the field-wise equals for content.
 * Sender, receiver, read state, packet id and stage are private and are exposed together only
 * through messageInfo.
 */
package com.solrolor.chat.main.adminmessage

import com.solrolor.chat.model.ChatMessage
import com.solrolor.chat.model.ChatMessageType
import com.solrolor.objects.chat.StageMessage

class AdminMessage(
    override val id: String,
    override val timestamp: Long,
    val message: String,
    val avatar: String,
    val timestampText: String,
    val sticker: String,
    val canStartExpanded: Boolean,
    private val senderId: String,
    private val receivedId: String,
    private val isRead: Boolean,
    private val idPacket: String,
    private val stageMessage: StageMessage,
    val notificationInfo: ChatMessage.NotificationInfo?,
    val actions: List<ChatMessage.AdminAction>
) : ChatMessage {

    override val type: ChatMessageType = ChatMessageType.ADMIN

    /**
     * body mirrors message, so ChatMessage consumers see the same text.
     */
    override val body: String = message

    /**
     * A new MessageInfo is built on each call from the private delivery fields, with the last two
     * flags fixed to false and true.
     */
    override fun messageInfo(): ChatMessage.MessageInfo =
        ChatMessage.MessageInfo(senderId, receivedId, isRead, idPacket, stageMessage, false, true)

    override fun isMessage(): Boolean = true

    override fun isGift(): Boolean = false

    override fun areItemsTheSame(chatMessage: ChatMessage): Boolean {
        return type == chatMessage.type && id == chatMessage.id
    }

    override fun areContentsTheSame(chatMessage: ChatMessage): Boolean {
        return this == chatMessage
    }

    /**
     * An empty avatar string hides the avatar.
     */
    fun showAvatar(): Boolean = avatar.isNotEmpty()

    fun showActions(): Boolean = actions.isNotEmpty()

    /**
     * Each show check compares the list size with the button position. With two actions, the first
     * and second buttons show, and thirdActionText returns an empty string.
     */
    fun showFirstAction(): Boolean = showActions() && actions.size >= 1

    fun firstActionText(): String = if (showFirstAction()) actions[0].title else ""

    fun showSecondAction(): Boolean = showActions() && actions.size >= 2

    fun secondActionText(): String = if (showSecondAction()) actions[1].title else ""

    fun showThirdAction(): Boolean = showActions() && actions.size >= 3

    fun thirdActionText(): String = if (showThirdAction()) actions[2].title else ""

    /**
     * The timestamp and the action buttons exclude each other, so any action hides the time.
     */
    fun showTimestamp(): Boolean = !showActions()

    fun showSticker(): Boolean = sticker.isNotEmpty()

    /**
     * A sticker replaces the text, so exactly one of text and sticker is shown.
     */
    fun showText(): Boolean = !showSticker()

    /**
     * Covers every constructor field, so any change makes areContentsTheSame report a difference;
     * notificationInfo and actions use their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdminMessage) return false

        if (id != other.id) return false
        if (timestamp != other.timestamp) return false
        if (message != other.message) return false
        if (avatar != other.avatar) return false
        if (timestampText != other.timestampText) return false
        if (sticker != other.sticker) return false
        if (canStartExpanded != other.canStartExpanded) return false
        if (senderId != other.senderId) return false
        if (receivedId != other.receivedId) return false
        if (isRead != other.isRead) return false
        if (idPacket != other.idPacket) return false
        if (stageMessage !== other.stageMessage) return false
        if (notificationInfo != other.notificationInfo) return false
        if (actions != other.actions) return false

        return true
    }

    /**
     * Mixes the same fields as equals using the usual 31 multiplier, and a null notificationInfo
     * counts as 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + timestampText.hashCode()
        result = 31 * result + sticker.hashCode()
        result = 31 * result + (if (canStartExpanded) 1 else 0)
        result = 31 * result + senderId.hashCode()
        result = 31 * result + receivedId.hashCode()
        result = 31 * result + (if (isRead) 1 else 0)
        result = 31 * result + idPacket.hashCode()
        result = 31 * result + stageMessage.hashCode()
        result = 31 * result + (notificationInfo?.hashCode() ?: 0)
        result = 31 * result + actions.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdminMessage(id=$id, timestamp=$timestamp, message=$message, avatar=$avatar, timestampText=$timestampText, sticker=$sticker, canStartExpanded=$canStartExpanded, senderId=$senderId, receivedId=$receivedId, isRead=$isRead, idPacket=$idPacket, stageMessage=$stageMessage, notificationInfo=$notificationInfo, actions=$actions)"
    }
}
