/*
 * Builds the recent-messages list from the contacts use case. Each emitted contact list goes
 * through a match filter, then a request filter, and is wrapped in a Result, with ContactHelper
 * judging every contact.
 */
package com.solrolor.connect.usecase

import com.solrolor.connect.helper.ContactHelper
import com.solrolor.connect.model.item.Contact

import io.reactivex.Observable

class GetRecentMessagesUseCase(
    private val contactHelper: ContactHelper,
    private val getContactsUseCase: GetContactsUseCase,
) {

    fun execute(): Observable<Result> {
        return getAllContactsWithoutMatchesWithNoConversation()
            .map { contacts ->
                return@map Result(
                    contacts = filterOutcomingFlirtsAndDirectRequests(contacts)
                )
            }
    }

    private fun getAllContactsWithoutMatchesWithNoConversation(): Observable<List<Contact>> {
        return getAllContacts().map { result ->
            return@map filterMatches(result.contacts)
        }
    }

    private fun getAllContacts(): Observable<GetContactsUseCase.Result> {
        return getContactsUseCase.execute()
    }

    // Remove some contacts which doesn't need to be displayed like for example matches with no conversation
    private fun filterMatches(list: List<Contact>): List<Contact> {
        // A contact is dropped only when it is a match with no conversation and not a matchmaker,
        // so a matchmaker match with no conversation stays.
        return list.filter { model ->
            return@filter !(contactHelper.isMatchWithNoConversation(model.contact) && !contactHelper.isMatchMaker(model.contact))
        }
    }

    private fun filterOutcomingFlirtsAndDirectRequests(contacts: List<Contact>): List<Contact> {
        // A contact with a null inner contact is dropped. Others stay if they are an incoming chat
        // request, or if they are neither a direct nor a flirt request, so an incoming request is
        // kept even when it is also a direct request.
        return contacts.filter { contact ->
            return@filter contact?.contact != null && (contactHelper.isIncomingChatRequest(contact.contact) || (!contactHelper.isDirectRequest(contact.contact) && !contactHelper.isFlirtRequest(contact.contact)))
        }
    }

    data class Result(
        val contacts: List<Contact>
    )

}
