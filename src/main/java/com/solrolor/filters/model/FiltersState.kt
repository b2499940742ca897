package com.solrolor.filters.model

import com.solrolor.data.managers.model.Preferences

/**
 * Country and city popup items, with selection flags, are kept apart from preferences.
 */
data class FiltersState(
    val isPremium: Boolean,
    val preferences: Preferences,
    val countries: List<PopupSelectionModel>,
    val cities: List<PopupSelectionModel>
)
