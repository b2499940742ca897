/*
 * Restores chat history from PubNub into the local message store. restore takes one of two paths.
 * If a usable time token is stored, it fetches only the incoming channel since that token;
 * otherwise it fetches both channels up to now. history pages through the results, and saveHistory
 * inserts messages not already stored. saveHistory then writes a new time token to shared
 * preferences, and the next restore call reads it.
 */
package com.solrolor.chat.pubnub

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solrolor.chat.pubnub.model.Deserializer
import com.solrolor.chat.pubnub.model.HistoryRecord
import com.solrolor.data.managers.ProfileManager
import com.solrolor.objects.chat.StageMessage
import com.solrolor.room.CommonOrmService
import com.solrolor.sdk.v2.PubnubSettings
import com.solrolor.utils.SharedPreferenceUtils
import com.pubnub.api.PubNub
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import timber.log.Timber

class PubnubChatRestorer(private val context: Context, private val profileManager: ProfileManager, private val commonOrmService: CommonOrmService) {

    /**
     * Created on first use and then shared by every page of every history call on this instance.
     */
    private val deserializer by lazy { Deserializer() }

    companion object {
        /**
         * restore compares the stored token with this value, and a match triggers a full
         * two-channel load instead of an incremental one.
         */
        private const val VALUE_LAST_TIMESTAMP_UNAVAILABLE = -1L
        /**
         * This is the page size requested from each history call, and also the threshold at which
         * a page shorter than it ends the paging loop.
         */
        private const val MAX_MESSAGES_COUNT = 100
    }

    private fun saveLastTimeToken(timeToken: Long) {
        SharedPreferenceUtils.setLastChatRestoreTimestamp(context, timeToken)
    }

    private fun lastTimeToken(): Long {
        return SharedPreferenceUtils.getLastChatRestoreTimestamp(context)
    }

    /**
     * The path depends on the stored token. For example, a stored 150 with a current 200 loads
     * only the incoming channel between them. A stored -1, or one not below the current token,
     * loads both channels up to now. Either result then goes through saveHistory.
     */
    fun restore(pubNub: PubNub, settings: PubnubSettings): Completable {
        val currentTimeToken = PubnubUtils.millisToTimeToken(System.currentTimeMillis())
        val lastTimeToken = lastTimeToken()
        return if (lastTimeToken != VALUE_LAST_TIMESTAMP_UNAVAILABLE && lastTimeToken < currentTimeToken) {
            loadIncomingHistory(pubNub, settings, currentTimeToken, lastTimeToken)
                .doOnError { FirebaseCrashlytics.getInstance().recordException(it) }
                .flatMapCompletable { saveHistory(it) }
        } else {
            loadHistory(pubNub, settings, currentTimeToken)
                .doOnError { FirebaseCrashlytics.getInstance().recordException(it) }
                .flatMapCompletable { saveHistory(it) }
        }.doOnError { FirebaseCrashlytics.getInstance().recordException(it) }
    }

    /**
     * The work runs when the Completable is subscribed. Records whose mapped id already exists are
     * skipped, so repeated restores over overlapping ranges do not insert duplicates.
     */
    private fun saveHistory(messages: List<HistoryRecord>): Completable {
        return Completable.create { emitter ->
            messages.map { PubnubUtils.solrolorMessage(it.message) }.forEach {
                if (commonOrmService.getMessagesWithId(it.id) == null) {
                    // Restored messages are marked delivered and read before they are inserted.
                    it.stageMessage = StageMessage.DELIVERED
                    it.read = true
                    Timber.e("gei, pubnub restore saving message -> id: %s, sender: %s, receiver: %s, body: %s",
                        it.id, it.senderId, it.receiverId, it.body)
                    commonOrmService.insertMessage(it, profileManager.userId)
                } else {
                    Timber.e("gei, pubnub restore NOT saving message -> id: %s, sender: %s, receiver: %s, body: %s",
                        it.id, it.senderId, it.receiverId, it.body)
                }
            }
            // With no records, the current time becomes the new token. Otherwise the token of the
            // first record in list order is stored.
            val timeToken = if (messages.isEmpty()) PubnubUtils.millisToTimeToken(System.currentTimeMillis()) else messages.first().timeToken
            Timber.e("gei, pubnub restore, savve timeToken: %s", timeToken)
            saveLastTimeToken(timeToken)

            Timber.e("gei, pubnub restore, savve timeToken AFTER")
            emitter.onComplete()
        }
    }

    fun loadIncomingHistory(pubNub: PubNub, settings: PubnubSettings, toTimeToken: Long, fromTimeToken: Long): Single<List<HistoryRecord>> =
        historyIn(pubNub, settings, toTimeToken, fromTimeToken)

    /**
     * Both channel loads must succeed for zip to emit. Their records are merged and sorted
     * ascending by timeToken, so incoming and outgoing messages interleave by time.
     */
    fun loadHistory(pubNub: PubNub, settings: PubnubSettings, toTimeToken: Long): Single<List<HistoryRecord>> {
        return Single.zip(
            historyIn(pubNub, settings, toTimeToken),
            historyOut(pubNub, settings, toTimeToken),
            BiFunction<List<HistoryRecord>, List<HistoryRecord>, List<HistoryRecord>> { in_, out ->
                (in_ + out).sortedBy { it.timeToken }
            }
        )
    }

    /**
     * fromTimeToken becomes the end bound of the paging loop. With null there is no bound, so
     * paging runs until a short or empty page.
     */
    fun historyIn(pubNub: PubNub, settings: PubnubSettings, toTimeToken: Long, fromTimeToken: Long? = null): Single<List<HistoryRecord>> {
        val channel = settings.inChannel
        return history(pubNub, channel, toTimeToken, fromTimeToken)
    }

    fun historyOut(pubNub: PubNub, settings: PubnubSettings, toTimeToken: Long): Single<List<HistoryRecord>> {
        val channel = settings.outChannel
        return history(pubNub, channel, toTimeToken, null)
    }

    /**
     * Each page is fetched with a blocking sync() call inside Single.create, so the whole loop
     * runs on the subscribing thread.
     */
    private fun history(pubNub: PubNub, channel: String, startTimetoken: Long, endTimetoken: Long?): Single<List<HistoryRecord>> {
        return Single.create { emitter ->
            val list = mutableListOf<HistoryRecord>()

            var startToken = startTimetoken
            // -1 stands for no end bound, and it keeps lessThanEndToken false.
            val endToken = endTimetoken ?: -1

            do {
                val result = pubNub.history()
                    .channel(channel)
                    .reverse(true) // oldest first
                    .includeTimetoken(true)
                    .count(MAX_MESSAGES_COUNT)
                    .start(startToken)
                    .sync()
                // Null and JSON-null entries are dropped. An entry that throws during
                // deserialization is reported and skipped, and a null result is also skipped, so
                // one bad message never fails the page. A null result gives an empty page.
                val loadedMessages = result?.messages?.filter { it.entry != null && !it.entry.isJsonNull }?.mapNotNull {
                    try {
                        deserializer.deserialize(it.entry)?.let { message -> HistoryRecord(message, it.timetoken) }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        null
                    }
                } ?: emptyList()

                val startTimetoken = result?.startTimetoken ?: -1
                val endTimetoken = result?.endTimetoken ?: -1

                Timber.e("gei, pubnub historry channel: %s, startToken: %s, endToken: %s, msg: %s",
                    channel, startTimetoken, endTimetoken, list.map { "id: ${it.message.id}, sender: ${it.message.sourceUser}, reeceiver: ${it.message.targetUser}, payload: ${it.message.payload}, timeToken: ${it.timeToken}" }.joinToString())

                if (loadedMessages.isNotEmpty()) {
                    list.addAll(loadedMessages)
                }

                // This is true when the raw page, counted before filtering, held fewer than 100
                // entries. For example, 100 entries continue the loop and 37 entries stop it.
                val hasEnoughMessages = (result?.messages?.size ?: 0) < MAX_MESSAGES_COUNT
                // The next request starts at this page's endTimetoken.
                startToken = result?.endTimetoken ?: -1
                // Paging stops once the next start falls below the end bound, for example with end
                // 150 and next start 140.
                val lessThanEndToken = endToken != -1L && startToken < endToken

            } while (!hasEnoughMessages && !result?.messages.isNullOrEmpty() && !lessThanEndToken)

            // Records are emitted in the order their pages were appended.
            emitter.onSuccess(list)
        }
    }
}
