/*
 * Decides when the one-touch gift tutorial and its follow-up unlocked tutorial apply, using a
 * swipe count stored in shared preferences and per-key tutorial flags read and written through
 * TutorialStatusUtils. On construction it runs a one-time check that clears the gift flag if the
 * overlay gift tutorial key no longer reports pending. Callers test shouldShowOneTouchGiftTutorial
 * before displayOneTouchGiftTutorial, which passes the remaining swipe count to a callback.
 * displayUnlockTutorial later passes false for both the gift key and the unlocked key.
 */
package com.solrolor.tutorial

import android.app.Activity
import android.content.Context
import android.view.View
import com.solrolor.data.managers.FirebaseDBConfigManager
import com.solrolor.utils.ActivityUtils
import com.solrolor.utils.SharedPreferenceUtils
import com.solrolor.utils.TutorialStatusUtils

class OneGiftTutorialHandler(private val context: Context, private val firebaseDBConfigManager: FirebaseDBConfigManager) {

    companion object {
        private const val SWIPES_TO_UNLOCK_ONE_TOUCH_GIFT = 10
    }

    init {
        if (shouldShowOneTouchGiftTutorial()) checkIfTutorialStillApply()
    }

    fun displayOneTouchGiftTutorial(activity: Activity?, callback: OneGiftTutorialCallback?, url: String, view: View?) {
        if (activity != null) {
            view ?: return
            // With 3 swipes recorded this gives 7. Callers gate on shouldShowOneTouchGiftTutorial,
            // which keeps the count below 10, so the result stays positive.
            val remaining = SWIPES_TO_UNLOCK_ONE_TOUCH_GIFT - swipesCount()
            if (ActivityUtils.isNotFinishing(activity)) {
                callback?.showOneGiftTutorial(remaining, url, view)
            }
        }
    }

    fun displayUnlockTutorial(activity: Activity, view: View?) {
        setTutorialViewed()
        setUnlockTutorialViewed()
    }

    private fun setTutorialViewed() {
        TutorialStatusUtils.setShouldShowTutorialAndUpdateInFirebase(context, firebaseDBConfigManager, "TUTORIAL_ONE_TOUCH_GIFT", false)
    }

    fun shouldShowOneTouchGiftTutorial(): Boolean {
        return !hasSwipedAtLeastTenTimes() &&
                TutorialStatusUtils.isShouldShowTutorial(context, "TUTORIAL_ONE_TOUCH_GIFT")
    }

    fun isLastLockedGift(): Boolean {
        // True only at exactly 9 swipes, one short of the unlock threshold.
        return swipesCount() == SWIPES_TO_UNLOCK_ONE_TOUCH_GIFT.minus(1)
    }

    fun shouldShowGiftUnlockedTutorial(): Boolean {
        // This is an exact equality test: at 10 swipes it can be true, but at 11 it is false even
        // if the unlocked flag was never cleared.
        return swipesCount() == SWIPES_TO_UNLOCK_ONE_TOUCH_GIFT &&
                TutorialStatusUtils.isShouldShowTutorial(context, "TUTORIAL_ONE_TOUCH_GIFT_UNLOCKED")
    }

    private fun setUnlockTutorialViewed() {
        TutorialStatusUtils.setShouldShowTutorialAndUpdateInFirebase(context, firebaseDBConfigManager, "TUTORIAL_ONE_TOUCH_GIFT_UNLOCKED", false)
    }

    private fun checkIfTutorialStillApply() {
        if (hasViewedPreviousTutorial()) setTutorialViewed()
    }

    private fun hasViewedPreviousTutorial() = !TutorialStatusUtils.isShouldShowTutorial(context, "TUTORIAL_OVERLAY_ONE_TOUCH_GIFT")

    private fun hasSwipedAtLeastTenTimes() = swipesCount() >= SWIPES_TO_UNLOCK_ONE_TOUCH_GIFT

    private fun swipesCount() = SharedPreferenceUtils.getSwipeCount(context)

    interface OneGiftTutorialCallback {
        fun showOneGiftTutorial(remaining: Int, url: String, view: View)
    }
}
