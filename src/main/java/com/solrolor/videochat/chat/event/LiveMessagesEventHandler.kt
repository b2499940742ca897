/*
 * Shows a live message in the chat list for each like event from the video chat manager. On resume
 * it subscribes to the message stream and maps each like into a Chat.LiveMessage on the main
 * scheduler. When the last chat has likes in both directions and a match, it posts a match message
 * instead. It then scrolls the list to its first position.
 */
package com.solrolor.videochat.chat.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.solrolor.SchedulerProvider
import com.solrolor.api.ThriftConnector
import com.solrolor.data.managers.ProfileManager
import com.solrolor.videochat.VideoChatManager
import com.solrolor.videochat.chat.Chat
import com.solrolor.videochat.chat.mapper.LiveMessageMapper
import com.solrolor.videochat.chat.ui.ChatFragment
import com.solrolor.videochat.chat.ui.livemessages.LiveMessagesAdapter
import com.solrolor.videochat.model.VideoChatMessage
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class LiveMessagesEventHandler(
    private val chatFragment: ChatFragment,
    private val profileManager: ProfileManager,
    private val thriftConnector: ThriftConnector,
    private val liveMessagesAdapter: LiveMessagesAdapter,
    private val videoChatManager: VideoChatManager,
    private val liveMessageMapper: LiveMessageMapper,
    private val schedulerProvider: SchedulerProvider,
    private val disposable: CompositeDisposable
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startObservingLiveMessages() {
        // Nothing in this class disposes this subscription, and each resume adds another one to
        // the container.
        disposable.add(observeVideoChatMessages().subscribe())
    }

    private fun observeVideoChatMessages(): Observable<VideoChatMessage> = videoChatManager.videoChatMessage()
        .observeOn(schedulerProvider.main())
        .subscribeOn(schedulerProvider.io())
        .doOnNext { videoChatMessage -> handleVideoChatMessage(videoChatMessage) }

    private fun handleVideoChatMessage(videoChatMessage: VideoChatMessage) {
        // This when is an expression with no else branch, so it must cover every subtype of
        // VideoChatMessage. A new subtype therefore needs a branch here.
        val liveMessage = when (videoChatMessage) {
            is VideoChatMessage.LikeReceived -> liveMessageMapper.mapLikeReceived(videoChatMessage)
            is VideoChatMessage.LikeSent -> liveMessageMapper.mapLikeSent(videoChatMessage)
        }
        val didMatch = videoChatManager.lastChat != null && videoChatManager.lastChat!!.likeSent && videoChatManager.lastChat!!.likeReceived
        val match = videoChatManager.lastChat?.match

        // Example: a lastChat with likeSent and likeReceived both true and a non-null match posts
        // the match message, and the mapped like is dropped. If match is null, the like is posted
        // instead.
        if (didMatch && match != null) {
            postLiveMessage(liveMessageMapper.mapMatched(match))
        } else {
            postLiveMessage(liveMessage)
        }
    }

    private fun postLiveMessage(liveMessage: Chat.LiveMessage) {
        liveMessagesAdapter.postLiveMessage(liveMessage)
        chatFragment.binding.recyclerView.scrollToPosition(0)
    }

}
