/*
 * Builds the event for the gender multi-select popup from the current gender preference. It pairs
 * the prompt text with the mapper's items and the GENDER filter type.
 */
package com.solrolor.filters.usecase

import com.solrolor.SchedulerProvider
import com.solrolor.data.managers.model.Preferences
import com.solrolor.filters.FilterType
import com.solrolor.filters.FiltersTextProvider
import com.solrolor.filters.mapper.GenderPopupSelectionModelMapper
import com.solrolor.filters.model.FiltersUiEvent

import io.reactivex.Single

class ShowSelectGenderUseCase(
    private val filtersTextProvider: FiltersTextProvider,
    private val genderPopupSelectionModelMapper: GenderPopupSelectionModelMapper,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * As with the country popup, the event is built eagerly when execute is called. The schedulers
     * only move emission to io and delivery to main.
     */
    fun execute(gender: Preferences.Gender) = Single
        .just(
            FiltersUiEvent.ShowMultiSelectionPopupEvent(
                filtersTextProvider.pleaseSelectGender(),
                genderPopupSelectionModelMapper.map(gender),
                FilterType.GENDER
            )
        )
        .observeOn(schedulerProvider.main())
        .subscribeOn(schedulerProvider.io())
}
