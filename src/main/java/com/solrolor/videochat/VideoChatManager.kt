/*
 * Coordinates one side of a matched video chat. Backend items from the Pubnub JSON stream deliver
 * matches, a signalling client exchanges offers, answers and ICE candidates with the peer, and an
 * RTCClient owns the peer connection and local capture. These events become a VideoChatStatus
 * stream kept in a BehaviorProcessor, plus a separate message stream for likes. The usual order is
 * join or ready, then a Match item, then start(), then onConnectionEstablished, the SDP exchange
 * and the peer connection state changes. skip, stopConnection or a Block item tear the session
 * down, and lastChat keeps the like flags and call times used for metrics.
 */
package com.solrolor.videochat

import android.content.Context
import com.solrolor.SchedulerProvider
import com.solrolor.report.MetricsReporter
import com.solrolor.sdk.v2.AuthorizationErrorReason
import com.solrolor.sdk.v2.AuthorizationException
import com.solrolor.sdk.v2.VideoChatSettings
import com.solrolor.videochat.action.JoinAction
import com.solrolor.videochat.detector.FaceDetector
import com.solrolor.videochat.detector.NSFWDetector
import com.solrolor.videochat.mapper.BackendItemMapper
import com.solrolor.videochat.model.VideoChat
import com.solrolor.videochat.model.VideoChatMessage
import com.solrolor.videochat.observer.AppSdpObserver
import com.solrolor.videochat.observer.PeerConnectionObserver
import com.solrolor.videochat.pubnub.RTCPubnubClient
import com.solrolor.videochat.pubnub.RTCPubnubConnectionStatus
import com.solrolor.videochat.signalling.SignallingClient
import com.solrolor.videochat.signalling.SignallingClientListener
import com.solrolor.videochat.webrtc.RTCClient
import com.solrolor.videochat.webrtc.common.RTCStreamProcessor
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.TimeUnit
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import org.webrtc.SurfaceViewRenderer
import timber.log.Timber

class VideoChatManager(private val context: Context,
                       private val joinAction: JoinAction,
                       private val rtcPubnubClient: RTCPubnubClient,
                       private val signallingClient: SignallingClient,
                       private val videoChatRepository: VideoChatRepository,
                       private val backendItemMapper: BackendItemMapper,
                       private val metricsReporter: MetricsReporter,
                       private val schedulerProvider: SchedulerProvider) {

    /**
     * Starts as a no-op so a stream that arrives before setOnAddStream is simply dropped. Only the
     * most recently set callback is called.
     */
    private var addStreamCallback: (MediaStream) -> Unit = {}
    /**
     * A BehaviorProcessor keeps the latest status, so currentVideoChatStatus can read it
     * synchronously and late subscribers get the current state first.
     */
    private val videoChatStatusProcessor = BehaviorProcessor.create<VideoChatStatus>()
    private val videoChatMessageProcessor: PublishProcessor<VideoChatMessage> = PublishProcessor.create()
    /**
     * Only ready() branches on this value. join sets it to JOIN, ready() sets it to READY or JOIN,
     * and pause sets it to PAUSE.
     */
    private var connectionStatus = VideoChatConnectionStatus.DISCONNECTED
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Set by a successful join. Its absence makes ready() run join again before anything else.
     */
    private var settings: VideoChatSettings? = null
    /**
     * The remote stream from the peer connection. It is cleared when the connection closes,
     * disconnects or fails.
     */
    var mediaStream: MediaStream? = null
    /**
     * Recreated for each established connection. It tracks likes in both directions and the call
     * start and end times, with -1 meaning not yet set.
     */
    var lastChat: LastChat? = null

    /**
     * Assigned in init because it needs pnRTCListener, which is declared above.
     */
    private lateinit var rtcClient: RTCClient

    private val signallingClientListener = object : SignallingClientListener {
        // startTheCall decides whether this side creates the offer. The other side then gets
        // onOfferReceived instead.
        override fun onConnectionEstablished(match: VideoChat.BackendItem.Match, startTheCall: Boolean) {
            Timber.e("gei, videoChatLifecycle SignallingListener.onConnectionEstablished")
            startConnection(match, startTheCall)
        }

        // The match id is not used. A remote skip closes the local session and, unlike a local
        // skip, asks the repository to mark this user ready again.
        override fun onSkip(matchId: String) {
            onSkip(requestReady = true)
        }

        override fun onLike(match: VideoChat.BackendItem.Match) {
            Timber.e("gei, videoChat manager receive init")
            // The flag is recorded only if a connection was established. The LikeReceived message
            // is pushed either way.
            if (lastChat != null) {
                Timber.e("gei, videoChat manager receive init2")
                lastChat = lastChat?.copy(likeReceived = true)
            } else {
                Timber.e("gei, videoChat manager receive init 3")
            }
            Timber.e("gei, videoChat manager receive init 4")
            pushVideoChatMessage(VideoChatMessage.LikeReceived(match))
        }

        override fun onConnectionStarted(match: VideoChat.BackendItem.Match) {

        }

        // The remote description must be set before answering. The answer SDP then reaches the
        // peer through sdpObserver.onCreateSuccess, which sends it over signalling.
        override fun onOfferReceived(description: SessionDescription) {
            Timber.e("gei, videoChatLifecycle SignallingListener.onOfferReceived, type: %s, desc: %s",
                description.type, description.description)
            rtcClient.onRemoteSessionReceived(description)
            Timber.e("gei, videoChat Manager answer")
            rtcClient.answer(sdpObserver)
        }

        override fun onAnswerReceived(description: SessionDescription) {
            Timber.e("gei, videoChatLifecycle SignallingListener.onAnswerReceived")
            rtcClient.onRemoteSessionReceived(description)
        }

        override fun onIceCandidateReceived(iceCandidate: IceCandidate) {
            Timber.e("gei, videoChatLifecycle SignallingListener.onIceCandidateReceived")
            rtcClient.addIceCandidate(iceCandidate)
        }
    }

    private val pnRTCListener = object : PeerConnectionObserver() {
        // Stores the stream first, so mediaStream is already set when the UI callback runs.
        override fun onAddStream(stream: MediaStream) {
            super.onAddStream(stream)
            Timber.e("gei, videoChatLifecycle PeerConneectionObserver.onAddStream")
            Timber.e("gei, videoChat Manager addStream")
            mediaStream = stream
            addStreamCallback(stream)
        }

        // Each locally gathered candidate is sent to the peer over signalling.
        override fun onIceCandidate(iceCandidate: IceCandidate) {
            super.onIceCandidate(iceCandidate)
            Timber.e("gei, videoChatLifecycle PeerConneectionObserver.onIceCandidate")
            signallingClient.sendIceCandidate(iceCandidate)
            rtcClient.addIceCandidate(iceCandidate)
        }

        override fun onConnectionChange(connectionState: PeerConnection.PeerConnectionState?) {
            super.onConnectionChange(connectionState)
            Timber.e("gei, videoChatStatus manager connectionState: %s", connectionState?.name)
            Timber.e("gei, videoChat manager connectionStatee: %s", connectionState?.name)
            connectionState?.let {
                // Read before any push in this handler, so it reflects the state before this
                // connection change.
                val lastStatus = videoChatStatusProcessor.value
                when (it) {
                    PeerConnection.PeerConnectionState.CLOSED, PeerConnection.PeerConnectionState.DISCONNECTED,
                    PeerConnection.PeerConnectionState.FAILED ->  {
                        mediaStream = null
                        Timber.e("gei, videoChatStatus manager connectionState: %s, lastStatus: %s",
                            it.name, lastStatus)
                        // CLOSED does not send a skip. That matches the case where the close was
                        // started locally through onSkip, which has already handled signalling.
                        if (connectionState == PeerConnection.PeerConnectionState.FAILED ||
                            connectionState == PeerConnection.PeerConnectionState.DISCONNECTED) {
                            signallingClient.skip()
                        }
                        // Session-closing work runs only if a session was active. A change that
                        // arrives after NoMatch or SessionClosed only clears mediaStream.
                        val status = lastStatus as? VideoChatStatus.Session
                        status?.run {
                            pushVideoChatStatus(VideoChatStatus.SessionClosed)
                            lastChat = lastChat?.copy(endTime = System.currentTimeMillis())
                            // The duration is in milliseconds. For example, startTime 10000 and
                            // endTime 13500 report 3500, and a missing lastChat reports -1.
                            val duration = lastChat?.let { chat ->
                                chat.endTime - chat.startTime
                            } ?: -1L
                            metricsReporter.reportVideoChatCallEnded(duration.toInt())
                        }
                    }
                    PeerConnection.PeerConnectionState.CONNECTED -> {
                        // Promotes SIGNALLING or CONNECTING to ACTIVE while keeping the same
                        // match. Here, match is the receiver status.match.
                        val status = lastStatus as? VideoChatStatus.Session
                        status?.run {
                            pushVideoChatStatus(
                                VideoChatStatus.Session(match, VideoChatStatus.Connection.ACTIVE)
                            )
                            // reset start time of the call, if connection state is connected
                            lastChat = lastChat?.copy(startTime = System.currentTimeMillis())
                            metricsReporter.reportVideoChatCallStarted()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private val sdpObserver = object : AppSdpObserver() {
        // Handles both the offer from call and the answer from answer, sending whichever was
        // created to the peer.
        override fun onCreateSuccess(description: SessionDescription) {
            super.onCreateSuccess(description)
            Timber.e("gei, videoChatLifecycle AppSdpObserver.onCreateSuccess")
            signallingClient.sendSessionDescription(description)
        }
    }

    init {
        // The listener is registered before the client and the processors are used, and the
        // initial Disconnected status is pushed before backend items are observed. This way
        // handleBackendItem never sees a null status as a session.
        signallingClient.setSignallingLListener(signallingClientListener)
        rtcClient = RTCClient(
            context,
            RTCStreamProcessor(context, FaceDetector(), NSFWDetector(), schedulerProvider),
            pnRTCListener
        )
        pushVideoChatStatus(VideoChatStatus.Disconnected)
        observeBackendItems()
    }

    /**
     * Maps the resulting settings to a Completable. On failure, handleJoinError may push
     * BannedUser, and the error still reaches the subscriber.
     */
    fun join(): Completable =
        joinAction.join()
            .doOnSuccess { }
            .doOnError { Timber.e(it, "gei, videoChat manager join errorr: %s", it) }
            .doOnError { handleJoinError(it) }
            .doOnSuccess {
                settings = it
                updateConnectionStatus(VideoChatConnectionStatus.JOIN)
            }
            .flatMapCompletable { Completable.complete() }

    /**
     * The branch is chosen once when ready() is called. join runs if the manager has never joined
     * or has no settings. Otherwise Pubnub is re-initialised only if it is disconnected. The
     * settings!! is reached only when the first branch has ruled out null.
     */
    fun ready() = when {
        connectionStatus == VideoChatConnectionStatus.DISCONNECTED || settings == null -> join()
        rtcPubnubClient.status == RTCPubnubConnectionStatus.DISCONNECTED -> {
            rtcPubnubClient.initRx(settings!!)
        }
        else -> {
            Completable.complete()
        }
    }
        .andThen(videoChatRepository.ready())
        .doOnSuccess { response ->
            val status = if (response.ready) VideoChatConnectionStatus.READY
            else VideoChatConnectionStatus.JOIN
            // Each response records JOIN or READY, so a not-ready reply leaves the manager in
            // JOIN.
            updateConnectionStatus(status)
        }
        .repeatWhen { completed ->
            completed.zipWith(Flowable.range(1, 7))
            { _: Any, repeat: Int ->
                repeat
            }
            .delay(1, TimeUnit.SECONDS)
        }
        .takeUntil { it.ready }
        .filter { it.ready }
        .doOnNext { updateConnectionStatus(VideoChatConnectionStatus.READY) }
        .flatMapCompletable { Completable.complete() }
        .doOnComplete { Timber.e("gei, videoChat manager ready") }
        .doOnError { Timber.e(it, "gei, videoChat manager ready errorr: %s", it) }

    /**
     * The status changes to PAUSE only after the repository call completes, not when it is
     * subscribed.
     */
    fun pause() =
        videoChatRepository.pause()
            .doOnComplete { updateConnectionStatus(VideoChatConnectionStatus.PAUSE) }
            .doOnComplete { Timber.e("gei, videoChat manager pause") }

    /**
     * Replaces any earlier callback. It is invoked from pnRTCListener.onAddStream.
     */
    fun setOnAddStream(callback: (MediaStream) -> Unit) {
        addStreamCallback = callback
    }

    /**
     * Delegates to RTCClient, as do initRenderView and startCapture below.
     */
    fun addSelfSurfaceViewRenderer(surfaceViewRenderer: SurfaceViewRenderer) =
        rtcClient.addSink(surfaceViewRenderer)

    fun skip() {
        // Read before onSkip, because onSkip pushes NoMatch and currentMatch would then return
        // null.
        val match = currentMatch()
        signallingClient.skip()
        onSkip()
        match?.let {
            metricsReporter.reportVideoChatMatchSkip(it.id.toLong())
        }
    }

    /**
     * A Session is first marked SessionClosed so observers see the close before the peer
     * connection is released and NoMatch is pushed.
     */
    private fun onSkip(requestReady: Boolean = false) {
        val currentVideoChatStatus = currentVideoChatStatus()
        if (currentVideoChatStatus is VideoChatStatus.Session) {
            pushVideoChatStatus(VideoChatStatus.SessionClosed)
        }

        rtcClient.releasePeerConnection()
        pushVideoChatStatus(VideoChatStatus.NoMatch)

        if (requestReady) {
            // The subscription is kept in disposables. Its result and any error are not handled
            // here.
            disposables.add(videoChatRepository.ready().subscribe())
        }
    }

    /**
     * Signalling is initialised even without a match. The SIGNALLING session status and the start
     * metric happen only if a match or session is current.
     */
    fun start() {
        signallingClient.init()
        currentMatch()?.let {
            metricsReporter.reportVideoChatMatchStart(it.id.toLong())
            pushVideoChatStatus(VideoChatStatus.Session(it, VideoChatStatus.Connection.SIGNALLING))
        }
    }

    /**
     * The like is always sent and reported. The likeSent flag is set only if lastChat exists, and
     * LikeSent is pushed only while a session is active.
     */
    fun like() {
        Timber.e("gei, videoChat manager init")
        signallingClient.like()
        if (lastChat != null) {
            Timber.e("gei, videoChat manager init 2")
            lastChat = lastChat?.copy(likeSent = true)
        } else {
            Timber.e("gei, videoChat manager init 3")
        }
        (currentVideoChatStatus() as? VideoChatStatus.Session)?.let {
            Timber.e("gei, videoChat manager init 4")
            pushVideoChatMessage(VideoChatMessage.LikeSent(it.match))
        } ?: Timber.e("gei, videoChat manager init 5")
        metricsReporter.reportVideoChatLikeClick()
    }

    fun initRenderView(surfaceViewRenderer: SurfaceViewRenderer) =
        rtcClient.initSurfaceView(surfaceViewRenderer)

    fun startCapture(surfaceViewRenderer: SurfaceViewRenderer) =
        rtcClient.startLocalVideoCapture2(surfaceViewRenderer)

    /**
     * Declared so callers in Java must handle the InterruptedException that stopping capture may
     * throw.
     */
    @Throws(InterruptedException::class)
    fun stopCapture() {
        Timber.e("gei, videoChat manager capture STOP click")
        rtcClient.stopLocalVideoCapture()
    }

    /**
     * Only the caller side starts the offer. Both sides reset lastChat with no likes and unset
     * times, then move to CONNECTING.
     */
    private fun startConnection(match: VideoChat.BackendItem.Match, startTheCall: Boolean) {
        Timber.e("gei, videoChat manager.startConnection, startTheCall: %s", startTheCall)
        if (startTheCall) {
            Timber.e("gei, videoChat manager call")
            rtcClient.call(sdpObserver)
        }
        lastChat = LastChat(match, false, false)
        pushVideoChatStatus(VideoChatStatus.Session(match, VideoChatStatus.Connection.CONNECTING))
    }

    /**
     * Local teardown without requesting readiness again, which is also used for Block items.
     */
    fun stopConnection() {
        signallingClient.skip()
        onSkip()
    }

    /**
     * JSON is read on the io scheduler and items are handled on the main thread. An error ends the
     * subscription. The empty onError lambda keeps it from reaching RxJava's global error handler.
     */
    private fun observeBackendItems() {
        disposables.add(
            rtcPubnubClient.json()
            .doOnNext {
                Timber.e("gei, handleBackendItem, onNext: %s", it)
            }
            .filter { backendItemMapper.isBackendItem(it) }
            .map { backendItemMapper.map(it) }
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
            .doOnNext { handleBackendItem(it) }
            .doOnError {
                Timber.e(it, "gei, handleBackendItem, onError: %s", it)
            }
            .doOnError { logError(it) }
            .subscribe({ }, { })
        )
    }

    private fun handleJoinError(error: Throwable) {
        // Only an authorization failure with USER_NOT_FOUND changes the status, to BannedUser.
        // Other errors are only logged.
        if (error is AuthorizationException) {
            Timber.e("gei, videoChat manager backend Error message: %s, reason: %s",
                error.errorMessage, error.reason)
            if (error.reason == AuthorizationErrorReason.USER_NOT_FOUND) {
                pushVideoChatStatus(VideoChatStatus.BannedUser)
            }
        }
    }

    private fun handleBackendItem(item: VideoChat.BackendItem) {
        Timber.e("gei, videoChat manager backend handleBackendItem: %s", item)
        // A Block always stops the current connection, whatever the state.
        if (item is VideoChat.BackendItem.Block) {
            stopConnection()
        } else if (item is VideoChat.BackendItem.Match) {
            // we have running session - ignore match

            val currentVideoChatStatus = currentVideoChatStatus()
            // While a Session is active, new matches are dropped. Outside a session, a newer match
            // replaces an earlier MatchAvailable and gets a fresh peer connection.
            if (currentVideoChatStatus is VideoChatStatus.Session) return
            metricsReporter.reportVideoChatMatchReceived(item.id.toLong())
            signallingClient.setCurrentMatch(item)
            rtcClient.createPeerConnection(item)
            pushVideoChatStatus(VideoChatStatus.MatchAvailable(item))
        }
    }

    private fun updateConnectionStatus(connectionStatus: VideoChatConnectionStatus) {
        this.connectionStatus = connectionStatus
    }

    private fun pushVideoChatStatus(status: VideoChatStatus) {
        Timber.e("gei, videoChatStatus manager pushStatus: %s - preevious: %s",
            status, videoChatStatusProcessor.value ?: "null")
        videoChatStatusProcessor.onNext(status)
    }

    /**
     * Consecutive statuses that compare equal are delivered once per subscriber.
     */
    fun videoChatStatus(): Observable<VideoChatStatus> =
        videoChatStatusProcessor
            .toObservable()
            .distinctUntilChanged()

    fun currentVideoChatStatus(): VideoChatStatus? {
        return videoChatStatusProcessor.value
    }

    /**
     * Only MatchAvailable and Session carry a match. Any other status, or none, gives null.
     */
    fun currentMatch(): VideoChat.BackendItem.Match? =
        when(val status = currentVideoChatStatus()) {
            is VideoChatStatus.MatchAvailable -> status.match
            is VideoChatStatus.Session -> status.match
            else -> null
        }

    private fun pushVideoChatMessage(message: VideoChatMessage) {
        Timber.e("gei, videoChat manager push viddeoMessage: %s, llastChat: %s",
            message, lastChat)
        videoChatMessageProcessor.onNext(message)
    }

    /**
     * A PublishProcessor does not replay, so subscribers see only messages pushed after they
     * subscribe. Back-to-back equal messages are collapsed.
     */
    fun videoChatMessage(): Observable<VideoChatMessage> =
        videoChatMessageProcessor
            .toObservable()
            .distinctUntilChanged()

    private fun logError(error: Throwable) {
    }

    /**
     * startTime and endTime use -1 as "not set". startTime is reset when the peer connection
     * reaches CONNECTED, and endTime is set when a session closes.
     */
    data class LastChat(
        val match: VideoChat.BackendItem.Match,
        val likeSent: Boolean,
        val likeReceived: Boolean,
        val startTime: Long = -1L,
        val endTime: Long = -1L
    )
}
