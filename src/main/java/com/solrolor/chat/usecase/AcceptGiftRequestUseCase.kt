/*
 * Accepts a gift by asking the server to match with the sender, then reloads contacts from the
 * server. No local database insert or list removal is done in this flow. Work runs on the io
 * scheduler, and the result arrives on the main scheduler.
 */
package com.solrolor.chat.usecase

import com.solrolor.api.ThriftConnector
import com.solrolor.chat.ChatRequestResult
import com.solrolor.data.managers.ContactsManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.model.GiftTransaction
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

class AcceptGiftRequestUseCase constructor(
    private val profileManager: ProfileManager,
    private val thriftConnector: ThriftConnector,
    private val contactsManager: ContactsManager,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler
) {
    fun execute(giftTransaction: GiftTransaction): Single<*> {
        // The sender is addressed by userId converted to Int, and the third argument is passed as
        // null.
        return thriftConnector.matchWithGiftSenderRx(
            profileManager.token,
            giftTransaction.userId.toInt(),
            null
        )
            .toCompletable()
            .andThen(this@AcceptGiftRequestUseCase.reloadContacts())
            .toSingle { ChatRequestResult.ACCEPTED }
            .observeOn(mainScheduler)
            .subscribeOn(ioScheduler)
    }

    /**
     * If this reload throws, the Single fails even though the server match already succeeded.
     */
    private fun reloadContacts(): Completable {
        return Completable.fromAction { contactsManager.loadContactsFromServer() }
    }
}
