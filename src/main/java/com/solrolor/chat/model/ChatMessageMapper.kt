/*
 * Turns a mixed list of stored messages and gift transactions into ChatMessage items. map sends
 * each element to one of five injected mappers, chosen by its class and message type. It passes
 * two running flags along the list: one set from whether the previous message was received by the
 * current user, as given by profileManager, and one cleared by an admin message. For normal
 * messages the private helpers try the admin mapper first, then the video mapper, then the text
 * mapper. Flirt messages are tried as wink gifts from giftsManager.
 */
package com.solrolor.chat.model

import com.solrolor.chat.main.admessage.AdMessageMapper
import com.solrolor.chat.main.adminmessage.AdminMessageMapper
import com.solrolor.chat.main.giftmessage.GiftMessageMapper
import com.solrolor.chat.main.textmessage.TextMessageMapper
import com.solrolor.chat.main.videomessage.VideoMessageMapper
import com.solrolor.data.managers.GiftsManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.model.GiftTransaction
import com.solrolor.data.managers.model.SolrolorContact
import com.solrolor.objects.chat.TypeMessage.*
import com.solrolor.room.entity.SolrolorGiftTransaction
import com.solrolor.room.entity.SolrolorMessage
import timber.log.Timber

class ChatMessageMapper(
    private val profileManager: ProfileManager,
    private val adMessageMapper: AdMessageMapper,
    private val adminMessageMapper: AdminMessageMapper,
    private val textMessageMapper: TextMessageMapper,
    private val giftMessageMapper: GiftMessageMapper,
    private val videoMessageMapper: VideoMessageMapper,
    private val giftsManager: GiftsManager
) {

    /**
     * Walks the list in order and carries two flags from one SolrolorMessage to the next, so
     * reordering the input changes the result. Gift transactions neither read nor change the
     * flags. Items of other classes, and message types outside the inner when, become null and are
     * dropped, so the output can be shorter than the input.
     */
    fun map(list: List<Any>, solrolorContact: SolrolorContact): List<ChatMessage> {
        // Starts false, so the first SolrolorMessage never sees an earlier request; after each
        // message it is overwritten, not accumulated.
        var areVideoAlreadyRequested = false
        var areEnabledChatActions = true
        return list.mapIndexed { index, message ->
            when (message) {
                is SolrolorMessage -> {
                    // Compared against the whole input, so any gift transaction or other item
                    // after the final SolrolorMessage leaves that message without the last flag.
                    val isLastMessage = list.lastIndex == index
                    Timber.e("gei, chat_ messageType: %s", message.typeMessage.name)
                    when (message.typeMessage) {
                        // Only these three types reach mapNormalMessage, the one path that
                        // receives both flags.
                        NORMAL_MESSAGE, VIDEO_MESSAGE, MATCHMAKER_VIDEO_MESSAGE -> mapNormalMessage(message, solrolorContact, areEnabledChatActions,
                            isLastMessage, areVideoAlreadyRequested)
                        FLIRT_MESSAGE -> mapFlirtMessage(message, solrolorContact)
                        AD_MESSAGE -> mapAdMessage(message)
                        else -> null
                    }.also {
                        // Depends only on the message just mapped, not on earlier ones
                        areVideoAlreadyRequested = (message.typeMessage == NORMAL_MESSAGE || message.typeMessage == AUDIO_MESSAGE || message.typeMessage == VIDEO_MESSAGE || message.typeMessage == IMAGE_MESSAGE || message.typeMessage == MATCHMAKER_VIDEO_MESSAGE || message.typeMessage == MATCHMAKER_WELCOME_MESSAGE) && (message.receiverId.toString() == profileManager.userId.toString())
                        // The guard makes this one-way: the first admin message clears the flag
                        // for every later SolrolorMessage. The admin message itself was mapped
                        // with the earlier value, so text, admin, admin gives the two admins true,
                        // then false.
                        if (areEnabledChatActions) areEnabledChatActions = !isAdminMessage(message)
                    }.also{
                        Timber.e("gei, chat_ mapping: %s", message)
                    }
                }
                is SolrolorGiftTransaction -> giftMessageMapper.map(message)
                else -> null
            }
        }.filterNotNull()
    }

    private fun isAdminMessage(message: SolrolorMessage) = adminMessageMapper.isAdminMessage(message)

    private fun isVideoMessage(message: SolrolorMessage) = when (message.typeMessage) {
        VIDEO_MESSAGE -> 3
        MATCHMAKER_VIDEO_MESSAGE -> 4
        else -> -1
    }.let { it == 3 || it == 4 }

    private fun mapNormalMessage(
        message: SolrolorMessage,
        contact: SolrolorContact,
        areEnabledChatActions: Boolean,
        isLastMessage: Boolean,
        areVideoAlreadyRequested: Boolean
    ): ChatMessage? {
        // The admin check comes first, so an admin message of a video type goes to the admin
        // mapper.
        return if (isAdminMessage(message)) {
            Timber.e("gei, cchatMap admin")
            mapAdminMessage(message, contact, areEnabledChatActions, isLastMessage)
        } else if (isVideoMessage(message)) {
            Timber.e("gei, cchatMap video")
            mapVideoMessage(message, contact, areVideoAlreadyRequested)
        } else {
            Timber.e("gei, cchatMap message, actions: %s", message.actions)
            mapTextMessage(message, contact, areVideoAlreadyRequested)
        }
    }

    private fun mapAdminMessage(message: SolrolorMessage, contact: SolrolorContact, areEnabledChatActions: Boolean, isLastMessage: Boolean) =
        adminMessageMapper.map(message, contact, areEnabledChatActions, isLastMessage)

    private fun mapAdMessage(message: SolrolorMessage) =
        adMessageMapper.map(message)

    private fun mapTextMessage(message: SolrolorMessage, contact: SolrolorContact, areVideoAlreadyRequested: Boolean) =
        textMessageMapper.map(message, contact, areVideoAlreadyRequested)

    private fun mapVideoMessage(message: SolrolorMessage, contact: SolrolorContact, areVideoAlreadyRequested: Boolean) =
        videoMessageMapper.map(message, contact, areVideoAlreadyRequested)

    /**
     * If no wink transaction comes back, the message is mapped as text with
     * areVideoAlreadyRequested false, whatever the running flag in map holds.
     */
    private fun mapFlirtMessage(message: SolrolorMessage, contact: SolrolorContact): ChatMessage {
        val giftTransaction = giftsManager.createWinkGiftTransaction(
            message.senderId,
            message.receiverId,
            message.createdDate.time,
            contact.firstName,
            contact.avatar)
        return giftTransaction?.run {
            mapGiftMessage(message, this)
        } ?: mapTextMessage(message, contact, false)
    }

    private fun mapGiftMessage(message: SolrolorMessage, giftTransaction: GiftTransaction) =
        giftMessageMapper.map(message, giftTransaction)
}
