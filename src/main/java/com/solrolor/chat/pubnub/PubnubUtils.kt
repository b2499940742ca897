/*
 * Builds outgoing chat messages as payload maps, turns received messages into SolrolorMessage
 * rows, derives channel names from contacts, publishes raw strings and hands events to the bus on
 * the main thread. The builders and solrolorMessage use the same payload keys, so what
 * pubnubMessage writes is what solrolorMessage reads back. No state is held between calls.
 */
package com.solrolor.chat.pubnub

import android.os.Handler
import android.os.Looper
import com.solrolor.bus.BusProvider
import com.solrolor.chat.pubnub.model.CustomDataType.MATCHMAKER_VIDEO
import com.solrolor.chat.pubnub.model.CustomDataType.MATCHMAKER_WELCOME
import com.solrolor.chat.pubnub.model.CustomDataType.VIDEO
import com.solrolor.chat.pubnub.model.Message
import com.solrolor.chat.pubnub.model.MessageKey.CUSTOM_DATA
import com.solrolor.chat.pubnub.model.MessageKey.CUSTOM_DATA_TYPE
import com.solrolor.chat.pubnub.model.MessageKey.TEXT
import com.solrolor.data.managers.model.SolrolorContact
import com.solrolor.objects.chat.TypeMessage
import com.solrolor.room.entity.SolrolorMessage
import com.pubnub.api.PubNub
import com.pubnub.api.PubNubException
import java.util.Date
import timber.log.Timber

/**
 * Message ids double as epoch milliseconds: solrolorMessage uses the id for both createdDate and
 * timestamp.
 */
object PubnubUtils {

    fun pubnubMessage(
        id: Long,
        fromId: String,
        toId: String,
        message: String,
        customDataType: String?,
        customData: String?
    ): Message {
        val pubnubMessage = Message()
        pubnubMessage.id = id
        pubnubMessage.sourceUser = fromId
        pubnubMessage.targetUser = toId
        // Custom data is stored only when both type and data are non-null; if either is null,
        // neither key is written and the message reads back as a normal message.
        pubnubMessage.payload = HashMap<String, String>().also { payload ->
            payload[TEXT.asKey()] = message
            if (customDataType != null && customData != null) {
                payload[CUSTOM_DATA_TYPE.asKey()] = customDataType
                payload[CUSTOM_DATA.asKey()] = customData
            }
        }
        return pubnubMessage
    }

    fun pubnubCustomMessage(
        id: Long,
        fromId: String,
        toId: String,
        values: Map<String, String>
    ): Message {
        val pubnubMessage = Message()
        pubnubMessage.id = id
        pubnubMessage.sourceUser = fromId
        pubnubMessage.targetUser = toId
        pubnubMessage.payload = HashMap<String, String>().also { payload ->
            payload[TEXT.asKey()] = ""
            values.forEach {
                payload[it.key] = it.value
            }
        }
        return pubnubMessage
    }

    fun solrolorMessage(pubnubMessage: Message): SolrolorMessage {
        val solrolorMessage = SolrolorMessage()
        solrolorMessage.id = pubnubMessage.id.toString()
        solrolorMessage.senderId = pubnubMessage.sourceUser
        solrolorMessage.receiverId = pubnubMessage.targetUser
        // Each read throws if the payload holds a non-String under that key. A missing key yields
        // null.
        solrolorMessage.body = pubnubMessage.payload[TEXT.asKey()]
        // Every converted message is marked read, whatever its origin.
        solrolorMessage.setRead(true)
        val payload = pubnubMessage.payload
        val customDataType = payload[CUSTOM_DATA_TYPE.asKey()]
        // Null or any unknown type falls back to NORMAL_MESSAGE. The comparison uses asKey, so a
        // payload type of "matchmaker_video" matches, while "mm_video" does not.
        solrolorMessage.typeMessage = if (customDataType == null) {
            TypeMessage.NORMAL_MESSAGE
        } else if (customDataType == VIDEO.asKey()) {
            TypeMessage.VIDEO_MESSAGE
        } else if (customDataType == MATCHMAKER_VIDEO.asKey()) {
            TypeMessage.MATCHMAKER_VIDEO_MESSAGE
        } else if (customDataType == MATCHMAKER_WELCOME.asKey()) {
            TypeMessage.MATCHMAKER_WELCOME_MESSAGE
        } else {
            TypeMessage.NORMAL_MESSAGE
        }

        // A missing custom data entry becomes an empty string, never null.
        solrolorMessage.customData = payload[CUSTOM_DATA.asKey()] ?: ""
        solrolorMessage.createdDate = Date(pubnubMessage.id)
        solrolorMessage.timestamp = pubnubMessage.id
        return solrolorMessage
    }

    fun presenceChannels(solrolorContactList: List<SolrolorContact>): List<String> {
        // Contacts with a null or empty channel are skipped, so the result can be shorter than the
        // input; channel "abc" gives "abc-pnpres".
        val list = solrolorContactList.filter {
            !it.pubnubChannel.isNullOrEmpty()
        }.map {
            presenceChannel(it)
        }

        return list
    }

    fun inboxChannel(solrolorContact: SolrolorContact): String {
        return solrolorContact.pubnubChannel
    }

    fun presenceChannel(solrolorContact: SolrolorContact): String {
        return (solrolorContact.pubnubChannel + "-pnpres")
    }

    @Throws(PubNubException::class)
    fun sendMessage(pubnub: PubNub, channel: String, store: Boolean, rawMessage: String): Long? {
        Timber.e("gei, pubnub sendTest channel: %s, store: %s, raw: %s", channel, store, rawMessage)
        // sync() blocks the calling thread until the publish finishes and throws PubNubException
        // on failure; store sets shouldStore, and a null result returns null.
        val res = pubnub.publish()
            .channel(channel)
            .message(rawMessage)
            .shouldStore(store)
            .sync()
        Timber.e("gei, pubnub sendTest result: %s", res?.timetoken ?: -1)

        return res?.timetoken
    }

    fun postEvent(busProvider: BusProvider, event: Any) {
        // A thread with no looper gets null here and also takes the handler path. Off the main
        // thread the event is queued and delivered later; on it, the event is posted before this
        // call returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            val mainHandler = Handler(Looper.getMainLooper())
            val myRunnable = Runnable { busProvider.post(event) }
            mainHandler.post(myRunnable)
        } else {
            busProvider.post(event)
        }
    }

    /**
     * Multiplies by 1000, so 5 ms becomes 5000.
     */
    fun millisToTimeToken(timeMillis: Long) = timeMillis * 1000L
}
