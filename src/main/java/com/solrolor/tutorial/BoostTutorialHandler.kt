/*
 * Decides from the TUTORIAL_BOOST_V2 flag, read through TutorialStatusUtils, whether the boost
 * tutorial is due. It shows the tutorial on MainActivity and forwards the boost click to the
 * caller's own OnBoostClickListener. Showing it clears the flag and sends that update to Firebase.
 */
package com.solrolor.tutorial

import android.content.Context
import com.solrolor.activity.MainActivity
import com.solrolor.data.managers.FirebaseDBConfigManager
import com.solrolor.utils.ActivityUtils
import com.solrolor.utils.TutorialStatusUtils
import com.solrolor.views.BoostTutorialView

class BoostTutorialHandler(
    private val context: Context,
    private val firebaseDBConfigManager: FirebaseDBConfigManager
) {

    fun displayBoostTutorial(activity: MainActivity?, isUserBoosted: Boolean, listener: OnBoostClickListener) {
        // A null or finishing activity returns before anything is shown, leaving the flag set so
        // the tutorial stays due.
        if (activity == null || !ActivityUtils.isNotFinishing(activity)) return
        activity.showBoostTutorialV2(isUserBoosted, object : BoostTutorialView.OnBoostClickListener {
            override fun onBoostClicked() {
                listener.onBoostClicked()
            }
        })
        setTutorialViewed()
    }

    fun shouldShowBoostTutorial(): Boolean {
        return TutorialStatusUtils.isShouldShowTutorial(context, "TUTORIAL_BOOST_V2")
    }

    private fun setTutorialViewed() {
        TutorialStatusUtils.setShouldShowTutorialAndUpdateInFirebase(
            context,
            firebaseDBConfigManager,
            "TUTORIAL_BOOST_V2",
            false
        )
    }

    interface OnBoostClickListener {
        fun onBoostClicked()
    }
}
