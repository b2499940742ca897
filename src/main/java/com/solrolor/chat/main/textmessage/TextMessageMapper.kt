/*
 * Converts a stored SolrolorMessage and its contact into a TextMessage for the chat list.
 * Direction comes from comparing the current profile user id with the sender id, and that one
 * result sets isSentMessage and isReceivedMessage and decides whether the contact avatar is shown.
 * The time label comes from ChatTimeFormatter.
 */
package com.solrolor.chat.main.textmessage

import com.solrolor.chat.ChatTimeFormatter
import com.solrolor.chat.model.ChatMessageBackgroundType
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.model.SolrolorContact
import com.solrolor.objects.chat.StageMessage
import com.solrolor.room.entity.SolrolorMessage

class TextMessageMapper(
    private val profileManager: ProfileManager,
    private val chatTimeFormatter: ChatTimeFormatter,
) {
    fun map(message: SolrolorMessage?, user: SolrolorContact?, useBirdAvatar: Boolean): TextMessage {
        // Both inputs must be non-null to map real data; otherwise the result has blank fields, a
        // zero timestamp, SENT_ERROR stage, the read flag set and neither direction flag set.
        return if (user != null && message != null) {
            TextMessage(
                id = message.id,
                timestamp = message.createdDate.time,
                message = message.body,
                timestampText = getTimeText(message),
                avatar = getAvatarIfVisible(message, user, useBirdAvatar),
                senderId = message.senderId,
                receivedId = message.receiverId,
                idPacket = message.id,
                stageMessage = message.stageMessage,
                isRead = message.isRead,
                isSentMessage = isSentMessage(message),
                isReceivedMessage = !isSentMessage(message),
                bgType = ChatMessageBackgroundType.ONLY_ONE
            )
        } else {
            TextMessage(
                id = "",
                timestamp = 0,
                message = "",
                timestampText = "",
                avatar = "",
                senderId = "",
                receivedId = "",
                idPacket = "",
                stageMessage = StageMessage.SENT_ERROR,
                isRead = true,
                isSentMessage = false,
                isReceivedMessage = false,
                bgType = ChatMessageBackgroundType.ONLY_ONE
            )
        }
    }

    /**
     * userId is turned into text with toString before comparing, so the stored senderId must use
     * the same text form.
     */
    private fun isSentMessage(message: SolrolorMessage): Boolean =
        profileManager.userId.toString() == message.senderId

    /**
     * Only received messages shown without the bird avatar get the contact thumbnail; a null
     * thumbnail becomes empty text, which showAvatar treats as no avatar.
     */
    private fun getAvatarIfVisible(
        message: SolrolorMessage,
        user: SolrolorContact,
        useBirdAvatar: Boolean
    ) = if (!isSentMessage(message) && !useBirdAvatar) {
        user.avatarThumbnail ?: ""
    } else {
        ""
    }

    private fun getTimeText(message: SolrolorMessage): String {
        return chatTimeFormatter.formatMessageTime(message.createdDate.time)
    }
}
