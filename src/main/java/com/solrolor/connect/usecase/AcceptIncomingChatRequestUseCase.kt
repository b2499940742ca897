/*
 * Accepts an incoming chat request and, when the server call succeeds, refreshes the local data
 * that depends on the request's kind. The refreshes run inside map, so they happen only on
 * subscription and only after the Single succeeds; a failed accept skips them all.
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
import io.reactivex.Single

class AcceptIncomingChatRequestUseCase(
    private val chatRequestHelper: ChatRequestHelper,
    private val contactsManager: ContactsManager,
    private val directRequestManager: DirectRequestManager,
    private val giftsManager: GiftsManager,
    private val flirtsManager: FlirtsManager
) {

    fun execute(params: Params): Single<Result> {
        return chatRequestHelper.acceptChatRequest(params.contact.contact)
            .map { chatRequest ->
                processAcceptedChatRequest(chatRequest.contact)
                // Wraps the caller's own Contact, not the response contact, so the caller gets
                // back the item it passed in.
                Result(chatRequest.accepted, params.contact)
            }
    }

    private fun processAcceptedChatRequest(contact: SolrolorContact) {
        contactsManager.loadContactsFromServer()

        // Contacts are already reloaded for every request; at most one branch runs, tested as
        // direct message, then gift, then flirt, and nothing more happens if none match.
        when {
            ChatRequestHelper.isDirectMessage(contact) -> processAcceptedDirectMessage()
            ChatRequestHelper.isGiftRequest(contact) -> processAcceptedGift(contact)
            ChatRequestHelper.isFlirtRequest(contact) -> processAcceptedFlirt()
        }
    }

    private fun processAcceptedDirectMessage() {
        directRequestManager.loadRequestsFromServer()
    }

    /**
     * Only GiftTransaction contacts are removed locally, with false where the decline path passes
     * true.
     */
    private fun processAcceptedGift(contact: SolrolorContact) {
        (contact as? GiftTransaction)?.let { giftTransaction ->
            contactsManager.removeGiftTransaction(giftTransaction, false)
        }
        giftsManager.loadAllSentReceivedGiftsFromServer()
    }

    private fun processAcceptedFlirt() {
        flirtsManager.loadAllFlirtsFromServer()
    }

    data class Params(
        val contact: Contact
    )

    data class Result(
        val accepted: Boolean,
        val contact: Contact
    )
}
