/*
 * Mirrors the dislike flow for likes. It updates the match list, then notifies the today's-special
 * manager, reports a like metric built from profile attributes, and records a non-fatal
 * Crashlytics exception for likes from screens other than HOME.
 */
package com.solrolor.helper

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solrolor.data.managers.MatchListManager
import com.solrolor.data.managers.model.MatchItem
import com.solrolor.report.MetricsReporter
import com.solrolor.report.model.Event
import com.solrolor.todaysspecial.TodaysSpecialManager

class LikeHelper(
    private val matchListManager: MatchListManager,
    private val metricsReporter: MetricsReporter,
    private val matchItemHelper: MatchItemHelper,
    private val todaysSpecialManager: TodaysSpecialManager
) {

    fun like(profile: MatchItem, currentScreen: Event.EventScreen) {
        performLike(profile)
        // Here the match list is updated before this call, the reverse of the dislike order. The
        // stream is subscribed with no handlers, so its outcome is ignored.
        todaysSpecialManager.likeTodaysSpecial(profile.userId.toString()).subscribe()
        reportLike(profile, currentScreen.value)
        logScreen(currentScreen)
    }

    private fun performLike(profile: MatchItem) {
        matchListManager.likeUser(profile)
    }

    private fun reportLike(profile: MatchItem, screenName: String) {
        // Arguments follow the same order as the dislike report, so their positions must stay in
        // step with MetricsReporter.reportLike. The trailing value is a fixed 0.
        metricsReporter.reportLike(
            screenName,
            profile.cityName,
            profile.fbSchool,
            matchItemHelper.distinctGiftReceived(profile),
            profile.giftId,
            profile.distance.toLong(),
            profile.totalGifts,
            profile.tagline,
            profile.age,
            matchItemHelper.lastActiveTimeInHours(profile),
            matchItemHelper.instagramPhotoCount(profile),
            profile.height,
            matchItemHelper.isFacebookVerified(profile),
            profile.fbWork,
            matchItemHelper.totalPhotosCount(profile),
            profile.source,
            matchItemHelper.mutualInterestCount(profile),
            profile.userId.toString(),
            0
        )
    }

    private fun logScreen(screen: Event.EventScreen) {
        // HOME is the only screen that skips the non-fatal record.
        if (screen != Event.EventScreen.HOME) {
            FirebaseCrashlytics.getInstance().recordException(IllegalArgumentException("Like user from screen: ${screen.name}"))
        }
    }
}
