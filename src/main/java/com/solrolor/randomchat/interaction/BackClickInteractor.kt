/*
 * Handles the back-click interaction by closing the random chat through the navigator, with the
 * close deferred until the returned Completable is subscribed.
 */
package com.solrolor.randomchat.interaction

import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.randomchat.RandomChat
import com.solrolor.randomchat.common.RandomChatNavigator
import com.solrolor.randomchat.ui.RandomChatFragment
import io.reactivex.Completable

class BackClickInteractor(
    private val randomChatFragment: RandomChatFragment,
    private val randomChatNavigator: RandomChatNavigator
) : SolrolorArchitecture.Interactor<RandomChat.Interaction.BackClick> {

    override fun execute(input: RandomChat.Interaction.BackClick) = when {
        canGoBack() -> close()
        else -> close()
    }

    private fun canGoBack() = randomChatFragment.binding.webView.canGoBack()

    /**
     * fromAction defers the navigator call, so close runs once per subscription and not when
     * execute builds the Completable.
     */
    private fun close(): Completable = Completable.fromAction {
        randomChatNavigator.close()
    }
}
