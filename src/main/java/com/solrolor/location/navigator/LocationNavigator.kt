/*
 * Carries out dialog navigation through the held fragment. dismiss closes it, and the settings
 * route starts the Intent from Settings.settingsPermissionLocation() from that fragment.
 */
package com.solrolor.location.navigator

import com.solrolor.common.Settings
import com.solrolor.location.ui.LocationDialogFragment

class LocationNavigator(
    private val locationDialogFragment: LocationDialogFragment,
    private val settings: Settings
) {

    fun dismiss() {
        locationDialogFragment.dismiss()
    }

    fun navigateToSettingsPermissionLocation() {
        locationDialogFragment.startActivity(settings.settingsPermissionLocation())
    }
}
