/*
 * Tracks the chat tooltip tutorial under the TUTORIAL_TOOLTIP_CHAT flag and shows it through a new
 * ToolTipManager on each display call, which the handler does not keep. Construction runs a check
 * that clears the flag when the TUTORIAL_CONNECT flag is already cleared.
 */
package com.solrolor.tutorial

import android.app.Activity
import android.content.Context
import android.view.View
import com.solrolor.data.managers.FirebaseDBConfigManager
import com.solrolor.tooltip.ToolTipManager
import com.solrolor.utils.TutorialStatusUtils

class ChatTutorialHandler(
    private val context: Context,
    private val firebaseDBConfigManager: FirebaseDBConfigManager
) {

    init {
        if (shouldShowChatTutorial()) {
            checkIfTutorialStillApply()
        }
    }

    fun displayChatTutorial(activity: Activity, view: View) {
        val toolTipManager = ToolTipManager()
        toolTipManager.showChatTutorialToolTip(activity, view)
        // Runs as soon as the tooltip is scheduled, not when it appears, because
        // showChatTutorialToolTip waits for the next layout pass.
        setTutorialViewed()
    }

    private fun setTutorialViewed() {
        TutorialStatusUtils.setShouldShowTutorialAndUpdateInFirebase(
            context,
            firebaseDBConfigManager,
            "TUTORIAL_TOOLTIP_CHAT",
            false
        )
    }

    fun shouldShowChatTutorial(): Boolean {
        return TutorialStatusUtils.isShouldShowTutorial(context, "TUTORIAL_TOOLTIP_CHAT")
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
