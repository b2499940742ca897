/*
 * Joins user profiles with stored info records by matching each profile's userId, rendered as a
 * string, to a record's id, and turns each match into a TodaysSpecial ordered by userId. The
 * stored integer codes for status and message type are translated into enum values, and unknown
 * codes fall back to UNSELECTED or UNAVAILABLE.
 */
package com.solrolor.todaysspecial.mapper

import com.solrolor.room.entity.SolrolorTodaysSpecialInfo
import com.solrolor.sdk.v2.FullUserProfile
import com.solrolor.todaysspecial.TodaysSpecial
import com.solrolor.todaysspecial.TodaysSpecial.MessageType
import com.solrolor.todaysspecial.TodaysSpecial.Status

class TodaysSpecialsMapper {

    fun map(profiles: List<FullUserProfile>, solrolorTodaysSpecialInfos: List<SolrolorTodaysSpecialInfo>): List<TodaysSpecial> {
        // If either list is empty the result is empty, and otherwise profiles with no matching
        // info record are dropped rather than mapped with defaults.
        return if (profiles.isEmpty() || solrolorTodaysSpecialInfos.isEmpty()) {
            emptyList()
        } else {
            // Sorting first makes the output order independent of the input order; for each
            // profile the first info whose id equals the string form of userId wins, so userId 42
            // pairs with id "42" and any later duplicate ids are ignored.
            profiles.sortedBy { it.userId }
                .map { fullUserProfile ->
                    Pair(
                        fullUserProfile,
                        solrolorTodaysSpecialInfos.firstOrNull { "${fullUserProfile.userId}" == it.id }
                    )
                }
                .filter { it.second != null }
                .map { map(it.first, it.second!!) }
        }
    }

    private fun map(profile: FullUserProfile, info: SolrolorTodaysSpecialInfo): TodaysSpecial {
        return TodaysSpecial(profile, mapStatus(info.status), mapMessageType(info.messageType), info.message)
    }

    /**
     * Any code other than the LIKED or DISLIKED values, including new server codes, is treated as
     * UNSELECTED.
     */
    private fun mapStatus(value: Int): Status {
        return when (value) {
            Status.LIKED.value -> Status.LIKED
            Status.DISLIKED.value -> Status.DISLIKED
            else -> Status.UNSELECTED
        }
    }

    private fun mapMessageType(value: Int): MessageType {
        return when (value) {
            MessageType.HOT.value -> MessageType.HOT
            MessageType.HEIGHT.value -> MessageType.HEIGHT
            MessageType.DISTANCE.value -> MessageType.DISTANCE
            MessageType.SIMILARITY.value -> MessageType.SIMILARITY
            MessageType.LIKEABLE.value -> MessageType.LIKEABLE
            MessageType.CUTE.value -> MessageType.CUTE
            MessageType.POPULAR.value -> MessageType.POPULAR
            MessageType.FRIENDLY.value -> MessageType.FRIENDLY
            MessageType.FUNNY.value -> MessageType.FUNNY
            else -> MessageType.UNAVAILABLE
        }
    }
}
