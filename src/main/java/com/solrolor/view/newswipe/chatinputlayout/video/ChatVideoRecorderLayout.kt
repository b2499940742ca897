/*
 * Records a short video clip and plays it back inside a chat input area, driven by a small state
 * machine over RecordingStatus. Every transition goes through handleStatus, which shows or hides
 * the send and cancel buttons and then runs one handler for preparing the camera, arming the
 * record button, recording, stopping or playing. show() starts the chain: once the view is laid
 * out and visible it moves to PREPARING, which sets up the camera and goes straight on to READY.
 * The isRecording and isPlaying flags let a single STOP state undo whichever of recording or
 * playback was running, and the host must forward resume() and pause().
 */
package com.solrolor.view.newswipe.chatinputlayout.video

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.solrolor.view.newswipe.R
import com.solrolor.view.newswipe.video.player.CircularTextureView
import com.solrolor.view.newswipe.video.player.VideoPlayerManager
import com.solrolor.view.newswipe.video.recorder.AutoFitTextureView
import com.solrolor.view.newswipe.video.recorder.VideoRecorderHelper
import com.solrolor.view.newswipe.video.recorder.VideoRecordingManager
import com.solrolor.view.newswipe.video.recorder.VideoRecordingManagerProvider
import timber.log.Timber
import java.io.File

class ChatVideoRecorderLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {

    companion object {
        /**
         * Passed to the recorder helper as its length limit and also used as the progress bar
         * maximum.
         */
        private const val MAX_VIDEO_LENGTH = 3000L
        /**
         * Passed to startRecording as its fourth argument; the callback that follows receives
         * values the bar is updated from.
         */
        private const val PROGRESS = 20L
    }

    private val videoRecorderHelper by lazy {
        VideoRecorderHelper()
    }

    /**
     * Created eagerly, unlike the player and helper, because pause() and resume() may reach it
     * before any recording starts.
     */
    private val videoRecordingManager: VideoRecordingManager = VideoRecordingManagerProvider().providesVideoManager()
    private val videoPlayerManager by lazy { VideoPlayerManager(context) }

    /**
     * The view lookups are lazy so they run after init has inflated the layout into this view.
     */
    private val recorderContainer: View by lazy { findViewById(R.id.recorder_container) }
    private val recordAutoFitTextureView: AutoFitTextureView by lazy { findViewById(R.id.record_auto_fit_texture_view) }
    private val playCircularTextureView: CircularTextureView by lazy { findViewById(R.id.play_circular_texture_view) }

    private val sendButton: View by lazy { findViewById(R.id.send_button) }
    private val cancelButton: View by lazy { findViewById(R.id.cancel_button) }
    private val videoRecordButton: VideoRecordButton by lazy { findViewById(R.id.video_record_button) }
    private val progressBar: ProgressBar by lazy { findViewById(R.id.progress_bar) }

    /**
     * Starts null so the first handleStatus call is never skipped by the same-status guard.
     */
    private var currentStatus: RecordingStatus? = null
    private var video: File? = null
    private var isRecording = false
    private var isPlaying = false

    private var buttonsAccentColor = 0
    private var progressBarDrawable: Drawable? = null

    init {
        inflate(context, R.layout.layout_chat_video_recorder, this)
        orientation = VERTICAL

        // Reads the accent colour, which falls back to 0 when the attribute is absent, and an
        // optional progress drawable; the typed array is recycled once both values are copied.
        val chatLayoutTypedArray = context.obtainStyledAttributes(attrs, R.styleable.ChatVideoRecorderLayout)
        buttonsAccentColor = chatLayoutTypedArray.getColor(R.styleable.ChatVideoRecorderLayout_video_layout_accent_color, 0)
        progressBarDrawable = chatLayoutTypedArray.getDrawable(R.styleable.ChatVideoRecorderLayout_video_progress_bar_drawable)
        chatLayoutTypedArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        progressBarDrawable?.let {
            progressBar.progressDrawable = it
        }

        videoRecordButton.clickEvent { handleClickEvent(it) }
        cancelButton.setOnClickListener { deleteVideo() }

        initSendButton()
        initCancelButton()
        // Puts the layout in its idle state: the send and cancel buttons are hidden and no camera
        // work starts until show() is called.
        handleStatus(RecordingStatus.DISABLED)
    }

    /**
     * Unwraps the ContextWrapper chain until an Activity is found, and returns null if the chain
     * ends first.
     */
    private fun activity(): Activity? {
        var context: Context? = getContext()
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    fun show() {
        // The listener waits for a layout pass in which the view is actually visible, removes
        // itself so it fires only once, and then waits a further 400 ms before starting camera
        // setup.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (visibility == View.VISIBLE) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    postDelayed({
                        handleStatus(RecordingStatus.PREPARING)
                    }, 400L)
                }
            }
        })

        visibility = View.VISIBLE
    }

    /**
     * Replaces any earlier send listener; the callback runs only when a recorded file exists.
     */
    fun sendClick(sendVideo: (video: File) -> Unit) {
        sendButton.setOnClickListener {
            Timber.e("gei, vr, onclick: %s", video?.absolutePath)
            video?.let(sendVideo)
        }
    }

    fun hide() {
        visibility = View.GONE
        // Disarms the record button one second after hiding. currentStatus is left unchanged.
        postDelayed({ videoRecordButton.setReady(false) }, 1000)
    }

    private fun deleteVideo() {
        Timber.e("gei, vr, delete video")
        video?.deleteOnExit()
        // STOP comes first so that playback is stopped while isPlaying is still set; PREPARING
        // then releases the player and shows the camera preview again.
        handleStatus(RecordingStatus.STOP)
        handleStatus(RecordingStatus.PREPARING)
    }

    private fun handleClickEvent(clickEvent: VideoRecordButton.ClickEvent) {
        when (clickEvent) {
            VideoRecordButton.ClickEvent.RECORD -> handleStatus(RecordingStatus.RECORDING)
            VideoRecordButton.ClickEvent.STOP -> handleStatus(RecordingStatus.STOP)
            VideoRecordButton.ClickEvent.PLAY -> handleStatus(RecordingStatus.PLAYING)
        }
    }

    private fun handleStatus(recordingStatus: RecordingStatus) {
        // Repeating the current status is a no-op, so handlers never run twice in a row for the
        // same state.
        if (currentStatus != null && currentStatus == recordingStatus) return

        currentStatus = recordingStatus
        Timber.e("gei, vr, handlestatus: %s", recordingStatus.name)

        val visibility = when (recordingStatus) {
            RecordingStatus.STOP, RecordingStatus.PLAYING -> VISIBLE
            else -> GONE
        }

        cancelButton.visibility = visibility
        sendButton.visibility = visibility

        when (recordingStatus) {
            RecordingStatus.DISABLED -> {
            }
            RecordingStatus.PREPARING -> handlePreparing()
            RecordingStatus.READY -> handleReady()
            RecordingStatus.RECORDING -> handleRecord()
            RecordingStatus.STOP -> handleStop()
            RecordingStatus.PLAYING -> handlePlay()
        }
    }

    private fun handlePreparing() {
        Timber.e("gei, vr, setup video")
        // Without an Activity the status stays PREPARING and never reaches READY, so the record
        // button remains disarmed.
        activity()?.let { activity ->
            prepareRecord()
            videoRecordingManager.setup(activity, recordAutoFitTextureView)
            handleStatus(RecordingStatus.READY)
        }
    }

    private fun handleReady() {
        videoRecordButton.setReady(true)
    }

    private fun handleRecord() {
        Timber.e("gei, vr, handle RECORD")

        isRecording = true

        setProgressBarMax(MAX_VIDEO_LENGTH)
        resetProgressBar()
        showProgressBar(true)

        videoRecorderHelper.startRecording(videoRecordingManager,
            MAX_VIDEO_LENGTH,
            PROGRESS,
            {
                // Progress is shown as the maximum minus the callback value, so a value of 1000
                // draws the bar at 2000 of 3000.
                updateProgressBar(MAX_VIDEO_LENGTH - it)
            },
            {
                // The finished file is stored before STOP so that handleStop can load it into the
                // player.
                video = it
                Timber.e("gei, vr, finished download: file: %s", it.absolutePath)
                Timber.e("gei, vr, finished download: video: %s", video?.absolutePath ?: "null")
                handleStatus(RecordingStatus.STOP)
            })
    }

    private fun handleStop() {
        Timber.e("gei, vr, handle STOP")
        videoRecordButton.stop()

        // If isRecording it means we're coming from record status otherwise we're coming from play
        if (isRecording) {
            if (videoRecordingManager.isRecording()) {
                videoRecorderHelper.stopRecording()
            }
            showProgressBar(false)
            preparePlay()
            setupPlayVideo(video, autoplay=false)
            isRecording = false
        } else if (isPlaying) {
            videoPlayerManager.stopVideo()
            isPlaying = false
        }
    }

    private fun handlePlay() {
        Timber.e("gei, vr, handle PLAY")
        video?.let { video ->
            preparePlay()
            // A ready player is restarted with a completion callback that returns to STOP.
            // Otherwise it is set up from the file and starts playing on its own.
            if (videoPlayerManager.isReady) {
                videoPlayerManager.playVideo { handleStatus(RecordingStatus.STOP) }
                isPlaying = true
            } else {
                setupPlayVideo(video, autoplay=true)
                isPlaying = true
            }
        }
    }

    private fun setupPlayVideo(video: File?, autoplay: Boolean) {
        Timber.e("gei, vr, setup play video")
        // Setup is skipped while the player is ready; prepareRecord releases it so the next clip
        // can be loaded.
        if (!videoPlayerManager.isReady) {
            video?.let {
                videoPlayerManager.setupVideo(it, playCircularTextureView, autoplay)
            }
        }
    }

    private fun preparePlay() {
        Timber.e("gei, vr, prepare play")
        recorderContainer.visibility = View.GONE
        playCircularTextureView.visibility = View.VISIBLE
    }

    private fun prepareRecord() {
        Timber.e("gei, vr, prepare record")
        videoPlayerManager.release()
        recorderContainer.visibility = View.VISIBLE
        playCircularTextureView.visibility = View.GONE
    }

    private fun showProgressBar(show: Boolean) {
        progressBar.visibility = when (show) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    private fun setProgressBarMax(max: Long) {
        // Narrows the length to Int because ProgressBar keeps its max as an Int.
        progressBar.max = max.toInt()
    }

    private fun resetProgressBar() {
        progressBar.progress = 0
    }

    private fun updateProgressBar(progress: Long) {
        progressBar.progress = progress.toInt()
    }

    /**
     * Both calls only forward to the recording manager and are meant to follow the host's
     * lifecycle.
     */
    fun resume() = videoRecordingManager.resume()

    fun pause() = videoRecordingManager.pause()

    /**
     * Set a custom rounded drawable in the accent color
     */
    private fun initSendButton() {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.cornerRadius = 200F
        gradientDrawable.setColor(buttonsAccentColor)
        sendButton.background = gradientDrawable
    }

    private fun initCancelButton() {
        cancelButton.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            // The cancel button gets a white oval regardless of the accent colour.
            setColor(ContextCompat.getColor(context, com.solrolor.view.R.color.white))
        }
    }
}
