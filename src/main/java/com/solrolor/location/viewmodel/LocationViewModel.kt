/*
 * Drives a location screen. On creation it runs the popup-shown use case and subscribes to the
 * reducer's state stream. Each emitted LocationState goes through the mapper into viewState, which
 * the UI observes. UI clicks arrive through onInteractionEvent, and each click starts the matching
 * use case. Every subscription is held in one CompositeDisposable, which is cleared when the
 * ViewModel is cleared.
 */
package com.solrolor.location.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solrolor.location.mapper.LocationViewStateMapper
import com.solrolor.location.model.LocationEventInteraction
import com.solrolor.location.model.LocationState
import com.solrolor.location.model.LocationViewState
import com.solrolor.location.reducer.LocationStateReducer
import com.solrolor.location.usecase.EnableLocationPermissionUseCase
import com.solrolor.location.usecase.LocationPopupShownUseCase
import com.solrolor.location.usecase.UpdatePermissionSettingsUseCase
import io.reactivex.disposables.CompositeDisposable

class LocationViewModel(
    private val reducer: LocationStateReducer,
    private val mapper: LocationViewStateMapper,
    private val locationPopupShownUseCase: LocationPopupShownUseCase,
    private val enableLocationPermissionUseCase: EnableLocationPermissionUseCase,
    private val updatePermissionSettingsUseCase: UpdatePermissionSettingsUseCase
) : ViewModel() {

    val viewState = MutableLiveData<LocationViewState>()

    private val disposables = CompositeDisposable()

    /**
     * setShown runs before observeState, so the popup-shown use case is subscribed before any
     * state is pushed.
     */
    init {
        setShown()
        observeState()
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Each state the reducer emits is mapped and written to viewState.value, so emissions must
     * arrive on the main thread for LiveData to accept them.
     */
    private fun observeState() = disposables.add(
        reducer.reduce()
            .doOnNext { pushState(it) }
            .subscribe()
    )

    private fun pushState(state: LocationState) {
        viewState.value = mapper.map(state)
    }

    /**
     * Each click adds a new subscription to the same disposables, so repeated clicks run the use
     * case again each time until onCleared.
     */
    fun onInteractionEvent(event: LocationEventInteraction) {
        when (event) {
            LocationEventInteraction.EnableLocationClick -> enableLocationPermission()
            LocationEventInteraction.UpdateLocationSettings -> updateLocationSettings()
        }
    }

    private fun setShown() = disposables.add(
        locationPopupShownUseCase
            .execute()
            .subscribe()
    )

    private fun enableLocationPermission() {
        disposables.add(
            enableLocationPermissionUseCase
                .execute()
                .subscribe()
        )
    }

    private fun updateLocationSettings() {
        disposables.add(
            updatePermissionSettingsUseCase
                .execute()
                .subscribe()
        )
    }
}
