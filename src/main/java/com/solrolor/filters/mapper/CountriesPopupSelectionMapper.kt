/*
 * Makes one popup item per country and ticks the one whose code equals the first stored code; an
 * empty code array throws.
 */
package com.solrolor.filters.mapper

import com.solrolor.filters.model.PopupSelectionModel
import com.solrolor.room.entity.CountryGeo

class CountriesPopupSelectionMapper {

    fun map(list: List<CountryGeo>, countryCodes: Array<String>) =
        list.map {
            PopupSelectionModel(
                it.id.toString(),
                it.name, it.code == countryCodes[0], false
            )
        }
}
