/*
 * Builds the filters screen's view model for a ViewModelProvider. The factory keeps the reducer,
 * view-state mapper, navigator and eight use cases it receives at construction, and passes all of
 * them into a new FiltersViewModel each time create is called.
 */
package com.solrolor.filters.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solrolor.filters.FiltersNavigator
import com.solrolor.filters.mapper.FiltersViewStateMapper
import com.solrolor.filters.reducer.FiltersStateReducer
import com.solrolor.filters.usecase.ChangeAgeUseCase
import com.solrolor.filters.usecase.ChangeCityUseCase
import com.solrolor.filters.usecase.ChangeCountryUseCase
import com.solrolor.filters.usecase.ChangeGenderUseCase
import com.solrolor.filters.usecase.ChangeHeightUseCase
import com.solrolor.filters.usecase.ShowSelectCityUseCase
import com.solrolor.filters.usecase.ShowSelectCountryUseCase
import com.solrolor.filters.usecase.ShowSelectGenderUseCase

class FiltersViewModelFactory(
    private val filtersStateReducer: FiltersStateReducer,
    private val filtersViewStateMapper: FiltersViewStateMapper,
    private val filtersNavigator: FiltersNavigator,
    private val showSelectGenderUseCase: ShowSelectGenderUseCase,
    private val changeGenderUseCase: ChangeGenderUseCase,
    private val changeAgeUseCase: ChangeAgeUseCase,
    private val changeHeightUseCase: ChangeHeightUseCase,
    private val showSelectCountryUseCase: ShowSelectCountryUseCase,
    private val changeCountryUseCase: ChangeCountryUseCase,
    private val showSelectCityUseCase: ShowSelectCityUseCase,
    private val changeCityUseCase: ChangeCityUseCase
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always returns a FiltersViewModel cast unchecked to T, so callers
     * must ask for FiltersViewModel to get a matching type.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Each call makes a fresh instance; keeping one across configuration changes is left to
        // the provider's store.
        return FiltersViewModel(
            filtersStateReducer, filtersViewStateMapper, filtersNavigator,
            showSelectGenderUseCase, changeGenderUseCase, changeAgeUseCase, changeHeightUseCase,
            showSelectCountryUseCase, changeCountryUseCase,
            showSelectCityUseCase, changeCityUseCase
        ) as T
    }
}
