package com.solrolor.filters.model

import com.solrolor.data.managers.model.Preferences
import com.solrolor.room.entity.CountryGeo
import com.solrolor.sdk.v2.City

/**
 * The known countries and cities are kept apart from preferences.
 */
data class FiltersState(
    val isPremium: Boolean,
    val preferences: Preferences,
    val countries: List<CountryGeo>,
    val cities: List<City>
)
