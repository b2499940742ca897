/*
 * Sends a chat message to a contact through ChatService on the io scheduler and reports completion
 * on the main scheduler. Any failure is recorded in Crashlytics and still passed on to the
 * subscriber.
 */
package com.solrolor.chat.usecase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solrolor.chat.ChatService
import com.solrolor.data.managers.model.SolrolorContact
import io.reactivex.Completable
import io.reactivex.Scheduler
import timber.log.Timber

class SendChatMessageUseCase(
    private val chatService: ChatService,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler
) {

    private fun sendMessage(message: String, contact: SolrolorContact, timestamp: Long, tracking: String?): Completable {
        return Completable.fromAction {
            // Logs the message text and the contact's first name at error level before each send.
            Timber.e("gei, test send pubnub, message: %s, contact name: %s", message, contact.firstName)
            chatService.sendMessage(contact, message, timestamp)
        }
    }

    fun execute(message: String, contact: SolrolorContact, timestamp: Long, tracking: String? = null): Completable {
        // doOnError records the exception but does not swallow it, so the subscriber still gets
        // the error.
        return sendMessage(message, contact, timestamp, tracking)
            .doOnError { throwable -> FirebaseCrashlytics.getInstance().recordException(throwable) }
            .observeOn(mainScheduler)
            .subscribeOn(ioScheduler)
    }
}
