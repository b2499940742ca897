/*
 * Describes where to go for a user: a match, a chat request or a received gift. Each companion
 * factory sets exactly one of the three private flags.
 */
package com.solrolor.boost.model.navigation

import com.solrolor.view.newswipe.model.ReceivedGiftItem

data class NavigateTo(
    val userId: Int,
    val receivedGiftItem: ReceivedGiftItem? = null,
    private val isMatch: Boolean = false,
    private val isChatRequest: Boolean = false,
    private val isGift: Boolean = false
) {
    companion object {
        fun match(userId: Int) = NavigateTo(userId, isMatch = true)
        fun chatRequest(userId: Int) = NavigateTo(userId, isChatRequest = true)
        fun gift(userId: Int, giftItem: ReceivedGiftItem?) = NavigateTo(userId, giftItem, isGift = true)
    }

    /**
     * True only for gift targets that carry an item, so gift(id, null) yields false.
     */
    fun navigateToGift() = isGift && receivedGiftItem != null
}
