/*
 * Sends custom PubNub messages from the current user to a contact; typing indicators are the only
 * kind exposed. Work is deferred inside a Completable, so the user ids are read only on
 * subscription. The message is then serialized and published on the contact's own pubnub channel.
 */
package com.solrolor.chat.pubnub

import com.solrolor.chat.pubnub.model.Channel
import com.solrolor.chat.pubnub.model.Message
import com.solrolor.chat.pubnub.model.MessageKey
import com.solrolor.chat.pubnub.model.Serializer
import com.solrolor.data.managers.ContactsManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.model.SolrolorContact
import com.pubnub.api.PubNub
import io.reactivex.Completable

class PubnubCustomMessageSender(private val profileManager: ProfileManager, private val contactsManager: ContactsManager) {

    /**
     * Created on the first send, then reused.
     */
    private val serializer by lazy { Serializer() }

    fun sendTyping(pubNub: PubNub, solrolorContact: SolrolorContact, typing: Boolean, timestamp: Long): Completable {
        // The flag travels as the string "true" or "false" under the typing key.
        return sendCustomMessage(pubNub, solrolorContact, timestamp, hashMapOf(MessageKey.TYPING.asKey() to typing.toString()))
    }

    /**
     * Any exception thrown while building, serializing or publishing becomes an onError of the
     * returned Completable instead of propagating to the caller.
     */
    private fun sendCustomMessage(
        pubNub: PubNub,
        solrolorContact: SolrolorContact,
        timestamp: Long,
        values: Map<String, String>
    ) = Completable.fromAction {
        // Sender is the current profile's user id and recipient is the contact's, both as strings.
        val message = PubnubUtils.pubnubCustomMessage(
            timestamp,
            profileManager.getUserId().toString(),
            solrolorContact.getUserId().toString(),
            values
        )
        send(pubNub, solrolorContact, message)
    }

    private fun send(pubNub: PubNub, solrolorContact: SolrolorContact, message: Message) {
        val serializedMessage = serializer.serialize(message)
        val channel = channel(solrolorContact)
        // The store flag comes from the Channel built by channel, which passes false.
        PubnubUtils.sendMessage(pubNub, channel.id, channel.shouldStore, serializedMessage)
    }

    companion object {

        private fun channel(solrolorContact: SolrolorContact): Channel {
            // The id is the contact's pubnubChannel, and the third argument is false.
            return Channel(solrolorContact.pubnubChannel, "user channel", false)
        }
    }
}
