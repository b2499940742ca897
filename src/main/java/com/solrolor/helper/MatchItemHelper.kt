/*
 * Derives counts, flags and an hours value from a MatchItem for metrics reports, treating missing
 * lists as zero.
 */
package com.solrolor.helper

import com.solrolor.data.managers.model.MatchItem

import java.util.Locale

class MatchItemHelper {

    fun distinctGiftReceived(profile: MatchItem) =
        profile.giftTransactions
            ?.distinctBy {
                it.giftId
            }?.size ?: 0

    fun lastActiveTimeInHours(profile: MatchItem): String? =
        if (profile.lastActive > 0) {
            // Milliseconds since last active are divided by 3,600,000, so 90 minutes gives 1.5,
            // formatted as "1.50" with a dot because of Locale.US. A timestamp of zero or below
            // gives null.
            val n = (System.currentTimeMillis() - profile.lastActive) / 3600000.0f
            String.format(Locale.US, "%.2f", n.toDouble())
        } else {
            null
        }

    fun instagramPhotoCount(profile: MatchItem) = profile.igModel?.photos?.size ?: 0

    fun isFacebookVerified(profile: MatchItem): Int = if (profile.socialId.isNullOrEmpty()) 0 else 1

    fun mutualInterestCount(profile: MatchItem) = profile.fbLikes?.commonInterests?.size ?: 0

    fun totalPhotosCount(profile: MatchItem): Int {
        // The avatar counts as one photo when present, so an avatar plus 3 photos gives 4.
        val main = if (!profile.avatar.isNullOrEmpty()) 1 else 0
        val rest = profile.photos?.size ?: 0
        return main.plus(rest)
    }
}
