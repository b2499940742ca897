/*
 * Applies a country pick from the single-select popup. It resolves the chosen item to a CountryGeo
 * and rejects a pick equal to the sole previously selected code. Otherwise it clears the stored
 * cities and then stores the new code as the country filter. Rejection reaches subscribers as an
 * error, and nothing is written in that case.
 */
package com.solrolor.filters.usecase

import com.solrolor.SchedulerProvider
import com.solrolor.data.managers.PreferencesManager
import com.solrolor.filters.mapper.ChangeCountryMapper
import com.solrolor.filters.model.FiltersInteractionEvent
import com.solrolor.room.entity.CountryGeo

import io.reactivex.Completable
import io.reactivex.Single

class ChangeCountryUseCase(
    private val preferencesManager: PreferencesManager,
    private val changeCountryMapper: ChangeCountryMapper,
    private val updatePreferencesUseCase: UpdatePreferencesUseCase,
    private val schedulerProvider: SchedulerProvider
) {

    private fun selectedCountryGeo(
        changed: FiltersInteractionEvent.CountryChanged,
        countries: List<CountryGeo>,
        prevCodes: Array<String>
    ) = Single.create<CountryGeo> {
        val geo = changeCountryMapper.map(changed.items, countries)
        // Only a single previous code can match, so with zero or several previous codes any pick
        // counts as a change. For example, prev ["A"] with geo.code "A" gives false and the error
        // path.
        val changedCountry = if (prevCodes.size == 1) geo.code != prevCodes[0] else true
        if (changedCountry) {
            it.onSuccess(geo)
        } else if (!changedCountry) {
            it.onError(Exception("Country has not changed"))
        }
    }

    private fun resetCities(): Completable = Completable.fromAction {
        preferencesManager.resetCities()
    }

    fun execute(countryChanged: FiltersInteractionEvent.CountryChanged, countries: List<CountryGeo>, prevCodes: Array<String>): Completable = selectedCountryGeo(
        countryChanged,
        countries,
        prevCodes
    ).flatMapCompletable {
        // andThen starts the update only after resetCities completes, so cities of the old country
        // are cleared before the new code is stored.
        resetCities().andThen(
            updatePreferencesUseCase.execute(filterByCountryCodes = arrayOf(it.code))
        )
    }
        .observeOn(schedulerProvider.main())
        .subscribeOn(schedulerProvider.io())
}
