/*
 * Gates the profile completion tutorial on a single stored flag and records it as viewed once
 * shown. On construction, if the flag is still set but the profile actions overlay tutorial is no
 * longer pending, the flag is cleared so this tutorial is not offered after that overlay.
 */
package com.solrolor.tutorial

import android.content.Context
import android.view.View
import com.solrolor.activity.MainActivity
import com.solrolor.data.managers.FirebaseDBConfigManager
import com.solrolor.utils.ActivityUtils
import com.solrolor.utils.TutorialStatusUtils
import com.solrolor.views.ProfileCompletionTutorialView

class ProfileCompletionTutorialHandler(private val context: Context, private val firebaseDBConfigManager: FirebaseDBConfigManager) {

    init {
        if (shouldShowProfileCompletionTutorial()) checkIfTutorialStillApply()
    }

    fun displayProfileCompletionTutorial(mainActivity: MainActivity, buttonText: String, anchor: View, listener: ProfileCompletionTutorialView.OnProfileCompletionButtonClickListener) {
        if (ActivityUtils.isNotFinishing(mainActivity)) {
            mainActivity.showProfileCompletionTutorial(buttonText, anchor, listener)
            // The tutorial is marked viewed only after it is shown, and only when the activity is
            // not finishing. A skipped display therefore leaves the tutorial pending for a later
            // call.
            setTutorialViewed()
        }
    }

    fun shouldShowProfileCompletionTutorial() = TutorialStatusUtils.isShouldShowTutorial(context, "TUTORIAL_PROFILE_COMPLETION")

    private fun setTutorialViewed() {
        TutorialStatusUtils.setShouldShowTutorialAndUpdateInFirebase(context, firebaseDBConfigManager, "TUTORIAL_PROFILE_COMPLETION", false)
    }

    private fun checkIfTutorialStillApply() {
        if (hasViewedPreviousTutorial()) setTutorialViewed()
    }

    private fun hasViewedPreviousTutorial() = !TutorialStatusUtils.isShouldShowTutorial(context, "TUTORIAL_OVERLAY_PROFILE_ACTIONS")
}
