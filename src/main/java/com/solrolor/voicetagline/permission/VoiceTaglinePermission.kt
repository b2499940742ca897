/*
 * Wraps the microphone (RECORD_AUDIO) permission for the voice tagline feature around a fragment
 * that can request permissions. Callers can check the current grant, ask whether the explanatory
 * dialog should be shown, or request the permission and get the outcome as a Single. They can also
 * show a dialog whose confirm button opens this app's page in the system settings.
 */
package com.solrolor.voicetagline.permission

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import com.solrolor.R
import com.solrolor.permission.PermissionGrantedResult
import com.solrolor.permission.PermissionHelper
import com.solrolor.views.AlertDialogUtils
import io.reactivex.Single
import permission.auron.com.marshmallowpermissionhelper.FragmentManagePermission

class VoiceTaglinePermission(
    private val permissionHelper: PermissionHelper,
    private val fragmentManagePermission: FragmentManagePermission
) {

    val isPermissionGranted: Boolean
        get() = permissionHelper.isPermissionGranted(
            PERMISSION_RECORD_AUDIO
        )

    /**
     * Returns true when the platform says no rationale is needed. That happens both before the
     * first request and after a denial with do-not-ask-again. The fragment must be attached to an
     * activity, or the !! throws.
     */
    fun shouldShowRequestPermissionDialog(): Boolean =
        !fragmentManagePermission.activity!!.shouldShowRequestPermissionRationale(
            PERMISSION_RECORD_AUDIO
        )

    fun showPermissionDialog() {
        AlertDialogUtils.showAlertWithoutTitle(fragmentManagePermission.activity,
            R.string.permission_microphone_required,
            R.string.dialog_option_update_settings,
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                openPermissionSettings()
            },
            R.string.cancel,
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
    }

    private fun openPermissionSettings() {
        val intent = Intent()
        intent.action = ACTION_APPLICATION_DETAILS_SETTINGS
        // The package:<name> URI makes the settings screen open on this app's own details page
        // rather than a general list.
        intent.data = Uri.fromParts("package", fragmentManagePermission.activity!!.packageName, null)
        fragmentManagePermission.startActivity(intent)
    }


    fun requestPermission(): Single<PermissionGrantedResult> {
        return permissionHelper.requestPermission(fragmentManagePermission, PERMISSION_RECORD_AUDIO, KEY_RECORD_AUDIO)
    }

    companion object {
        private const val PERMISSION_RECORD_AUDIO = Manifest.permission.RECORD_AUDIO
        private const val KEY_RECORD_AUDIO = 60
    }
}
