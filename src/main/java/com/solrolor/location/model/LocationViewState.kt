/*
 * Display data for the location dialog, built by LocationViewStateMapper.
 */
package com.solrolor.location.model

data class LocationViewState(
    val messageText: String,
    val showEnablePermissionButton: Boolean,
    val showUpdateLocationSettingsButton: Boolean
)
