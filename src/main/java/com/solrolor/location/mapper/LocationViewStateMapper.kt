/*
 * Converts a LocationState into the dialog's display data, keyed only on whether do-not-ask-again
 * was clicked.
 */
package com.solrolor.location.mapper

import com.solrolor.location.model.LocationState
import com.solrolor.location.model.LocationViewState
import com.solrolor.location.provider.LocationTextProvider

class LocationViewStateMapper(private val locationTextProvider: LocationTextProvider) {

    fun map(locationState: LocationState): LocationViewState {
        return with(locationState) {
            // Exactly one button is visible. True gives the update-settings message and button,
            // while false gives the enable-permission message and button.
            LocationViewState(
                messageText = mapMessage(doNotAskAgainClicked()),
                showEnablePermissionButton = doNotAskAgainClicked().not(),
                showUpdateLocationSettingsButton = doNotAskAgainClicked()
            )
        }
    }

    private fun mapMessage(doNotAskAgainClicked: Boolean): String {
        return if (doNotAskAgainClicked) {
            locationTextProvider.updateSettingsMessage()
        } else {
            locationTextProvider.enablePermissionMessage()
        }
    }
}
