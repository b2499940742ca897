/*
 * Reports whether the chat is fading and, only then, asks the text provider for a countdown text
 * built from the given minutes, hours and days, which default to zero; otherwise the text is
 * empty.
 */
package com.solrolor.chat.mapper

import com.solrolor.chat.model.ChatStatus
import com.solrolor.chat.provider.ChatTextProvider
import com.solrolor.chat.viewmodel.ChatViewModel

class ChatFadingViewStateMapper(
    private val chatTextProvider: ChatTextProvider
) {

    fun map(state: ChatViewModel.State, minutes: Int = 0, hours: Int = 0, days: Int = 0): ChatViewModel.ChatFadingViewState {
        val isFading = isChatFading(state)
        val fadingText = if (isFading) fadingText(minutes, hours, days) else ""

        return ChatViewModel.ChatFadingViewState(isFading, fadingText)
    }

    private fun isChatFading(state: ChatViewModel.State) = state.chatStatus.status == ChatStatus.Status.FADING

    private fun fadingText(minutes: Int, hours: Int, days: Int) =
        chatTextProvider.chatFading(minutes, hours, days)
}
