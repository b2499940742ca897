/*
 * Wraps one PubNub client for video chat. init or initRx builds it from the server settings and
 * subscribes to one channel. The listener turns status events into the status field and the
 * completion or error callbacks, and pushes each incoming message's JSON into a processor that
 * json() exposes. sendJson publishes through the same client, so it sends nothing until init has
 * run.
 */
package com.solrolor.videochat.pubnub

import com.google.gson.JsonElement
import com.solrolor.chat.pubnub.PubnubUtils
import com.solrolor.sdk.v2.VideoChatSettings
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.pubnub.api.models.consumer.pubsub.PNSignalResult
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult
import com.pubnub.api.models.consumer.pubsub.objects.PNMembershipResult
import com.pubnub.api.models.consumer.pubsub.objects.PNSpaceResult
import com.pubnub.api.models.consumer.pubsub.objects.PNUserResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.processors.BehaviorProcessor
import timber.log.Timber

class RTCPubnubClient {

    private var pubnub: PubNub? = null
    /**
     * A behavior processor replays the latest message to each new subscriber of json(), so a late
     * observer still gets the last payload.
     */
    private val jsonElements = BehaviorProcessor.create<JsonElement>()
    /**
     * initRx sets this just before calling init, which takes and clears it, so only the listener
     * built by that call reports errors to that emitter; a plain init call gets no error callback.
     */
    private var onSubscribeError: ((Throwable) -> Unit)? = null

    var status = RTCPubnubConnectionStatus.DISCONNECTED
        private set

    /**
     * distinctUntilChanged drops a message equal to the one just before it, so the same payload
     * sent twice in a row reaches observers once.
     */
    fun json(): Observable<JsonElement> {
        return jsonElements.toObservable().distinctUntilChanged()
    }

    fun initRx(settings: VideoChatSettings): Completable = Completable.create { emitter ->
        onSubscribeError = { emitter.tryOnError(it) }
        init(settings) {
            emitter.onComplete()
        }
    }

    /**
     * Builds the client from the settings the server gave at join and subscribes to the user's
     * video chat channel; [onComplete] runs once the subscription is connected. A client from an
     * earlier init is dropped, so each message arrives once.
     */
    fun init(settings: VideoChatSettings, onComplete: () -> Unit) {
        val config = PNConfiguration().apply {
            subscribeKey = settings.subscribeKey
            publishKey = settings.publishKey
            authKey = settings.authKey
            uuid = settings.uuid
        }
        pubnub?.destroy()
        val onError = onSubscribeError.also { onSubscribeError = null }
        pubnub = PubNub(config).also { pn ->
            pn.addListener(object : SubscribeCallback() {
                override fun status(pubnub: PubNub, pnStatus: PNStatus) {
                    Timber.e("gei, videoChatPubnub status: %s", pnStatus.category)
                    when (pnStatus.category) {
                        // Both connect and reconnect run onComplete, so it can run more than once
                        // per init; for initRx the later calls reach an already completed emitter
                        // and are ignored.
                        PNStatusCategory.PNConnectedCategory, PNStatusCategory.PNReconnectedCategory -> {
                            status = RTCPubnubConnectionStatus.CONNECTED
                            onComplete()
                        }
                        // A disconnect only changes status; it neither fails nor completes the
                        // Completable from initRx.
                        PNStatusCategory.PNUnexpectedDisconnectCategory, PNStatusCategory.PNDisconnectedCategory ->
                            status = RTCPubnubConnectionStatus.DISCONNECTED
                        // Access denied and timeout fail initRx with the category in the message,
                        // but leave status unchanged.
                        PNStatusCategory.PNAccessDeniedCategory, PNStatusCategory.PNTimeoutCategory ->
                            onError?.invoke(IllegalStateException("Subscription failed: ${pnStatus.category}"))
                        else -> {
                        }
                    }
                }

                override fun message(pubnub: PubNub, message: PNMessageResult) {
                    jsonElements.onNext(message.message)
                }

                override fun signal(pubnub: PubNub, signal: PNSignalResult) {
                    // no-op
                }

                override fun presence(pubnub: PubNub, presence: PNPresenceEventResult) {
                    // no-op
                }

                override fun messageAction(pubnub: PubNub, messageAction: PNMessageActionResult) {
                    // no-op
                }

                override fun space(pubnub: PubNub, space: PNSpaceResult) {
                    // no-op
                }

                override fun user(pubnub: PubNub, user: PNUserResult) {
                    // no-op
                }

                override fun membership(pubnub: PubNub, membership: PNMembershipResult) {
                    // no-op
                }
            })
            pn.subscribe()
                .channels(listOf(settings.channel))
                .execute()
        }
    }

    /**
     * fromAction runs on subscribe; if no client has been built yet, pubnub is null and the
     * Completable completes without sending.
     */
    fun sendJson(channel: String, json: String): Completable = Completable.fromAction {
        Timber.e("gei, videoChatPubnubMessage.send: %s", json)
        pubnub?.let { pn ->
            PubnubUtils.sendMessage(pn, channel, false, json)
        }
    }

}
