/*
 * Routes each tutorial request from screens to one of several per-tutorial handlers, which all
 * share the same context and config manager. Each handler is created lazily, so its constructor
 * check (such as the previous-tutorial cleanup in the gift and profile handlers) runs on the first
 * use of that tutorial rather than when this helper is built. The checkAndDisplay methods combine
 * a handler's should-show test with its display call, while the plain display methods leave that
 * test to the caller.
 */
package com.solrolor.tutorial

import android.app.Activity
import android.content.Context
import android.view.View
import com.solrolor.activity.MainActivity
import com.solrolor.data.managers.FirebaseDBConfigManager
import com.solrolor.data.managers.model.MatchItem
import com.solrolor.views.ProfileCompletionTutorialView

/**
 * Entry point for displaying tutorials.
 * Tutorial Handlers handles the individual logic of different tutorial flow.
 */
class TutorialHelper(private val context: Context, private val firebaseDBConfigManager: FirebaseDBConfigManager) {

    init {
        // Registers a no-op listener with the config manager.
        firebaseDBConfigManager.setListener { }
    }

    /**
     * Each lazy delegate creates its handler once per helper instance, on the first call that
     * touches it, and later calls reuse that same instance.
     */
    private val dislikeTutorialHandler by lazy { DislikeTutorialHandler(context, firebaseDBConfigManager) }

    fun displayDislikeTutorial(activity: MainActivity?, matchItem: MatchItem, listener: DislikeTutorialHandler.OnDislikeTutorialListener) {
        dislikeTutorialHandler.displayDislikeTutorial(activity, matchItem, listener)
    }

    fun shouldShowDislikeTutorial() = dislikeTutorialHandler.shouldShowDislikeTutorial()

    private val likeTutorialHandler by lazy { LikeTutorialHandler(context, firebaseDBConfigManager) }

    fun displayLikeTutorial(activity: MainActivity?, matchItem: MatchItem, listener: LikeTutorialHandler.OnLikeTutorialListener) {
        likeTutorialHandler.displayLikeTutorial(activity, matchItem, listener)
    }

    fun shouldShowLikeTutorial() = likeTutorialHandler.shouldShowLikeTutorial()

    private val connectTutorialHandler by lazy { ConnectTutorialHandler(context, firebaseDBConfigManager) }

    fun checkAndDisplayConnectTutorialIfApplicable(activity: Activity, view: View) {
        if (connectTutorialHandler.shouldShowConnectTutorial()) connectTutorialHandler.displayConnectTutorial(activity, view)
    }

    fun dismissConnectTutorial() = connectTutorialHandler.dismissConnectTutorial()

    /**
     * Delegates straight to forceShowTutorial, bypassing the shouldShowConnectTutorial check that
     * checkAndDisplayConnectTutorialIfApplicable applies.
     */
    fun connectTutorialTargetedCardSelectedRight() = connectTutorialHandler.forceShowTutorial()

    private val chatTutorialHandler by lazy { ChatTutorialHandler(context, firebaseDBConfigManager) }

    fun checkAndDisplayChatTutorialIfApplicable(activity: Activity, chatInputView: View) {
        if (chatTutorialHandler.shouldShowChatTutorial()) chatTutorialHandler.displayChatTutorial(activity, chatInputView)
    }

    private val profileCompletionTutorialHandler by lazy { ProfileCompletionTutorialHandler(context, firebaseDBConfigManager) }

    fun shouldShowProfileCompletionTutorial() = profileCompletionTutorialHandler.shouldShowProfileCompletionTutorial()

    fun displayProfileCompletionTutorial(mainActivity: MainActivity, buttonText: String, anchor: View, listener: ProfileCompletionTutorialView.OnProfileCompletionButtonClickListener) {
        profileCompletionTutorialHandler.displayProfileCompletionTutorial(mainActivity, buttonText, anchor, listener)
    }

    private val oneTouchGiftTutorialHandler by lazy { OneGiftTutorialHandler(context, firebaseDBConfigManager) }

    /**
     * Returns the gift tutorial's should-show state, which is true while fewer than 10 swipes are
     * stored and the gift tutorial flag is still set.
     */
    fun isOneTouchGiftDisabled() = oneTouchGiftTutorialHandler.shouldShowOneTouchGiftTutorial()

    fun isLastLockedGift() = oneTouchGiftTutorialHandler.isLastLockedGift()

    /**
     * The Boolean result reflects only the should-show check. It is true even when
     * displayOneTouchGiftTutorial returns early because the activity is null or finishing.
     */
    fun checkAndDisplayOneTouchGiftTutorialIfApplicable(activity: Activity?, callback: OneGiftTutorialHandler.OneGiftTutorialCallback?, giftUrl: String, anchor: View) =
        if (oneTouchGiftTutorialHandler.shouldShowOneTouchGiftTutorial()) {
            oneTouchGiftTutorialHandler.displayOneTouchGiftTutorial(activity, callback, giftUrl, anchor)
            true
        } else {
            false
        }

    fun shouldShowGiftUnlockedTutorial() = oneTouchGiftTutorialHandler.shouldShowGiftUnlockedTutorial()

    /**
     * Passes false for both the gift and the unlocked-gift tutorial flags without first checking
     * shouldShowGiftUnlockedTutorial, so that test is left to the caller.
     */
    fun displayUnlockTutorial(activity: Activity, view: View?) = oneTouchGiftTutorialHandler.displayUnlockTutorial(activity, view)

    private val boostTutorialHandler by lazy { BoostTutorialHandler(context, firebaseDBConfigManager) }

    fun displayBoostTutorial(activity: MainActivity?, enabled: Boolean, clickListener: BoostTutorialHandler.OnBoostClickListener) =
        boostTutorialHandler.displayBoostTutorial(activity, enabled, clickListener)

    fun shouldShowBoostTutorial() = boostTutorialHandler.shouldShowBoostTutorial()
}
