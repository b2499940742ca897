/*
 * Routes the allow-access screen either on to camera setup through the shared main navigator, or
 * out to this app's system settings page.
 */
package com.solrolor.videochat.allowaccess.common

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.solrolor.videochat.allowaccess.ui.AllowAccessFragment
import com.solrolor.videochat.main.common.MainNavigator

class AllowAccessNavigator(
    private val allowAccessFragment: AllowAccessFragment,
    private val mainNavigator: MainNavigator
) {

    fun navigateToCameraSetup() {
        mainNavigator.navigateToCameraSetup()
    }

    /**
     * Yields null and opens nothing when the fragment has no context, such as when it is detached;
     * otherwise it opens the details page for this package.
     */
    fun navigateToAppSettings() =
        allowAccessFragment.context?.let { context ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            allowAccessFragment.startActivity(intent)
        }
}
