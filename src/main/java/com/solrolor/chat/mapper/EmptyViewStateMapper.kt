/*
 * Builds the empty-chat view state from the contact and keeps the gifts and similarity chosen
 * earlier from the previous empty state, so later updates do not swap them.
 */
package com.solrolor.chat.mapper

import com.solrolor.chat.viewmodel.ChatViewModel

class EmptyViewStateMapper {

    fun map(state: ChatViewModel.State, previousEmptyViewState: ChatViewModel.EmptyViewState) : ChatViewModel.EmptyViewState {
        // Admin chats never show the empty view, even with no messages.
        val showEmptyView = state.chatMessages.isEmpty() && !state.solrolorContact.isAdmin

        return ChatViewModel.EmptyViewState(
            showEmptyView = showEmptyView,
            userId = state.solrolorContact.userId.toString(),
            firstName = state.solrolorContact.firstName,
            showEmptyExpiryText = state.solrolorContact.matchExpiryTime > 0L,
            emptyGifts = getGifts(state, previousEmptyViewState),
            similarity = getSimilarity(state, previousEmptyViewState)
        )
    }

    /**
     * Gifts are picked once: the first update with gifts takes up to three, so five gifts give the
     * first three, and later lists are ignored.
     */
    private fun getGifts(state: ChatViewModel.State, previousEmptyViewState: ChatViewModel.EmptyViewState) =
        if (previousEmptyViewState.emptyGifts.isEmpty() && state.gifts.isNotEmpty()) state.gifts.take(3) else
            previousEmptyViewState.emptyGifts

    private fun getSimilarity(state: ChatViewModel.State, previousEmptyViewState: ChatViewModel.EmptyViewState) =
        if (previousEmptyViewState.similarity.isEmpty() && state.similarities.isNotEmpty()) state.similarities.first() else
            previousEmptyViewState.similarity
}
