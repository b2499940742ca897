/*
 * Revives a chat only for users with a valid premium subscription. Otherwise it returns
 * INSUFFICIENT_POINT. On success it revives the chat, then waits for the chat status reload to
 * complete before emitting SUCCESS. execute adds the io and main scheduler hops around this chain.
 */
package com.solrolor.chat.usecase

import com.solrolor.chat.ChatRevivedManager
import com.solrolor.chat.ChatStatusManager
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.data.managers.model.SolrolorContact
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

class ReviveChatUseCase(
    private val subscriptionManager: SubscriptionManager,
    private val chatRevivedManager: ChatRevivedManager,
    private val chatStatusManager: ChatStatusManager,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler
) {

    enum class Result { SUCCESS, INSUFFICIENT_POINT }

    private fun result(contact: SolrolorContact): Single<Result> {
        return when {
            // The subscription check runs when execute is called, on the caller's thread, not on
            // the io scheduler.
            !subscriptionManager.hasValidPremiumSubscription() -> Single.just(Result.INSUFFICIENT_POINT)
            else -> {
                // SUCCESS is emitted only after both the revive action and the status reload
                // complete, and an error from either fails the Single.
                return Completable.fromAction { chatRevivedManager.reviveChat(contact) }
                    .andThen(chatStatusManager.load())
                    .andThen(Single.just(Result.SUCCESS))
            }
        }
    }

    fun execute(solrolorContact: SolrolorContact): Single<Result> {
        return result(solrolorContact)
            .observeOn(mainScheduler)
            .subscribeOn(ioScheduler)
    }
}
