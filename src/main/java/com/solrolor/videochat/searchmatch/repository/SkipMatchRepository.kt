/*
 * Drives the "no matched profiles" flag of the search screen with one 30-second timer. Skips, "try
 * again" and searching statuses start the timer. Match start, a match or session, and a ban stop
 * it. When it expires, the flag is set to true. The status stream and the timer both live in the
 * shared CompositeDisposable, and their callbacks run on the main scheduler, so noMatchTimeout is
 * only touched there.
 */
package com.solrolor.videochat.searchmatch.repository

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.solrolor.SchedulerProvider
import com.solrolor.videochat.VideoChatManager
import com.solrolor.videochat.VideoChatStatus
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Decides when the search screen shows "no matched profiles": when no match arrives within
 * [NO_MATCH_TIMEOUT_IN_SECONDS] of searching, after a skip or after "try again".
 */
class SkipMatchRepository(
    private val videoChatManager: VideoChatManager,
    private val schedulerProvider: SchedulerProvider,
    private val disposable: CompositeDisposable
) : LifecycleObserver {

    /**
     * A BehaviorProcessor replays its latest value to new subscribers, so the screen sees the
     * current flag at once. It starts as false.
     */
    private val showNoMatchedProfilesProcessor = BehaviorProcessor.createDefault(false)
    /**
     * This is null when no timer is running. After the shared disposable is cleared, it may hold a
     * disposed timer.
     */
    private var noMatchTimeout: Disposable? = null

    /**
     * Equal values in a row are emitted only once.
     */
    fun showNoMatchedProfiles(): Observable<Boolean> =
        showNoMatchedProfilesProcessor.toObservable().distinctUntilChanged()

    /**
     * The processor has a default, so its value is normally present. The elvis operator covers the
     * nullable type.
     */
    fun currentShowNoMatchedProfiles(): Boolean = showNoMatchedProfilesProcessor.value ?: false

    fun onMatchSkip() {
        // Restarting means a skip during a running timer resets it to the full 30 seconds.
        startNoMatchTimeout()
    }

    fun onMatchStart() {
        stopNoMatchTimeout()
    }

    fun onTryAgain() {
        // The flag is hidden first, then the timer restarts, so the screen leaves the no-match
        // state immediately.
        pushShowNoMatchedProfiles(false)
        startNoMatchTimeout()
    }

    /**
     * The fragment clears the shared disposable on pause, which also ends the timeout.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startObservingVideoChatStatus() {
        // Each resume adds a fresh subscription to the shared disposable, and clearing that
        // disposable ends it.
        disposable.add(observeVideoChatStatus().subscribe())
    }

    /**
     * Observing on main keeps status handling on the same thread as the timer callback. Null
     * statuses are skipped.
     */
    private fun observeVideoChatStatus(): Observable<VideoChatStatus?> =
        videoChatManager.videoChatStatus()
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
            .doOnNext { status -> status?.let { handleVideoChatStatus(it) } }
            .doOnError { Timber.e(it, "dev, videoChat skipMatch status onError: %s", it) }

    private fun handleVideoChatStatus(videoChatStatus: VideoChatStatus) {
        when (videoChatStatus) {
            is VideoChatStatus.MatchAvailable, is VideoChatStatus.Session -> {
                // Disposing the timer first stops a pending expiry from setting the flag back to
                // true after it is hidden.
                stopNoMatchTimeout()
                pushShowNoMatchedProfiles(false)
            }
            is VideoChatStatus.BannedUser -> stopNoMatchTimeout()
            // Still searching: a timeout already running keeps its start time; one ended by a
            // pause is started again.
            else -> if (noMatchTimeout?.isDisposed != false) startNoMatchTimeout()
        }
    }

    private fun startNoMatchTimeout() {
        // Stopping first ensures at most one timer is ever running.
        stopNoMatchTimeout()
        // The timer counts on the computation scheduler, and its callback switches to main.
        noMatchTimeout = Completable.timer(NO_MATCH_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS, schedulerProvider.computation())
            .observeOn(schedulerProvider.main())
            .subscribe {
                // Clearing the field makes a later searching status start a new timer, because
                // null?.isDisposed != false is true.
                noMatchTimeout = null
                pushShowNoMatchedProfiles(true)
            }
            .also { disposable.add(it) }
    }

    private fun stopNoMatchTimeout() {
        // CompositeDisposable.remove disposes the timer as well as dropping it.
        noMatchTimeout?.let { disposable.remove(it) }
        noMatchTimeout = null
    }

    private fun pushShowNoMatchedProfiles(show: Boolean) {
        Timber.e("dev, videoChat skipMatch showNoMatchedProfiles: %s", show)
        showNoMatchedProfilesProcessor.onNext(show)
    }

    private companion object {
        /**
         * The timer length is 30 seconds.
         */
        private const val NO_MATCH_TIMEOUT_IN_SECONDS = 30L
    }
}
