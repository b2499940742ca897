/*
 * Requests the GPS permission from the dialog's activity as a Completable. It records that the
 * first request was asked when subscribed, and closes the dialog through the navigator when it
 * completes.
 */
package com.solrolor.location.usecase

import com.solrolor.location.navigator.LocationNavigator
import com.solrolor.location.settings.LocationSettings
import com.solrolor.location.ui.LocationDialogFragment
import com.solrolor.permission.PermissionManager
import com.solrolor.permission.model.Permission
import io.reactivex.Completable

class EnableLocationPermissionUseCase(
    private val locationDialogFragment: LocationDialogFragment,
    private val permissionManager: PermissionManager,
    private val locationNavigator: LocationNavigator,
    private val locationSettings: LocationSettings
) {

    private fun requestPermission(): Completable {
        return Completable.create { emitter ->
            locationDialogFragment.activity?.let { activity ->
                permissionManager.requestPermission(activity, Permission.GPS) { emitter.onComplete() }
            }
            // Completes even when no activity is attached and no request was made, so dismiss
            // still runs in that case.
            emitter.onComplete()
        }
    }

    private fun saveFirstRequestAsked() {
        locationSettings.saveFirstLocationRequestAsked()
    }

    private fun dismiss() {
        locationNavigator.dismiss()
    }

    /**
     * The first-request flag is saved on subscribe, before the create block issues the request.
     * Dismiss runs only on completion and is skipped on error.
     */
    fun execute() = requestPermission()
        .doOnSubscribe { saveFirstRequestAsked() }
        .doOnComplete { dismiss() }
}
