/*
 * Keeps the last known chat status of each contact, fed by two paths. One is live PubNub presence
 * events. The other is a startup load that fetches the newest history item on every contact's
 * presence channel. Both paths go through changePresence, which updates the shared map and posts a
 * PresenceEvent on the bus. Readers call presence(), which falls back to unavailable for unknown
 * users.
 */
package com.solrolor.chat.pubnub

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solrolor.bus.BusProvider
import com.solrolor.chat.ChatStatus
import com.solrolor.chat.events.PresenceEvent
import com.solrolor.data.managers.ContactsManager
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.history.PNFetchMessageItem
import com.pubnub.api.models.consumer.history.PNFetchMessagesResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult

import io.reactivex.Completable

import java.util.concurrent.TimeUnit

class PubnubPresenceHandler(
        private val contactsManager: ContactsManager,
        private val busProvider: BusProvider
) {
    private object PRESENCE {
        const val JOIN = "join"
        const val LEAVE = "leave"
        const val TIMEOUT = " timeout"
        const val ACTION = "action"
    }

    companion object {
        /**
         * Presence channels are requested in batches of this size, e.g. 1,200 channels become
         * requests of 500, 500 and 200.
         */
        private const val MAX_FETCH_CHANNEL_COUNT = 500
    }

    private var chatStatus: ChatStatus = ChatStatus.UNAVAILABLE
    /**
     * Last status per user id, written by both the live handler and the async fetch callbacks.
     * Entries are only overwritten.
     */
    private val presenceMap = HashMap<String, ChatStatus>()

    /**
     * Ignores users who are not contacts. Only a "join" event (any case) means available; every
     * other event marks the user unavailable.
     */
    fun handlePresence(presence: PNPresenceEventResult) = Completable.create {
        val userId = presence.uuid
        if (contactsManager.isContactPresent(userId)) {
            val event = presence.event.toLowerCase()
            val chatStatus = if (event == PRESENCE.JOIN) ChatStatus.AVAILABLE else ChatStatus.UNAVAILABLE
            changePresence(userId, chatStatus)
        }
    }

    private fun changePresence(userId: String, chatStatus: ChatStatus) {
        presenceMap[userId] = chatStatus
        PubnubUtils.postEvent(busProvider, PresenceEvent(userId, chatStatus))
    }

    fun setAvailable(available: Boolean) {
        chatStatus = if (available) ChatStatus.AVAILABLE else ChatStatus.UNAVAILABLE
    }

    fun presence(userId: String) = presenceMap[userId] ?: ChatStatus.UNAVAILABLE

    /**
     * One async fetch per batch, each returning at most the latest message per channel. The end
     * bound is one second past now so a message published this instant is included. A failed batch
     * is recorded to Crashlytics and its users keep their previous status.
     */
    fun loadPresence(pubNub: PubNub) {
        val chunks = presenceChannels().chunked(MAX_FETCH_CHANNEL_COUNT)
        chunks.forEach { channels ->
            pubNub.fetchMessages()
                .channels(channels)
                .end(PubnubUtils.millisToTimeToken(System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(1)))
                .maximumPerChannel(1)
                .async(object : PNCallback<PNFetchMessagesResult>() {
                    override fun onResponse(result: PNFetchMessagesResult?, status: PNStatus) {
                        if (!status.isError) {
                            result?.channels?.let { parseChannels(it) }
                        } else {
                            FirebaseCrashlytics.getInstance().recordException(status.errorData.throwable)
                        }
                    }
                })
        }
    }

    /**
     * Uses the item with the highest timetoken per channel. Only an "action" field equal to "join"
     * yields available, while an empty list or a missing field yields unavailable.
     */
    private fun parseChannels(channels: Map<String, List<PNFetchMessageItem>>) {
        channels.forEach {
            val userId = userIdFromChannel(it.key)
            val last = it.value.maxByOrNull { item -> item.timetoken }
            val action = last?.message?.asJsonObject?.get(PRESENCE.ACTION)?.asString
            changePresence(userId, if (action != null && action == PRESENCE.JOIN) {
                ChatStatus.AVAILABLE
            } else {
                ChatStatus.UNAVAILABLE
            })
        }
    }

    private fun presenceChannels(): List<String> {
        val contacts = contactsManager.contacts
        return PubnubUtils.presenceChannels(contacts)
    }

    /**
     * Keeps only digit characters, e.g. "ab12c3" becomes "123".
     */
    private fun userIdFromChannel(channel: String): String = channel.filter { it.isDigit() }


}
