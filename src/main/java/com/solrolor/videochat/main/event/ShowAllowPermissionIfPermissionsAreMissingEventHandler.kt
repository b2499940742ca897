/*
 * When its owner is created, subscribes to the repository's stream of granted permissions and
 * checks each emitted set on the main thread. If the condition reports that not all video chat
 * permissions are granted, it navigates to the allow-access screen. This happens again for every
 * such emission, not just once. The subscription is kept in the injected `CompositeDisposable`. An
 * error is only logged, and it ends the stream, so no later checks happen.
 */
package com.solrolor.videochat.main.event

import com.solrolor.videochat.VideoChat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.solrolor.SchedulerProvider
import com.solrolor.videochat.common.condition.AllVideoChatPermissionsAreGrantedCondition
import com.solrolor.videochat.main.common.MainNavigator
import com.solrolor.videochat.main.repository.PermissionRepository

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

class ShowAllowPermissionIfPermissionsAreMissingEventHandler(
    private val mainNavigator: MainNavigator,
    private val permissionRepository: PermissionRepository,
    private val allVideoChatPermissionsAreGrantedCondition: AllVideoChatPermissionsAreGrantedCondition,
    private val schedulerProvider: SchedulerProvider,
    private val disposable: CompositeDisposable

) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun checkIfPermissionsAreNeeded() {
        Timber.e("gei vc checkIfPermissionsAreNeeded")

        // Without the empty error handler, RxJava 2 would raise `OnErrorNotImplementedException`
        // on failure. Here the error is only logged in `doOnError`.
        disposable.add(observePermissions()
            .subscribe({ }, { }))
    }

    private fun observePermissions(): Observable<Set<VideoChat.Permission>> {
        // The first `doOnNext` comes before `observeOn`, so it runs on whatever thread the
        // repository emits on. `subscribeOn(io)` moves the upstream subscription off the main
        // thread. `handleGrantedPermissions` runs after `observeOn(main)`, so navigation happens
        // on the main thread.
        return permissionRepository.grantedPermissions()
            .doOnNext { Timber.e("gei vc checkIfPermissionsAreNeeded, grantedPrermissions: %s", it.joinToString()) }
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
            .doOnNext { grantedPermissions ->
                handleGrantedPermissions(grantedPermissions)
            }.doOnError {
                Timber.e(it, "gei vc checkIfPermissionsAreNeeded on error: %s", it)
            }
    }

    private fun handleGrantedPermissions(grantedPermissions: Set<VideoChat.Permission>) {
        Timber.e("gei vc checkIfPermissionsAreNeeded handleGrantedPermissions 1")

        // Navigation happens only when the condition rejects the set; otherwise this method just
        // logs.
        if (!allVideoChatPermissionsAreGrantedCondition.arePermissionGranted(grantedPermissions)) {
            Timber.e("gei vc checkIfPermissionsAreNeeded handleGrantedPermissions 2")

            mainNavigator.navigateToAllowAccess()
        }

        Timber.e("gei vc checkIfPermissionsAreNeeded handleGrantedPermissions 3")
    }
}
