/*
 * Render-ready values for the filters screen, whose defaults give empty texts, full age and height
 * ranges from FiltersConstants, and height and country disabled.
 */
package com.solrolor.filters.model

import com.solrolor.filters.FiltersConstants

data class FiltersViewState(
    val gender: String = "",
    val ageMin: Int = FiltersConstants.MIN_AGE,
    val ageMax: Int = FiltersConstants.MAX_AGE,
    val ageText: String = "",
    val heightEnabled: Boolean = false,
    val heightMin: Int = FiltersConstants.MIN_HEIGHT,
    val heightMax: Int = FiltersConstants.MAX_HEIGHT,
    val heightText: String = "",
    val countryEnabled: Boolean = false,
    val country: String = "",
    val cityLabel: String = "",
    val city: String = ""
)
