/*
 * Holds one on/off flag for each piece of home-card content, plus negated views of most of them.
 * Every flag is an immutable constructor value, so a changed setting is made with copy(...), and
 * two settings compare equal when all flags match. The hide properties are recomputed from their
 * show flag on each read and store nothing, so they can never disagree with it.
 */
package com.solrolor.homecardinfovisibility

/**
 * All flags default to true except showSlideshow, so a no-argument instance shows everything but
 * the slideshow.
 */
data class HomeCardInfoVisibility(
    val showRatingBadges: Boolean = true,
    val showDailyPick: Boolean = true,
    val showFreeTag: Boolean = true,
    val showShare: Boolean = true,
    val showRatingFeature: Boolean = true,
    val showLastActive: Boolean = true,
    val showName: Boolean = true,
    val showAge: Boolean = true,
    val showHeight: Boolean = true,
    val showDistance: Boolean = true,
    val showTagline: Boolean = true,
    val showSimilarities: Boolean = true,
    val showGuess: Boolean = true,
    val showAskAQuestion: Boolean = true,
    val showGiftsReceived: Boolean = true,
    val showWork: Boolean = true,
    val showEducation: Boolean = true,
    val showFacebookVerified: Boolean = true,
    val showCommonInterests: Boolean = true,
    val showInstagram: Boolean = true,
    val showReport: Boolean = true,
    val showDeleteConversation: Boolean = true,
    val showSacrifice: Boolean = true,
    val showSlideshow: Boolean = false,
    val showResponseRate: Boolean = true,
    val showLabels: Boolean = true
) {
    /**
     * Each hide property below is the plain negation of the show flag with the same suffix; for
     * example, showRatingBadges = false gives hideRatingBadges = true.
     */
    val hideRatingBadges: Boolean
        get() = !showRatingBadges
    val hideDailyPick: Boolean
        get() = !showDailyPick
    val hideFreeTag: Boolean
        get() = !showFreeTag
    val hideShare: Boolean
        get() = !showShare
    val hideRatingFeature: Boolean
        get() = !showRatingFeature
    val hideLastActive: Boolean
        get() = !showLastActive
    val hideName: Boolean
        get() = !showName
    val hideAge: Boolean
        get() = !showAge
    val hideHeight: Boolean
        get() = !showHeight
    val hideDistance: Boolean
        get() = !showDistance
    val hideTagline: Boolean
        get() = !showTagline
    val hideSimilarities: Boolean
        get() = !showSimilarities
    val hideGuess: Boolean
        get() = !showGuess
    val hideAskAQuestion: Boolean
        get() = !showAskAQuestion
    val hideGiftsReceived: Boolean
        get() = !showGiftsReceived
    val hideWork: Boolean
        get() = !showWork
    val hideEducation: Boolean
        get() = !showEducation
    val hideFacebookVerified: Boolean
        get() = !showFacebookVerified
    val hideCommonInterests: Boolean
        get() = !showCommonInterests
    val hideInstagram: Boolean
        get() = !showInstagram
    val hideReport: Boolean
        get() = !showReport
    val hideDeleteConversation: Boolean
        get() = !showDeleteConversation
    val hideSacrifice: Boolean
        get() = !showSacrifice
    /**
     * This is the last hide property: showSlideshow and showLabels have no hide counterpart, so
     * only 24 of the 26 flags get one.
     */
    val hideResponseRate: Boolean
        get() = !showResponseRate
}
