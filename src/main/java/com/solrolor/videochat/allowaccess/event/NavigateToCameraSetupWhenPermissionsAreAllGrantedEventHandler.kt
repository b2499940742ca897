/*
 * Moves the user on to camera setup once every permission the app knows about is granted. On each
 * resume it refreshes the granted set from the repository and subscribes to that set's stream,
 * adding the subscription to the shared disposable. The first emission that contains all
 * permissions completes the chain and triggers navigation.
 */
package com.solrolor.videochat.allowaccess.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.solrolor.SchedulerProvider
import com.solrolor.videochat.VideoChat
import com.solrolor.videochat.allowaccess.common.AllowAccessNavigator
import com.solrolor.videochat.main.repository.PermissionRepository
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable

class NavigateToCameraSetupWhenPermissionsAreAllGrantedEventHandler(
    private val permissionRepository: PermissionRepository,
    private val allowAccessNavigator: AllowAccessNavigator,
    private val schedulerProvider: SchedulerProvider,
    private val disposable: CompositeDisposable
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun observePermissions() {
        disposable.add(
            grantedPermissionsCompletable()
                .doOnComplete {
                    navigateToCameraSetup()
                }
                .subscribe()
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun reloadGrantedPermissions() {
        permissionRepository.loadGrantedPermissions()
    }

    /**
     * Passes only a set whose size equals the enum count. With LOCATION, MICROPHONE and CAMERA, a
     * two-item set is dropped and a three-item set completes the chain.
     */
    private fun grantedPermissionsCompletable() = permissionRepository.grantedPermissions()
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
            .filter { it.size == VideoChat.Permission.values().size }
            .firstOrError()
            .flatMapCompletable { Completable.complete() }

    private fun navigateToCameraSetup() {
        allowAccessNavigator.navigateToCameraSetup()
    }
}
