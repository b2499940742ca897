/*
 * Routes every MessageService call across an XMPP service and a PubNub service so callers see one
 * chat backend. Session and presence lifecycle calls always go to XMPP first and then also to
 * PubNub when PubnubHelper allows PubNub login. Presence and connection-state reads come from
 * exactly one backend, chosen by the PubNub-features flag. Messages and typing go to whichever
 * backend PubnubHelper picks for that contact.
 */
package com.solrolor.chat

import com.solrolor.chat.pubnub.PubnubHelper
import com.solrolor.data.managers.model.SolrolorContact
import io.reactivex.Completable
import timber.log.Timber

class ChatService(private val xmppService: MessageService, private val pubnubService: MessageService, private val pubnubHelper: PubnubHelper) : MessageService {

    /**
     * Both flags are read from PubnubHelper once, on first use, and cached for this instance's
     * lifetime, so later changes in the helper are not seen here.
     */
    private val loginToPubnub: Boolean by lazy { pubnubHelper.loginToPubnub() }
    private val usePubnubFeatures: Boolean by lazy { pubnubHelper.usePubnubChatFeatures() }

    /**
     * Evaluated on every send, unlike the cached flags, so routing can differ between contacts and
     * between calls.
     */
    private fun usePubnub(contact: SolrolorContact) = pubnubHelper.usePubnubForContact(contact)

    override fun startChatSession(threadId: Long) {
        // XMPP is called first, so if it throws the PubNub call is skipped; every lifecycle method
        // below keeps this order.
        xmppService.startChatSession(threadId)
        if (loginToPubnub) {
            pubnubService.startChatSession(threadId)
        }
    }

    override fun endChatSession() {
        xmppService.endChatSession()
        if (loginToPubnub) {
            pubnubService.endChatSession()
        }
    }

    /**
     * The read comes from PubNub only when PubNub features are on, independent of whether PubNub
     * login is enabled.
     */
    override fun getPresence(userId: String): ChatStatus = if (!usePubnubFeatures) {
        xmppService.getPresence(userId)
    } else {
        pubnubService.getPresence(userId)
    }

    override fun getConnectionState(): ConnectionStatus = if (!usePubnubFeatures) {
        xmppService.getConnectionState()
    } else {
        pubnubService.getConnectionState()
    }

    override fun relogin() {
        xmppService.relogin()
        if (loginToPubnub) {
            pubnubService.relogin()
        }
    }

    override fun pause() {
        xmppService.pause()
        if (loginToPubnub) {
            pubnubService.pause()
        }
    }

    override fun resume() {
        xmppService.resume()
        if (loginToPubnub) {
            pubnubService.resume()
        }
    }

    override fun goOnline() {
        xmppService.goOnline()
        if (loginToPubnub) {
            pubnubService.goOnline()
        }
    }

    override fun goOffline() {
        xmppService.goOffline()
        if (loginToPubnub) {
            pubnubService.goOffline()
        }
    }

    override fun sendMessage(solrolorContact: SolrolorContact, message: String, localId: Long): Completable {
        val usePubnub = usePubnub(solrolorContact)
        return when (usePubnub) {
            // The chosen service's Completable is returned as is, and the other backend is not
            // involved.
            false -> xmppService.sendMessage(solrolorContact, message, localId)
            true -> pubnubService.sendMessage(solrolorContact, message, localId)
        }
    }

    override fun sendTyping(solrolorContact: SolrolorContact, isTyping: Boolean, threadId: Long) {
        Timber.e("gei, pubnub sendTyping, usePubnub: %s, typing: %s", usePubnub(solrolorContact), isTyping)
        val usePubnub = usePubnub(solrolorContact)
        when (usePubnub) {
            false -> xmppService.sendTyping(solrolorContact, isTyping, threadId)
            true -> pubnubService.sendTyping(solrolorContact, isTyping, threadId)
        }
    }
}
