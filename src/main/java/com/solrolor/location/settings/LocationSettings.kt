/*
 * Thin wrapper over SharedPreferenceUtils that reads and writes two stored values for the location
 * flow: when the permission popup was last shown, and whether the first location request has been
 * made.
 */
package com.solrolor.location.settings

import android.content.Context
import com.solrolor.utils.SharedPreferenceUtils

class LocationSettings(private val context: Context) {

    fun lastLocationPermissionPopupTimestamp(): Long =
        SharedPreferenceUtils.getLastLocationPermissionPopupTimestamp(context)

    fun saveLastLocationPermissionPopupTimestamp() {
        // Stores the current wall-clock time in epoch milliseconds.
        SharedPreferenceUtils.setLastLocationPermissionPopupTimestamp(
            context,
            System.currentTimeMillis()
        )
    }

    fun firstLocationRequestAsked(): Boolean =
        SharedPreferenceUtils.getFirstLocationRequestAsked(
            context
        )

    fun saveFirstLocationRequestAsked() {
        SharedPreferenceUtils.setFirstLocationRequestAsked(context)
    }
}
