/*
 * Decides whether NPS prompts appear in two places and streams each answer through a
 * BehaviorProcessor, so a new subscriber gets the latest value at once. The connect-banner value
 * is recomputed on creation and on each reload(). The home value is recomputed on creation and on
 * each onSwipe(), which also counts swipes until the tutorial has been shown. Once the tutorial is
 * marked shown, the home stream completes.
 */
package com.solrolor.nps

import android.content.Context
import com.solrolor.data.managers.ProfileManager
import com.solrolor.utils.TutorialStatusUtils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.TimeUnit

class NPSVisibilityHelper(
    private val context: Context,
    private val profileManager: ProfileManager,
    private val npsSettings: NPSSettings,
    private val isQaBuild: Boolean
) {

    private val connectBannerVisibilityProcessor: BehaviorProcessor<NPSConnectBannerVisibility> = BehaviorProcessor.create()
    private val homeVisibilityProcessor: BehaviorProcessor<NPSHomeVisibility> = BehaviorProcessor.create()

    init {
        pushConnectBannerVisibility()
        pushShowNpsFromHomeScreen()
    }

    fun isNPSBannerVisible(): Observable<NPSConnectBannerVisibility> = connectBannerVisibilityProcessor.toObservable()

    fun showNpsFromHomeScreen(): Observable<NPSHomeVisibility> = homeVisibilityProcessor.toObservable()

    /**
     * The banner check runs only when the Completable is subscribed, once per subscription.
     */
    fun reload(): Completable = Completable.fromAction {
        pushConnectBannerVisibility()
    }

    fun onSwipe() {
        if (!npsSettings.hasShownTutorial()) {
            npsSettings.increaseNpsCount()
        }
        pushShowNpsFromHomeScreen()
    }

    private fun pushConnectBannerVisibility() {
        connectBannerVisibilityProcessor.onNext(NPSConnectBannerVisibility(isBannerVisible()))
    }

    // NPS is offered from home on every multiple of the swipe threshold
    private fun canShowNPSFromHome(): Boolean {
        // Example: 300 or 600 swipes give true, 299 or 301 give false, and 0 gives false because
        // of the first test.
        val showNPSFromHome = npsSettings.homeNPSSwipesCount() > 0 &&
                npsSettings.homeNPSSwipesCount() % SHOW_NPS_SCREEN_FROM_HOME_AFTER_SWIPE_COUNT == 0

        return showNPSFromHome
    }

    private fun hasUserSignedUpForAtLeastSevenDays(): Boolean {
        val joinedTime = getJoinedTime()

        return joinedTime?.let {
            // Example: for a join time of T ms, this is true once the current time reaches T +
            // 604,800,000.
            val differenceInMilliseconds = TimeUnit.DAYS.toMillis(7)
            return (joinedTime + differenceInMilliseconds) <= System.currentTimeMillis()
        } ?: false
    }

    private fun getJoinedTime(): Long? {
        val time = profileManager.joinedTime
        // -1 marks an unknown join time, which makes the seven-day check false.
        return if (time == -1L) null
        else time
    }

    private fun shouldShowTutorial(): Boolean = TutorialStatusUtils.isShouldShowTutorial(context, "TUTORIAL_NPS")

    private fun isBannerVisible(): Boolean {
        // A QA build skips the seven-day wait, but the tutorial status must still allow the
        // banner.
        val show = (hasUserSignedUpForAtLeastSevenDays() || isQaBuild) && shouldShowTutorial()

        return show
    }

    private fun pushShowNpsFromHomeScreen() {
        if (npsSettings.hasShownTutorial()) {
            // After completion the processor ignores further onNext calls, so later swipes push
            // nothing to home subscribers.
            homeVisibilityProcessor.onComplete()
        } else {
            homeVisibilityProcessor.onNext(NPSHomeVisibility(canShowNPSFromHome()))
        }
    }

    data class NPSConnectBannerVisibility(val show: Boolean)

    data class NPSHomeVisibility(val show: Boolean)

    companion object {
        private const val SHOW_NPS_SCREEN_FROM_HOME_AFTER_SWIPE_COUNT = 300
    }
}
