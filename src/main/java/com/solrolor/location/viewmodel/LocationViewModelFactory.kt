/*
 * Supplies LocationViewModel instances to a ViewModelProvider, passing along the reducer, mapper
 * and three use cases it was constructed with.
 */
package com.solrolor.location.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solrolor.location.mapper.LocationViewStateMapper
import com.solrolor.location.reducer.LocationStateReducer
import com.solrolor.location.usecase.EnableLocationPermissionUseCase
import com.solrolor.location.usecase.LocationPopupShownUseCase
import com.solrolor.location.usecase.UpdatePermissionSettingsUseCase

class LocationViewModelFactory(
    private val locationStateReducer: LocationStateReducer,
    private val locationViewStateMapper: LocationViewStateMapper,
    private val locationPopupShownUseCase: LocationPopupShownUseCase,
    private val enableLocationPermissionUseCase: EnableLocationPermissionUseCase,
    private val updatePermissionSettingsUseCase: UpdatePermissionSettingsUseCase
) : ViewModelProvider.Factory {

    /**
     * modelClass is never checked. Whatever class is requested, a new LocationViewModel is built
     * and cast to T, so this factory must only be used for LocationViewModel. The unchecked cast
     * is why the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        LocationViewModel(
            locationStateReducer,
            locationViewStateMapper,
            locationPopupShownUseCase,
            enableLocationPermissionUseCase,
            updatePermissionSettingsUseCase
        ) as T
}
