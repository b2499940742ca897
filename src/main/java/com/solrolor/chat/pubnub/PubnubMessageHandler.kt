/*
 * Turns incoming PubNub messages into local effects: each payload is deserialized, then routed by
 * which key it carries to a blocking/match handler, a typing handler, a no-op delivery handler or
 * the chat-message path. The chat-message path runs only for messages not already stored. It may
 * raise a push notification, then stores the message, and only after a successful insert posts a
 * bus event and reports a metric. The active chat session is set from outside and suppresses
 * notifications for the conversation the user has open.
 */
package com.solrolor.chat.pubnub

import android.content.Context

import com.solrolor.bus.BusProvider
import com.solrolor.chat.ActiveChatSession
import com.solrolor.chat.events.ChatTypingEvent
import com.solrolor.chat.events.ReceivedMessageEvent
import com.solrolor.chat.pubnub.model.Deserializer
import com.solrolor.chat.pubnub.model.Message
import com.solrolor.chat.pubnub.model.MessageKey
import com.solrolor.common.R
import com.solrolor.data.managers.ContactsManager
import com.solrolor.data.managers.NotificationGroupManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.objects.TypeNotification
import com.solrolor.objects.chat.StageMessage
import com.solrolor.report.GAManager
import com.solrolor.report.MetricsReporter
import com.solrolor.room.CommonOrmService
import com.solrolor.utils.PushUtil
import com.pubnub.api.PubNub
import com.pubnub.api.models.consumer.pubsub.PNMessageResult

import io.reactivex.Completable

import timber.log.Timber

class PubnubMessageHandler(
        private val context: Context,
        private val profileManager: ProfileManager,
        private val contactsManager: ContactsManager,
        private val gaManager: GAManager,
        private val busProvider: BusProvider,
        private val metricsReporter: MetricsReporter,
        private val commonOrmService: CommonOrmService,
        private val notificationGroupManager: NotificationGroupManager
) {
    /**
     * Built on first use, so a handler that never receives a message never creates one.
     */
    private val deserializer: Deserializer by lazy { Deserializer() }

    /**
     * A user id that matches the sender here means the user is viewing that chat, so no
     * notification is shown for it.
     */
    var activeChatSession: ActiveChatSession = ActiveChatSession.nullActiveChatSession()

    /**
     * All work runs only when the returned Completable is subscribed. It completes even when
     * deserialization yields null, in which case the message is silently dropped.
     */
    fun handleMessage(pubnub: PubNub, pnMessageResult: PNMessageResult): Completable = Completable.create {
        with(deserializer.deserialize(pnMessageResult.message)) {
            this?.let {
                val payload = it.payload
                Timber.e("gei, pubnub handle message payload: %s", payload.keys.map { "$it: ${payload[it]}" }.joinToString())
                when {
                    // Branch order matters: a payload holding both a block or match key and a
                    // typing key goes only to the block handler.
                    payload.containsKey(MessageKey.BLOCK.asKey()) || payload.containsKey(MessageKey.MATCH.asKey()) -> handleBlockedContact(pubnub, it, payload)
                    payload.containsKey(MessageKey.TYPING.asKey()) -> handleTypingMessage(it, payload)
                    payload.containsKey(MessageKey.DELIVERED.asKey()) -> handleDeliveredMessage(it, payload)
                    else -> {
                        // Duplicate check uses the message id joined directly to the source user,
                        // e.g. id 42 from user "17" looks up "4217"; a hit skips the message
                        // entirely.
                        if (commonOrmService.getMessagesWithId(it.id.toString() + it.sourceUser) == null) {
                            handleIncomingMessage(it, payload)
                        }
                    }
                }
            }
        }

        it.onComplete()
    }

    private fun handleBlockedContact(
        nub: PubNub,
        message: Message,
        map: Map<String, String>
    ) {
        // Unsubscribes from that contact's inbox and presence channels only if the sender is a
        // known contact. The contact list is reloaded from the server either way.
        contactsManager.contacts.find { it.userId.toString() == message.sourceUser }?.let {
            nub.unsubscribe().channels(listOf(PubnubUtils.inboxChannel(it), PubnubUtils.presenceChannel(it))).execute()
        }

        reloadContacts()
    }

    private fun reloadContacts() {
        contactsManager.loadContactsFromServer()
    }

    private fun handleDeliveredMessage(message: Message, map: Map<String, String>) {
        // do nothing
    }

    private fun handleTypingMessage(message: Message, map: Map<String, String>) {
        // A missing key or any value other than "true" (case-insensitive) gives false, so
        // malformed typing flags read as "stopped typing".
        val typing = map[MessageKey.TYPING.asKey()]?.toBoolean() ?: false
        PubnubUtils.postEvent(busProvider, ChatTypingEvent(message.sourceUser, typing))
    }

    private fun handleIncomingMessage(message: Message, map: Map<String, String>) {
        gaManager.sendMetric(5)
        val msg = PubnubUtils.solrolorMessage(message)
        msg.stageMessage = StageMessage.INCOME_MESSAGE
        // The message counts as already read when its source is the signed-in user's own id.
        msg.read = (profileManager.getSolrolorProfile().userId.toString() == message.sourceUser)
        // Case-insensitive comparison; notifications are raised only when the sender's chat is not
        // the open one.
        if (!activeChatSession.userId.equals(msg.senderId, true)) { // not our opened chat, process push notification
            // Sender id equal to the literal "1-inbox" gets a fixed "Solrolor" title prefix and
            // skips the contact lookup.
            if ("1" + "-" + "inbox" == msg.senderId) {
                PushUtil.pushNotify(
                    context,
                    context.resources.getString(R.string.new_message),
                    "Solrolor : " + msg.body,
                    TypeNotification.NEW_MESSAGE,
                    msg.senderId,
                    0,
                    contactsManager,
                    profileManager,
                    notificationGroupManager,
                    busProvider,
                    commonOrmService
                )
            } else {
                // The sender id must parse as a Long here. A sender missing from contacts gets no
                // notification, but the message is still stored below.
                contactsManager.getContactForUserId(msg.senderId.toLong())?.let { contact ->
                    PushUtil.pushNotify(
                        context,
                        context.resources.getString(R.string.new_message),
                        contact.firstName + " : " + msg.body,
                        TypeNotification.NEW_MESSAGE,
                        msg.senderId,
                        0,
                        contactsManager,
                        profileManager,
                        notificationGroupManager,
                        busProvider,
                        commonOrmService
                    )
                }
            }
        }
        // The notification above fires before this insert. The event and metric follow only when
        // the insert reports success.
        if (commonOrmService.insertMessage(msg, profileManager.getSolrolorProfile().getUserId())) {
            val receivedMessageEvent = ReceivedMessageEvent(msg, "pubnub")
            PubnubUtils.postEvent(busProvider, receivedMessageEvent)
            metricsReporter.reportMessageReceived(msg.senderId, msg.body, msg.id, true)
        }
    }
}
