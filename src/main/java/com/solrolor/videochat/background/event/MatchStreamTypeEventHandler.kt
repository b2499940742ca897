/*
 * Runs the repository's stream processing on the match renderer only while the video chat session
 * is active. Chat statuses, observed from ON_RESUME on the main scheduler, drive it: an active
 * Session connection starts or restarts processing, and SessionClosed stops it. The status
 * subscription lives in the injected container. The processing subscription lives in its own
 * streamDisposable, so it can be cleared on ON_PAUSE or when the session ends without touching the
 * status subscription.
 */
package com.solrolor.videochat.background.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.solrolor.SchedulerProvider
import com.solrolor.videochat.VideoChatManager
import com.solrolor.videochat.VideoChatStatus
import com.solrolor.videochat.background.ui.BackgroundFragment
import com.solrolor.videochat.main.repository.MatchStreamTypeRepository
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class MatchStreamTypeEventHandler(
    private val backgroundFragment: BackgroundFragment,
    private val matchStreamTypeRepository: MatchStreamTypeRepository,
    private val videoChatManager: VideoChatManager,
    private val schedulerProvider: SchedulerProvider,
    private val disposable: CompositeDisposable
) : LifecycleObserver {

    /**
     * Cleared with clear() rather than dispose(), which keeps it reusable, so a later active
     * status can add a new stream.
     */
    private val streamDisposable = CompositeDisposable()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startObservingStartChat() {
        disposable.add(
            videoChatManager.videoChatStatus()
                .observeOn(schedulerProvider.main())
                .subscribeOn(schedulerProvider.io())
                .doOnNext { handleStatus(it) }
                .subscribe()
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun dispose() {
        Timber.e("gei, videoChat state chat process onPause")
        streamDisposable.clear()
    }

    private fun handleStatus(status: VideoChatStatus) {
        Timber.e("gei, videoChat state chat process handleStatus: %s", status)
        // Other statuses, such as a Session whose connection is not ACTIVE, leave any running
        // stream untouched.
        when {
            isActive(status) -> observeStream()
            isOver(status) -> streamDisposable.clear()
        }
    }

    private fun isActive(status: VideoChatStatus): Boolean =
        status is VideoChatStatus.Session && status.connection == VideoChatStatus.Connection.ACTIVE

    private fun isOver(status: VideoChatStatus): Boolean =
        status is VideoChatStatus.SessionClosed

    private fun observeStream() {
        Timber.e("gei, videoChat state chat process observeStream")
        // Clearing first means a repeated ACTIVE status restarts processing instead of running two
        // streams on the same renderer.
        streamDisposable.clear()
        streamDisposable.add(
            matchStreamTypeRepository.processStream(backgroundFragment.view().matchSurfaceViewRenderer)
                .doOnSubscribe { Timber.e("gei, videoChat state chat process observeStream onSubsccribe") }
                .doOnComplete { Timber.e("gei, videoChat state chat process observeStream onComplete") }
                .subscribe({ }, { Timber.e(it, "gei, videoChat state chat process observeStream onError") })
        )
    }

}
