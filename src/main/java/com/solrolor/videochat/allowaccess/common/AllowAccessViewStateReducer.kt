/*
 * Produces the screen's view-state stream by passing each granted-permission update from the
 * repository through the mapper. The params carry no data.
 */
package com.solrolor.videochat.allowaccess.common

import com.solrolor.SchedulerProvider
import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.videochat.VideoChat.Permission
import com.solrolor.videochat.allowaccess.AllowAccess
import com.solrolor.videochat.main.repository.PermissionRepository

import io.reactivex.Observable

class AllowAccessViewStateReducer(
    private val permissionRepository: PermissionRepository,
    private val allowAccessViewStateMapper: AllowAccessViewStateMapper,
    private val schedulerProvider: SchedulerProvider
) : SolrolorArchitecture.Reducer<AllowAccess.Params, AllowAccess.ViewState> {

    fun permissionGranted(): Observable<Set<Permission>> =
        permissionRepository.grantedPermissions()

    /**
     * Subscribing, and so the repository work, happens on the io scheduler, while each mapped
     * state is delivered on the main scheduler where views can be touched. The mapping runs before
     * the switch to main.
     */
    override fun reduce(params: AllowAccess.Params): Observable<AllowAccess.ViewState> =
        permissionGranted()
            .map(allowAccessViewStateMapper::map)
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
}
