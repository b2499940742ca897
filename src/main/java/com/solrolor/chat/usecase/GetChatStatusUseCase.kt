/*
 * Exposes the chat status stream as an Observable of Result values, fetched on the io scheduler
 * and delivered on the main scheduler.
 */
package com.solrolor.chat.usecase

import com.solrolor.chat.ChatStatusManager
import com.solrolor.chat.model.ChatStatus
import io.reactivex.Observable
import io.reactivex.Scheduler

class GetChatStatusUseCase(
    private val chatStatusManager: ChatStatusManager,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler
) {

    fun execute(): Observable<Result> {
        // Each status emitted by the manager becomes one Result carrying only its chatStatus
        // field.
        return chatStatusManager.status()
            .map { Result(it.chatStatus) }
            .observeOn(mainScheduler)
            .subscribeOn(ioScheduler)
    }

    data class Result(val chatStatus: ChatStatus)
}
