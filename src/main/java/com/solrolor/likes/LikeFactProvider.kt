/*
 * Produces one randomly chosen line about a liker: their received gift count, the day and month
 * the like reference was created, or their age. A type is picked first, then the matching string
 * resource is formatted from the profile.
 */
package com.solrolor.likes

import android.content.Context
import com.solrolor.R
import com.solrolor.sdk.v2.ShortUserProfile
import java.util.Calendar
import java.util.Random
import javax.inject.Inject

class LikeFactProvider @Inject constructor(private val context: Context) {

    fun generateFactForContact(profile: ShortUserProfile): String {
        val fact = generateFactType()
        return when (fact) {
            Type.GIFTS -> getFactGift(profile)
            Type.LIKED -> getFactLiked(profile)
            Type.YEARS -> getFactYears(profile)
        }
    }

    private fun generateFactType(): Type {
        // nextInt(30) yields 0 to 29, and each remainder of 3 occurs ten times, so the three types
        // are equally likely; for example 14 gives 2 and picks YEARS.
        return when (Random().nextInt(30) % 3) {
            1 -> Type.LIKED
            2 -> Type.YEARS
            else -> Type.GIFTS
        }
    }

    private fun getFactGift(profile: ShortUserProfile): String {
        // The total serves both as the plural count and as the format argument.
        return context.resources.getQuantityString(
            R.plurals.like_fact_gifts,
            profile.giftsInfo.receivedGiftsTotal,
            profile.giftsInfo.receivedGiftsTotal
        )
    }

    private fun getFactYears(profile: ShortUserProfile): String = context.getString(R.string.like_fact_years, profile.age)

    private fun getFactLiked(profile: ShortUserProfile): String {
        val pair = getLikedDateAsPair(profile)
        return context.getString(R.string.like_fact_liked, pair.first, pair.second)
    }

    private fun getLikedDateAsPair(profile: ShortUserProfile): Pair<Int, Int> {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = profile.referenceCreated
        // Calendar.MONTH is zero-based, so one is added; a timestamp falling on 5 January yields
        // (5, 1).
        return Pair(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1)
    }

    private enum class Type(id: Int) {
        GIFTS(0), LIKED(1), YEARS(2)
    }
}
