/*
 * Checks, through the AndroidX compat helpers, whether a permission is held and whether the system
 * suggests showing a rationale for it.
 */
package com.solrolor.permission.action

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.solrolor.permission.model.Permission
import timber.log.Timber

class PermissionGranted(private val context: Context) {

    /**
     * Granted only when the check equals PERMISSION_GRANTED; the check runs a second time just for
     * the log line.
     */
    fun isGranted(permission: Permission): Boolean {
        Timber.e("gei, permission %s isgranted: %s", permission.name, ContextCompat.checkSelfPermission(context, permission.permission()))
        return ContextCompat.checkSelfPermission(context, permission.permission()) == PackageManager.PERMISSION_GRANTED
    }

    fun shouldShowRequestPermissionRationale(activity: Activity, permission: Permission) = ActivityCompat.shouldShowRequestPermissionRationale(activity,
            permission.permission())
}
