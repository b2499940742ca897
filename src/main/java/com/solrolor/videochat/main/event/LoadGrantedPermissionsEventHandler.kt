/*
 * Lifecycle observer that asks the permission repository to reload the granted permissions
 * whenever its owner resumes.
 */
package com.solrolor.videochat.main.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.solrolor.videochat.main.repository.PermissionRepository

class LoadGrantedPermissionsEventHandler(
    private val permissionRepository: PermissionRepository

) : LifecycleObserver {

    /**
     * `ON_RESUME` fires on every return to the foreground, not just the first start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun loadPermissions() {
        permissionRepository.loadGrantedPermissions()
    }
}
