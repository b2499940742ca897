/*
 * Passes the chat messages through unchanged and shows the message list only when there is at
 * least one message.
 */
package com.solrolor.chat.mapper

import com.solrolor.chat.viewmodel.ChatViewModel

class ChatMessagesViewStateMapper {

    fun map(state: ChatViewModel.State): ChatViewModel.ChatMessagesViewState {
        val showMessages = !state.chatMessages.isEmpty()

        return ChatViewModel.ChatMessagesViewState(showMessages, state.chatMessages)
    }
}
