/*
 * Tracks whether local audio is on and exposes that as a stream. Changes are applied by enabling
 * or disabling the first audio track of the manager's media stream. As a lifecycle observer it
 * subscribes to chat status on resume and clears that subscription on pause. While subscribed,
 * each session entering the connecting state resets the flag to enabled. The processor is seeded
 * with true, so subscribers get a value at once.
 */
package com.solrolor.videochat.chat.repository

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.solrolor.SchedulerProvider
import com.solrolor.videochat.VideoChatManager
import com.solrolor.videochat.VideoChatStatus

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

import timber.log.Timber

class AudioRepository(
        private val videoChatManager: VideoChatManager,
        private val schedulerProvider: SchedulerProvider): LifecycleObserver {

    private val audioEnabledProcessor = BehaviorProcessor.create<Boolean>()
    private val disposable = CompositeDisposable()

    init {
        pushAudioEnabled(true)
    }

    /**
     * Repeated pushes of the same value, such as the reset on each connect, reach subscribers only
     * once.
     */
    fun audioEnabled(): Observable<Boolean> =
            audioEnabledProcessor.toObservable().distinctUntilChanged()

    fun enableAudio() = setAudioEnabled(true)

    fun disableAudio() = setAudioEnabled(false)

    private fun setAudioEnabled(enabled: Boolean) {
        // With no media stream or no audio track, nothing is changed, yet the flag below is still
        // pushed.
        videoChatManager.mediaStream?.audioTracks?.firstOrNull()?.setEnabled(enabled)
        pushAudioEnabled(enabled)
    }

    private fun pushAudioEnabled(enabled: Boolean) {
        Timber.e("gei, audio push: %s", enabled)
        audioEnabledProcessor.onNext(enabled)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun startObservingActiveChat() {
        disposable.add(observeStartChat().subscribe())
    }

    private fun observeStartChat(): Observable<VideoChatStatus> =
            videoChatManager
                    .videoChatStatus()
                    .observeOn(schedulerProvider.main())
                    .subscribeOn(schedulerProvider.io())
                    .doOnNext { status ->
                        if (status is VideoChatStatus.Session && status.connection == VideoChatStatus.Connection.CONNECTING) {
                            // Only the flag is reset here; the audio track itself is not touched.
                            pushAudioEnabled(true)
                        }
                    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun dispose() {
        // Clear rather than dispose keeps the container usable, so the next resume can add a new
        // subscription.
        disposable.clear()
    }
}
