/*
 * Handles a profile swipe by stopping the video connection and then closing the screen, in that
 * order, inside one deferred Completable.
 */
package com.solrolor.videochat.chat.interactor

import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.videochat.VideoChatManager
import com.solrolor.videochat.chat.Chat
import com.solrolor.videochat.chat.action.CloseAction
import com.solrolor.videochat.chat.common.ChatReporter
import io.reactivex.Completable

class ProfileSwipeInteractor(
    private val chatReporter: ChatReporter,
    private val closeAction: CloseAction,
    private val videoChatManager: VideoChatManager
): SolrolorArchitecture.Interactor<Chat.Interaction.ProfileSwipe> {
    override fun execute(input: Chat.Interaction.ProfileSwipe): Completable {
        return Completable.fromAction { videoChatManager.stopConnection() }
            .andThen(Completable.fromAction { closeAction.closeScreen() })
            .doOnSubscribe {
                // Reports a swipe-away at subscription, before either step; if stopping throws,
                // the screen stays open and the error reaches the subscriber.
                chatReporter.reportSwipeAway()
            }
    }
}
