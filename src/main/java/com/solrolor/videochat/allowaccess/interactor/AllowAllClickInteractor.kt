/*
 * Handles the allow-all click by asking the system for every permission not yet granted, then
 * completing once the request's callback returns. If the result is a permanent denial, it also
 * sends the user on to the app settings.
 */
package com.solrolor.videochat.allowaccess.interactor

import com.solrolor.SchedulerProvider
import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.permission.PermissionManager
import com.solrolor.permission.action.RequestPermission
import com.solrolor.permission.model.Permission
import com.solrolor.utils.ActivityUtils
import com.solrolor.videochat.VideoChat
import com.solrolor.videochat.allowaccess.AllowAccess
import com.solrolor.videochat.allowaccess.common.AllowAccessNavigator
import com.solrolor.videochat.allowaccess.ui.AllowAccessFragment
import com.solrolor.videochat.main.repository.PermissionRepository
import io.reactivex.Completable

class AllowAllClickInteractor(
    private val allowAccessFragment: AllowAccessFragment,
    private val allowAccessNavigator: AllowAccessNavigator,
    private val permissionRepository: PermissionRepository,
    private val permissionManager: PermissionManager,
    private val schedulerProvider: SchedulerProvider
) : SolrolorArchitecture.Interactor<AllowAccess.Interaction.AllowAllClick> {

    private fun completable() = Completable.create { emitter ->
        val activity = allowAccessFragment.activity
        // With no attached activity, or with one that is finishing, nothing is requested and the
        // Completable just completes.
        if (activity != null && ActivityUtils.isNotFinishing(activity)) {
            // This is the set of all permissions minus the granted ones. With only CAMERA granted,
            // LOCATION and MICROPHONE remain, and they map to GPS and RECORD_AUDIO.
            val permissions = permissionRepository
                .grantedPermissionsValue()
                .run { VideoChat.Permission.values().toSet() - this }
                .toList()
                .map { mapPermissions(it) }
            permissionManager
                .requestPermissions(activity, permissions) { result ->
                    if (result == RequestPermission.Result.PERMISSION_PERMANENTLY_DENIED) {
                        allowAccessNavigator.navigateToAppSettings()
                    }

                    // Completes whatever the result, so the caller is never told whether access
                    // was granted.
                    emitter.onComplete()
                }
        } else emitter.onComplete()
    }

    /**
     * The when is exhaustive, so a new enum value will not compile until it gets a mapping here.
     */
    private fun mapPermissions(permission: VideoChat.Permission) =
        when (permission) {
            VideoChat.Permission.LOCATION -> Permission.GPS
            VideoChat.Permission.MICROPHONE -> Permission.RECORD_AUDIO
            VideoChat.Permission.CAMERA -> Permission.CAMERA
        }

    override fun execute(input: AllowAccess.Interaction.AllowAllClick) = completable()
        .observeOn(schedulerProvider.main())
        .subscribeOn(schedulerProvider.io())
}
