/*
 * Turns boost profiles into summary items for the boost summary layout. mapMatches and mapRequests
 * both send each profile through the private map with the same arguments: a first-name label, the
 * profile's own thumbnail and no gift counter. As a result, matches and requests come out in the
 * same item shape.
 */
package com.solrolor.boost.mapper

import com.solrolor.boost.view.summaryresult.BoostSummaryResultLayout
import com.solrolor.data.managers.GiftsManager
import com.solrolor.sdk.v2.BoostProfile

class BoostProfileMapper(private val giftsManager: GiftsManager) {

    fun mapMatches(boostProfileList: List<BoostProfile>) =
        boostProfileList.map {
            map(
                profile = it,
                hasLabel = true,
                isGift = false,
                avatar = null
            )
        }

    fun mapRequests(boostProfileList: List<BoostProfile>) =
        boostProfileList.map {
            map(
                profile = it,
                hasLabel = true,
                isGift = false,
                avatar = null
            )
        }

    /**
     * A non-null avatar replaces the profile thumbnail. A false hasLabel gives INVALID_LABEL. A
     * giftCount of 1 or less gives INVALID_COUNTER, so 3 shows 3 but 1 shows no counter.
     */
    private fun map(
        profile: BoostProfile,
        avatar: String? = null,
        hasLabel: Boolean,
        isGift: Boolean,
        giftCount: Int = 0
    ) = BoostSummaryResultLayout.BoostSummaryItem(
        id = profile.userId.toInt(),
        url = avatar ?: profile.avatarThumbnailUrl,
        label = if (hasLabel) profile.firstName else BoostSummaryResultLayout.INVALID_LABEL,
        counter = if (giftCount <= 1)
            BoostSummaryResultLayout.INVALID_COUNTER
        else
            giftCount
    )
}
