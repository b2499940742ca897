package com.solrolor.videochat.searchmatch.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.solrolor.videochat.VideoChatManager
import com.solrolor.videochat.searchmatch.repository.LoadingRepository
import timber.log.Timber

class VideoChatServiceConnectionEventHandler(
    private val videoChatManager: VideoChatManager,
    private val loadingRepository: LoadingRepository
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun readyVideoChat() {
        videoChatManager.ready()
            .doOnSubscribe { Timber.e("gei, sendReady from VideoChatServiceConnectionEventHandler") }
            .subscribe()
        loadingRepository.setLoading(true).subscribe()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun pauseVideoChat() {
        videoChatManager.pause().subscribe()
    }
}
