package com.solrolor.videochat.pubnub

import com.google.gson.JsonElement
import com.solrolor.chat.pubnub.PubnubUtils
import com.solrolor.sdk.v2.VideoChatSettings
import com.pubnub.api.PubNub
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.processors.BehaviorProcessor
import timber.log.Timber

class RTCPubnubClient {

    private var pubnub: PubNub? = null
    private val jsonElements = BehaviorProcessor.create<JsonElement>()

    var status = RTCPubnubConnectionStatus.DISCONNECTED
        private set

    fun json(): Observable<JsonElement> {
        // distinctUntilChanged drops an element equal to the previous one, so an identical payload
        // arriving twice in a row reaches subscribers once.
        return jsonElements.toObservable().distinctUntilChanged()
    }

    fun initRx(settings: VideoChatSettings): Completable = Completable.create { emitter ->
        init(settings) {
            emitter.onComplete()
        }
    }

    fun init(settings: VideoChatSettings, onComplete: () -> Unit) {
    }

    fun sendJson(channel: String, json: String): Completable = Completable.fromAction {
        Timber.e("gei, videoChatPubnubMessage.send: %s", json)
        // With no PubNub instance set, the action completes without sending anything.
        pubnub?.let { pn ->
            PubnubUtils.sendMessage(pn, channel, false, json)
        }
    }

}
