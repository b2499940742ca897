/*
 * Records the current time as the last location popup timestamp, and fromAction defers the write
 * to each subscription.
 */
package com.solrolor.location.usecase

import com.solrolor.location.settings.LocationSettings
import io.reactivex.Completable

class LocationPopupShownUseCase(private val locationSettings: LocationSettings) {

    private fun setShown() {
        locationSettings.saveLastLocationPermissionPopupTimestamp()
    }

    fun execute() = Completable.fromAction { setShown() }
}
