/*
 * Closes the chat screen when the video chat status stream reports SessionClosed. On resume it
 * subscribes to the stream with logging hooks, adding the subscription to the injected
 * CompositeDisposable, and each status is logged and checked on the main scheduler.
 */
package com.solrolor.videochat.chat.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.solrolor.SchedulerProvider
import com.solrolor.videochat.VideoChatManager
import com.solrolor.videochat.VideoChatStatus
import com.solrolor.videochat.chat.action.CloseAction

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

class CloseChatEventHandler(
    private val closeAction: CloseAction,
    private val videoChatManager: VideoChatManager,
    private val schedulerProvider: SchedulerProvider,
    private val disposable: CompositeDisposable
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startObservingChatClose() {
        // Nothing here removes earlier subscriptions, so each one lasts as long as the injected
        // container.
        disposable.add(observeVideoChatStatus().subscribe())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun checkIfChatSessionIsActiveAndCloseIt() {
        val status = videoChatManager.currentVideoChatStatus()
        // A null current status counts as not active.
        val isChatActive = status?.let { it is VideoChatStatus.Session } ?: false
    }

    private fun observeVideoChatStatus(): Observable<VideoChatStatus> {
        return videoChatManager.videoChatStatus()
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
            .doOnNext { Timber.e("gei, CloseChatEventHandler:onNExt: %s", it) }
            .doOnSubscribe { Timber.e("gei, CloseChatEventHandler:onSubscribe") }
            .doOnDispose { Timber.e("gei, CloseChatEventHandler:onDispose") }
            .doOnNext { handleVideoChatStatus(it) }
            .doOnError { Timber.e(it, "gei, videoChatStatus:onError %s", it) }
    }

    private fun handleVideoChatStatus(videoChatStatus: VideoChatStatus) {
        Timber.e("gei, videoChatStatus: %s", videoChatStatus)
        // Only SessionClosed closes the screen, and every other status is just logged.
        if (videoChatStatus is VideoChatStatus.SessionClosed) {
            closeAction.closeScreen()
        }
    }
}
