/*
 * Says the location dialog should show while the GPS permission is not granted. The getters query
 * PermissionManager on every call, so the result tracks the current permission state.
 */
package com.solrolor.location.launcher.condition

import com.solrolor.permission.PermissionManager
import com.solrolor.permission.model.Permission

class LocationPermissionCondition(
    private val permissionManager: PermissionManager
) {

    private val isLocationPermissionGranted: Boolean
        get() = permissionManager.isPermissionGranted(Permission.GPS)

    private val isLocationPermissionNotGranted: Boolean
        get() = isLocationPermissionGranted.not()

    fun shouldShow(): Boolean {
        return isLocationPermissionNotGranted
    }
}
