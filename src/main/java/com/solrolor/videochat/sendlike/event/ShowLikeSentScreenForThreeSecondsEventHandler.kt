/*
 * Shows the like-sent animation and then, three seconds later, navigates to match search, driven
 * by the fragment lifecycle. On resume it subscribes to the repository's like-sent stream and adds
 * that subscription to the injected disposable. Each item flagged as sent starts a countdown timer
 * and plays the animation. On pause the current timer is cancelled, which drops the pending
 * navigation.
 */
package com.solrolor.videochat.sendlike.event

import android.os.CountDownTimer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.solrolor.SchedulerProvider
import com.solrolor.videochat.main.common.MainNavigator
import com.solrolor.videochat.sendlike.common.SendLikeViewBinder
import com.solrolor.videochat.sendlike.repository.LikeRepository
import com.solrolor.videochat.sendlike.ui.SendLikeFragment
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ShowLikeSentScreenForThreeSecondsEventHandler(
    private val sendLikeFragment: SendLikeFragment,
    private val sendLikeViewBinder: SendLikeViewBinder,
    private val likeRepository: LikeRepository,
    private val mainNavigator: MainNavigator,
    private val schedulerProvider: SchedulerProvider,
    private val disposable: CompositeDisposable
) : LifecycleObserver {

    /**
     * Holds only the most recently started timer, and is null until the first sent like arrives.
     */
    private var closeScreenCountdown: CountDownTimer? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startObservingLike() {
        // The empty error handler swallows errors after doOnError has logged them, so they never
        // reach RxJava's global error handler.
        disposable.add(observeLike().subscribe({}, {}))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stopTimer() {
        // Nothing here restarts a cancelled timer. Only a later sent like in handleLikeSent
        // creates a new one.
        closeScreenCountdown?.cancel()
    }

    private fun observeLike(): Observable<LikeRepository.LikeSent> {
        // handleLikeSent sits upstream of observeOn, so it runs before the switch to the main
        // scheduler; only the logging steps below are moved to main.
        return likeRepository.likeSentToMatch()
            .doOnNext { likeSent ->
                handleLikeSent(likeSent)
            }
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
            .doOnNext {
                Timber.e("gei, videoChat send lilk next screen 1 %s", it)
            }
            .doOnError {
                Timber.e(it, "gei, videoChat send like next Error 1 %s", it)
            }
    }

    private fun handleLikeSent(likeSent: LikeRepository.LikeSent) {
        // Items with sent false pass through without starting a timer or an animation.
        if (likeSent.sent) {
            // A second sent like overwrites this reference, so stopTimer then cancels only the
            // newest timer.
            closeScreenCountdown = getCloseScreenCountdown().also { it.start() }

            showLikeAnimation()
        }
    }

    private fun showLikeAnimation() {
        sendLikeViewBinder.showLikeSentAnimation(sendLikeFragment.view())
    }

    private fun navigateToSearchMatches() {
        mainNavigator.navigateToSearchMatch()
    }

    /**
     * Builds a fresh timer on each call. It runs for 3000 ms with 1000 ms ticks and navigates only
     * in onFinish.
     */
    private fun getCloseScreenCountdown(): CountDownTimer {
        return object : CountDownTimer(
            CLOSE_SCREEN_IN_MILLIS,
            STEP_IN_MILLIS
        ) {
            override fun onFinish() {
                navigateToSearchMatches()
            }

            /**
             * Ticks do nothing; only the finish matters.
             */
            override fun onTick(millisUntilFinished: Long) {}
        }
    }

    companion object {
        private val CLOSE_SCREEN_IN_MILLIS = TimeUnit.SECONDS.toMillis(3)
        private val STEP_IN_MILLIS = TimeUnit.SECONDS.toMillis(1)
    }
}
