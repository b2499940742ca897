/*
 * Turns the set of granted permissions into the screen's view state by checking, one at a time,
 * whether each of the three permissions is in the set.
 */
package com.solrolor.videochat.allowaccess.common

import com.solrolor.videochat.VideoChat.Permission
import com.solrolor.videochat.allowaccess.AllowAccess

class AllowAccessViewStateMapper {
    /**
     * For example, a set holding only CAMERA and LOCATION maps to camera true, microphone false
     * and location true. An empty set gives all three false.
     */
    fun map(grantedPermissions: Set<Permission>): AllowAccess.ViewState {
        return AllowAccess.ViewState(
            cameraPermissionEnabled = mapCameraPermissionEnabled(grantedPermissions),
            microphonePermissionEnabled = mapMicrophonePermissionEnabled(grantedPermissions),
            locationPermissionEnabled = mapLocationPermissionEnabled(grantedPermissions)
        )
    }

    private fun mapCameraPermissionEnabled(permissions: Set<Permission>) =
        isPermissionGranted(permissions, Permission.CAMERA)

    private fun mapMicrophonePermissionEnabled(permissions: Set<Permission>) =
        isPermissionGranted(permissions, Permission.MICROPHONE)

    private fun mapLocationPermissionEnabled(permissions: Set<Permission>) =
        isPermissionGranted(permissions, Permission.LOCATION)

    /**
     * This is plain set membership, so permissions in the set other than the one asked for do not
     * affect the result.
     */
    private fun isPermissionGranted(permissions: Set<Permission>, permission: Permission) =
        permissions.contains(permission)
}
