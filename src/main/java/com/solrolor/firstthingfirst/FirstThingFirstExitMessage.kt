/*
 * Shows a "notifications denied" snackbar only when the notification setting is off. The static
 * entry point builds the snackbar and the settings helper from an activity and a location tracking
 * manager, then runs that check once.
 */
package com.solrolor.firstthingfirst

import androidx.appcompat.app.AppCompatActivity
import com.solrolor.data.managers.LocationTrackingManager
import com.solrolor.snackbar.SolrolorSnackbar

class FirstThingFirstExitMessage(private val solrolorSnackbar: SolrolorSnackbar,
                                 private val firstThingFirstSettingsHelper: FirstThingFirstSettingsHelper) {

    fun handleResult() {
        // The setting is read fresh at this point, so the snackbar reflects the state when the
        // user leaves.
        if (!firstThingFirstSettingsHelper.isNotificationSettingEnabled) {
            solrolorSnackbar.showNotificationsDenied()
        }
    }

    companion object {
        @JvmStatic
        fun handleResult(activity: AppCompatActivity, locationTrackingManager: LocationTrackingManager) {
            FirstThingFirstExitMessage(SolrolorSnackbar(activity),
                    FirstThingFirstSettingsHelper(activity, locationTrackingManager))
                    .handleResult()
        }
    }

}
