/*
 * The two dialog actions a user can trigger, carrying no data.
 */
package com.solrolor.location.model

sealed class LocationEventInteraction {
    object EnableLocationClick : LocationEventInteraction()
    object UpdateLocationSettings : LocationEventInteraction()
}
