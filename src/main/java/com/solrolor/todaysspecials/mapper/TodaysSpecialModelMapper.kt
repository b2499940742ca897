/*
 * Turns domain specials into display models for the screen. The public list method maps each
 * element through the private single-item mapper, which copies profile fields and converts the
 * status and message type through two exhaustive when blocks. Message text comes either from the
 * special itself or from the text provider.
 */
package com.solrolor.todaysspecials.mapper

import com.solrolor.todaysspecial.TodaysSpecial
import com.solrolor.todaysspecials.TodaysSpecialTextProvider
import com.solrolor.todaysspecials.model.TodaysSpecialModel

class TodaysSpecialModelMapper(private val todaysSpecialTextProvider: TodaysSpecialTextProvider) {

    /**
     * Keeps the input order and length; an empty list gives an empty list.
     */
    fun map(list: List<TodaysSpecial>): List<TodaysSpecialModel> {
        return list.map { map(it) }
    }

    /**
     * The user id is turned into a string, and the whole profile is passed along as well as the
     * fields taken from it.
     */
    private fun map(todaysSpecial: TodaysSpecial): TodaysSpecialModel {
        return TodaysSpecialModel(
            todaysSpecial.profile.firstName,
            todaysSpecial.profile.avatar,
            mapMessage(todaysSpecial),
            mapStatus(todaysSpecial.status),
            todaysSpecial.profile.userId.toString(),
            todaysSpecial.profile
        )
    }

    private fun mapStatus(status: TodaysSpecial.Status): TodaysSpecialModel.STATUS {
        // The when has no else branch, so a new Status value will not compile until it is mapped
        // here.
        return when (status) {
            TodaysSpecial.Status.DISLIKED -> TodaysSpecialModel.STATUS.DISLIKED
            TodaysSpecial.Status.LIKED -> TodaysSpecialModel.STATUS.LIKED
            TodaysSpecial.Status.UNSELECTED -> TodaysSpecialModel.STATUS.UNSELECTED
        }
    }

    private fun mapMessage(todaysSpecial: TodaysSpecial): String {
        // Only SIMILARITY uses the message carried on the special. UNAVAILABLE gives an empty
        // message, and every other type takes its fixed text from the provider, so such a
        // special's own message is ignored.
        return when (todaysSpecial.messageType) {
            TodaysSpecial.MessageType.UNAVAILABLE -> ""
            TodaysSpecial.MessageType.SIMILARITY -> todaysSpecial.message
            TodaysSpecial.MessageType.POPULAR -> todaysSpecialTextProvider.popular()
            TodaysSpecial.MessageType.LIKEABLE -> todaysSpecialTextProvider.likeable()
            TodaysSpecial.MessageType.FUNNY -> todaysSpecialTextProvider.funny()
            TodaysSpecial.MessageType.DISTANCE -> todaysSpecialTextProvider.veryNearYou()
            TodaysSpecial.MessageType.CUTE -> todaysSpecialTextProvider.cute()
            TodaysSpecial.MessageType.FRIENDLY -> todaysSpecialTextProvider.friendly()
            TodaysSpecial.MessageType.HOT -> todaysSpecialTextProvider.smokingHot()
            TodaysSpecial.MessageType.HEIGHT -> todaysSpecialTextProvider.veryTall()
        }
    }
}
