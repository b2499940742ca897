/*
 * Opens the location permission settings through the navigator when subscribed, then dismisses the
 * dialog. If navigation throws, the Completable errors and dismiss is skipped.
 */
package com.solrolor.location.usecase

import com.solrolor.location.navigator.LocationNavigator
import io.reactivex.Completable

class UpdatePermissionSettingsUseCase(private val locationNavigator: LocationNavigator) {

    private fun dismiss() {
        locationNavigator.dismiss()
    }

    private fun openSettings() {
        locationNavigator.navigateToSettingsPermissionLocation()
    }

    fun execute() = Completable.fromAction { openSettings() }
        .doOnComplete { dismiss() }
}
