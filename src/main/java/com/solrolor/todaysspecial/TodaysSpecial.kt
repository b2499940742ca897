package com.solrolor.todaysspecial

import com.solrolor.sdk.v2.FullUserProfile

/**
 * The Int values are what SolrolorTodaysSpecialInfo stores for status and messageType, so
 * renumbering changes the meaning of stored entries.
 */
data class TodaysSpecial(val profile: FullUserProfile, val status: Status, val messageType: MessageType, val message: String) {

    enum class Status(val value: Int) {
        UNSELECTED(0),
        LIKED(1),
        DISLIKED(2)
    }

    enum class MessageType(val value: Int) {
        UNAVAILABLE(0),
        DISTANCE(1),
        HEIGHT(2),
        HOT(3),
        SIMILARITY(4),
        LIKEABLE(5),
        CUTE(6),
        POPULAR(7),
        FRIENDLY(8),
        FUNNY(9)
    }

}
