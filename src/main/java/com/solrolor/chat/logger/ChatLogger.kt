/*
 * Gathers chat messages from bus events into an in-memory log and publishes a filtered copy
 * through LiveData. Bus registration happens only when enabled is true. Each event becomes a
 * ChatLog with a resolved display name, is appended to the full list, and then the entries from
 * the signed-in user or the chosen contact are republished. chatWith sets that contact, which
 * changes later filtering and naming.
 */
package com.solrolor.chat.logger

import androidx.lifecycle.MutableLiveData
import com.solrolor.bus.BusProvider
import com.solrolor.chat.events.ReceivedMessageEvent
import com.solrolor.chat.events.SentMessageEvent
import com.solrolor.chat.logger.ChatLog.ClientType
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.model.SolrolorContact
import com.solrolor.room.entity.SolrolorMessage
import com.squareup.otto.Subscribe
import java.util.ArrayList
import java.util.Locale

class ChatLogger(private val profileManager: ProfileManager, busProvider: BusProvider) {

    private val enabled by lazy {
        false
    }
    /**
     * Keeps every entry ever pushed; each push rebuilds the published view from it.
     */
    private val list: MutableList<ChatLog> = ArrayList()
    private val logs = MutableLiveData<List<ChatLog>>()
    private var contact: SolrolorContact? = null

    /**
     * LiveData's value setter must be called on the main thread, so every path reaching here must
     * run there.
     */
    private fun pushLogs(list: List<ChatLog>) {
        logs.value = list
    }

    private fun pushLog(log: ChatLog) {

        list.add(log)

        val messages: MutableList<ChatLog> = ArrayList()
        for (l in list) {
            // With no contact chosen, every entry passes; otherwise only the signed-in user's
            // entries and those whose fromId equals the contact's id are kept.
            if (contact == null || l.fromId == profileManager.solrolorProfile.userId.toString() || l.fromId == contact!!.id) {
                messages.add(l)
            }
        }

        pushLogs(messages)
    }

    private fun pushMessage(fromId: String, body: String, type: ClientType) {
        pushLog(ChatLog(fromId, getUserName(fromId), body, type))
    }

    /**
     * For example, "PubNub" lowercases to "pubnub" and maps to PUBNUB; any other string, including
     * an empty one, maps to XMPP.
     */
    private fun pushMessage(message: SolrolorMessage, chatClientType: String) {
        pushMessage(message.senderId, message.body, if (chatClientType.lowercase(Locale.getDefault())
                    .contains("pubnub")) ClientType.PUBNUB else ClientType.XMPP)
    }

    init {
        if (enabled) {
            busProvider.register(this)
        }
        // Publishes the still-empty list so observers get an initial value.
        pushLogs(list)
    }

    /**
     * Falls back to the raw id when it matches neither the profile nor the contact; names are
     * fixed when an entry is pushed, so a later chatWith does not rename earlier entries.
     */
    private fun getUserName(userId: String): String {
        var username = userId
        if (userId == profileManager.userId.toString()) {
            username = profileManager.solrolorProfile.firstName
        } else {
            if (contact != null && userId == contact!!.userId.toString()) {
                username = contact!!.getFirstName()
            }
        }
        return username
    }

    @Suppress("unused")
    @Subscribe
    fun onReceivedMessageEvent(event: ReceivedMessageEvent) {
        val message = event.message
        val chatClientType = event.chatClientType
        pushMessage(message, chatClientType)
    }

    @Suppress("unused")
    @Subscribe
    fun onSentMessageEvent(event: SentMessageEvent) {
        val fromId = event.fromId
        val body = event.body
        val chatClientType = event.chatClientType
        pushMessage(fromId, body, if (chatClientType.lowercase(Locale.getDefault())
                    .contains("pubnub")) ClientType.PUBNUB else ClientType.XMPP)
    }

    /**
     * Only later pushes see the new contact; the published list is not refiltered until the next
     * entry arrives.
     */
    fun chatWith(contact: SolrolorContact) {
        this.contact = contact
    }

}
