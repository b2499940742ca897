/*
 * Implements VideoRecordingManager with bodies that do nothing: isRecording always returns false,
 * and setup, start, stop, pause and resume keep no state, so the recorded-file callback is never
 * called.
 */
package com.solrolor.view.newswipe.video.recorder

import android.app.Activity
import java.io.File

class VideoRecordingManagerCamera1Impl : VideoRecordingManager {

    override fun isRecording(): Boolean {
        return false
    }

    override fun startRecordingVideo(fileVideoRecorded: (File) -> Unit) {
    }

    override fun stopRecordingVideo() {
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun setup(activity: Activity, autoFitTextureView: AutoFitTextureView) {
    }
}
