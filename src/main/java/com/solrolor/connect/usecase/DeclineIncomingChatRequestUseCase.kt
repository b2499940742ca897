/*
 * Declines an incoming chat request and, once the server call succeeds, removes or refreshes local
 * data for that kind of request. The steps mirror the accept use case in reverse order: the
 * kind-specific step runs first and the contact reload comes last. A declined flirt also reports a
 * metric with the sender's user id.
 */
package com.solrolor.connect.usecase

import com.solrolor.connect.helper.ChatRequestHelper
import com.solrolor.connect.model.item.Contact
import com.solrolor.data.managers.ContactsManager
import com.solrolor.data.managers.DirectRequestManager
import com.solrolor.data.managers.FlirtsManager
import com.solrolor.data.managers.GiftsManager
import com.solrolor.data.managers.model.GiftTransaction
import com.solrolor.data.managers.model.SolrolorContact
import com.solrolor.report.MetricsReporter
import io.reactivex.Single

class DeclineIncomingChatRequestUseCase(
    private val chatRequestHelper: ChatRequestHelper,
    private val contactsManager: ContactsManager,
    private val directRequestManager: DirectRequestManager,
    private val giftsManager: GiftsManager,
    private val flirtsManager: FlirtsManager,
    private val metricsReporter: MetricsReporter
) {

    fun execute(params: Params): Single<Result> {
        return chatRequestHelper.declineChatRequest(params.contact.contact)
            .map { chatRequest ->
                processDeclinedChatRequest(chatRequest.contact)
                // Returns the caller's original Contact with the server's declined flag.
                Result(chatRequest.declined, params.contact)
            }
    }

    private fun processDeclinedChatRequest(contact: SolrolorContact) {
        // At most one branch runs, checked in order direct message, gift, flirt; an unmatched
        // contact goes straight to the contact reload.
        when {
            ChatRequestHelper.isDirectMessage(contact) -> processDeclinedDirectMessage(contact)
            ChatRequestHelper.isGiftRequest(contact) -> processDeclinedGift(contact)
            ChatRequestHelper.isFlirtRequest(contact) -> processDeclinedFlirt(contact)
        }

        contactsManager.loadContactsFromServer()
    }

    private fun processDeclinedDirectMessage(contact: SolrolorContact) {
        directRequestManager.loadRequestsFromServer()
    }

    /**
     * Gifts pass true to removeGiftTransaction, whereas accept passes false, and only received
     * gifts are reloaded.
     */
    private fun processDeclinedGift(contact: SolrolorContact) {
        (contact as? GiftTransaction)?.let { giftTransaction ->
            contactsManager.removeGiftTransaction(giftTransaction, true)
        }
        giftsManager.loadReceivedGiftsFromServer()
    }

    private fun processDeclinedFlirt(contact: SolrolorContact) {
        flirtsManager.loadAllFlirtsFromServer()
        // Called after the flirt reload, using the userId of the contact from the server response.
        metricsReporter.reportDeleteWink(contact.userId)
    }

    data class Params(
        val contact: Contact
    )

    data class Result(
        val declined: Boolean,
        val contact: Contact
    )
}
