/*
 * Plays a countdown animation when a video chat session reaches the signalling connection state.
 * On resume it subscribes to the status stream, skips repeated statuses and starts the animation
 * through the view binder on the main scheduler. The repository's animating flag stays true until
 * the animation's completion callback sets it back to false.
 */
package com.solrolor.videochat.chat.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.solrolor.SchedulerProvider
import com.solrolor.videochat.VideoChatManager
import com.solrolor.videochat.VideoChatStatus
import com.solrolor.videochat.chat.common.ChatViewBinder
import com.solrolor.videochat.chat.repository.CountdownAnimationRepository
import com.solrolor.videochat.chat.ui.ChatFragment
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class ShowCountdownAnimationEventHandler(
    private val chatFragment: ChatFragment,
    private val chatViewBinder: ChatViewBinder,
    private val videoChatManager: VideoChatManager,
    private val countdownAnimationRepository: CountdownAnimationRepository,
    private val schedulerProvider: SchedulerProvider,
    private val disposable: CompositeDisposable
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startObservingLoadingStatus() {
        disposable.add(observeLoading().subscribe())
    }

    private fun observeLoading(): Observable<VideoChatStatus> = videoChatManager.videoChatStatus()
        .distinctUntilChanged()
        .observeOn(schedulerProvider.main())
        .subscribeOn(schedulerProvider.io())
        .doOnNext { videoChatStatus -> handleVideoChatStatus(videoChatStatus) }

    private fun handleVideoChatStatus(videoChatStatus: VideoChatStatus) {
        if (videoChatStatus is VideoChatStatus.Session && videoChatStatus.connection == VideoChatStatus.Connection.SIGNALLING) {
            // The flag is raised before the animation starts, so anything that reads the
            // repository sees it for the whole run.
            setAnimating(true)
            // The fragment's binding must be a FragmentVideoChatChatBinding, or this line throws
            // ClassCastException.
            chatViewBinder.showCountDownAnimation(binding = chatFragment.binding) {
                setAnimating(false)
            }
        }
    }

    private fun setAnimating(status: Boolean) {
        countdownAnimationRepository.setAnimating(status)
    }
}
