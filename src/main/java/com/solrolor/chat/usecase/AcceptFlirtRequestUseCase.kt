/*
 * Accepts a wink (flirt) request, gated behind a premium check. If the user may accept, the server
 * accepts the flirt, the contact is inserted into the database, removed from the in-memory list,
 * and contacts are reloaded from the database. After that, a match is reported and all flirts are
 * refetched from the server. Each step starts only after the previous one completes, and any
 * failure skips the rest.
 */
package com.solrolor.chat.usecase

import com.solrolor.api.ThriftConnector
import com.solrolor.chat.ChatMetricsReporter
import com.solrolor.chat.ChatRequestResult
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.ContactsManager
import com.solrolor.data.managers.FlirtsManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.data.managers.model.FlirtRequest
import com.solrolor.data.managers.model.SolrolorContact
import com.solrolor.room.CommonOrmService
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

class AcceptFlirtRequestUseCase(
    private val profileManager: ProfileManager,
    private val thriftConnector: ThriftConnector,
    private val subscriptionManager: SubscriptionManager,
    private val commonOrmService: CommonOrmService,
    private val contactsManager: ContactsManager,
    private val flirtsManager: FlirtsManager,
    private val chatMetricsReporter: ChatMetricsReporter,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler,
    private val configManager: ConfigManager
) {

    fun execute(flirtRequest: FlirtRequest): Single<*> {
        // Checked synchronously when execute is called, not on subscription. It blocks only when
        // both conditions hold: without premium but with lockWinks false, the accept still
        // proceeds.
        if (!subscriptionManager.hasValidPremiumSubscription() && configManager.lockWinks) {
            // No server call is made, so the caller must act on NEED_SUBSCRIPTION itself.
            return Single.just(ChatRequestResult.NEED_SUBSCRIPTION)
        } else {
            // The accept wink metric is reported as soon as the server succeeds, even if a later
            // local step then fails.
            return thriftConnector.acceptFlirtRx(
                profileManager.token,
                flirtRequest.userId.toInt()
            )
                .doOnSuccess { chatMetricsReporter.reportAcceptWink(flirtRequest) }
                .toCompletable()
                .andThen(this@AcceptFlirtRequestUseCase.insertContactToDb(flirtRequest))
                .andThen(this@AcceptFlirtRequestUseCase.removeContactFromContactsList(flirtRequest))
                .andThen(this@AcceptFlirtRequestUseCase.loadContactsFromDb())
                .doOnComplete { chatMetricsReporter.reportMatch(flirtRequest) }
                .andThen(this@AcceptFlirtRequestUseCase.loadAllFlirts())
                .toSingle { ChatRequestResult.ACCEPTED }
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
        }
    }

    private fun insertContactToDb(contact: SolrolorContact): Completable {
        return Completable.fromAction { commonOrmService.insertContact(contact.toDaoObject()) }
    }

    private fun removeContactFromContactsList(contact: SolrolorContact): Completable {
        return Completable.fromAction { contactsManager.removeFromList(contact) }
    }

    private fun loadContactsFromDb(): Completable {
        return Completable.fromAction { contactsManager.loadContactsFromDB() }
    }

    /**
     * Runs after the match is reported, so a failure here fails the Single although the match
     * metric was already sent.
     */
    private fun loadAllFlirts(): Completable {
        return Completable.fromAction { flirtsManager.loadAllFlirtsFromServer() }
    }
}
