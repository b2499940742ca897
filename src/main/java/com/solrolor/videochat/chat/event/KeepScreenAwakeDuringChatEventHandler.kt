/*
 * Keeps the device screen awake while a video chat session is active. On resume it subscribes to
 * the manager's status stream and, for each status, sets or clears the window's keep-screen-on
 * flag. On destroy it disposes every subscription in the container.
 */
package com.solrolor.videochat.chat.event

import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.solrolor.SchedulerProvider
import com.solrolor.videochat.VideoChatManager
import com.solrolor.videochat.VideoChatStatus
import com.solrolor.videochat.chat.ui.ChatFragment
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class KeepScreenAwakeDuringChatEventHandler(
    private val chatFragment: ChatFragment,
    private val videoChatManager: VideoChatManager,
    private val schedulerProvider: SchedulerProvider,
    private val disposable: CompositeDisposable
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startObservingStatus() {
        // Each resume adds another subscription, and they build up until the destroy handler
        // clears the container.
        disposable.add(observeVideoChatStatus().subscribe())
    }

    private fun observeVideoChatStatus(): Observable<VideoChatStatus> = videoChatManager.videoChatStatus()
        .observeOn(schedulerProvider.main())
        .subscribeOn(schedulerProvider.io())
        .doOnNext { videoChatStatus -> handleVideoChatStatus(videoChatStatus) }

    private fun handleVideoChatStatus(videoChatStatus: VideoChatStatus) {
        val sessionStarted = VideoChatStatus.isSessionActive(videoChatStatus)

        if (sessionStarted) {
            setKeepScreenOn()
        } else if (!sessionStarted) {
            disableKeepScreenOff()
        }
    }

    private fun setKeepScreenOn() {
        // If the fragment has no activity, the window is null and the flag stays as it was.
        val window = chatFragment.activity?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun disableKeepScreenOff() {
        val window = chatFragment.activity?.window
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun dispose() {
        // clear, unlike dispose, leaves the container usable, so a later resume can add to it
        // again.
        disposable.clear()
    }

}
