/*
 * Samples the local camera stream once per second and reacts to how each sample is classified. An
 * NSFW result stops the call at once. A no-face result starts a warning timer and a shutdown
 * timer. A visible result cancels both timers and hides the notice. When the warning timer ends,
 * it shows the no-face notice and starts a countdown that updates the notice each second until the
 * shutdown timer stops the call.
 */
package com.solrolor.videochat.chat.event

import android.os.CountDownTimer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.solrolor.SchedulerProvider
import com.solrolor.data.managers.ConfigManager
import com.solrolor.videochat.VideoChatManager
import com.solrolor.videochat.VideoChatStreamType
import com.solrolor.videochat.chat.common.ChatReporter
import com.solrolor.videochat.chat.common.ChatTextProvider
import com.solrolor.videochat.chat.common.ChatViewBinder
import com.solrolor.videochat.chat.ui.ChatFragment
import com.solrolor.videochat.webrtc.common.RTCStreamProcessor
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import timber.log.Timber

class VideoStreamTypeEventHandler(
    private val chatFragment: ChatFragment,
    private val configManager: ConfigManager,
    private val chatReporter: ChatReporter,
    private val streamProcessor: RTCStreamProcessor,
    private val videoChatManager: VideoChatManager,
    private val chatTextProvider: ChatTextProvider,
    private val chatViewBinder: ChatViewBinder,
    private val schedulerProvider: SchedulerProvider,
    private val disposable: CompositeDisposable
) : LifecycleObserver {

    /**
     * Rebuilt on each switch to NO_FACE and cancelled together by stopTimers; the warning and
     * shutdown timers stay null when their timeout is disabled.
     */
    private var warnTimer: CountDownTimer? = null
    private var shutdownTimer: CountDownTimer? = null
    private var countdownTimer: CountDownTimer? = null
    /**
     * Config values are seconds, so 30 becomes 30000 ms; zero or less means the matching timer is
     * never created.
     */
    private val faceDetectionShutdownTimeout =
        TimeUnit.SECONDS.toMillis(configManager.faceDetectionShutdownTimeout.toLong())
    private val faceDetectionWarningTimeout =
        TimeUnit.SECONDS.toMillis(configManager.faceDetectionWarningTimeout.toLong())

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startObserveStreamType() {
        // Both consumers are empty because each type is handled in doOnNext; an error is only
        // logged upstream and ends the subscription.
        disposable.add(observeStreamType().subscribe({ }, { }))
    }

    private fun observeStreamType(): Flowable<VideoChatStreamType> {
        // Handlers run on the main thread because they touch views; subscribeOn moves upstream
        // work to io wherever it sits in the chain.
        return streamProcessor.process(chatFragment.view().localSurfaceViewRenderer, 1, TimeUnit.SECONDS)
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
            .distinctUntilChanged()
            .doOnNext { streamType: VideoChatStreamType? -> Timber.e("gei, streamType: %s", streamType) }
            .doOnError { error: Throwable? -> Timber.e(error, "gei, streamType:ERROR %s", error) }
            .doOnNext { streamType: VideoChatStreamType -> handleVideoChatStreamType(streamType) }
            .doOnCancel { stopTimers() }
    }

    private fun handleVideoChatStreamType(streamType: VideoChatStreamType) {
        when (streamType) {
            VideoChatStreamType.NSFW -> {
                // NSFW ends the call with no grace period, then reports it.
                closeConnection()
                chatReporter.reportNSFWStopCall()
            }
            VideoChatStreamType.NO_FACE -> startTimer()
            VideoChatStreamType.VISIBLE -> stopTimers()
            else -> {}
        }
    }

    private fun stopTimers() {
        showNoFace(false)
        shutdownTimer?.cancel()
        warnTimer?.cancel()
        countdownTimer?.cancel()
    }

    private fun startTimer() {
        // Cancels the previous set first so a replaced timer cannot still fire.
        stopTimers()
        if (faceDetectionShutdownTimeout > 0) {
            shutdownTimer = getShutdownTimer()
        }
        if (faceDetectionWarningTimeout > 0) {
            warnTimer = getWarnTimer()
        }
        // Created here but started only by the warning timer, so the visible countdown begins at
        // the warning.
        countdownTimer = getCountdownTimer()
        shutdownTimer?.start()
        warnTimer?.start()
    }

    private fun getShutdownTimer(): CountDownTimer {
        return object : CountDownTimer(faceDetectionShutdownTimeout, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            /**
             * Fires a full shutdown timeout after the switch to NO_FACE unless a VISIBLE sample
             * cancelled it first.
             */
            override fun onFinish() {
                closeConnection()
                chatReporter.reportNoFaceStopCall()
            }
        }
    }

    private fun getWarnTimer(): CountDownTimer {
        return object : CountDownTimer(faceDetectionWarningTimeout, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                showNoFace(true)
                countdownTimer?.start()
            }
        }
    }

    // Counts down the time between the warning and the shutdown, updating the no-face text each second
    private fun getCountdownTimer(): CountDownTimer {
        // Gap between warning and shutdown: a 10 s warning and a 30 s shutdown give 20000 ms; abs
        // keeps it non-negative if the warning is longer.
        val delta = abs(faceDetectionWarningTimeout - faceDetectionShutdownTimeout)
        return object : CountDownTimer(delta, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds: 19400 ms left shows 20, and 400 ms shows 1.
                val secondsLeft = millisUntilFinished / 1000 + 1
                updateNoFaceText(secondsLeft.toInt())
            }

            override fun onFinish() {}
        }
    }

    private fun showNoFace(show: Boolean) {
        chatViewBinder.showNoFace(chatFragment.binding, show)
    }

    private fun updateNoFaceText(secondsLeft: Int) {
        // Sets no text when there is no last chat or it has no match; a null text from the
        // provider is shown as empty.
        val lastChat = videoChatManager.lastChat
        if (lastChat != null) {
            val match = lastChat.match
            if (match != null) {
                val text = chatTextProvider.noFaceText(match.name, secondsLeft)
                chatViewBinder.setNoFaceText(chatFragment.binding, text ?: "")
            }
        }
    }

    private fun closeConnection() {
        videoChatManager.stopConnection()
    }
}
