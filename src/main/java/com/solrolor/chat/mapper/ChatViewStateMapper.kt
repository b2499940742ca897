/*
 * Builds the full chat view state by running seven section mappers on the same chat state and
 * comparing each result with the previous view state. The input and empty mappers also receive
 * their previous sections, so they can keep values they already chose. Each section is paired with
 * a changed flag that is true when it is not equal to the matching section of the previous state.
 */
package com.solrolor.chat.mapper

import com.solrolor.chat.viewmodel.ChatViewModel

class ChatViewStateMapper(
    private val adminViewStateMapper: AdminViewStateMapper,
    private val appBarViewStateMapper: AppBarViewStateMapper,
    private val chatInputViewStateMapper: ChatInputViewStateMapper,
    private val chatMessagesViewStateMapper: ChatMessagesViewStateMapper,
    private val emptyViewStateMapper: EmptyViewStateMapper,
    private val chatDisabledViewStateMapper: ChatDisabledViewStateMapper,
    private val backgroundViewStateMapper: BackgroundViewStateMapper
) {

    /**
     * previousViewState feeds both the change flags and the input and empty mappers, which reuse
     * its hint, gifts and similarity once these are set.
     */
    fun mapViewState(state: ChatViewModel.State, previousViewState: ChatViewModel.ViewState) : ChatViewModel.ViewState {
        val adminViewState = adminViewState(state)
        val appBarViewState = appBarViewState(state)
        val inputViewState = chatInputViewState(state, previousViewState)
        val chatMessagesViewState = chatMessagesViewState(state)
        val emptyViewState = emptyViewState(state, previousViewState)
        val chatDisabledViewState = chatDisabledViewState(state)
        val backgroundViewState = backgroundViewState(state)

        // Each flag compares against the previous view state, so the caller must pass the state
        // produced by the last call for the flags to mean changed since the last mapping.
        val adminViewStateChanged = adminViewState != previousViewState.adminViewState
        val appBarViewStateChanged = appBarViewState != previousViewState.appBarViewState
        val inputViewStateChanged = inputViewState != previousViewState.chatInputViewState
        val chatMessagesViewStateChanged = chatMessagesViewState != previousViewState.chatMessagesViewState
        val chatDisabledViewStateChanged = chatDisabledViewState != previousViewState.chatDisabledViewState
        val backgroundViewStateChanged = backgroundViewState != previousViewState.backgroundViewState
        val emptyViewStateChanged = emptyViewState != previousViewState.emptyViewState

        return ChatViewModel.ViewState(
            appBarViewState = appBarViewState,
            appBarChanged = appBarViewStateChanged,
            adminViewState = adminViewState,
            adminChanged = adminViewStateChanged,
            chatInputViewState = inputViewState,
            chatInputChanged = inputViewStateChanged,
            emptyViewState = emptyViewState,
            emptyChanged = emptyViewStateChanged,
            chatMessagesViewState = chatMessagesViewState,
            chatMessagesChanged = chatMessagesViewStateChanged,
            chatDisabledViewState = chatDisabledViewState,
            chatDisabledChanged = chatDisabledViewStateChanged,
            backgroundViewState = backgroundViewState,
            backgroundChanged = backgroundViewStateChanged
        )
    }

    private fun adminViewState(state: ChatViewModel.State) = adminViewStateMapper.map(state)
    private fun appBarViewState(state: ChatViewModel.State) = appBarViewStateMapper.map(state)
    /**
     * Only the input section of the previous state is handed on, so the input mapper can keep an
     * earlier hint.
     */
    private fun chatInputViewState(state: ChatViewModel.State, previousState: ChatViewModel.ViewState) =
        chatInputViewStateMapper.map(state, previousState.chatInputViewState)
    private fun chatMessagesViewState(state: ChatViewModel.State) = chatMessagesViewStateMapper.map(state)
    /**
     * The empty mapper gets its previous section so it can keep the gifts and similarity it picked
     * first.
     */
    private fun emptyViewState(state: ChatViewModel.State, previousState: ChatViewModel.ViewState) =
        emptyViewStateMapper.map(state, previousState.emptyViewState)
    private fun chatDisabledViewState(state: ChatViewModel.State) = chatDisabledViewStateMapper.map(state)
    private fun backgroundViewState(state: ChatViewModel.State) = backgroundViewStateMapper.map(state)
}
