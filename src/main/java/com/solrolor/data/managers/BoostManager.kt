/*
 * Fetches the boost schedule and then the boost summary with a token from ProfileManager, and
 * keeps the latest of each for observers. Construction starts a load at once, and loadBoostData
 * can repeat it later. Each successful response is pushed into its processor, so boostSchedule and
 * boostSummary subscribers get the last value on subscribing and any later refresh.
 */
package com.solrolor.data.managers

import com.solrolor.api.ThriftConnector
import com.solrolor.api.ThriftConnector.BoostScheduleResponse
import com.solrolor.api.ThriftConnector.BoostSummaryResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class BoostManager(private val profileManager: ProfileManager, private val thriftConnector: ThriftConnector) {
    private val disposable = CompositeDisposable()
    private val scheduleProcessor = BehaviorProcessor.create<BoostScheduleResponse>()
    private val summaryProcessor = BehaviorProcessor.create<BoostSummaryResponse>()
    /**
     * Read on first use, which is the load started in init, then cached for the object's lifetime.
     */
    private val token: String by lazy {
        profileManager.getToken()
    }

    init {
        loadBoostData()
    }

    @JvmOverloads
    fun loadBoostData(delayed: Boolean = false) {
        // Optionally wait 400 ms before loading the schedule and summary
        val loading = Completable.complete().delay(if (delayed) 400 else 0, TimeUnit.MILLISECONDS)
                .andThen(loadBoostDataRx())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        // A failure in either request ends this load and is only logged, so both processors keep
        // their previous values.
        disposable.add(
                loading
                        .subscribe({
                        }, {
                            Timber.e(it)
                        }))
    }

    fun loadBoostDataRx(): Completable {
        // The summary is requested only after the schedule succeeds; the responses themselves are
        // dropped here and reach observers through the doOnSuccess pushes.
        return Completable.fromSingle(schedule(token))
                .andThen(Completable.fromSingle(summary(token)))
    }

    fun boostSchedule(): Observable<BoostScheduleResponse> {
        return scheduleProcessor.toObservable()
    }

    fun boostSummary(): Observable<BoostSummaryResponse> {
        return summaryProcessor.toObservable()
    }

    private fun schedule(authToken: String): Single<BoostScheduleResponse> {
        return thriftConnector
                .getBoostSchedule(authToken)
                .doOnSuccess { pushSchedule(it) }
    }

    private fun pushSchedule(response: BoostScheduleResponse) {
        scheduleProcessor.onNext(response)
    }

    private fun summary(authToken: String): Single<BoostSummaryResponse> {
        return thriftConnector
                .getBoostSummary(authToken)
                .doOnSuccess { pushSummary(it) }
    }

    private fun pushSummary(response: BoostSummaryResponse) {
        summaryProcessor.onNext(response)
    }
}
