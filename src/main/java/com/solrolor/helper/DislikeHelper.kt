/*
 * Handles a dislike in three steps. It sends the dislike to the today's-special manager and the
 * match list, reports a metrics event with attributes derived from the profile, and records a
 * non-fatal Crashlytics exception when the action came from any screen other than HOME.
 * MatchItemHelper computes the derived counts and flags used in the report.
 */
package com.solrolor.helper

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solrolor.data.managers.MatchListManager
import com.solrolor.data.managers.model.MatchItem
import com.solrolor.report.MetricsReporter
import com.solrolor.report.model.Event
import com.solrolor.todaysspecial.TodaysSpecialManager

class DislikeHelper(
    private val matchListManager: MatchListManager,
    private val metricsReporter: MetricsReporter,
    private val matchItemHelper: MatchItemHelper,
    private val todaysSpecialManager: TodaysSpecialManager
) {

    fun dislike(profile: MatchItem, currentScreen: Event.EventScreen) {
        performDislike(profile)
        reportDislike(profile, currentScreen.value)
        logScreen(currentScreen)
    }

    private fun performDislike(profile: MatchItem) {
        // The returned stream is subscribed with no handlers, so nothing is done with its result
        // before the match list is updated.
        todaysSpecialManager.dislikeTodaysSpecial(profile.userId.toString()).subscribe()
        matchListManager.dislikeUser(profile)
    }

    private fun reportDislike(profile: MatchItem, screenName: String) {
        // Distance is widened to Long and the user id is passed as a string. The final argument is
        // a fixed 0.
        metricsReporter.reportDislike(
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
        // The exception is never thrown; it only leaves a non-fatal record naming the screen, so
        // dislikes made outside HOME appear in crash reports.
        if (screen != Event.EventScreen.HOME) {
            FirebaseCrashlytics.getInstance().recordException(IllegalArgumentException("Dislike user from screen: ${screen.name}"))
        }
    }
}
