/*
 * Refreshes contacts, direct requests, gifts and flirts by calling each manager's load method in
 * turn, inside Completable.create, whenever the Completable is subscribed.
 */
package com.solrolor.connect.usecase

import com.solrolor.data.managers.ContactsManager
import com.solrolor.data.managers.DirectRequestManager
import com.solrolor.data.managers.FlirtsManager
import com.solrolor.data.managers.GiftsManager

import io.reactivex.Completable

class RefreshContactsUseCase(
    private val contactsManager: ContactsManager,
    private val directRequestManager: DirectRequestManager,
    private val giftsManager: GiftsManager,
    private val flirtsManager: FlirtsManager,
) {

    fun execute(): Completable {
        return Completable.create { emitter ->
            contactsManager.loadContactsFromServer()
            directRequestManager.loadRequestsFromServer()
            contactsManager.loadContactsFromServer()
            directRequestManager.loadRequestsFromServer()
            giftsManager.loadAllSentReceivedGiftsFromServer()
            flirtsManager.loadAllFlirtsFromServer()
            // Completion is signalled once every load call has returned, and their return values
            // are not used.
            emitter.onComplete()
        }
    }

}
