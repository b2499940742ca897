/*
 * Marks all messages from a contact as read, first through the contacts manager and then in the
 * local database. The local update is chosen by the contact's subtype and is keyed by the current
 * profile's userId. Work is subscribed on IO and delivered on main.
 */
package com.solrolor.chat.usecase

import com.solrolor.SchedulerProvider
import com.solrolor.data.managers.ContactsManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.model.DirectRequest
import com.solrolor.data.managers.model.FlirtRequest
import com.solrolor.data.managers.model.SolrolorContact
import com.solrolor.room.CommonOrmService
import io.reactivex.Completable

class SetReadAllMessagesFromContactUseCase(
    private val commonOrmService: CommonOrmService,
    private val contactsManager: ContactsManager,
    private val profileManager: ProfileManager,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * fromAction defers the manager call until subscription and turns any exception it throws into
     * a Completable error.
     */
    private fun setReadAllMessagesFromContact(contact: SolrolorContact): Completable = Completable.fromAction {
        contactsManager.setReadAllMessagesFromContact(contact)
    }

    /**
     * The request's userId is passed as a string, with the current profile's userId as the third
     * argument.
     */
    private fun saveDirectRequest(directRequest: DirectRequest): Boolean = commonOrmService.updateReadForMessagesWithDirectRequestId(
        directRequest.userId.toString(),
        true,
        profileManager.getSolrolorProfile().userId
    )

    private fun saveFlirtRequest(flirtRequest: FlirtRequest): Boolean = commonOrmService.updateReadForMessagesWithFlirtRequestId(
        flirtRequest.userId.toString(),
        true,
        profileManager.getSolrolorProfile().userId
    )

    private fun saveContact(contact: SolrolorContact): Boolean = commonOrmService.updateReadForMessagesWithContactId(
        contact.userId.toString(),
        true,
        profileManager.getSolrolorProfile().userId
    )

    /**
     * The subtypes are tested before the else branch, so a DirectRequest or FlirtRequest never
     * falls through to saveContact. The Boolean result is discarded, so a false update still
     * completes.
     */
    private fun saveLocal(solrolorContact: SolrolorContact): Completable = Completable.fromAction {
        when (solrolorContact) {
            is DirectRequest -> saveDirectRequest(solrolorContact)
            is FlirtRequest -> saveFlirtRequest(solrolorContact)
            else -> saveContact(solrolorContact)
        }
    }

    /**
     * andThen runs the local save only after the manager call completes; an error there skips the
     * database update.
     */
    fun execute(solrolorContact: SolrolorContact): Completable = setReadAllMessagesFromContact(solrolorContact)
        .andThen(saveLocal(solrolorContact))
        .observeOn(schedulerProvider.main())
        .subscribeOn(schedulerProvider.io())
}
