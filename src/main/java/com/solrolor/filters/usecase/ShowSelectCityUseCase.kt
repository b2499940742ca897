/*
 * Builds the event that opens the city multi-select popup. The mapper combines the cities with the
 * selected ids, and the result is wrapped with the prompt text and the CITY filter type. The event
 * is delivered on main.
 */
package com.solrolor.filters.usecase

import com.solrolor.SchedulerProvider
import com.solrolor.filters.FilterType
import com.solrolor.filters.FiltersTextProvider
import com.solrolor.filters.mapper.CityPopupSelectionModelMapper
import com.solrolor.filters.model.FiltersUiEvent
import com.solrolor.sdk.v2.City

import io.reactivex.Single

class ShowSelectCityUseCase(
    private val cityPopupSelectionModelMapper: CityPopupSelectionModelMapper,
    private val filtersTextProvider: FiltersTextProvider,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * The mapper runs eagerly when execute is called. The map to the UI event runs on io after
     * subscription.
     */
    fun execute(cities: List<City>, selectedCityIds: Array<String>) = Single.just(cityPopupSelectionModelMapper.map(cities, selectedCityIds))
        .map {
            FiltersUiEvent.ShowMultiSelectionPopupEvent(
                filtersTextProvider.pleaseSelectCity(),
                it,
                FilterType.CITY
            )
        }
        .observeOn(schedulerProvider.main())
        .subscribeOn(schedulerProvider.io())
}
