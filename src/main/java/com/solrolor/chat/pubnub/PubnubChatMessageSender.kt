/*
 * Sends a chat message to one contact over PubNub and resends messages that are still pending.
 * sendMessage runs as one Rx chain: it builds the message, reports a metric, stores a local row,
 * publishes to three channels, marks the row sent and posts a bus event. A failure at any step
 * ends the chain, so the later steps do not run. resendPendingMessages uses the shared timestamp
 * field to run at most once a minute, and it calls sendMessage once for each pending row.
 */
package com.solrolor.chat.pubnub

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solrolor.bus.BusProvider
import com.solrolor.chat.events.SentMessageEvent
import com.solrolor.chat.pubnub.model.Channel
import com.solrolor.chat.pubnub.model.Message
import com.solrolor.chat.pubnub.model.Serializer
import com.solrolor.data.managers.ContactsManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.model.SolrolorContact
import com.solrolor.objects.chat.StageMessage
import com.solrolor.report.MetricsReporter
import com.solrolor.room.CommonOrmService
import com.solrolor.room.entity.SolrolorMessage
import com.solrolor.sdk.v2.PubnubSettings
import com.pubnub.api.PubNub
import com.pubnub.api.PubNubException
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import timber.log.Timber

class PubnubChatMessageSender(
    private val profileManager: ProfileManager,
    private val contactsManager: ContactsManager,
    private val commonOrmService: CommonOrmService,
    private val metricsReporter: MetricsReporter,
    private val busProvider: BusProvider
) {
    /**
     * Wall-clock milliseconds of the last resend pass that got past the time check. Zero means no
     * pass has run yet, which lets the first call through.
     */
    private var resentPendingMessagesTimeStamp: Long = 0

    fun sendMessage(
        pubNub: PubNub,
        settings: PubnubSettings,
        contact: SolrolorContact,
        text: String,
        timeStamp: Long,
        encryptedData: String? = null,
        keyVersion: String? = null
    ): Completable {
        // The message is built when sendMessage is called, not when the chain is subscribed. An
        // exception from building it is thrown by sendMessage itself rather than delivered as an
        // Rx error.
        return Single.just(createPubnubMessage(contact, text, timeStamp, encryptedData, keyVersion))
            .doOnSuccess { reportMessageSent(text, it.targetUser.toString(), it.id.toString()) }
            .doOnSuccess { gei -> Timber.d("gei, pubnub sendMEessage 1") }
            .doOnError { error -> Timber.e("gei, pubnub sendMEessage 1 error: %s", error) }
            .doOnError { error ->
                FirebaseCrashlytics.getInstance().recordException(error)
            }.flatMap {
                // The local row is written before anything is published. andThen passes the same
                // Message on, so the send and the stage update use its id.
                Completable.fromAction { insertMessage(createSolrolorMessage(it)) }
                    .doOnComplete {
                        Timber.e("gei, pubnub sendMEessage inserMessage")
                    }
                    .doOnError { error ->
                        Timber.e("gei, pubnub sendMEessage insertMessage error: %s", error)
                    }
                    .doOnError { error ->
                        FirebaseCrashlytics.getInstance().recordException(error)
                    }
                    .andThen(Single.just(it))
                    .doOnSuccess {gei -> Timber.d("gei, pubnub sendMEessage inserMessage after") }
                    .doOnError { error ->
                        Timber.e("gei, pubnub sendMEessage insertMessage aftere error: %s", error)
                    }
                    .doOnError { error ->
                        FirebaseCrashlytics.getInstance().recordException(error)
                    }

            }
            .doOnSuccess { gei -> Timber.d("gei, pubnub sendMEessage 2") }
            .doOnError { error -> Timber.e("gei, pubnub sendMEessage 2 error: %s", error) }
            .doOnError { error ->
                FirebaseCrashlytics.getInstance().recordException(error)
            }.flatMapCompletable {
                // If publishing throws, the error skips the stage update below. The row then keeps
                // whatever stage it was inserted with.
                Completable.fromAction { sendPubnubMessage(pubNub, settings, contact, it) }
                    .doOnComplete {
                        Timber.e("gei, pubnub sendMEessage sendPubnub")
                    }
                    .doOnError { error ->
                        Timber.e("gei, pubnub sendMEessage sendPubnub error: %s", error)
                    }
                    .doOnError { error ->
                        FirebaseCrashlytics.getInstance().recordException(error)
                    }.andThen(
                        Completable.fromAction { updateMessageStageSent(it.id.toString()) }
                    )
                    .doOnComplete {
                        Timber.e("gei, pubnub sendMEessage updateStage")
                    }.doOnError { error ->
                        Timber.e("gei, pubnub sendMEessage.doOnError { error -> FirebaseCrashlytics.getInstance().recordException(error) } updateStage error: %s", error)
                    }

            }.doOnComplete {
                Timber.e("gei, pubnub sendMEessage 3")
            }.doOnError { error ->
                Timber.e("gei, pubnub sendMEessage 3 error: %s", error)
            }.doOnError { error ->
                FirebaseCrashlytics.getInstance().recordException(error)
            }
            .doOnComplete {
                // Runs only after both publishing and the stage update complete, so subscribers
                // never see an event for a failed send.
                PubnubUtils.postEvent(
                    busProvider,
                    SentMessageEvent(text, contact.userId.toString(), profileManager.solrolorProfile.userId.toString(), "pubnub")
                )
            }
    }

    private fun createPubnubMessage(
        contact: SolrolorContact,
        text: String,
        timeStamp: Long,
        encryptedData: String?,
        keyVersion: String?
    ) =
        PubnubUtils.pubnubMessage(
            timeStamp,
            profileManager.solrolorProfile.userId.toString(),
            contact.userId.toString(),
            text,
            encryptedData,
            keyVersion
        )

    private fun createSolrolorMessage(message: Message) = PubnubUtils.solrolorMessage(message)

    /**
     * Channels are published in the order that channels() returns them. The loop has no catch, so
     * an exception on one channel stops the sends to any channel after it.
     */
    @Throws(PubNubException::class)
    private fun sendPubnubMessage(
        pubNub: PubNub,
        settings: PubnubSettings,
        contact: SolrolorContact,
        message: Message
    ) {
        val serialized = Serializer().serialize(message)
        for (channel in channels(
            contact,
            settings
        )) {
            PubnubUtils.sendMessage(pubNub, channel.id, channel.shouldStore, serialized)
        }
    }

    private fun insertMessage(solrolorMessage: SolrolorMessage) {
        commonOrmService.insertMessage(solrolorMessage, profileManager.solrolorProfile.userId)
    }

    private fun updateMessageStageSent(messageId: String) {
        commonOrmService.updateStageForMessageWithId(messageId, StageMessage.SENT_SUCCESS)
    }

    fun resendPendingMessages(pubNub: PubNub, settings: PubnubSettings): Completable =
        Completable.create {
            Timber.e("gei, chatLifecycle PUBNUB sendPendingMessages")
            Timber.e("gei, pubnub sendPendingMessages")
            // resend at most once a minute
            if (resentPendingMessagesTimeStamp == 0L || System.currentTimeMillis() - resentPendingMessagesTimeStamp > 60000L) {
                Timber.e("gei, pubnub sendPendingMessages")
                // only pending messages from the last 24 hours
                val date = Date(System.currentTimeMillis() - 86400000L)
                val pendingMessages = commonOrmService.getAllMessagesWithStage(StageMessage.PENDING, date)
                if (pendingMessages != null && pendingMessages.size > 0) {
                    for (solrolorMessage in pendingMessages) {
                        // A row is sent only if its sender equals the current user id as a string
                        // and its receiver has no "@". A null receiver passes this check and goes
                        // to the contact lookup.
                        if (solrolorMessage.senderId == null || solrolorMessage.senderId != "" + profileManager.userId || solrolorMessage.receiverId?.contains("@") == true) {
                            continue //pending message from the other user or email address : skip it
                        }
                        val solrolorContact = contactsManager.getContactForUserId(solrolorMessage.receiverId)
                        val message = solrolorMessage.body
                        // A failed send leaves the row PENDING for the next resend.
                        val error = sendMessage(pubNub, settings, solrolorContact, message, solrolorMessage.timestamp).blockingGet()
                        if (error != null) {
                            Timber.e(error, "resend of pending message %s failed", solrolorMessage.id)
                            continue
                        }
                        // sendMessage has already marked its own message as sent. This call
                        // applies the same stage by the id of the pending row.
                        updateMessageStageSent(solrolorMessage.id.toString())
                        Timber.i("send the pending message: %s (%s)", solrolorMessage.body, solrolorMessage.id)
                    }
                }
                // Set after the loop even when some sends failed. The next pass is then blocked
                // for a minute however the sends turned out.
                resentPendingMessagesTimeStamp = System.currentTimeMillis()
            }
            // Reached both when the pass ran and when it was skipped, so callers cannot tell the
            // two apart.
            it.onComplete()
        }

    private fun reportMessageSent(message: String, targetUser: String, messageId: String) {
        // targetUser must be a numeric string; otherwise toLong throws. Because this runs inside
        // doOnSuccess, that exception becomes an error of the send chain.
        metricsReporter.reportMessageSent(message, targetUser.toLong(), messageId, true)
    }

    companion object {
        /**
         * Returns three channels: the contact's own channel, the outbox channel from settings and
         * the backend channel. The backend entry is built with false as its last argument, where
         * the other two use true.
         */
        private fun channels(
            contact: SolrolorContact,
            settings: PubnubSettings
        ): Array<Channel> {
            return arrayOf(Channel(contact.pubnubChannel, "user channel", true),
                Channel(settings.outChannel, "outbox", true),
                Channel(settings.backendChannel, "backend", false))
        }
    }
}
