/*
 * Holds the allow-access screen's contract: an empty params object, a view state with one flag per
 * permission, and two user interactions.
 */
package com.solrolor.videochat.allowaccess

class AllowAccess {
    object Params

    data class ViewState(
        val cameraPermissionEnabled: Boolean,
        val microphonePermissionEnabled: Boolean,
        val locationPermissionEnabled: Boolean
    )

    sealed class Interaction {
        object BackClick : Interaction()
        object AllowAllClick : Interaction()
    }
}
