/*
 * Runs the call handshake between this user and the current match over a JSON message channel. At
 * construction it subscribes to incoming JSON, keeps only signalling messages, maps them and
 * passes each to the listener by type. The public methods turn local actions (init, like, skip,
 * session descriptions, ICE candidates) into JSON and send it to the match's inbox. One State
 * value is shared by both directions. Outgoing sends need a match set through setCurrentMatch
 * first; without one they do nothing.
 */
package com.solrolor.videochat.signalling

import android.content.Context
import com.solrolor.SchedulerProvider
import com.solrolor.data.managers.ProfileManager
import com.solrolor.videochat.mapper.PubnubMessageMapper
import com.solrolor.videochat.mapper.SignallingMapper
import com.solrolor.videochat.model.VideoChat
import com.solrolor.videochat.pubnub.RTCPubnubClient
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import timber.log.Timber

class SignallingClient(
    private val context: Context,
    private val profileManager: ProfileManager,
    private val rtcPubnubClient: RTCPubnubClient,
    private val signallingMapper: SignallingMapper,
    private val pubnubMessageMapper: PubnubMessageMapper,
    private val schedulerProvider: SchedulerProvider
) {
    /**
     * Incoming messages and the public methods both read this. It is never changed in place: each
     * change replaces the whole value through updateState.
     */
    private var state: State = State(Status.IDLE)
    /**
     * Stays null until setSignallingLListener is called. Events that arrive before then still
     * change state, but nobody is notified of them.
     */
    private var listener: SignallingClientListener? = null

    private val disposables = CompositeDisposable()

    init {
        // Subscribing here means an Init can arrive before any match or listener is set. That is
        // why State can hold a matchId without a match.
        observeJson()
    }

    private fun observeJson() {
        // A mapping failure is caught and logged, and the message becomes SignallingResult(null).
        // A failure in handleSignalling is also caught and logged. Either way, one bad message
        // does not end the subscription.
        disposables.add(rtcPubnubClient.json()
            .doOnNext { Timber.e("gei, push signalling.observable: %s", it) }
            .doOnError { Timber.e(it, "gei, pushMessage error: %s", it) }
            .filter { signallingMapper.isSignalling(it) }
            .map { SignallingResult(try { signallingMapper.map(it).also { Timber.e("gei, push signalling map: %s", it) } } catch (e: Exception) { logError(e); null }).also { Timber.e("gei, push signalling mapped: %s", it) } }
            .doOnNext { Timber.e("gei, push signalling.observable2: %s", it) }
            .doOnError { Timber.e(it, "gei, pushMessage error2: %s", it) }
            .doOnNext { try { it.signalling?.let { signalling -> handleSignalling(signalling) } } catch (e: Exception) { logError(e) } }
            .doOnError { Timber.e(it, "gei, pushMessage error3: %s", it) }
            .doOnError { logError(it) }
            .subscribe({}, { logError(it) }))
    }

    private fun handleSignalling(signalling: VideoChat.Signalling) {
        Timber.e("gei, videoChatLifecycle signalling.receive: %s", signalling.javaClass.canonicalName)
        Timber.e("gei, signalling handleMessage: %s", signalling)
        Timber.e("gei, videoChat handlleSignalling messag %s, status: %s", signalling, state)
        when (signalling) {
            is VideoChat.Signalling.Like -> state.match?.let { listener?.onLike(it) }
            is VideoChat.Signalling.Skip -> {
                state.match?.let { listener?.onSkip(it.id) }
                updateState(State(Status.IDLE))
            }
            is VideoChat.Signalling.Init -> {
                Timber.e("gei, videoChatLifecycle signalling.receive: INIT %s", signalling.id)
                // init from a user other than the one we are waiting for
                if (state.matchId != null && state.matchId != signalling.fromUserId) {
                    Timber.e("gei, videoChatLifecycle signalling.receive: INIT 1 %s", signalling.id)
                    return
                }

                // Recording the sender's id lets a later setCurrentMatch with the same id keep the
                // current status instead of resetting it.
                if (state.match == null) {
                    Timber.e("gei, videoChatLifecycle signalling.receive: INIT 2 %s", signalling.id)
                    updateState(state.copy(matchId = signalling.fromUserId))
                }

                when (state.status) {
                    Status.IDLE -> {
                        Timber.e("gei, videoChatLifecycle signalling.receive: INIT 3 %s", signalling.id)
                        // If the match is not known yet, no notification is sent here. The
                        // RECEIVED status waits until setCurrentMatch adds the match and init()
                        // replies. A repeated Init while RECEIVED or STARTED falls into the
                        // ignored branch.
                        updateState(state.copy(status = Status.RECEIVED))
                        if (state.match != null) {
                            Timber.e("gei, videoChatLifecycle signalling.receive: INIT 4 %s", signalling.id)
                            listener?.onConnectionStarted(state.match!!)
                        }
                    }
                    Status.INITIATED -> {
                        // We already sent init and the other side answered with init,
                        // so start the connection without replying again
                        startTheConnection()
                    }
                    else -> {
                        // ignored
                    }
                }
            }
            is VideoChat.Signalling.SDP -> {
                Timber.e("gei, videoChatLifecycle signalling.receive: SDP")
                val sessionDescription = signalling.sessionDescription
                Timber.e("gei, videoChatLifecycle signalling.receive.mapped: SDP type: %s, desc: %s",
                    sessionDescription.type,
                    sessionDescription.description)
                when (sessionDescription.type) {
                     // PRANSWER is handled the same way as a final answer. All other types are
                     // dropped.
                     SessionDescription.Type.OFFER -> listener?.onOfferReceived(sessionDescription)
                     SessionDescription.Type.ANSWER,
                     SessionDescription.Type.PRANSWER -> listener?.onAnswerReceived(sessionDescription)
                    else -> {
                        //ignored
                    }
                }

            }

            is VideoChat.Signalling.Ice -> {
                Timber.e("gei, videoChatLifecycle signalling.receive: ICE")
                val iceCandidate = signalling.iceCandidate
                // Candidates are forwarded whatever the current status is.
                listener?.onIceCandidateReceived(iceCandidate)
            }
            else -> {
                // ignored
            }
        }
    }

    enum class Status {
        /**
         * IDLE means no Init has been exchanged yet. INITIATED means we sent Init first. RECEIVED
         * means the other side sent Init first. STARTED means the connection has been handed to
         * the listener.
         */
        IDLE, INITIATED, RECEIVED, STARTED
    }

    data class State(
        val status: Status,
        val matchId: String? = null,
        val match: VideoChat.BackendItem.Match? = null
    )

    /**
     * Wraps a possibly null result, because RxJava 2 streams cannot carry null items.
     */
    data class SignallingResult(val signalling: VideoChat.Signalling?)

    fun setSignallingLListener(listener: SignallingClientListener) {
        this.listener = listener
    }

    /**
     * Example: after an Init from "42", the state is (RECEIVED, "42", null). Calling
     * setCurrentMatch with id "42" gives (RECEIVED, "42", match). Calling it with id "43" resets
     * the state to (IDLE, "43", match), dropping the earlier status.
     */
    fun setCurrentMatch(match: VideoChat.BackendItem.Match) {
        if (state.match == null && state.matchId == match.id) {
            updateState(state.copy(match = match))
        } else {
            updateState(State(Status.IDLE, matchId = match.id, match = match))
        }
    }

    fun skip() {
        // Without a match, nothing is sent and the listener is not called. The state is still
        // reset to IDLE.
        state.match?.let { match ->
            sendJsonToUser(pubnubMessageMapper.mapSkip(match), match)
            listener?.onSkip(match.id)
        }
        updateState(State(Status.IDLE))
    }

    fun init() {
        Timber.e("gei, videoChat init -> state: %s", state)
        when (state.status) {
            // We have no init from other side, we send init, we wait for the reply from the
            // other side.
            Status.IDLE -> state.match?.let { match ->
                Timber.e("gei, videoChat init1 -> state: %s", state)
                // Status changes before the send, so an Init reply handled later goes down the
                // INITIATED branch and starts the connection.
                updateState(state.copy(status = Status.INITIATED))
                sendJsonToUser(pubnubMessageMapper.mapInit(match), match)
                state.match?.let {
                    Timber.e("gei, videoChat init2 -> state: %s", state)
                    listener?.onConnectionStarted(it)
                }
            }
            // We already sent init and are still waiting for the other side,
            // send init again
            Status.INITIATED -> state.match?.let { match ->
                sendJsonToUser(pubnubMessageMapper.mapInit(match), match)
            }
            // We had no init from us, we have state RECEIVED, we reply back
            // and then let's start the connection, resuming the case
            Status.RECEIVED -> state.match?.let { match ->
                sendJsonToUser(pubnubMessageMapper.mapInit(match), match)
                // This moves the state to STARTED, so any further init() call is ignored.
                startTheConnection()
            }
            else -> {
                //ignored
            }
        }
    }

    fun like() {
        Timber.e("gei, videoChatLifecycle signalling.send like")
        // This does nothing when no match is set. The local listener is not told about our own
        // like.
        state.match?.let { match -> sendJsonToUser(pubnubMessageMapper.mapLike(match), match) }
    }

    fun sendSessionDescription(sessionDescription: SessionDescription?) {
        Timber.e("gei, videoChatLifecycle signalling.send SDP")
        // If either the match or the description is null, nothing is sent and nothing is logged.
        state.match?.let { match ->
            sessionDescription?.let {
                Timber.e("gei, videoChatLifecycle2 signalling.send SDP")
                val mapSDP = pubnubMessageMapper.mapSDP(match, it)
                sendJsonToUser(mapSDP, match)
            }
        }
    }

    fun sendIceCandidate(iceCandidate: IceCandidate?) {
        Timber.e("gei, videoChatLifecycle2 signalling.send ICE")
        Timber.e("gei, videoChat signalling.send ICE: %s, state: %s", iceCandidate, state)
        state.match?.let { match ->
            Timber.e("gei, videoChat signalling.send ICE: %s, state: %s", iceCandidate, state)
            iceCandidate?.let {
                Timber.e("gei, videoChatLifecycle2 signalling.send ICE")
                sendJsonToUser(pubnubMessageMapper.mapIce(match, it), match)
            }
        }
    }

    /**
     * Fire-and-forget: the sends run one after another on a single background thread, so the peer
     * gets them in the order they were made (a description before its candidates, which the peer
     * drops while it has no remote description); the result is not used.
     */
    private fun sendJsonToUser(message: String, match: VideoChat.BackendItem.Match) {
        // The match's inbox field serves as the channel name.
        val channel = channelForMatch(match)
        rtcPubnubClient.sendJson(channel, message)
            .observeOn(schedulerProvider.main())
            .subscribeOn(Schedulers.single())
            .subscribe({}, { logError(it) })
    }

    private fun updateState(newState: State) {
        state = newState
    }

    private fun channelForMatch(match: VideoChat.BackendItem.Match) = match.inbox

    /**
     * Reached both from an incoming Init while INITIATED and from init() while RECEIVED. Each side
     * therefore starts once both Inits have been exchanged.
     */
    private fun startTheConnection() {
        Timber.e("gei, videoChatLifecycle signalling.startConnection, me: %s, ottheer: %s", profileManager.userId, state.match?.id)
        // Without a match this returns early and the status stays unchanged.
        val match = state.match ?: return
        // match.id must be numeric text, or toLong throws. From an incoming Init, that exception
        // is logged by the subscription. From init(), it reaches the caller. Example: with match
        // id "120" and own userId 85, the result is true. The other side computes false, so the
        // two sides take opposite roles when their ids differ.
        val yourTurnMeGoesSecond = match.id.toLong() > profileManager.userId
        updateState(state.copy(status = Status.STARTED))
        // The listener gets the match together with the ordering flag, so that each side knows
        // which role it takes.
        listener?.onConnectionEstablished(match, yourTurnMeGoesSecond)
    }

    private fun logError(e: Throwable) {
        Timber.e(e, "signalling error")
    }
}
