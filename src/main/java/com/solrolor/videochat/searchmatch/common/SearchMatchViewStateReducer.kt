/*
 * Produces the search-match view state stream by merging the video chat status with the no-match
 * flag and mapping each pair through SearchMatchViewStateMapper. Subscription happens on the io
 * scheduler and results are delivered on the main scheduler; params are not used.
 */
package com.solrolor.videochat.searchmatch.common

import com.solrolor.SchedulerProvider
import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.videochat.VideoChatManager
import com.solrolor.videochat.VideoChatStatus
import com.solrolor.videochat.searchmatch.SearchMatch
import com.solrolor.videochat.searchmatch.repository.LoadingRepository
import com.solrolor.videochat.searchmatch.repository.SkipMatchRepository
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import timber.log.Timber

class SearchMatchViewStateReducer(
    private val videoChatManager: VideoChatManager,
    private val skipMatchRepository: SkipMatchRepository,
    private val loadingRepository: LoadingRepository,
    private val searchMatchViewStateMapper: SearchMatchViewStateMapper,
    private val schedulerProvider: SchedulerProvider
) : SolrolorArchitecture.Reducer<SearchMatch.Params, SearchMatch.ViewState> {

    private fun videoChatStatus(): Observable<VideoChatStatus> =
        videoChatManager.videoChatStatus()
            .doOnNext { Timber.e("dev, videoChat stateSearch VideoChatStatus onNext: %s", it) }

    private fun showNoMatchedProfiles(): Observable<Boolean> =
        skipMatchRepository.showNoMatchedProfiles()
            .doOnNext { Timber.e("dev, videoChat stateSearch ShowNoMatch profile onNext: %s", it) }

    private fun observable(): Observable<SearchMatch.ViewState> =
        Observable.combineLatest(videoChatStatus(), showNoMatchedProfiles(),
            BiFunction<VideoChatStatus, Boolean, SearchMatch.ViewState> { status, showNoMatch ->
                searchMatchViewStateMapper.map(status, showNoMatch)
            })

    override fun reduce(params: SearchMatch.Params): Observable<SearchMatch.ViewState> =
        observable()
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
            .doOnNext { Timber.e("dev, videoChat stateSearch reduce onNext: %s", it) }
            .doOnError { Timber.e(it, "dev, videoChat stateSearch reduce onError: %s", it) }
}
