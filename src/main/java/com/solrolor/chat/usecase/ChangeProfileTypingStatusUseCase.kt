/*
 * Sends a typing-state change for a contact through the chat service on the io scheduler,
 * completing on the main scheduler.
 */
package com.solrolor.chat.usecase

import com.solrolor.chat.ChatService
import com.solrolor.data.managers.model.SolrolorContact
import io.reactivex.Completable
import io.reactivex.Scheduler

class ChangeProfileTypingStatusUseCase(
    private val chatService: ChatService,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler
) {

    fun execute(isTyping: Boolean, toContact: SolrolorContact, timestamp: Long): Completable {
        // Deferred until subscription, so the timestamp is the caller's value, not the time of
        // sending.
        return Completable.fromAction { chatService.sendTyping(toContact, isTyping, timestamp) }
            .observeOn(mainScheduler)
            .subscribeOn(ioScheduler)
    }
}
