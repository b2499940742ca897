/*
 * Forwards every permission call to one of two actions: PermissionGranted answers the status and
 * rationale questions, and RequestPermission performs single and batch requests. Results arrive
 * through callbacks instead of return values, so callers must not assume that a request has
 * finished when the call returns.
 */
package com.solrolor.permission

import android.app.Activity

import com.solrolor.permission.action.PermissionGranted
import com.solrolor.permission.action.RequestPermission
import com.solrolor.permission.model.Permission
import com.solrolor.permission.model.RequestedPermission

class PermissionManager(
    private val permissionGranted: PermissionGranted,
    private val requestPermission: RequestPermission
) {

    fun shouldShowRequestPermissionRationale(activity: Activity, permission: Permission): Boolean {
        return permissionGranted.shouldShowRequestPermissionRationale(activity, permission)
    }

    fun isPermissionGranted(permission: Permission): Boolean {
        return permissionGranted.isGranted(permission)
    }

    /**
     * Each call forwards the single-permission callback unchanged to RequestPermission.
     */
    fun requestPermission(
        activity: Activity,
        permission: Permission,
        requestedPermission: (RequestedPermission) -> Unit
    ) {
        requestPermission.requestPermission(activity, permission, requestedPermission)
    }

    /**
     * The batch goes to RequestPermission as one request, and onComplete receives one result.
     */
    fun requestPermissions(
        activity: Activity,
        permissions: List<Permission>,
        onComplete: (RequestPermission.Result) -> Unit
    ) {
        requestPermission.requestPermissions(activity, permissions, onComplete)
    }


}
