/*
 * Deletes a stored chat message by its id, subscribing on the io scheduler and delivering
 * completion on the main scheduler.
 */
package com.solrolor.chat.usecase

import com.solrolor.chat.model.ChatMessage
import com.solrolor.room.CommonOrmService
import io.reactivex.Completable
import io.reactivex.Scheduler

class DeleteChatMessageUseCase constructor(
    private val commonOrmService: CommonOrmService,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler
) {
    fun execute(chatMessage: ChatMessage): Completable {
        // Only the message id is used, so other fields of chatMessage do not affect the deletion.
        return commonOrmService.deleteMessageWithIdRx(chatMessage.id)
            .observeOn(mainScheduler)
            .subscribeOn(ioScheduler)
    }
}
