package com.solrolor.videochat.searchmatch.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.solrolor.SchedulerProvider
import com.solrolor.videochat.VideoChatManager
import com.solrolor.videochat.VideoChatStatus
import com.solrolor.videochat.main.common.MainNavigator
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable

class NavigateToChatWhenSessionIsActiveEventHandler(
    private val videoChatManager: VideoChatManager,
    private val mainNavigator: MainNavigator,
    private val schedulerProvider: SchedulerProvider,
    private val disposable: CompositeDisposable
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startObservingChatStart() {
        disposable.add(navigateToChatWhenStatusIsSessionActive().subscribe())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun checkIfChatSessionIsActiveAndCloseIt() {
        val currentVideoChatStatus = videoChatManager.currentVideoChatStatus()
        if (currentVideoChatStatus != null && currentVideoChatStatus is VideoChatStatus.Session) {
            videoChatManager.stopConnection()
        }
    }

    private fun navigateToChatWhenStatusIsSessionActive(): Completable {
        return videoChatManager.videoChatStatus()
            .filter { videoChatStatus ->
                videoChatStatus is VideoChatStatus.Session &&
                        (videoChatStatus.connection == VideoChatStatus.Connection.ACTIVE ||
                                videoChatStatus.connection == VideoChatStatus.Connection.CONNECTING ||
                                videoChatStatus.connection == VideoChatStatus.Connection.SIGNALLING)
            }
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
            .flatMapCompletable {
                Completable.fromAction {
                    mainNavigator.navigateToChat()
                }
            }.subscribeOn(schedulerProvider.main())
    }
}
