/*
 * Maps ticked gender items to a preference. Two or more ticks give MALE_AND_FEMALE, and one tick
 * gives its matching gender, or null for any other id. No ticks throw on index 0.
 */
package com.solrolor.filters.mapper

import com.solrolor.data.managers.model.Preferences
import com.solrolor.filters.model.PopupSelectionModel

class ChangeGenderMapper {

    fun map(items: List<PopupSelectionModel>): Preferences.Gender? {
        val selectedGenders = items.filter { it.isSelected }
        return when {
            selectedGenders.size > 1 -> Preferences.Gender.MALE_AND_FEMALE
            selectedGenders[0].id == Preferences.Gender.MALE.name -> Preferences.Gender.MALE
            selectedGenders[0].id == Preferences.Gender.FEMALE.name -> Preferences.Gender.FEMALE
            else -> null
        }
    }
}
