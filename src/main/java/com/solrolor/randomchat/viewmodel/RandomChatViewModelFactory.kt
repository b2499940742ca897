/*
 * Builds RandomChatViewModel for ViewModelProvider, holding its five constructor arguments and
 * passing them straight through.
 */
package com.solrolor.randomchat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solrolor.randomchat.RandomChat
import com.solrolor.randomchat.common.RandomChatViewStateReducer
import com.solrolor.randomchat.event.HandleUrlEvent
import com.solrolor.randomchat.event.LoadUrlEvent
import com.solrolor.randomchat.interaction.BackClickInteractor

class RandomChatViewModelFactory(
    private val params: RandomChat.Params,
    private val reducer: RandomChatViewStateReducer,
    private val backClickInteractor: BackClickInteractor,
    private val loadUrlEvent: LoadUrlEvent,
    private val handleUrlEvent: HandleUrlEvent) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass is never read, so every call builds a new RandomChatViewModel and casts it
        // unchecked to whatever T was requested.
        return RandomChatViewModel(params, reducer, backClickInteractor, loadUrlEvent, handleUrlEvent) as T
    }
}
