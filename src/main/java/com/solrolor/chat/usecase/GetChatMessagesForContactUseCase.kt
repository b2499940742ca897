/*
 * Builds the list of chat entries shown for one contact by combining three reactive sources:
 * stored messages, gift transactions sent or received between the user and the contact, and shared
 * similarities. combineLatest reruns the combiner whenever any source emits a new distinct value.
 * Each run maps messages and gifts to ChatMessage, orders them by timestamp, lets SimilarityHelper
 * add its entry, and then lets TimestampMessageHelper insert timestamps. execute wraps the result
 * in Result and moves the work between the two schedulers, while allMessages is a separate,
 * simpler path without gifts or helpers.
 */
package com.solrolor.chat.usecase

import com.solrolor.chat.Constants
import com.solrolor.chat.main.similaritymessage.SimilarityHelper
import com.solrolor.chat.main.timestampmessage.TimestampMessageHelper
import com.solrolor.chat.model.ChatMessage
import com.solrolor.chat.model.ChatMessageMapper
import com.solrolor.data.managers.ContactsManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.model.FlirtRequest
import com.solrolor.data.managers.model.SolrolorContact
import com.solrolor.room.CommonOrmService
import com.solrolor.room.entity.SolrolorGiftTransaction
import com.solrolor.room.entity.SolrolorMessage
import io.reactivex.Observable
import io.reactivex.Scheduler
import timber.log.Timber

class GetChatMessagesForContactUseCase(
    private val profileManager: ProfileManager,
    private val contactsManager: ContactsManager,
    private val commonOrmService: CommonOrmService,
    private val chatMessageMapper: ChatMessageMapper,
    private val timestampMessageHelper: TimestampMessageHelper,
    private val similarityHelper: SimilarityHelper,
    private val similaritiesUseCase: GetSimilaritiesUseCase,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler
) {

    companion object {
        /**
         * Page size for the message query; execute always reads from offset 0.
         */
        private val MESSAGES_LIMIT = Constants.MESSAGE_LIMIT
    }

    data class Result(val messages: List<ChatMessage>)

    // Starts with empty lists so combineLatest can emit before the similarities are loaded
    private fun similarities(contact: SolrolorContact): Observable<List<String>> {
        /**
         * The use case's own startWith also emits an empty list, but distinctUntilChanged in the
         * combiner collapses the two equal empty lists into one.
         */
        return Observable.just(emptyList<String>())
            .mergeWith(
                similaritiesUseCase.execute(contact)
                    .map { it.similarities }
                    .toObservable()
                    .startWith(arrayListOf<String>())
            )
    }

    private fun messages(contact: SolrolorContact): Observable<MutableList<SolrolorMessage>> {
        return commonOrmService.getMessagesForContactWithIdRx(contact.xmppUser, MESSAGES_LIMIT, 0, profileManager.solrolorProfile.userId)
    }

    private fun gifts(contact: SolrolorContact): Observable<List<SolrolorGiftTransaction>> {
        return commonOrmService.getSentOrReceivedGiftTransactionsRx(
            profileManager.solrolorProfile.xmppUser.toInt(),
            contact.xmppUser.toInt()
        )
    }

    private fun messagesAndGiftsAndSimilarity(contact: SolrolorContact, language: String): Observable<List<ChatMessage>> {
        // No list is emitted until messages and gifts have each emitted once. Similarities never
        // hold the stream back because they start with an empty list.
        return Observable.combineLatest(
            messages(contact).distinctUntilChanged(),
            gifts(contact).distinctUntilChanged(),
            similarities(contact).distinctUntilChanged(),
            { chatMessages, chatGifts, similarities ->
                Timber.e("gei, chatMessages.msg: %s", "size: ${chatMessages.size} - ${chatMessages.map { "${it.typeMessage.name}, ${it.body}; " }.joinToString()}")
                Timber.e("gei, chatMessages.gifts; %s", "size: ${chatGifts.size} - ${chatGifts.map { "${it.friendName}, ${it.gift.name}; " }.joinToString()}")
                Timber.e("gei, chatMessages.similarities: %s", "size: ${similarities.size} - ${similarities.joinToString()}")

                loadFlirtMessage(contact)?.let { chatMessages.add(it) }
                val mergedMessages = arrayListOf<ChatMessage>()
                mergedMessages.addAll(chatMessageMapper.map(chatMessages, contact))
                mergedMessages.addAll(chatMessageMapper.map(chatGifts, contact))

                // sortBy is stable, so equal timestamps keep messages before gifts. For example, a
                // gift at time 5 lands between messages at 3 and 8.
                if (mergedMessages.size > 1) {
                    mergedMessages.sortBy { it.timestamp }
                }

                Timber.e("gei, chat video: %s", mergedMessages.map { "type: ${it.type.name}" }.joinToString())
                // Similarity runs before timestamps so the timestamp helper also sees the entry it
                // adds.
                val mergedMessagesWithSimilarity = addLikeEachOtherSimilarityMessage(mergedMessages, contact, similarities)

                addTimestamps(mergedMessagesWithSimilarity, language)
            }
        )
    }

    private fun loadFlirtMessage(contact: SolrolorContact): SolrolorMessage? {
        if (contact is FlirtRequest) {
            contact.getMessage(profileManager.userId)
        }
        return null
    }

    /**
     * The database sources are subscribed on ioScheduler, and each Result is delivered on
     * mainScheduler.
     */
    fun execute(solrolorContact: SolrolorContact, language: String): Observable<Result> {
        return messagesAndGiftsAndSimilarity(solrolorContact, language)
            .doOnNext { messages ->
                messages.forEach { message -> Timber.e("gei, chat message: %s", "$message") }
            }
            .map { messages ->
                Result(messages)
            }
            .observeOn(mainScheduler)
            .subscribeOn(ioScheduler)
    }

    fun allMessages(contact: SolrolorContact): Observable<List<ChatMessage>> {
        // Reads up to 1000 messages with no gifts, similarity entry or timestamps. No scheduler is
        // set, so it runs on the caller's subscription thread.
        return commonOrmService.getMessagesForContactWithIdRx(contact.xmppUser, 1000, 0, profileManager.solrolorProfile.userId)
            .map { messages ->
                chatMessageMapper.map(messages, contact).sortedBy { it.timestamp }
            }
    }

    private fun addTimestamps(messages: List<ChatMessage>, language: String): List<ChatMessage> {
        return timestampMessageHelper.addTimestampToChatMessages(messages, language)
    }

    private fun addLikeEachOtherSimilarityMessage(
        messages: List<ChatMessage>,
        contact: SolrolorContact,
        similarities: List<String>
    ): List<ChatMessage> {
        return similarityHelper.addLikeEachOtherSimilarityMessage(messages, contact, similarities)
    }
}
