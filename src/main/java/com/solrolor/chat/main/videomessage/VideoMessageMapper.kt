/*
 * Turns a stored message and its contact into a VideoMessage, using the current user's id to
 * decide whether the message was sent or received. That one decision picks the caption, the type,
 * and whether the contact's avatar thumbnail is used. The video URL comes from the message's
 * custom data.
 */
package com.solrolor.chat.main.videomessage

import com.google.gson.Gson
import com.solrolor.chat.provider.ChatTextProvider
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.model.SolrolorContact
import com.solrolor.room.entity.SolrolorMessage

class VideoMessageMapper(
        private val profileManager: ProfileManager,
        private val gson: Gson,
        private val chatTextProvider: ChatTextProvider
    ) {


    fun map(solrolorMessage: SolrolorMessage, solrolorContact: SolrolorContact, avatarHidden: Boolean): VideoMessage {
        return VideoMessage(
            id = solrolorMessage.id,
            timestamp = solrolorMessage.createdDate.time,
            message = message(solrolorMessage),
            timestampText = solrolorMessage.createdDate.time.toString(),
            avatar = getAvatarIfVisible(solrolorMessage, solrolorContact, avatarHidden),
            senderId = solrolorMessage.senderId,
            receivedId = solrolorMessage.receiverId,
            idPacket = solrolorMessage.id,
            stageMessage = solrolorMessage.stageMessage,
            isRead = solrolorMessage.isRead,
            isSentMessage = isSent(solrolorMessage),
            isReceivedMessage = !isSent(solrolorMessage),
            url = videoUrl(solrolorMessage)
        )
    }

    /**
     * Compares string forms, so the ids match by text even if their types differ; the check reads
     * the profile's userId again on every call.
     */
    private fun isSent(message: SolrolorMessage): Boolean = message.senderId.toString() == profileManager.userId.toString()

    private fun message(message: SolrolorMessage): String {
        return if (isSent(message)) chatTextProvider.videoSent() else chatTextProvider.videoReceived()
    }

    private fun videoUrl(message: SolrolorMessage): String {
        val customData = message.customData
        // Null custom data becomes an empty URL, which the holders then pass to setupVideo as it
        // is.
        return customData ?: ""
    }

    private fun getAvatarIfVisible(message: SolrolorMessage, contact: SolrolorContact, avatarHidden: Boolean): String = if (isSent(message) || avatarHidden) "" else contact.avatarThumbnail
}
