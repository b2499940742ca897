/*
 * Builds a one-item snapshot of location permission state from three sources: the permission
 * manager's grant check, its rationale check against the fragment's activity, and the stored
 * first-request flag. The values are read when reduce is called, because Observable.just receives
 * an already built LocationState.
 */
package com.solrolor.location.reducer

import com.solrolor.location.model.LocationState
import com.solrolor.location.settings.LocationSettings
import com.solrolor.location.ui.LocationDialogFragment
import com.solrolor.permission.PermissionManager
import com.solrolor.permission.model.Permission
import io.reactivex.Observable

class LocationStateReducer(
    private val locationDialogFragment: LocationDialogFragment,
    private val permissionManager: PermissionManager,
    private val locationSettings: LocationSettings
) {

    private fun isFirstTimeRequesting(): Boolean = !locationSettings.firstLocationRequestAsked()

    private fun isLocationPermissionEnabled() =
        permissionManager.isPermissionGranted(Permission.GPS)

    /**
     * Falls back to false when the fragment is not attached to an activity, so a detached dialog
     * reports no rationale.
     */
    private fun shouldShowRequestPermissionRationale() =
        locationDialogFragment.activity?.let {
            permissionManager.shouldShowRequestPermissionRationale(
                it,
                Permission.GPS
            )
        } ?: false

    fun reduce(): Observable<LocationState> {
        return Observable.just(
            LocationState(
                isLocationPermissionEnabled(),
                shouldShowRequestPermissionRationale(),
                isFirstTimeRequesting(),
            )
        )
    }
}
