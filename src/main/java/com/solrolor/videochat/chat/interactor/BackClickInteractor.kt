/*
 * Handles a back click by stopping the video connection and then closing the screen, in that
 * order, inside one deferred Completable.
 */
package com.solrolor.videochat.chat.interactor

import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.videochat.VideoChatManager
import com.solrolor.videochat.chat.Chat
import com.solrolor.videochat.chat.action.CloseAction
import com.solrolor.videochat.chat.common.ChatReporter
import io.reactivex.Completable

class BackClickInteractor(
    private val chatReporter: ChatReporter,
    private val closeAction: CloseAction,
    private val videoChatManager: VideoChatManager
): SolrolorArchitecture.Interactor<Chat.Interaction.BackClick> {
    override fun execute(input: Chat.Interaction.BackClick): Completable {
        return Completable.fromAction { videoChatManager.stopConnection() }
            .andThen(Completable.fromAction { closeAction.closeScreen() })
            .doOnSubscribe {
                // Runs at subscription, before either step; if stopping throws, the screen is not
                // closed and the error reaches the subscriber.
                chatReporter.reportSwipeAway()
            }
    }
}
