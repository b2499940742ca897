/*
 * Checks Android runtime permissions against the context and turns the callback-based permission
 * request of FragmentManagePermission into an RxJava Single.
 */
package com.solrolor.permission

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import io.reactivex.Single

import permission.auron.com.marshmallowpermissionhelper.FragmentManagePermission
import permission.auron.com.marshmallowpermissionhelper.PermissionResult

class PermissionHelper(private val context: Context) {

    fun isPermissionGranted(permission: String): Boolean {
        // Only an exact PERMISSION_GRANTED result counts as granted.
        return (ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED)
    }

    fun requestPermission(
        fragmentManagePermission: FragmentManagePermission,
        permission: String,
        requestCode: Int
    ): Single<PermissionGrantedResult> {
        // The request starts when the Single is subscribed, and it starts again on each new
        // subscription.
        return Single.create {
            fragmentManagePermission.askPermission(permission)
                .setPermissionResult(object : PermissionResult {
                    override fun permissionGranted() {
                        it.onSuccess(PermissionGrantedResult(permission, true))
                    }

                    override fun permissionNotGranted() {
                        // A refusal is emitted as success with granted false, not as an error, so
                        // subscribers must check the flag.
                        it.onSuccess(PermissionGrantedResult(permission, false))
                    }
                }).requestPermission(requestCode)
        }
    }
}
