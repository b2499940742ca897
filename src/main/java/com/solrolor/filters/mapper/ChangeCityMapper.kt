/*
 * Turns the ticked popup cities into the city ids to store, where an empty array stands for all
 * cities.
 */
package com.solrolor.filters.mapper

import com.solrolor.filters.FiltersConstants
import com.solrolor.filters.model.PopupSelectionModel

class ChangeCityMapper {

    fun map(items: List<PopupSelectionModel>): Array<String> {
        val selectedItems = items.filter { it.isSelected }

        // A ticked all-cities entry wins over any other ticks, so ticks on all-cities and one city
        // still give an empty array.
        return if (isAllCitiesSelected(selectedItems)) {
            emptyArray()
        } else {
            selectedItems
                .filterNot { it.id == FiltersConstants.ALL_CITIES_ID }
                .map { it.id }.toTypedArray()
        }
    }

    private fun isAllCitiesSelected(selectedItems: List<PopupSelectionModel>) = selectedItems.any { it.id == FiltersConstants.ALL_CITIES_ID }
}
