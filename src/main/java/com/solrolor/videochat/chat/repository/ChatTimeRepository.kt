/*
 * Records when a video chat session starts signalling and when it closes, and answers whether the
 * last chat lasted at least 30 seconds. Both timestamps are set from status updates, through a
 * subscription added on resume. That subscription goes into an injected composite disposable,
 * which this class never clears.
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

import timber.log.Timber

class ChatTimeRepository(
        private val videoChatManager: VideoChatManager,
        private val schedulerProvider: SchedulerProvider,
        private val disposable: CompositeDisposable): LifecycleObserver {

    companion object

    /**
     * -1 marks a timestamp not yet seen.
     */
    private var startTime = -1L
    private var endTime = -1L

    fun wasChatLongerThen30Seconds(): Boolean {
        // Example: start 1000, end 31000 gives true, while end 30999 gives false. With both at -1
        // the result is false, since -1 < 29999. The result is also false while a new chat is
        // still open, because its start is later than the previous end.
        val wasLongerThen30Seconds = (endTime >= (startTime + 30000))
        Timber.e("gei, videoChat sendLike.wasLongerThen30Seconds -> start: %s, end: %s, out: %s",
                startTime, endTime, wasLongerThen30Seconds)
        return wasLongerThen30Seconds
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startObservingChatStatus() {
        disposable.add(observeVideoChatStatus().subscribe())
    }

    private fun observeVideoChatStatus(): Observable<VideoChatStatus> {
        return videoChatManager
                .videoChatStatus()
                .observeOn(schedulerProvider.main())
                .subscribeOn(schedulerProvider.io())
                .doOnNext { handleVideoChatStatus(it) }
    }

    private fun handleVideoChatStatus(videoChatStatus: VideoChatStatus) {
        Timber.e("gei, videoChat sendLike handleVideoChatStatus: %s", videoChatStatus)
        when {
            // Each signalling status overwrites the start time, and the end time keeps the
            // previous session's value until a close arrives.
            videoChatStatus is VideoChatStatus.Session && videoChatStatus.connection == VideoChatStatus.Connection.SIGNALLING -> {
                startTime = System.currentTimeMillis()
            }
            videoChatStatus is VideoChatStatus.SessionClosed -> endTime = System.currentTimeMillis()
        }
        Timber.e("gei, videoChat sendLike handleVideoChat start: %s, end: %s", startTime, endTime)
    }
}
