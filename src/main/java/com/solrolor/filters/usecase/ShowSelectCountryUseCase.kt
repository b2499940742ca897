/*
 * Builds the event for the country popup, which is single-select unlike the city and gender
 * popups. It pairs the prompt text with the items the mapper builds from the countries and the
 * current codes.
 */
package com.solrolor.filters.usecase

import com.solrolor.SchedulerProvider
import com.solrolor.filters.FilterType
import com.solrolor.filters.FiltersTextProvider
import com.solrolor.filters.mapper.CountriesPopupSelectionMapper
import com.solrolor.filters.model.FiltersUiEvent
import com.solrolor.room.entity.CountryGeo

import io.reactivex.Single

class ShowSelectCountryUseCase(
    private val filtersTextProvider: FiltersTextProvider,
    private val countriesPopupSelectionMapper: CountriesPopupSelectionMapper,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * The whole event, mapper call included, is built on the caller's thread when execute is
     * called. subscribeOn io only moves the emission, and delivery is on main.
     */
    fun execute(countries: List<CountryGeo>, countryCodes: Array<String>) =
        Single
            .just(
                FiltersUiEvent.ShowSingleSelectionPopupEvent(
                    filtersTextProvider.pleaseSelectCountry(),
                    countriesPopupSelectionMapper.map(countries, countryCodes),
                    FilterType.COUNTRY
                )
            )
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
}
