/*
 * Turns a stored gender preference into two popup rows, female then male, each keyed by the enum
 * name and marked selected when the preference covers that gender.
 */
package com.solrolor.filters.mapper

import com.solrolor.data.managers.model.Preferences.Gender
import com.solrolor.filters.FiltersTextProvider
import com.solrolor.filters.model.PopupSelectionModel

class GenderPopupSelectionModelMapper(private val filtersTextProvider: FiltersTextProvider) {

    /**
     * MALE_AND_FEMALE selects both rows, while MALE selects only the second.
     */
    fun map(gender: Gender): List<PopupSelectionModel> = mutableListOf<PopupSelectionModel>().apply {
        val isFemaleSelected = gender == Gender.FEMALE || gender == Gender.MALE_AND_FEMALE
        add(mapGender(Gender.FEMALE, isFemaleSelected))
        val isMaleSelected = gender == Gender.MALE || gender == Gender.MALE_AND_FEMALE
        add(mapGender(Gender.MALE, isMaleSelected))
    }

    private fun mapGender(gender: Gender, selected: Boolean) = PopupSelectionModel(gender.name, textForGender(gender), selected, false)

    private fun textForGender(gender: Gender): String = when (gender) {
        Gender.FEMALE -> filtersTextProvider.women()
        Gender.MALE -> filtersTextProvider.men()
        // map only passes FEMALE or MALE, so this branch is not reached from it.
        Gender.MALE_AND_FEMALE -> throw IllegalArgumentException("${gender.name} is not supported as an option")
    }
}
