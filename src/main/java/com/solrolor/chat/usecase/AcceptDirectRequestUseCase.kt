/*
 * Accepts a direct request on the server, then updates local contact state so the new chat shows
 * up. The chain runs strictly in order: the server status change, then a database insert, removal
 * from the in-memory contact list, and a reload from the database. A failure at any step skips
 * every later step and fails the Single. Work is subscribed on the io scheduler, and the result is
 * delivered on the main scheduler.
 */
package com.solrolor.chat.usecase

import com.solrolor.api.ThriftConnector
import com.solrolor.bus.BusProvider
import com.solrolor.chat.ChatMetricsReporter
import com.solrolor.chat.ChatRequestResult
import com.solrolor.data.managers.ContactsManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.model.DirectRequest
import com.solrolor.data.managers.model.SolrolorContact
import com.solrolor.room.CommonOrmService
import com.solrolor.sdk.v2.DirectRequestStatus
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

class AcceptDirectRequestUseCase(
    private val profileManager: ProfileManager,
    private val thriftConnector: ThriftConnector,
    private val commonOrmService: CommonOrmService,
    private val contactsManager: ContactsManager,
    private val chatMetricsReporter: ChatMetricsReporter,
    private val busProvider: BusProvider,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler
) {

    /**
     * Nothing happens until the returned Single is subscribed, and the result is always ACCEPTED
     * when it succeeds.
     */
    fun execute(directRequest: DirectRequest): Single<*> {
        return thriftConnector.changeDirectRequestStatusRx(
            profileManager.token,
            directRequest.directRequestId.toLong(),
            DirectRequestStatus.ACCEPTED,
            ACCEPT_DIRECT_REQUEST
        ).doOnSuccess {
            // Runs upstream of observeOn, so the bus post and metrics happen on the thread that
            // delivered the server response, not on the main scheduler.
            busProvider.post(it)
            chatMetricsReporter.reportMatch(directRequest)
        }.toCompletable()
            .andThen(this@AcceptDirectRequestUseCase.insertContactToDb(directRequest))
            .andThen(this@AcceptDirectRequestUseCase.removeContactFromContactsList(directRequest))
            .andThen(this@AcceptDirectRequestUseCase.loadContactsFromDb())
            .toSingle { ChatRequestResult.ACCEPTED }
            .observeOn(mainScheduler)
            .subscribeOn(ioScheduler)
    }

    /**
     * Each helper wraps its call in fromAction, so the work is deferred until the previous andThen
     * step completes rather than running when the chain is built.
     */
    private fun insertContactToDb(contact: SolrolorContact): Completable {
        return Completable.fromAction { commonOrmService.insertContact(contact.toDaoObject()) }
    }

    private fun removeContactFromContactsList(contact: SolrolorContact): Completable {
        return Completable.fromAction { contactsManager.removeFromList(contact) }
    }

    private fun loadContactsFromDb(): Completable {
        return Completable.fromAction { contactsManager.loadContactsFromDB() }
    }

    companion object {
        /**
         * Passed as the fourth argument of the status-change call.
         */
        private const val ACCEPT_DIRECT_REQUEST = "accept_direct_request"
    }
}
