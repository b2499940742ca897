/*
 * Shows the dislike (pass) tutorial as a dialog from TutorialDialogCreator and reports the user's
 * choice through OnDislikeTutorialListener. The TUTORIAL_DISLIKE flag is cleared when the user
 * takes the first dialog action. It is also cleared at construction once the stored dislikes count
 * is above zero.
 */
package com.solrolor.tutorial

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import com.solrolor.activity.MainActivity
import com.solrolor.data.managers.FirebaseDBConfigManager
import com.solrolor.data.managers.model.MatchItem
import com.solrolor.dialog.TutorialDialogCreator
import com.solrolor.utils.ActivityUtils
import com.solrolor.utils.SharedPreferenceUtils
import com.solrolor.utils.TutorialStatusUtils

class DislikeTutorialHandler(
    private val context: Context,
    private val firebaseDBConfigManager: FirebaseDBConfigManager
) {

    /**
     * Holds the last dialog created, so a later call can tell whether one is still showing.
     */
    private var dialog: Dialog? = null

    init {
        if (shouldShowDislikeTutorial()) {
            checkIfTutorialStillApply()
        }
    }

    fun displayDislikeTutorial(
        activity: MainActivity?,
        matchItem: MatchItem,
        listener: OnDislikeTutorialListener
    ) {
        // Skips the call while the previous dialog is visible, so repeated calls do not stack
        // dialogs.
        if (dialog != null && dialog!!.isShowing) return

        if (activity == null || !ActivityUtils.isNotFinishing(activity)) return

        val creator = TutorialDialogCreator(activity)
        dialog = creator.createTutorialPass(matchItem.firstName,
            DialogInterface.OnClickListener { di, i ->
                setTutorialViewed()
                // Only this first action clears the flag; the second one reports false and leaves
                // the tutorial due for next time.
                listener.onPassUser(true)
            },
            DialogInterface.OnClickListener { di, i ->
                listener.onPassUser(false)
            })

        dialog?.run {
            show()
        }
    }

    private fun setTutorialViewed() {
        TutorialStatusUtils.setShouldShowTutorialAndUpdateInFirebase(
            context,
            firebaseDBConfigManager,
            "TUTORIAL_DISLIKE",
            false
        )
    }

    fun shouldShowDislikeTutorial(): Boolean {
        return TutorialStatusUtils.isShouldShowTutorial(context, "TUTORIAL_DISLIKE")
    }

    private fun checkIfTutorialStillApply() {
        if (hasSwipedAtLeastOneDislike()) {
            setTutorialViewed()
        }
    }

    /**
     * A count of 1 returns true and clears the flag at construction, while 0 keeps the tutorial
     * pending.
     */
    private fun hasSwipedAtLeastOneDislike(): Boolean {
        return SharedPreferenceUtils.getDislikesCount(context) > 0
    }

    interface OnDislikeTutorialListener {
        fun onPassUser(passUser: Boolean)
    }
}
