/*
 * Shows the swipe tutorial once, the first time a Session status arrives while the stored "viewed"
 * preference is still unset. The subscription starts in init rather than in a lifecycle callback
 * and lives in the injected CompositeDisposable. When it fires, it marks the tutorial as viewed,
 * shows the overlay, waits three seconds and hides it again.
 */
package com.solrolor.videochat.chat.event

import android.content.Context

import androidx.lifecycle.LifecycleObserver

import com.solrolor.SchedulerProvider
import com.solrolor.databinding.FragmentVideoChatChatBinding
import com.solrolor.utils.SharedPreferenceUtils
import com.solrolor.videochat.VideoChatManager
import com.solrolor.videochat.VideoChatStatus
import com.solrolor.videochat.chat.common.ChatViewBinder
import com.solrolor.videochat.chat.ui.ChatFragment

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

class ChatSwipeShowTutorialEventHandler(
    private val context: Context,
    private val chatFragment: ChatFragment,
    private val chatViewBinder: ChatViewBinder,
    private val videoChatManager: VideoChatManager,
    private val schedulerProvider: SchedulerProvider,
    private val disposable: CompositeDisposable
) : LifecycleObserver {

    /**
     * Lazy, so the fragment's binding is read only when the tutorial is first shown, not when this
     * handler is built.
     */
    private val binding: FragmentVideoChatChatBinding by lazy { chatFragment.binding }

    init {
        // If the tutorial was already viewed, the handler never subscribes at all.
        if (!getChatSwipeTutorialViewed()) {
            disposable.add(
                sessionStatus()
                    .doOnNext { checkToShowTutorial() }
                    .subscribe()
            )
        }
    }

    private fun getChatSwipeTutorialViewed() = SharedPreferenceUtils.getVideoChatChatSwipeTutorialViewed(context)

    private fun setChatSwipeTutorialViewed() = SharedPreferenceUtils.setVideoChatChatSwipeTutorialViewed(context)

    private fun sessionStatus(): Observable<VideoChatStatus> {
        return videoChatManager.videoChatStatus()
            .filter { it is VideoChatStatus.Session }
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
    }

    private fun checkToShowTutorial() {
        // Checked again because the stream keeps emitting Session statuses. Setting the flag
        // before showing makes every later emission skip this block.
        if (!getChatSwipeTutorialViewed()) {
            setChatSwipeTutorialViewed()

            // Shows the overlay on main, waits 3 seconds on a timer that subscribes on io, then
            // subscribes the final complete on main so that the hide in doOnComplete runs on the
            // main thread. For example, an emission at t=0 shows the overlay and hides it at about
            // t=3s.
            disposable.add(
                Completable.fromAction { chatViewBinder.showSwipeTutorial(binding, true) }
                    .subscribeOn(schedulerProvider.main())
                    .andThen(Completable.complete().delay(3, TimeUnit.SECONDS).subscribeOn(schedulerProvider.io()))
                    .andThen(Completable.complete().subscribeOn(schedulerProvider.main()))
                    .doOnComplete { chatViewBinder.showSwipeTutorial(binding, false) }
                    .observeOn(schedulerProvider.main())
                    .subscribe()
            )
        }

    }
}
