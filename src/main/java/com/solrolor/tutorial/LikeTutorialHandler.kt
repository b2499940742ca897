/*
 * Shows the like tutorial as a dialog from TutorialDialogCreator and reports the choice through
 * OnLikeTutorialListener. The first dialog action clears the TUTORIAL_LIKE flag, schedules
 * MainActivity's after-like tutorial for the same match name and then calls onLike(true). The
 * second action only calls onLike(false). Construction clears the flag early once the stored likes
 * count is above zero.
 */
package com.solrolor.tutorial

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import com.solrolor.activity.MainActivity
import com.solrolor.data.managers.FirebaseDBConfigManager
import com.solrolor.data.managers.model.MatchItem
import com.solrolor.dialog.TutorialDialogCreator
import com.solrolor.utils.ActivityUtils
import com.solrolor.utils.SharedPreferenceUtils
import com.solrolor.utils.TutorialStatusUtils

class LikeTutorialHandler(
    private val context: Context,
    private val firebaseDBConfigManager: FirebaseDBConfigManager
) {

    private var dialog: Dialog? = null

    init {
        if (shouldShowLikeTutorial()) {
            checkIfTutorialStillApply()
        }
    }

    fun displayLikeTutorial(activity: MainActivity?, matchItem: MatchItem, listener: OnLikeTutorialListener) {
        // Returns while the previous dialog is still visible, so repeated calls do not stack
        // dialogs.
        if (dialog != null && dialog!!.isShowing) return

        // Captured once, so the dialog text and the delayed after-like tutorial use the same name.
        val firstName = matchItem.firstName

        if (activity == null || !ActivityUtils.isNotFinishing(activity)) return

        val creator = TutorialDialogCreator(activity)
        dialog = creator.createTutorialLike(firstName,
            DialogInterface.OnClickListener { di, i ->
                setTutorialViewed()
                displayAfterLikeTutorial(activity, firstName)
                listener.onLike(true)
            },
            DialogInterface.OnClickListener { di, i ->
                listener.onLike(false)
            })

        dialog?.run {
            show()
        }
    }

    private fun displayAfterLikeTutorial(activity: MainActivity?, firstName: String) {
        if (activity != null) {
            // The no-argument Handler posts to the calling thread's looper. The 400 ms delay
            // starts at the click, so onLike(true) runs before the post fires.
            Handler().postDelayed({
                // Checked again when the post runs, because the activity may start finishing
                // during the delay.
                if (ActivityUtils.isNotFinishing(activity)) {
                    activity.showAfterLikeTutorial(firstName)
                }
            }, 400)
        }
    }

    private fun setTutorialViewed() {
        TutorialStatusUtils.setShouldShowTutorialAndUpdateInFirebase(
            context,
            firebaseDBConfigManager,
            "TUTORIAL_LIKE",
            false
        )
    }

    fun shouldShowLikeTutorial(): Boolean {
        return TutorialStatusUtils.isShouldShowTutorial(context, "TUTORIAL_LIKE")
    }

    private fun checkIfTutorialStillApply() {
        if (hasSwipedAtLeastOneLike()) {
            setTutorialViewed()
        }
    }

    private fun hasSwipedAtLeastOneLike(): Boolean {
        return SharedPreferenceUtils.getLikesCount(context) > 0
    }

    interface OnLikeTutorialListener {
        fun onLike(likeUser: Boolean)
    }
}
