/*
 * Turns an age filter event into a preference update that always carries both bounds, so a side
 * the event leaves unset keeps its stored value.
 */
package com.solrolor.filters.usecase

import com.solrolor.data.managers.model.Preferences
import com.solrolor.filters.model.FiltersInteractionEvent

import io.reactivex.Completable

class ChangeAgeUseCase(private val updatePreferencesUseCase: UpdatePreferencesUseCase) {
    /**
     * A null bound falls back to the stored one. For example, min null and max 40 sends ageMin
     * from currentPreferences and ageMax 40.
     */
    fun execute(ageChanged: FiltersInteractionEvent.AgeChanged, currentPreferences: Preferences): Completable = updatePreferencesUseCase.execute(
        ageMin = ageChanged.min ?: currentPreferences.ageMin,
        ageMax = ageChanged.max ?: currentPreferences.ageMax
    )
}
