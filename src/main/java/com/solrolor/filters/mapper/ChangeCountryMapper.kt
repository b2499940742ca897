/*
 * Returns the country whose id matches the first ticked popup item; either first() call throws
 * NoSuchElementException when nothing is ticked or no country matches.
 */
package com.solrolor.filters.mapper

import com.solrolor.filters.model.PopupSelectionModel
import com.solrolor.room.entity.CountryGeo

class ChangeCountryMapper {

    fun map(items: List<PopupSelectionModel>, countries: List<CountryGeo>): CountryGeo {
        return items
            .filter { it.isSelected }
            .map { selectedCountry ->
                countries.filter {
                    it.id.toString() == selectedCountry.id
                }.first()
            }
            .first()
    }
}
