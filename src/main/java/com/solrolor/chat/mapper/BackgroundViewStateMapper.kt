/*
 * Maps the remote background into view state: the background shows only when its URL is non-empty,
 * and a null URL becomes an empty string.
 */
package com.solrolor.chat.mapper

import com.solrolor.chat.viewmodel.ChatViewModel
import com.solrolor.remotebackground.RemoteBackground

class BackgroundViewStateMapper {

    fun map(state: ChatViewModel.State): ChatViewModel.BackgroundViewState {
        return ChatViewModel.BackgroundViewState(
            showRemoteBackground = showBackground(state.remoteBackground),
            backgroundUrl = backgroundUrl(state.remoteBackground)
        )
    }

    private fun showBackground(background: RemoteBackground) = !background.url.isNullOrEmpty()

    private fun backgroundUrl(background: RemoteBackground) = background.url.orEmpty()
}
