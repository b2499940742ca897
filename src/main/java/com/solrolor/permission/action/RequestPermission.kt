/*
 * Asks the user for one or several runtime permissions through Dexter and turns Dexter's listener
 * callbacks into simple results for the caller. Each method builds a Dexter request bound to the
 * given activity, attaches a listener and starts it with check(). The answer arrives later through
 * the callback, not as a return value. Neither method waits on a rationale, because both listeners
 * continue the request straight away.
 */
package com.solrolor.permission.action

import android.app.Activity
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener
import com.solrolor.permission.model.Permission
import com.solrolor.permission.model.RequestedPermission
import timber.log.Timber

class RequestPermission {
    /**
     * Maps the single-permission outcome to RequestedPermission; if Dexter reports an error, only
     * a log line is written and result is not called.
     */
    fun requestPermission(activity: Activity, permission: Permission, result: (RequestedPermission) -> Unit) {
        Timber.e("gei, peermission: 1")
        Dexter.withActivity(activity)
            .withPermission(permission.permission())
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    Timber.e("gei, peermission: granted")
                    result(RequestedPermission.GRANTED)
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    Timber.e("gei, peermission: denied")
                    result(RequestedPermission.DENIED)
                }

                override fun onPermissionRationaleShouldBeShown(request: PermissionRequest?, token: PermissionToken?) {
                    Timber.e("gei, peermission: rationale should show")
                    // The caller gets SHOW_RATIONALE here, and continuing the token then lets the
                    // system dialog run, so a granted or denied result may follow as a second
                    // call.
                    result(RequestedPermission.SHOW_RATIONALE)
                    token?.continuePermissionRequest()
                }
            }).withErrorListener { error -> Timber.e("gei, peermission error: %s", error?.name) }
            .check()
    }

    fun requestPermissions(activity: Activity, permissions: List<Permission>, onComplete: (Result) -> Unit) {
        Dexter.withActivity(activity).withPermissions(permissions.map { it.permission() })
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    val ddenied = report?.deniedPermissionResponses?.joinToString()
                    val granteeed = report?.grantedPermissionResponses?.joinToString()
                    Timber.e("gei, requestPermission onPermissionsChecked - ddenied: %s, granteeed: %s, isAnyPermissionPermanentlyDenied: %s, areAllPermissionsGranted: %s",
                        ddenied, granteeed, report?.isAnyPermissionPermanentlyDenied, report?.areAllPermissionsGranted())

                    // Permanent denial of any one permission wins; otherwise the result is
                    // COMPLETE even when some were denied or the report is null, e.g. one granted
                    // and one plainly denied gives COMPLETE.
                    val result = if (report?.isAnyPermissionPermanentlyDenied == true) Result.PERMISSION_PERMANENTLY_DENIED else Result.COMPLETE

                    onComplete(result)
                }

                override fun onPermissionRationaleShouldBeShown(list: MutableList<PermissionRequest>?, token: PermissionToken?) {
                    Timber.e("gei, requestPermission rationale: %s", list?.joinToString())
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    enum class Result {
        COMPLETE, PERMISSION_PERMANENTLY_DENIED
    }

}
