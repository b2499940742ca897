/*
 * Keeps a stream of chat status for the one contact whose id is userId, recomputed whenever the
 * contact list, that contact's recent messages or a refresh signal emits. The constructor
 * registers the manager as a lifecycle observer and pushes a first refresh value, so status() can
 * emit once contact and messages have also arrived. load() pushes the same refresh value again,
 * which makes status() emit a fresh Status.
 */
package com.solrolor.chat

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.solrolor.chat.model.ChatStatus
import com.solrolor.data.managers.ContactsManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.model.SolrolorContact
import com.solrolor.room.CommonOrmService
import com.solrolor.room.entity.SolrolorMessage
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.processors.BehaviorProcessor

class ChatStatusManager(
    chatLifecycleOwner: LifecycleOwner,
    private val contactsManager: ContactsManager,
    private val profileManager: ProfileManager,
    private val commonOrmService: CommonOrmService,
    private val chatStatusHelper: ChatStatusHelper,
    private val userId: String
) : LifecycleObserver {

    /**
     * A BehaviorProcessor replays its latest value to new subscribers, so the value pushed in init
     * still reaches status() when it is subscribed later; without any value, combineLatest would
     * never emit.
     */
    private val refreshProcessor = BehaviorProcessor.create<Boolean>()

    init {
        chatLifecycleOwner.lifecycle.addObserver(this)
        loadStatus()
    }

    /**
     * Contact lists without a matching userId are dropped rather than mapped, so first() never
     * sees an empty match; with duplicates, the first match wins.
     */
    private fun solrolorContact(): Observable<SolrolorContact> {
        return contactsManager.contactsRx
            .filter { contacts -> contacts.filter { c -> c.userId.toString() == userId }.isNotEmpty() }
            .map { contacts -> contacts.filter { c -> c.userId.toString() == userId }.first() }
    }

    private fun statusForContact(contact: SolrolorContact): ChatStatus {
        return chatStatusHelper.statusForContact(contact)
    }

    private fun messages(): Observable<List<SolrolorMessage>> {
        return commonOrmService.getMessagesForContactWithIdRx(
            userId,
            100,
            0,
            profileManager.userId
        )
    }

    /**
     * Nothing is emitted until all three sources have emitted at least once; the message list and
     * refresh flag only trigger recomputation, and the status comes from the contact alone through
     * ChatStatusHelper.
     */
    fun status(): Observable<Status> {
        return Observable.combineLatest(
            solrolorContact(),
            messages(),
            refreshProcessor.toObservable(),
            Function3 { contact: SolrolorContact, messages: List<SolrolorMessage>, needRefresh: Boolean ->
                Status(
                    contact,
                    statusForContact(contact)
                )
            })
    }

    private fun loadStatus() {
        refreshProcessor.onNext(true)
    }

    /**
     * Nothing is pushed until the returned Completable is subscribed.
     */
    fun load(): Completable {
        return Completable.fromAction { this.loadStatus() }
    }

    /**
     * The contact stays private yet still takes part in the generated equals and hashCode.
     */
    data class Status(
        private val solrolorContact: SolrolorContact,
        val chatStatus: ChatStatus
    )
}
