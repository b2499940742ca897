/*
 * Emits Profiles view states by combining the repository's non-empty item lists with the premium
 * subscription stream. Both are turned into one access flag and passed to the mapper.
 */
package com.solrolor.interest.phoenix.profiles

import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.interest.phoenix.Interest
import com.solrolor.interest.phoenix.repository.ProfilesRepository
import io.reactivex.Observable

/** Creates ProfilesViewState after processing raw user actions */
class ProfilesViewStateReducer(
    private val profilesRepository: ProfilesRepository,
    private val subscriptionManager: SubscriptionManager,
    private val profilesViewStateMapper: ProfilesViewStateMapper,
    private val profileManager: ProfileManager,
    private val configManager: ConfigManager,
) : SolrolorArchitecture.Reducer<Unit, Interest.ViewState.Profiles> {

    override fun reduce(params: Unit): Observable<Interest.ViewState.Profiles> = stateObservable()

    /**
     * Empty lists are dropped, so no state is emitted when there are no items.
     */
    private fun data(): Observable<List<Any>> = profilesRepository.data().filter { it.isNotEmpty() }

    private fun isUserFemale() = profileManager.isUserFemale

    private fun premium() = subscriptionManager.hasValidPremiumSubscriptionRx()

    /**
     * Emits only after both streams have emitted once, and gender and lockInterest are read at
     * each emission. For example, a non-female user without premium while lockInterest is true
     * gets no access, so the profiles are hidden.
     */
    private fun stateObservable() = Observable.combineLatest(data(), premium()) { data, hasSubscription ->

        val isProfileAccessGranted = hasSubscription || isUserFemale() || !isUserFemale() && !configManager.lockInterest

        profilesViewStateMapper.map(data, isProfileAccessGranted)
    }
}
