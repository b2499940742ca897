/*
 * Decides whether to show the location dialog from the home screen, then shows it. create wires
 * both conditions from one Context. launch asks the permission condition first, and because &&
 * short-circuits, the time condition is read only when permission is missing.
 */
package com.solrolor.location.launcher

import android.content.Context
import com.solrolor.fragments.HomeFragment
import com.solrolor.location.launcher.condition.LocationPermissionCondition
import com.solrolor.location.launcher.condition.LocationTimeCondition
import com.solrolor.location.settings.LocationSettings
import com.solrolor.location.ui.LocationDialogFragment
import com.solrolor.permission.PermissionManager
import com.solrolor.permission.action.PermissionGranted
import com.solrolor.permission.action.RequestPermission

class LocationLauncher(
    private val locationPermissionCondition: LocationPermissionCondition,
    private val locationTimeCondition: LocationTimeCondition
) {

    companion object {
        /**
         * Lets Java callers write LocationLauncher.create(context) without going through
         * Companion.
         */
        @JvmStatic
        fun create(context: Context): LocationLauncher {
            return LocationLauncher(
                LocationPermissionCondition(
                    PermissionManager(PermissionGranted(context), RequestPermission())
                ),
                LocationTimeCondition(LocationSettings(context))
            )
        }
    }

    fun launch(fragment: HomeFragment) {
        if (locationPermissionCondition.shouldShow() && locationTimeCondition.shouldShow()) {
            val tag = LocationDialogFragment.TAG
            // A fragment not attached to an activity yields a null manager, so nothing is shown.
            val fragmentManager = fragment.activity?.supportFragmentManager
            fragmentManager?.run {
                // Only show the dialog if it is not already on screen
                if (findFragmentByTag(tag) == null) {
                    LocationDialogFragment.newInstance().show(this, tag)
                }
            }
        }
    }
}
