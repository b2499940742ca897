/*
 * Merges premium-subscription status, preferences, the country list and the city list into one
 * stream of FiltersState. Whenever any of the four sources emits, combineLatest builds a fresh
 * state from the latest value of each. reduce() is the public entry point: it does its upstream
 * work on the io scheduler and delivers each state on the main scheduler.
 */
package com.solrolor.filters.reducer

import com.solrolor.SchedulerProvider
import com.solrolor.data.managers.PreferencesManager
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.data.managers.model.Preferences
import com.solrolor.filters.model.FiltersState
import com.solrolor.room.entity.CountryGeo
import com.solrolor.sdk.v2.City
import io.reactivex.Observable
import io.reactivex.functions.Function4

class FiltersStateReducer(private val subscriptionManager: SubscriptionManager,
                          private val preferencesManager: PreferencesManager,
                          private val schedulerProvider: SchedulerProvider) {

    /**
     * distinctUntilChanged drops repeated equal premium values, so an unchanged status does not
     * produce a duplicate state.
     */
    private fun isPremium(): Observable<Boolean> =
            subscriptionManager.hasValidPremiumSubscriptionRx().distinctUntilChanged()

    private fun preferences(): Observable<Preferences> = preferencesManager.preferencesRx()

    private fun countries() = preferencesManager.countriesRx()

    private fun cities() = preferencesManager.citiesRx()

    private fun observable(): Observable<FiltersState> {
        // No state is emitted until all four sources have emitted at least once; if any source
        // stays silent, subscribers receive nothing.
        return Observable.combineLatest(isPremium(), preferences(), countries(), cities(),
                Function4 { isPremium: Boolean, preferences: Preferences, countries: List<CountryGeo>, cities: List<City> ->
                    return@Function4 FiltersState(isPremium, preferences, countries, cities)
                })
    }

    /**
     * subscribeOn moves the upstream subscription to io, and observeOn hands each emission to the
     * main thread for the UI.
     */
    fun reduce(): Observable<FiltersState> = observable().observeOn(schedulerProvider.main()).subscribeOn(schedulerProvider.io())
}
