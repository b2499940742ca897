/*
 * Starts BoostActivity, optionally after a boost tutorial. launch asks TutorialHelper whether the
 * tutorial is due. If it is, the tutorial is shown with the user's male flag, and the activity
 * starts only when boost is clicked there; otherwise it starts at once. launchWithoutTutorial
 * takes any Activity and skips the check. Both paths build the intent through
 * BoostActivity.startIntent.
 */
package com.solrolor.boost

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.solrolor.activity.MainActivity
import com.solrolor.controller.HandleInsufficientPoints
import com.solrolor.controller.HandleSubscription
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.tutorial.BoostTutorialHandler
import com.solrolor.tutorial.TutorialHelper
import javax.inject.Inject

class BoostLauncher @Inject constructor(
    private val tutorialHelper: TutorialHelper,
    private val profileManager: ProfileManager,
    private val subscriptionManager: SubscriptionManager,
    private val configManager: ConfigManager,
    private val handleSubscription: HandleSubscription,
    private val handleInsufficientPoints: HandleInsufficientPoints,
) {

    /**
     * Needs a MainActivity because the tutorial is shown on it. If the tutorial is dismissed
     * without a boost click, nothing is launched from here.
     */
    fun launch(mainActivity: MainActivity, source: String) {
        if (showTutorial()) {
            handleShowTutorial(mainActivity, source)
        } else {
            launchBoost(mainActivity, source)
        }
    }

    fun launchWithoutTutorial(activity: Activity, source: String) {
        launchBoost(activity, source)
    }

    private fun launchBoost(activity: Activity, source: String) {
        activity.startActivity(intent(activity, source))
    }

    private fun showTutorial() = tutorialHelper.shouldShowBoostTutorial()

    private fun handleShowTutorial(mainActivity: MainActivity, source: String) {
        tutorialHelper.displayBoostTutorial(
            mainActivity,
            profileManager.isUserMale,
            object : BoostTutorialHandler.OnBoostClickListener {
                override fun onBoostClicked() {
                    launchBoost(mainActivity, source)
                }
            },
        )
    }

    private fun intent(context: Context, source: String): Intent {
        return BoostActivity.startIntent(context, source)
    }
}
