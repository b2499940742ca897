/*
 * Starts a video recording through the supplied manager and runs a countdown timer beside it. Each
 * tick passes the milliseconds left to the progress callback. The recording stops either when the
 * timer finishes or when stopRecording is called, and startRecording must run first because the
 * manager field is lateinit.
 */
package com.solrolor.view.newswipe.video.recorder

import android.os.CountDownTimer
import java.io.File

import timber.log.Timber

class VideoRecorderHelper {

    private var countDownTimer: CountDownTimer? = null
    private lateinit var videoRecordingManager: VideoRecordingManager
    /**
     * Kept so the timer's onTick, which is created later, can reach the caller's progress
     * callback.
     */
    private var recordingProgress: ((progress: Long) -> Unit)? = null

    fun startRecording(
        videoRecordingManager: VideoRecordingManager,
        length: Long,
        stop: Long,
        updates: (progress: Long) -> Unit,
        video: (file: File) -> Unit) {

        this.videoRecordingManager = videoRecordingManager
        recordingProgress = updates

        videoRecordingManager.startRecordingVideo(video)

        startRecordingTimer(length, stop)
    }

    fun stopRecording() {
        stop()
        stopTimer()
    }

    private fun startRecordingTimer(length: Long, stop: Long) {
        Timber.e("gei, vr, startRecordingTimer, length: %s, stop: %s", length, stop)
        // length is the total duration and stop is the tick interval, so length 15000 with stop
        // 1000 ticks about once a second with values near 14000, 13000 and so on, then calls
        // onFinish.
        countDownTimer = object : CountDownTimer(length, stop) {
            override fun onTick(millisUntilFinished: Long) {
                Timber.e("gei, vr, startRecordingTimer onTick: %s", millisUntilFinished)
                recordingProgress?.invoke(millisUntilFinished)
            }

            override fun onFinish() {
                Timber.e("gei, vr, startRecordingTimer stop")
                stop()
            }
        }

        countDownTimer?.start()
    }

    private fun stopTimer() {
        countDownTimer?.cancel()
    }

    private fun stop() {
        // This guard means a second stop, for example stopRecording after the timer already
        // finished, does not call stopRecordingVideo again while nothing is recording.
        if (videoRecordingManager.isRecording) {
            videoRecordingManager.stopRecordingVideo()
        }
    }
}
