/*
 * Sends a gift to a contact and reports progress as an Observable of Result. execute resolves the
 * gift, and observable either returns a one-item error stream or a fresh processor. On
 * subscription the use case registers on the bus, reports the click and calls sendGift. The two
 * bus handlers then push StartSending, then Success, and complete the processor, which triggers
 * doFinally to unregister. The processor must be replaced before subscription starts the send, so
 * that the bus events reach the new stream.
 */
package com.solrolor.chat.usecase

import com.solrolor.account.AccountManager
import com.solrolor.api.ThriftConnector
import com.solrolor.bus.BusProvider
import com.solrolor.chat.ChatMetricsReporter
import com.solrolor.data.managers.GiftsManager
import com.solrolor.data.managers.model.SolrolorContact
import com.solrolor.sdk.v2.Gift
import com.squareup.otto.Subscribe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.processors.BehaviorProcessor

class SendGiftUseCase(
    private val accountManager: AccountManager,
    private val giftsManager: GiftsManager,
    private val busProvider: BusProvider,
    private val chatMetricsReporter: ChatMetricsReporter,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler
) {

    sealed class Result {
        data class StartSending(val retry: Int) : Result()
        data class Success(val gift: Gift) : Result()
        object InsufficientPointsError : Result()
        object GiftError : Result()
    }

    companion object {
        private const val SEND_GIFT = "send_gift"
    }

    /**
     * Replaced by each execute that sends a gift. It replays the latest Result to new subscribers,
     * and once completed, later subscribers get only completion.
     */
    private var processor: BehaviorProcessor<Result> = BehaviorProcessor.create()
    /**
     * Reads the account's points on every access, so the checks in observable and doOnSubscribe
     * can see different values.
     */
    private val creditBalance: Int get() = accountManager.currentPoints()

    private fun observable(gift: Gift, contact: SolrolorContact): Observable<Result> {
        if (gift.giftId == null) {
            return Observable.just(Result.GiftError)
        }

        // The comparison is strict: a price of 40 with a balance of 40 proceeds to sending, while
        // a price of 50 with a balance of 40 yields InsufficientPointsError.
        return if (gift.price > creditBalance) {
            Observable.just(Result.InsufficientPointsError)
        } else {
            // Each send gets a new processor, so a processor completed by an earlier gift does not
            // end this subscription at once.
            processor = BehaviorProcessor.create()
            processor.toObservable()
        }
    }

    private fun send(gift: Gift, contact: SolrolorContact) {
        giftsManager.sendGift(gift, contact.id.toInt(), contact.firstName, contact.avatarThumbnail, false, SEND_GIFT)
    }

    @Subscribe
    fun onSendGiftImmediateResponse(event: GiftsManager.SendGiftImmediateResponse) {
        // The retry count is always 0 here; nothing in this class increments it.
        processor.onNext(Result.StartSending(0))
    }

    @Subscribe
    fun onSendGiftResponse(event: ThriftConnector.SendGiftResponse) {
        processor.onNext(Result.Success(event.gift))
        // Completing the stream runs doFinally in execute, which unregisters from the bus.
        processor.onComplete()
    }

    /**
     * An explicit gift wins over giftId. If both are null, the NullPointerException is thrown
     * inside execute itself, not delivered through the Observable.
     */
    private fun getGift(gift: Gift?, giftId: String?): Gift = gift ?: if (giftId != null) {
        giftsManager.getGiftById(giftId)
    } else throw NullPointerException("$gift & $giftId are both null in ${SendGiftUseCase::class.java.canonicalName}")

    fun execute(gift: Gift?, giftId: String?, contact: SolrolorContact): Observable<Result> {
        val finalGift = getGift(gift, giftId)
        return observable(finalGift, contact)
            .doOnSubscribe {
                // Registration happens per subscription. The early error streams also register and
                // then unregister right after their single item.
                busProvider.register(this@SendGiftUseCase)
                chatMetricsReporter.reportGifButtonClick(finalGift)
                // Repeats observable's checks, so the GiftError and InsufficientPointsError paths
                // never call sendGift.
                if (finalGift.giftId != null && finalGift.price <= creditBalance) {
                    send(finalGift, contact)
                }
            }
            .doFinally { busProvider.unregister(this@SendGiftUseCase) }
    }
}
