/*
 * Decides from stored preference counters whether to ask for an app review, then looks up the
 * reward for rating and opens the review popup with it. showPopupIfApplicable returns at once
 * after starting the lookup, so true means a popup was requested, not shown; it appears later on
 * the main thread only if ratePoints yields a positive amount. The caller's CompositeDisposable
 * owns that subscription.
 */
package com.solrolor.reviewus

import android.app.Activity
import com.solrolor.SchedulerProvider
import com.solrolor.data.managers.ClaimManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.report.MetricsReporter
import com.solrolor.report.model.Event
import com.solrolor.sdk.v2.RewardType
import com.solrolor.utils.SharedPreferenceUtils
import com.solrolor.utils.ShowPopupManager
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable

class ReviewUsLauncher(
        private val activity: Activity,
        private val profileManager: ProfileManager,
        private val metricsReporter: MetricsReporter,
        private val claimManager: ClaimManager
) {

    fun showPopupIfApplicable(screen: Event.EventScreen, disposable: CompositeDisposable, schedulerProvider: SchedulerProvider): Boolean {
        if (SharedPreferenceUtils.alreadyGotRated(activity)) {
            return false
        }

        val numRatings = SharedPreferenceUtils.getNumberTimesAskedForRatings(activity)
        val gotFirstMatch = SharedPreferenceUtils.gotFirstMatch(activity)
        val alreadyAskedAfterMatch = SharedPreferenceUtils.askedAfterFirstMatch(activity)
        val swipeCount = SharedPreferenceUtils.getSwipeCount(activity)

        // First ask: no prior asks, plus either a first match not yet followed by an ask, or at
        // least 100 swipes; with 0 asks, no match and 120 swipes this fires and still marks the
        // after-match ask as done.
        if (numRatings == 0 && ((gotFirstMatch && !alreadyAskedAfterMatch) || swipeCount >= 100)) {
            showWhenPointsAreLoaded(screen, disposable, schedulerProvider)
            SharedPreferenceUtils.setAskedAfterFirstMatch(activity)
            return true
        } else if (numRatings == 1 && gotFirstMatch && System.currentTimeMillis() - SharedPreferenceUtils.lastRateUsTimestamp(activity) >= THREE_DAYS) {
            showWhenPointsAreLoaded(screen, disposable, schedulerProvider)
            return true
        }
        return false

    }

    private fun showWhenPointsAreLoaded(from: Event.EventScreen, disposable: CompositeDisposable, schedulerProvider: SchedulerProvider) {
        disposable.add(
                ratePoints()
                        .observeOn(schedulerProvider.main())
                        .subscribeOn(schedulerProvider.io())
                        .doOnSuccess { amount ->
                            if (amount > 0) {
                                show(from, amount)
                            }
                        }
                        .subscribe({ }, { })
        )
    }

    private fun show(fragmentName: Event.EventScreen, rateUsPoints: Int) {
        ShowPopupManager.showReviewUs(activity, metricsReporter, profileManager, rateUsPoints, fragmentName)
    }

    /**
     * Uses only the first rewards list; empty when it has no APPLICATION_RATE entry, else that
     * entry's award or 0 if absent.
     */
    private fun ratePoints(): Maybe<Int> =
            claimManager.availableRewards()
                    .firstOrError()
                    .filter { rewards -> rewards.map { it.type }.contains(RewardType.APPLICATION_RATE) }
                    .map { rewards -> rewards.firstOrNull { it.type == RewardType.APPLICATION_RATE }?.award ?: 0 }

    companion object {
        /**
         * 259,200,000 ms fits in an Int and is widened when compared with the Long clock
         * difference.
         */
        private const val THREE_DAYS = 3 * 24 * 60 * 60 * 1000
    }
}
