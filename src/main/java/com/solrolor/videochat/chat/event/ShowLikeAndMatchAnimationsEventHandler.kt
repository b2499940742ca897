/*
 * Plays like and match animations in response to like events from the video chat manager. On
 * resume it subscribes to the message stream and logs each event. On the main scheduler it then
 * picks an animation from the event type and from whether the last chat has likes in both
 * directions.
 */
package com.solrolor.videochat.chat.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.solrolor.SchedulerProvider
import com.solrolor.videochat.VideoChatManager
import com.solrolor.videochat.chat.common.ChatViewBinder
import com.solrolor.videochat.chat.ui.ChatFragment
import com.solrolor.videochat.model.VideoChatMessage
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class ShowLikeAndMatchAnimationsEventHandler(
    private val chatFragment: ChatFragment,
    private val chatViewBinder: ChatViewBinder,
    private val videoChatManager: VideoChatManager,
    private val schedulerProvider: SchedulerProvider,
    private val disposable: CompositeDisposable
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startObservingLoadingStatus() {
        disposable.add(observeLike().subscribe())
    }

    private fun observeLike(): Observable<VideoChatMessage> = videoChatManager.videoChatMessage()
        .doOnNext { hasSentLike -> Timber.e("gei, like obserevLike hasSentLike: %s", hasSentLike) }
        .observeOn(schedulerProvider.main())
        .subscribeOn(schedulerProvider.io())
        .doOnNext { hasSentLike -> handleHasSentLike(hasSentLike) }
        .doOnError { ex -> Timber.e(ex, "gei, like obserevLike hasSentLike error: %s", ex) }

    private fun handleHasSentLike(lastChatMessage: VideoChatMessage) {
        val didMatch = shouldShowMatch()

        // A sent like always plays the like animation and passes the match result on as the flag
        // for a follow-up match animation. A received like plays the match animation straight away
        // on a match, and otherwise a like animation with the flag false. Any other message type
        // does nothing.
        if (lastChatMessage is VideoChatMessage.LikeSent) {
            showLikeAnimation(didMatch)
        } else if (lastChatMessage is VideoChatMessage.LikeReceived) {
            if (didMatch) {
                showMatchAnimation()
            } else if (!didMatch) {
                showLikeAnimation(false)
            }
        }
    }

    private fun shouldShowMatch(): Boolean {
        // With no last chat, there is no match.
        return if (videoChatManager.lastChat != null) {
            videoChatManager.lastChat!!.likeReceived && videoChatManager.lastChat!!.likeSent
        } else {
            false
        }
    }

    private fun showLikeAnimation(shouldShowMatchAnimationAfterLike: Boolean) {
        chatViewBinder.showLikeAnimation(chatFragment.view(), shouldShowMatchAnimationAfterLike)
    }

    private fun showMatchAnimation() {
        chatViewBinder.fetchBitmapsAndStartAnimation(chatFragment.view())
    }

}
