/*
 * Records microphone audio to an MPEG-4/AAC file with one lazily created MediaRecorder. It exposes
 * a timed recording as an Observable of elapsed milliseconds. Subscribing starts recording, and
 * completion, disposal or error stops it. isRecording guards stop(), so stop() is only called on a
 * started recorder.
 */
package com.solrolor.audio

import android.content.Context
import android.media.MediaRecorder
import io.reactivex.Observable
import java.io.IOException
import java.util.concurrent.TimeUnit
import timber.log.Timber

class AudioRecorder(private val context: Context){
    private var mediaRecorder: MediaRecorder? = null

    private val mediaRecorderInstance: MediaRecorder
        get() {
            if (mediaRecorder == null) {
                mediaRecorder = MediaRecorder()
            }

            return mediaRecorder!!
        }

    /**
     * Set after start() and cleared after stop(). Once it is false, further stopRecording calls
     * from the end hooks skip stop().
     */
    private var isRecording = false

    fun recordWithProgression(filePath: String, durationMillis: Long, stepInMillis: Long) : Observable<Long> {
        // Example: a duration of 3000 and a step of 1000 take 3 ticks, emitting 0, 1000 and 2000
        // at 1s, 2s and 3s, then completing. The tick count uses integer division, and a step of 0
        // throws ArithmeticException.
        return Observable.interval(stepInMillis, TimeUnit.MILLISECONDS)
            .take(durationMillis / stepInMillis) // one tick every stepInMillis for the whole recording duration
            .map { iteration ->
                // map the tick index to the elapsed time in ms
                return@map iteration * stepInMillis

            }
            .doOnSubscribe { startRecording(filePath) }
            .doOnDispose { stopRecording() }
            .doOnError { stopRecording() }
            .doOnComplete { stopRecording() }
    }

    fun startRecording(filePath: String): MediaRecorder {
        return mediaRecorderInstance.apply {
            // The setters follow MediaRecorder's required order: source, then format, then output
            // file and encoder, all before prepare().
            reset()
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setOutputFile(filePath)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            try {
                prepare()
                Timber.e("gei, media start recording yeah")
            } catch (e: IOException) {
                Timber.e("gei, media recorder prepare() failed")
            }
            start()
            isRecording = true

        }
    }

    fun stopRecording(): MediaRecorder {
        return mediaRecorderInstance.apply {
            if (isRecording) {
                Timber.e("gei, media stop recording yeah")
                stop()
                isRecording = false
            }
        }
    }


    fun release() {
        mediaRecorderInstance.release()
        mediaRecorder = null
    }


}
