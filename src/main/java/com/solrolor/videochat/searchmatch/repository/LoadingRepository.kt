package com.solrolor.videochat.searchmatch.repository

import com.solrolor.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.processors.BehaviorProcessor

/**
 * Holds whether the search screen is waiting for the video chat service.
 */
class LoadingRepository(private val schedulerProvider: SchedulerProvider) {

    private val loadingProcessor = BehaviorProcessor.createDefault(false)

    fun loading(): Observable<Boolean> = loadingProcessor.toObservable()

    /**
     * Nothing is stored until the returned Completable is subscribed.
     */
    fun setLoading(loading: Boolean): Completable =
        Completable.fromAction { loadingProcessor.onNext(loading) }
            .subscribeOn(schedulerProvider.io())
}
