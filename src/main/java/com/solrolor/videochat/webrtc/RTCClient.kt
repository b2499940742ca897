/*
 * Builds one PeerConnectionFactory, one EGL context, the camera capturer and the local audio and
 * video tracks lazily and keeps them for the client's life, while peer connections come and go
 * through createPeerConnection and releasePeerConnection. A renderer goes through initSurfaceView
 * before it shows frames, and startLocalVideoCapture2 starts the camera into the local video
 * track. call and answer do nothing until a connection exists. Their SDP is set as the local
 * description here and then passed to the given SdpObserver. Remote descriptions and ICE
 * candidates arrive through onRemoteSessionReceived and addIceCandidate.
 */
package com.solrolor.videochat.webrtc

import android.content.Context
import com.solrolor.videochat.model.VideoChat
import com.solrolor.videochat.observer.AppSdpObserver
import com.solrolor.videochat.webrtc.common.RTCStreamProcessor
import com.solrolor.videochat.webrtc.common.RTCVideoCapturerCreator
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.CameraVideoCapturer
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.SurfaceTextureHelper
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoSource
import org.webrtc.VideoTrack
import timber.log.Timber

/**
 * One WebRTC peer connection at a time to the current match, with the front camera and the
 * microphone as local media. The remote side's events go to [observer]. The stream classification
 * runs on the rendered frames elsewhere, so [streamProcessor] is not driven from here.
 */
class RTCClient(
    context: Context,
    streamProcessor: RTCStreamProcessor,
    private val observer: PeerConnection.Observer
) {

    /**
     * Kept instead of the given context so that an activity passed in is not held for the client's
     * lifetime.
     */
    private val appContext: Context = context.applicationContext

    /**
     * One EGL context is shared by the encoder, the decoder, the capturer's SurfaceTextureHelper
     * and every renderer set up by initSurfaceView, so frames can pass between them as textures.
     */
    private val rootEglBase: EglBase = EglBase.create()

    /**
     * Built on first use, which comes after the init block below, because
     * PeerConnectionFactory.initialize must run before any factory is built.
     */
    private val peerConnectionFactory: PeerConnectionFactory by lazy { buildPeerConnectionFactory() }

    private val videoCapturer: CameraVideoCapturer by lazy {
        RTCVideoCapturerCreator(appContext).createVideoCapturer(appContext)
    }

    private val localVideoSource: VideoSource by lazy { peerConnectionFactory.createVideoSource(false) }

    private val localAudioSource: AudioSource by lazy { peerConnectionFactory.createAudioSource(MediaConstraints()) }

    private val localVideoTrack: VideoTrack by lazy {
        peerConnectionFactory.createVideoTrack(LOCAL_VIDEO_TRACK_ID, localVideoSource)
    }

    private val localAudioTrack: AudioTrack by lazy {
        peerConnectionFactory.createAudioTrack(LOCAL_AUDIO_TRACK_ID, localAudioSource)
    }

    private var peerConnection: PeerConnection? = null
    private var localMediaStream: MediaStream? = null
    private var capturerInitialized = false
    private var capturing = false

    /**
     * Runs at construction after appContext and rootEglBase are set, since both are declared above
     * it.
     */
    init {
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(appContext)
                .createInitializationOptions()
        )
    }

    /**
     * The two true flags enable the Intel VP8 encoder and H.264 High Profile in the default
     * encoder factory; both factories use the shared EGL context for hardware coding.
     */
    private fun buildPeerConnectionFactory(): PeerConnectionFactory =
        PeerConnectionFactory.builder()
            .setVideoEncoderFactory(DefaultVideoEncoderFactory(rootEglBase.eglBaseContext, true, true))
            .setVideoDecoderFactory(DefaultVideoDecoderFactory(rootEglBase.eglBaseContext))
            .createPeerConnectionFactory()

    fun initSurfaceView(view: SurfaceViewRenderer) {
        // Mirroring makes the local camera view behave like a mirror; init passes no render events
        // listener.
        view.setMirror(true)
        view.setEnableHardwareScaler(true)
        view.init(rootEglBase.eglBaseContext, null)
    }

    /**
     * Starts the front camera into the local video track and shows it on [localVideoOutput].
     * Calling it again while the camera runs does nothing.
     */
    fun startLocalVideoCapture2(localVideoOutput: SurfaceViewRenderer) {
        if (capturing) return
        // The capturer is initialised once for the client's life; later starts after
        // stopLocalVideoCapture only restart capture.
        if (!capturerInitialized) {
            val surfaceTextureHelper = SurfaceTextureHelper.create(Thread.currentThread().name, rootEglBase.eglBaseContext)
            videoCapturer.initialize(surfaceTextureHelper, localVideoOutput.context, localVideoSource.capturerObserver)
            capturerInitialized = true
        }
        // Asks the camera for 640 by 480 pixels at 30 frames per second.
        videoCapturer.startCapture(CAPTURE_WIDTH, CAPTURE_HEIGHT, CAPTURE_FPS)
        capturing = true
        localVideoTrack.addSink(localVideoOutput)
    }

    @Throws(InterruptedException::class)
    fun stopLocalVideoCapture() {
        if (!capturing) return
        // The flag is cleared before stopCapture, which waits for the camera to stop and may throw
        // InterruptedException.
        capturing = false
        videoCapturer.stopCapture()
    }

    /**
     * Shows the local camera on another renderer as well, e.g. the self view during a chat.
     */
    fun addSink(view: SurfaceViewRenderer) {
        localVideoTrack.addSink(view)
    }

    /**
     * Replaces any earlier connection. The match's TURN server relays the media.
     */
    fun createPeerConnection(match: VideoChat.BackendItem.Match) {
        // Any earlier connection and its local stream are torn down first, so at most one
        // connection uses the shared tracks.
        releasePeerConnection()
        // For a match with host h and port 3478 this gives the URL turn:h:3478, with the match's
        // user and pass as credentials.
        val iceServer = PeerConnection.IceServer.builder("turn:${match.turn.host}:${match.turn.port}")
            .setUsername(match.turn.user)
            .setPassword(match.turn.pass)
            .createIceServer()
        // If the factory returns null, peerConnection stays null and no local stream is made, so
        // call, answer and the remote setters then do nothing.
        peerConnection = peerConnectionFactory.createPeerConnection(listOf(iceServer), observer)?.also { connection ->
            val localStream = peerConnectionFactory.createLocalMediaStream(LOCAL_STREAM_ID)
            localMediaStream = localStream
            localStream.addTrack(localVideoTrack)
            localStream.addTrack(localAudioTrack)
            connection.addStream(localStream)
        }
        Timber.e("gei, rtcClient createPeerConnection: %s", peerConnection != null)
    }

    fun releasePeerConnection() {
        val stream = localMediaStream
        // The stream is removed from the connection while the connection is still open, before
        // close and dispose.
        peerConnection?.let { connection ->
            if (stream != null) connection.removeStream(stream)
            connection.close()
            connection.dispose()
        }
        // The shared tracks are taken out before the stream is disposed, so its disposal leaves
        // them for the next createPeerConnection, which adds the same lazily made tracks again.
        stream?.let {
            it.removeTrack(localVideoTrack)
            it.removeTrack(localAudioTrack)
            it.dispose()
        }
        // With no connection or stream, each step above is skipped and both fields end up null.
        localMediaStream = null
        peerConnection = null
    }

    /**
     * Creates the offer; once created it becomes the local description and goes to [sdpObserver].
     */
    fun call(sdpObserver: SdpObserver) {
        // Without a connection this returns at once, and sdpObserver then gets no callback at all.
        val connection = peerConnection ?: return
        connection.createOffer(localDescriptionSetter(connection, sdpObserver), mediaConstraints())
    }

    /**
     * Creates the answer to the remote offer set by [onRemoteSessionReceived].
     */
    fun answer(sdpObserver: SdpObserver) {
        val connection = peerConnection ?: return
        connection.createAnswer(localDescriptionSetter(connection, sdpObserver), mediaConstraints())
    }

    fun onRemoteSessionReceived(sessionDescription: SessionDescription) {
        // The remote description is set with a new AppSdpObserver, so its outcome does not reach
        // the caller's observers.
        peerConnection?.setRemoteDescription(AppSdpObserver(), sessionDescription)
    }

    fun addIceCandidate(iceCandidate: IceCandidate?) {
        peerConnection?.addIceCandidate(iceCandidate)
    }

    /**
     * On success the description is first set as the local one and then handed to sdpObserver; the
     * result of that set goes to a separate AppSdpObserver, not to sdpObserver.
     */
    private fun localDescriptionSetter(connection: PeerConnection, sdpObserver: SdpObserver) = object : SdpObserver {
        override fun onCreateSuccess(sessionDescription: SessionDescription) {
            connection.setLocalDescription(AppSdpObserver(), sessionDescription)
            sdpObserver.onCreateSuccess(sessionDescription)
        }

        override fun onSetSuccess() = sdpObserver.onSetSuccess()

        override fun onCreateFailure(error: String?) {
            Timber.e("gei, rtcClient sdp create failure: %s", error)
            sdpObserver.onCreateFailure(error)
        }

        override fun onSetFailure(error: String?) = sdpObserver.onSetFailure(error)
    }

    /**
     * Both mandatory constraints ask for video and audio to be received from the remote side in
     * the negotiated session.
     */
    private fun mediaConstraints() = MediaConstraints().apply {
        mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"))
        mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
    }

    private companion object {
        private const val LOCAL_STREAM_ID = "local_stream"
        private const val LOCAL_VIDEO_TRACK_ID = "local_video_track"
        private const val LOCAL_AUDIO_TRACK_ID = "local_audio_track"
        private const val CAPTURE_WIDTH = 640
        private const val CAPTURE_HEIGHT = 480
        private const val CAPTURE_FPS = 30
    }
}
