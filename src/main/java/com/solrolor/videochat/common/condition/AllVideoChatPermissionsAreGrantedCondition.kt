/*
 * Checks that a set of granted permissions holds every VideoChat.Permission value.
 */
package com.solrolor.videochat.common.condition

import com.solrolor.videochat.VideoChat

class AllVideoChatPermissionsAreGrantedCondition {

    /**
     * Counts the enum values found in the set; extra or duplicate entries cannot change that
     * count, so the result is true only when none is absent.
     */
    fun arePermissionGranted(grantedPermissions: Set<VideoChat.Permission>): Boolean {
        return VideoChat.Permission.values()
            .filter { isPermissionGranted(it, grantedPermissions) }
            .size == VideoChat.Permission.values().size
    }

    private fun isPermissionGranted(permission: VideoChat.Permission, permissions: Set<VideoChat.Permission>) =
        permissions.contains(permission)
}
