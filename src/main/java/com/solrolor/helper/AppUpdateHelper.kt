/*
 * Decides whether to offer or force an app update by comparing the configured version code with
 * the build's, and throttles the update dialog using a last-shown time kept in shared preferences.
 */
package com.solrolor.helper

import com.solrolor.common.Application
import com.solrolor.common.BuildConfigHelper
import com.solrolor.data.managers.ConfigManager
import com.solrolor.utils.SharedPreferenceUtils

class AppUpdateHelper(
    private val configManager: ConfigManager,
    private val buildConfigHelper: BuildConfigHelper
) {

    val isUpdateAvailable: Boolean
        get() = configManager.currentAppVersionCode > buildConfigHelper.versionCode

    fun shouldForceUpdate(): Boolean = configManager.forceAppUpdate

    /**
     * A forced update returns true regardless of when the dialog was last shown.
     */
    fun shouldShowUpdateDialog(): Boolean {
        val updateAppDialogShownLastTime = SharedPreferenceUtils.getUpdateAppDialogLastShownTime(Application.getContext())
        // show again once a day has passed (86400000 ms)
        return shouldForceUpdate() || System.currentTimeMillis() - updateAppDialogShownLastTime > 86400000L
    }

    /**
     * Unless this is called after the dialog is displayed, the once-a-day check keeps passing and
     * the dialog can show again.
     */
    fun saveUpdateAppDialogLastShownTime(lastShownTime: Long) {
        SharedPreferenceUtils.saveUpdateAppDialogLastShownTime(Application.getContext(), lastShownTime)
    }
}
