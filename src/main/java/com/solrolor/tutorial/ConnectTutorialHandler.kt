/*
 * Tracks the connect tooltip tutorial under TUTORIAL_TOOLTIP_CONNECT and shows it through a
 * ToolTipManager kept as a field, so dismissConnectTutorial hides that same tooltip. Construction
 * clears the flag when TUTORIAL_CONNECT is already cleared. Displaying the tooltip also clears the
 * flag and updates Firebase.
 */
package com.solrolor.tutorial

import android.app.Activity
import android.content.Context
import android.view.View
import com.solrolor.data.managers.FirebaseDBConfigManager
import com.solrolor.tooltip.ToolTipManager
import com.solrolor.utils.TutorialStatusUtils

class ConnectTutorialHandler(
    private val context: Context,
    private val firebaseDBConfigManager: FirebaseDBConfigManager
) {

    private val toolTipManager = ToolTipManager()

    init {
        if (shouldShowConnectTutorial()) {
            checkIfTutorialStillApply()
        }
    }

    fun dismissConnectTutorial() = toolTipManager.dismiss()

    fun displayConnectTutorial(activity: Activity, view: View) {
        toolTipManager.showConnectTutorialToolTip(activity, view)
        setTutorialViewed()
    }

    private fun setTutorialViewed() {
        TutorialStatusUtils.setShouldShowTutorialAndUpdateInFirebase(
            context,
            firebaseDBConfigManager,
            "TUTORIAL_TOOLTIP_CONNECT",
            false
        )
    }

    fun shouldShowConnectTutorial(): Boolean {
        return TutorialStatusUtils.isShouldShowTutorial(context, "TUTORIAL_TOOLTIP_CONNECT")
    }

    /**
     * Sets the flag through setShouldShowTutorial rather than the Firebase-updating variant. A
     * handler constructed later re-runs the init check and clears the flag again if
     * TUTORIAL_CONNECT is cleared.
     */
    fun forceShowTutorial() {
        TutorialStatusUtils.setShouldShowTutorial(context, "TUTORIAL_TOOLTIP_CONNECT", true)
    }

    private fun checkIfTutorialStillApply() {
        if (hasViewedPreviousConnectTutorial()) {
            setTutorialViewed()
        }
    }

    private fun hasViewedPreviousConnectTutorial(): Boolean {
        return !TutorialStatusUtils.isShouldShowTutorial(context, "TUTORIAL_CONNECT")
    }
}
