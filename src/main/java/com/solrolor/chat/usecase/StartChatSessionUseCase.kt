/*
 * Starts or ends a chat session on the chat service inside a deferred Completable, so nothing
 * happens until subscription.
 */
package com.solrolor.chat.usecase

import com.solrolor.chat.ChatService
import io.reactivex.Completable

class StartChatSessionUseCase(
    private val chatService: ChatService
) {

    enum class Action {
        START, END
    }

    fun execute(
        userId: String,
        action: Action
    ): Completable = Completable.fromAction {
        when (action) {
            // A non-numeric userId makes toLong throw, and the Completable emits that as an error.
            Action.START -> chatService.startChatSession(userId.toLong())
            // END ignores userId.
            Action.END -> chatService.endChatSession()
            else -> {
            }
        }
    }
}
