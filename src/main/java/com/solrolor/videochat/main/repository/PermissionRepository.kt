/*
 * Tracks which of three device permissions the permission manager reports as granted, translated
 * into the video chat's own permission values. Results are exposed both as a stream and as a
 * current snapshot. loadGrantedPermissions recomputes the set and pushes it into a
 * BehaviorProcessor. It runs once at construction, and callers must invoke it again to pick up
 * later grants or revocations.
 */
package com.solrolor.videochat.main.repository

import com.solrolor.permission.PermissionManager
import com.solrolor.permission.model.Permission
import com.solrolor.videochat.VideoChat
import io.reactivex.Observable
import io.reactivex.processors.BehaviorProcessor

class PermissionRepository(private val permissionManager: PermissionManager) {

    private var grantedPermissionsProcessor: BehaviorProcessor<Set<VideoChat.Permission>> = BehaviorProcessor.create()

    init {
        loadGrantedPermissions()
    }

    /**
     * New subscribers first receive the latest set. Because sets compare by contents, a reload
     * that finds the same grants emits nothing.
     */
    fun grantedPermissions(): Observable<Set<VideoChat.Permission>> =
        grantedPermissionsProcessor.toObservable().distinctUntilChanged()

    /**
     * Returns an empty set if the processor holds no value yet.
     */
    fun grantedPermissionsValue(): Set<VideoChat.Permission> =
        grantedPermissionsProcessor.value ?: setOf()

    private fun pushGrantedPermissions(currentPermissions: Set<VideoChat.Permission>) {
        grantedPermissionsProcessor.onNext(currentPermissions)
    }

    fun loadGrantedPermissions() {
        PERMISSIONS.filter { isPermissionsAllowed(it) }.map { mapPermission(it) }
            .toSet().also { pushGrantedPermissions(it) }
    }

    private fun isPermissionsAllowed(permission: Permission): Boolean {
        return permissionManager.isPermissionGranted(permission)
    }

    /**
     * The else branch only fires for permissions outside PERMISSIONS, so adding an entry there
     * without a matching case makes loadGrantedPermissions throw.
     */
    private fun mapPermission(permission: Permission): VideoChat.Permission =
        when (permission) {
            Permission.RECORD_AUDIO -> VideoChat.Permission.MICROPHONE
            Permission.CAMERA -> VideoChat.Permission.CAMERA
            Permission.GPS -> VideoChat.Permission.LOCATION
            else -> throw IllegalArgumentException("$permission is not handled by $this")
        }

    private companion object {
        private val PERMISSIONS = setOf(Permission.RECORD_AUDIO, Permission.CAMERA, Permission.GPS)
    }
}
