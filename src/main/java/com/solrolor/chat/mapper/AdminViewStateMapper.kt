/*
 * Maps chat state to the admin view state, showing the event button only for an admin chat whose
 * event URL from the provider is neither null nor empty.
 */
package com.solrolor.chat.mapper

import com.solrolor.chat.provider.ChatUrlProvider
import com.solrolor.chat.viewmodel.ChatViewModel

class AdminViewStateMapper(
    private val chatUrlProvider: ChatUrlProvider
) {

    fun map(state: ChatViewModel.State): ChatViewModel.AdminViewState {
        val isAdmin = state.isAdmin()
        val showEventButton = isAdmin && eventUrlIsValid()
        return ChatViewModel.AdminViewState(isAdmin, showEventButton)
    }

    private fun eventUrlIsValid() = !chatUrlProvider.eventUrl().isNullOrEmpty()
}
