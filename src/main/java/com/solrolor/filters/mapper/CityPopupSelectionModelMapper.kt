/*
 * Builds the city popup list with an all-cities entry first, followed by the cities sorted by
 * name. Each city is ticked when its id is among the stored ids.
 */
package com.solrolor.filters.mapper

import com.solrolor.filters.FiltersConstants
import com.solrolor.filters.FiltersTextProvider
import com.solrolor.filters.model.PopupSelectionModel
import com.solrolor.sdk.v2.City

class CityPopupSelectionModelMapper(private val filtersTextProvider: FiltersTextProvider) {

    fun map(list: List<City>, selectedCityIds: Array<String>): List<PopupSelectionModel> {
        // The all-cities entry is ticked when no ids are stored or when there are as many ids as
        // cities; for example, 3 stored ids for 3 cities tick it.
        val allCitiesSelected = selectedCityIds.isEmpty() || selectedCityIds.size == list.size
        val result = mutableListOf<PopupSelectionModel>()
        result.add(getAllCitiesItem(allCitiesSelected))
        list.sortedBy { it.name }.forEach {
            result.add(mapCity(it, selectedCityIds))
        }

        return result
    }

    private fun getAllCitiesItem(allCitiesSelected: Boolean) = PopupSelectionModel(
        FiltersConstants.ALL_CITIES_ID,
        filtersTextProvider.allCities(),
        allCitiesSelected, isOnlyPossibleSelection = true
    )

    private fun mapCity(city: City, selectedCityIds: Array<String>): PopupSelectionModel {
        return PopupSelectionModel(
            city.id, city.name,
            selectedCityIds.contains(city.id), false
        )
    }
}
