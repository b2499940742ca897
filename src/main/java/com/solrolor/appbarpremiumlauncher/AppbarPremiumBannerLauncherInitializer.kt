/*
 * Sets up an app bar launcher. It either swaps the toolbar title for the launcher view or keeps
 * the title, depending on config flags. A click fills the placeholders of a URL template with
 * profile data and hands the result to any app that handles ACTION_VIEW for that URI.
 */
package com.solrolor.appbarpremiumlauncher

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.ProfileManager

/*
* The init function:
*   1) shows either the toolbar title or the launcher on the right side of the toolbar, based on the config
*   2) adds onClickListener that opens the prepared URL in an external app
 */
class AppbarPremiumBannerLauncherInitializer(private val configManager: ConfigManager, private val profileManager: ProfileManager) {
    fun init(activity: Activity, titleView: View, appbarLauncherView: View) {
        setVisibility(titleView, appbarLauncherView)
        appbarLauncherView.setOnClickListener {
            // The URL is built on every click, so it reflects the profile as it is at that moment.
            val preparedUrl = preparedURL()
            val builder = Intent(Intent.ACTION_VIEW)
            builder.data = Uri.parse(preparedUrl)
            activity.startActivity(builder)
        }
    }

    private fun preparedURL(): String {
        // The template is fixed here, so each of the five placeholders is always present and gets
        // replaced.
        val remoteConfiguredURL = "https://app.example/#/home?userId=<userId>&firstName=<firstName>&gender=<gender>&email=<email>&countryCode=<countryCode>"

        var preparedUrl = if (remoteConfiguredURL.contains("<userId>")) {
            // The userId is inserted as it is, e.g. userId 42 turns "userId=<userId>" into
            // "userId=42".
            remoteConfiguredURL.replace("<userId>", profileManager.userId.toString())
        } else {
            remoteConfiguredURL
        }

        // First name and email go through Uri.encode, so "Ann Lee" becomes "Ann%20Lee". Country
        // code and gender are inserted without encoding.
        if (preparedUrl.contains("<firstName>")) {
            preparedUrl = preparedUrl.replace("<firstName>", Uri.encode(profileManager.solrolorProfile.firstName))
        }

        if (preparedUrl.contains("<email>")) {
            preparedUrl = preparedUrl.replace("<email>", Uri.encode(profileManager.solrolorProfile.email))
        }

        if (preparedUrl.contains("<countryCode>")) {
            preparedUrl = preparedUrl.replace("<countryCode>", profileManager.countryCode)
        }
        if (preparedUrl.contains("<gender>")) {
            // The gender's name is lowercased, so a name FEMALE becomes "female".
            preparedUrl = preparedUrl.replace("<gender>", profileManager.solrolorProfile.gender.name.lowercase())
        }
        return preparedUrl
    }

    private fun setVisibility(titleView: View, appbarLauncherView: View) {
        // The 2023 design flag always shows the launcher and ignores showHomepageBanner. In the
        // other branch, exactly one of the two views is visible.
        if (configManager.enableNewDesign2023) {
            titleView.visibility = View.GONE
            appbarLauncherView.visibility = View.VISIBLE
        } else {
            val shouldShow = showHomepageBanner()
            titleView.visibility = if (shouldShow) View.GONE else View.VISIBLE
            appbarLauncherView.visibility = if (shouldShow) View.VISIBLE else View.GONE
        }
    }

    private fun showHomepageBanner() = configManager.showHomepageBanner

    companion object
}
