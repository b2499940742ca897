/*
 * Builds the interest screen's view states by merging the streams of the empty and profiles
 * reducers into one Observable. It subscribes on the io scheduler and delivers on main, and it
 * ignores the incoming params.
 */
package com.solrolor.interest.phoenix.common

import com.solrolor.SchedulerProvider
import com.solrolor.base.architecture.SolrolorArchitecture.Reducer
import com.solrolor.interest.phoenix.Interest
import com.solrolor.interest.phoenix.empty.EmptyViewStateReducer
import com.solrolor.interest.phoenix.profiles.ProfilesViewStateReducer
import io.reactivex.Observable

class InterestViewStateReducer(
    private val emptyReducer: EmptyViewStateReducer,
    private val profilesReducer: ProfilesViewStateReducer,
    private val schedulerProvider: SchedulerProvider
) : Reducer<Interest.Params, Interest.ViewState> {
    private fun empty() = emptyReducer.reduce(Unit)
    private fun profiles() = profilesReducer.reduce(Unit)

    /**
     * merge passes emissions on as they arrive, so Empty and Profiles states can alternate in any
     * order.
     */
    private fun stateObservable(): Observable<Interest.ViewState> = listOf(
        empty(), profiles()
    ).let { Observable.merge(it) }

    override fun reduce(params: Interest.Params): Observable<Interest.ViewState> = stateObservable()
        .observeOn(schedulerProvider.main())
        .subscribeOn(schedulerProvider.io())
}
