/*
 * Takes a screenshot of the match renderer each time the screenshot repository emits a request. On
 * every ON_RESUME it subscribes to the request stream, delivered on the main scheduler. Each
 * emission, whatever its Boolean value, starts a grabScreenshot subscription. Both subscriptions
 * go into the injected CompositeDisposable, so whoever owns that container ends them.
 */
package com.solrolor.videochat.background.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.solrolor.SchedulerProvider
import com.solrolor.videochat.background.ui.BackgroundFragment
import com.solrolor.videochat.main.repository.MatchScreenshotRepository
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class GrabScreenshotEventHandler(
    private val backgroundFragment: BackgroundFragment,
    private val matchScreenshotRepository: MatchScreenshotRepository,
    private val schedulerProvider: SchedulerProvider,
    private val disposable: CompositeDisposable
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startObservingRequestGrabScreenshot() {
        // Errors are only logged. An error ends this request subscription until the next resume
        // subscribes again.
        disposable.add(observeRequestGrabScreenshot().subscribe({}, { Timber.e(it) }))
    }

    private fun observeRequestGrabScreenshot(): Observable<Boolean> =
        matchScreenshotRepository.requestGrabScreenshot()
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
            .doOnNext { Timber.e("gei, report observeRequestGrabScreenshot onNext: %s", it) }
            .doOnError { Timber.e(it, "gei, report observeRequestGrabScreenshot onError: %s", it) }
            .doOnNext { handleRequest() }

    /**
     * Reads the fragment's view at the moment of the request, so the binding has to exist when a
     * request arrives.
     */
    private fun handleRequest() {
        Timber.e("gei, report observeRequestGrabScreenshot handleRequest")
        disposable.add(
            matchScreenshotRepository
                .grabScreenshot(backgroundFragment.view().matchSurfaceViewRenderer)
                .subscribe({}, { Timber.e(it, "gei, report grabScreenshot onError") })
        )
    }

}
