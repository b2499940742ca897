/*
 * Turns a height filter event into a preference update that always carries both bounds.
 */
package com.solrolor.filters.usecase

import com.solrolor.data.managers.model.Preferences
import com.solrolor.filters.model.FiltersInteractionEvent

import io.reactivex.Completable

class ChangeHeightUseCase(private val updatePreferencesUseCase: UpdatePreferencesUseCase) {
    /**
     * A null bound keeps the stored value. For example, min 160 with max null sends heightMin 160
     * and heightMax from currentPreferences.
     */
    fun execute(heightChanged: FiltersInteractionEvent.HeightChanged, currentPreferences: Preferences): Completable = updatePreferencesUseCase.execute(
        heightMin = heightChanged.min ?: currentPreferences.heightMin,
        heightMax = heightChanged.max ?: currentPreferences.heightMax
    )
}
