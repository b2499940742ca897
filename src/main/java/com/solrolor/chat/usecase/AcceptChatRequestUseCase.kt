/*
 * Routes acceptance of a pending contact request to the matching use case by the contact's runtime
 * type. Direct requests, gift transactions and flirt requests each get their own flow. Any other
 * contact type has no server step and is treated as already accepted.
 */
package com.solrolor.chat.usecase

import com.solrolor.chat.ChatRequestResult
import com.solrolor.data.managers.model.DirectRequest
import com.solrolor.data.managers.model.FlirtRequest
import com.solrolor.data.managers.model.GiftTransaction
import com.solrolor.data.managers.model.SolrolorContact
import io.reactivex.Single

class AcceptChatRequestUseCase(
    private val acceptDirectRequestUseCase: AcceptDirectRequestUseCase,
    private val acceptGiftRequestUseCase: AcceptGiftRequestUseCase,
    private val acceptFlirtRequestUseCase: AcceptFlirtRequestUseCase
) {

    fun execute(solrolorContact: SolrolorContact): Single<*> {
        return when (solrolorContact) {
            is DirectRequest -> {
                acceptDirectRequestUseCase.execute(solrolorContact)
            }
            is GiftTransaction -> {
                acceptGiftRequestUseCase.execute(solrolorContact)
            }
            is FlirtRequest -> {
                acceptFlirtRequestUseCase.execute(solrolorContact)
            }
            else -> {
                // Emits ACCEPTED immediately with no network or database work, so callers see the
                // same result type on every branch.
                Single.just(ChatRequestResult.ACCEPTED)
            }
        }
    }
}
