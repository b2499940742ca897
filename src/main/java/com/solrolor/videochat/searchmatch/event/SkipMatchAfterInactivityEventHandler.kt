package com.solrolor.videochat.searchmatch.event

import android.os.CountDownTimer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.solrolor.SchedulerProvider
import com.solrolor.videochat.VideoChatManager
import com.solrolor.videochat.VideoChatStatus
import com.solrolor.videochat.searchmatch.SearchMatch.Constant
import com.solrolor.videochat.searchmatch.common.SearchMatchViewBinder
import com.solrolor.videochat.searchmatch.repository.LoadingRepository
import com.solrolor.videochat.searchmatch.ui.SearchMatchFragment
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class SkipMatchAfterInactivityEventHandler(
    private val searchMatchFragment: SearchMatchFragment,
    private val searchMatchViewBinder: SearchMatchViewBinder,
    private val videoChatManager: VideoChatManager,
    private val loadingRepository: LoadingRepository,
    private val schedulerProvider: SchedulerProvider,
    private val disposable: CompositeDisposable
) : LifecycleObserver {

    companion object {
        private val INACTIVE_TIME_BEFORE_SKIP_IN_MILLIS = Constant.SKIP_MATCH_AFTER_INACTIVE_IN_MILLIS
    }

    private var countdownTimer: CountDownTimer? = null

    init {
        disposable.add(status().doOnNext { videoChatStatus -> handleStatus(videoChatStatus) }.subscribe())
    }

    private fun status(): Observable<VideoChatStatus> {
        return videoChatManager.videoChatStatus()
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
    }

    private fun handleStatus(videoChatStatus: VideoChatStatus) {
        Timber.e("gei, timer status: %s", videoChatStatus)
        if (videoChatStatus is VideoChatStatus.MatchAvailable) {
            startTimer()
        } else if (videoChatStatus !is VideoChatStatus.Session || videoChatStatus.connection != VideoChatStatus.Connection.SIGNALLING) {
            stopTimer()
        }
    }

    private fun skip(): Completable {
        return Completable.fromAction { videoChatManager.skip() }
            .andThen(loadingRepository.setLoading(true))
            .andThen(videoChatManager.ready()
                .doOnSubscribe { Timber.e("gei, sendReady from SkipMatchAfterInactivityEventHandler.SKIP") })
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
            .doOnError { e -> Timber.e(e, "gei, timer startTimer SKIP onError: %s", e) }
    }

    private fun startTimer() {
        Timber.e("gei, timer startTimer")
        countdownTimer?.cancel()
        countdownTimer = createCountDownTimer().also { it.start() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stopTimer() {
        Timber.e("gei, timer stopTimer")
        countdownTimer?.cancel()
    }

    private fun createCountDownTimer(): CountDownTimer {
        return object : CountDownTimer(INACTIVE_TIME_BEFORE_SKIP_IN_MILLIS, 100) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                disposable.add(skip().subscribe({ }, { e -> Timber.e(e, "gei, timer onFinish skip failed") }))
            }
        }
    }
}
