/*
 * Builds one live stream of everything a chat screen shows for a single contact by combining ten
 * reactive sources into one Result snapshot. Each private method wraps one source, observableList
 * puts them in a fixed order, and result combines the latest value of each, reading them back by
 * position. Because combineLatest emits nothing until every source has emitted at least once, the
 * background and similarities sources are seeded with defaults. execute subscribes on the io
 * scheduler and delivers results on the main scheduler.
 */
package com.solrolor.chat.usecase

import com.solrolor.account.AccountManager
import com.solrolor.chat.model.ChatMessage
import com.solrolor.chat.model.ChatStatus
import com.solrolor.data.managers.ContactsManager
import com.solrolor.data.managers.GiftsManager
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.data.managers.model.SolrolorContact
import com.solrolor.remotebackground.RemoteBackground
import com.solrolor.remotebackground.RemoteBackgroundManager
import com.solrolor.remotebackground.ScreenType
import com.solrolor.sdk.v2.Gift
import io.reactivex.Observable
import io.reactivex.Scheduler

class GetChatStateUseCase(private val contactsManager: ContactsManager,
                          private val subscriptionManager: SubscriptionManager,
                          private val accountManager: AccountManager,
                          private val giftsManager: GiftsManager,
                          private val remoteBackgroundManager: RemoteBackgroundManager,
                          private val getChatStatusUseCase: GetChatStatusUseCase,
                          private val getChatMessagesForContactUseCase: GetChatMessagesForContactUseCase,
                          private val getSimilaritiesUseCase: GetSimilaritiesUseCase,
                          private val mainScheduler: Scheduler,
                          private val ioScheduler: Scheduler) {
    /**
     * A fresh Result is emitted whenever any one of the combined sources emits, carrying the
     * latest value of all the others.
     */
    data class Result(val solrolorContact: SolrolorContact,
                      val isTyping: Boolean,
                      val isOnline: Boolean,
                      val isPremium: Boolean,
                      val points: Int,
                      val gifts: List<Gift>,
                      val chatStatus: ChatStatus,
                      val chatMessages: List<ChatMessage>,
                      val similarities: List<String>,
                      val remoteBackground: RemoteBackground)

    /**
     * Emits only once the contacts list holds an entry whose userId, as a string, equals the given
     * id, then takes the first such entry. If the list never contains the id, this emits nothing,
     * and so does the whole combined stream. distinctUntilChanged drops re-emissions of an equal
     * contact.
     */
    private fun contact(userId: String) = contactsManager.contactsRx
            .filter { it.map { it.userId.toString() }.contains(userId) }
            .map { it.filter { it.userId.toString() == userId }.first() }
            .distinctUntilChanged()

    /**
     * A non-numeric userId makes toLong throw while execute builds the stream, not through
     * onError.
     */
    private fun isTyping(userId: String) =
            contactsManager.isUserTypingRx(userId.toLong())
                    .distinctUntilChanged()

    private fun isOnline(userId: String) =
            contactsManager.isUserOnlineRx(userId.toLong())
                    .distinctUntilChanged()

    private fun isUserPremium() =
            subscriptionManager.hasValidPremiumSubscriptionRx()
                    .distinctUntilChanged()

    private fun points() =
            accountManager.points()
                    .map { it.points }
                    .distinctUntilChanged()

    private fun gifts() = giftsManager.availableGiftsRx()

    private fun chatStatus() = getChatStatusUseCase.execute().map { it.chatStatus }

    /**
     * The null-background placeholder lets a Result go out before the manager answers; a later
     * real background replaces it.
     */
    private fun remoteBackground(userId: String) =
            remoteBackgroundManager.backgroundForUserIdRx(ScreenType.CHAT, userId)
                    .startWith(RemoteBackground(ScreenType.CHAT, null))

    /**
     * flatMap keeps earlier message streams running when a new distinct contact arrives, so their
     * emissions interleave.
     */
    private fun chatMessages(userId: String, language: String) =
            contact(userId).flatMap { getChatMessagesForContactUseCase.execute(it, language) }
                    .map { it.messages }

    /**
     * Seeded with an empty list so the first Result need not wait for the similarities lookup.
     */
    private fun similarities(userId: String) =
            contact(userId).flatMap { getSimilaritiesUseCase.execute(it).toObservable() }
                    .map { it.similarities }
                    .startWith(ArrayList<String>())

    /**
     * The order here fixes the indices cast in result, so both must change together.
     */
    private fun observableList(userId: String, language: String) =
            listOf(
                    contact(userId),
                    isTyping(userId),
                    isOnline(userId),
                    isUserPremium(),
                    points(),
                    gifts(),
                    chatStatus(),
                    chatMessages(userId, language),
                    similarities(userId),
                    remoteBackground(userId))

    private fun result(userId: String, language: String) = Observable.combineLatest(observableList(userId, language)) {
        // The casts are unchecked and purely positional; a reordered list fails with
        // ClassCastException at emission time.
        Result(
                it[0] as SolrolorContact,
                it[1] as Boolean,
                it[2] as Boolean,
                it[3] as Boolean,
                it[4] as Int,
                it[5] as List<Gift>,
                it[6] as ChatStatus,
                it[7] as List<ChatMessage>,
                it[8] as List<String>,
                it[9] as RemoteBackground)
    }

    /**
     * subscribeOn puts the subscription and upstream work on the io scheduler, while observeOn
     * hands each Result to the main scheduler.
     */
    fun execute(userId: String, language: String): Observable<Result> =
            result(userId, language)
                    .observeOn(mainScheduler)
                    .subscribeOn(ioScheduler)

    /**
     * Waits for the matching contact as contact does, but applies no schedulers here.
     */
    fun allMessages(userId: String) = contact(userId).flatMap { getChatMessagesForContactUseCase.allMessages(it) }


}
