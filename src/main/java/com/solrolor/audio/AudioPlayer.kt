/*
 * Plays an audio file through one lazily created MediaPlayer and exposes playback as a Completable
 * that completes when the player reports completion. play() wraps the shared player in
 * PlayCompletable. Subscribing runs startPlaying, and disposal or error runs stopPlaying. A load
 * failure is kept in startError and rethrown during subscription, so the subscriber receives it as
 * an error. release() frees the player, and the next use creates a new one.
 */
package com.solrolor.audio

import android.content.Context
import android.media.MediaPlayer
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.android.MainThreadDisposable
import java.io.IOException
import timber.log.Timber

class AudioPlayer(private val context: Context) {

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Set by startPlaying when an IOException is thrown while loading the file, and cleared at the
     * start of each call; play() reads it right after.
     */
    private var startError: IOException? = null

    /**
     * Creates the player on first access and again after release(), so callers never get null.
     */
    private val mediaPlayerInstance: MediaPlayer
        get() {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
            }

            return mediaPlayer!!
        }

    fun play(filePath: String): Completable =
        PlayCompletable(mediaPlayerInstance)
            .doOnSubscribe {
                // Runs inside PlayCompletable's observer.onSubscribe call, so playback starts
                // before the completion listener is attached.
                startPlaying(filePath)
                // Throwing here turns the stored failure into an onError, which also runs
                // stopPlaying.
                startError?.let { throw it }
            }
            .doOnDispose { stopPlaying() }
            .doOnError { stopPlaying() }

    fun startPlaying(filePath: String): MediaPlayer {
        return mediaPlayerInstance.apply {
            startError = null
            try {
                // reset() returns a reused player to idle so a new data source can be set.
                reset()
                setDataSource(filePath)
                prepare()
                start()
                Timber.e("gei, media startPLaying YEAH")
            } catch (e: IOException) {
                Timber.e("gei, media player prepare() failed: %s", e.fillInStackTrace())
                startError = e
            }
        }

    }
    fun stopPlaying(): MediaPlayer {
        return mediaPlayerInstance.apply {
            if (isPlaying) {
                Timber.e("gei, media stop playing YEAH")
                stop()
            }

        }
    }

    fun release() {
        mediaPlayerInstance.release()
        mediaPlayer = null
    }

    private class PlayCompletable(private val mediaPlayer: MediaPlayer) : Completable() {
        override fun subscribeActual(observer: CompletableObserver?) {
            if (observer != null) {
                Listener(mediaPlayer, observer).apply {
                    observer.onSubscribe(this)
                    mediaPlayer.setOnCompletionListener(this)
                }
            }

        }

    }

    /**
     * Bridges MediaPlayer's completion callback to the observer. Disposing detaches the callback
     * on the main thread through MainThreadDisposable, and a completion after disposal is ignored.
     */
    private class Listener(
        private val mediaPlayer: MediaPlayer,
        private val completableObserver: CompletableObserver
    ) : MainThreadDisposable(), MediaPlayer.OnCompletionListener {


        override fun onDispose() {
            mediaPlayer.setOnCompletionListener(null)
        }

        override fun onCompletion(mediaPlayer: MediaPlayer?) {
            if (!isDisposed) {
                completableObserver.onComplete()
            }
        }
    }

}
