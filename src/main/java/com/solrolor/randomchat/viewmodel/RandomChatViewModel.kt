/*
 * Routes screen input from the chat screen to injected handlers. interaction() sends a back click
 * to BackClickInteractor. event() starts LoadUrlEvent. handleUrlEvent() passes a URL to
 * HandleUrlEvent and returns its Boolean unchanged. params and reducer go only to the base
 * ViewModel.
 */
package com.solrolor.randomchat.viewmodel

import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.randomchat.RandomChat
import com.solrolor.randomchat.common.RandomChatViewStateReducer
import com.solrolor.randomchat.event.HandleUrlEvent
import com.solrolor.randomchat.event.LoadUrlEvent
import com.solrolor.randomchat.interaction.BackClickInteractor

class RandomChatViewModel(
    params: RandomChat.Params,
    reducer: RandomChatViewStateReducer,
    private val backClickInteractor: BackClickInteractor,
    private val loadUrlEvent: LoadUrlEvent,
    private val handleUrlEvent: HandleUrlEvent
) : SolrolorArchitecture.Impl.ViewModel(params, reducer) {

    fun interaction(interaction: RandomChat.Interaction) {
        // Only BackClick is handled; the interactor's result gets subscribe() and then execute()
        // called on what subscribe() returns.
        when (interaction) {
            is RandomChat.Interaction.BackClick -> backClickInteractor.execute(interaction)
                .subscribe().execute()
        }
    }

    fun event(event: RandomChat.Event) {
        when (event) {
            // This branch matches by equality, not with an is check, so LoadUrlEvent is compared
            // as a single value.
            RandomChat.Event.LoadUrlEvent -> loadUrlEvent.handle().subscribe().execute()
        }
    }

    fun handleUrlEvent(url: String): Boolean {
        return handleUrlEvent.handle(url)
    }
}
