/*
 * Defines the search-match screen's contract: the user actions it can emit, the states it renders
 * (loading, a found match with an avatar and two text lines, or no match), and an inactivity
 * timeout.
 */
package com.solrolor.videochat.searchmatch

import java.util.concurrent.TimeUnit

object SearchMatch {

    sealed class Interaction {
        object BackClick : Interaction()
        object StartClick : Interaction()
        object SkipClick : Interaction()
        object TryAgainClick : Interaction()
        object RegionClick : Interaction()
        object GenderClick : Interaction()
    }

    object Constant {
        /**
         * Ten seconds converted to milliseconds, which is 10,000.
         */
        val SKIP_MATCH_AFTER_INACTIVE_IN_MILLIS: Long = TimeUnit.SECONDS.toMillis(10)
    }

    sealed class ViewState {
        object Loading : ViewState()
        data class ShowMatch(val avatar: String, val primaryText: String, val secondaryText: String) : ViewState()
        object NoMatch : ViewState()
    }

    object Params
}
