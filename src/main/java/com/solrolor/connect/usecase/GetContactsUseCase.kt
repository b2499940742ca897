/*
 * Streams the user's contacts mapped to display items, emitting again whenever either the contact
 * list or the premium-subscription state changes.
 */
package com.solrolor.connect.usecase

import com.solrolor.connect.mapper.ContactMapper
import com.solrolor.connect.model.item.Contact
import com.solrolor.data.managers.ContactsManager
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.data.managers.model.SolrolorContact
import io.reactivex.Observable

class GetContactsUseCase(

    private val contactsManager: ContactsManager,
    private val contactMapper: ContactMapper,
    private val subscriptionManager: SubscriptionManager
) {

    fun execute(): Observable<Result> {
        return getAllContactForPremium()
            .map { contacts ->
                contactMapper.map(contacts)
            }
            .map { contacts ->
                Result(contacts)
            }
    }

    private fun getAllContactForPremium(): Observable<List<SolrolorContact>> {
        // combineLatest emits nothing until both sources have emitted once; the subscription value
        // is ignored and serves only to re-emit and re-map the current contacts when premium
        // status changes.
        return Observable.combineLatest(
            subscriptionManager.hasValidPremiumSubscriptionRx(),
            contactsManager.contactsRx,
            { _, allUsers -> allUsers }
        )
    }

    data class Result(
        val contacts: List<Contact>
    )
}
