/*
 * Decides whether the message input shows and which hint it carries. A non-empty hint from the
 * previous input state is kept instead of asking the hint provider again.
 */
package com.solrolor.chat.mapper

import com.solrolor.chat.model.ChatStatus
import com.solrolor.chat.provider.ChatHintProvider
import com.solrolor.chat.viewmodel.ChatViewModel
import com.solrolor.connect.helper.ContactHelper
import com.solrolor.data.managers.model.SolrolorContact

class ChatInputViewStateMapper(
    private val chatHintProvider: ChatHintProvider,
    private val contactHelper: ContactHelper
) {

    fun map(state: ChatViewModel.State, previousViewState: ChatViewModel.ChatInputViewState): ChatViewModel.ChatInputViewState {
        // Input shows only for an active or fading chat that is not banned, not an admin chat, not
        // a flirt request and not an outgoing gift.
        val isInputVisible = !(isBanned(state) || state.isAdmin() || isFlirtRequest(state) || isOutcomingGift(state)) &&
            (isChatActive(state) || isChatFading(state))

        return ChatViewModel.ChatInputViewState(
            isInputVisible,
            hint(state.solrolorContact, previousViewState),
            state.gifts
        )
    }

    private fun hint(contact: SolrolorContact, state: ChatViewModel.ChatInputViewState) =
        state.hint.takeIf { it.isNotEmpty() } ?: chatHintProvider.hintForContact(contact)

    /**
     * A null profile counts as visible, and admin chats and chat requests are never treated as
     * banned here.
     */
    private fun isBanned(state: ChatViewModel.State) =
        !(state.fullUserProfile?.visibleAnywhere ?: true) && !state.isAdmin() && !state.isChatRequest()
    private fun isFlirtRequest(state: ChatViewModel.State) = state.isFlirtRequest()
    private fun isChatActive(state: ChatViewModel.State) = state.chatStatus.status == ChatStatus.Status.ACTIVE
    private fun isChatFading(state: ChatViewModel.State) = state.chatStatus.status == ChatStatus.Status.FADING
    /**
     * A gift transaction counts as outgoing unless the contact is an incoming chat request.
     */
    private fun isOutcomingGift(state: ChatViewModel.State) =
        contactHelper.isGiftTransaction(state.solrolorContact) && !contactHelper.isIncomingChatRequest(state.solrolorContact)
}
