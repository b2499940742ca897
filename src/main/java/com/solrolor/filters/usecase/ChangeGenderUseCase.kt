/*
 * Maps the gender popup's selected items to a gender value and stores it through the preferences
 * update.
 */
package com.solrolor.filters.usecase

import com.solrolor.filters.mapper.ChangeGenderMapper
import com.solrolor.filters.model.FiltersInteractionEvent

import io.reactivex.Completable
import io.reactivex.Single

class ChangeGenderUseCase(
    private val changeGenderMapper: ChangeGenderMapper,
    private val updatePreferencesUseCase: UpdatePreferencesUseCase
) {
    /**
     * No schedulers are applied here. The mapper runs when execute is called, and the update runs
     * wherever the caller subscribes.
     */
    fun execute(genderChanged: FiltersInteractionEvent.GenderChanged): Completable = Single.just(changeGenderMapper.map(genderChanged.items))
        .flatMapCompletable { updatePreferencesUseCase.execute(gender = it) }
}
