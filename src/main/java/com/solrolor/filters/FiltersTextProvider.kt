/*
 * Resolves the filter screen's display strings from Android resources through the given context,
 * so the mappers can build labels without holding a context.
 */
package com.solrolor.filters

import android.content.Context
import com.solrolor.R

class FiltersTextProvider(private val context: Context) {

    fun all() = context.getString(R.string.filters_all)

    fun women() = context.getString(R.string.filters_women)

    fun men() = context.getString(R.string.filters_men)

    fun pleaseSelectGender() = context.getString(R.string.filters_select_gender)

    fun heightText(minHeight: Int, maxHeight: Int) = context.getString(R.string.height_format, minHeight, maxHeight)

    fun singapore() = context.getString(R.string.singapore)

    fun allCities() = context.getString(R.string.all_cities)

    /**
     * Picks the singular or plural resource form from the count, so one city and several cities
     * get different wording.
     */
    fun city(cityCount: Int) = context.resources.getQuantityString(R.plurals.filters_city, cityCount)

    fun selectACity() = context.getString(R.string.no_city_filter_selected)

    fun selectACountry() = context.getString(R.string.no_country_filter_selected)

    fun pleaseSelectCountry() = context.getString(R.string.filters_select_country)

    fun pleaseSelectCity() = context.getString(R.string.filters_select_city)
}
