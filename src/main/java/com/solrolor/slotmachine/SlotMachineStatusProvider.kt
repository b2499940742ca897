/*
 * Works out whether the slot machine should be shown, is available or is unavailable, and
 * publishes that state with its reward into a processor. The state comes from locally stored "last
 * collected" and "last shown" times, combined with the reward list from the claim manager.
 * loadStatus pairs the stored state with the slot machine award, then pairs that result with
 * whether any slot machine reward exists. It pushes each combined Status. The processor starts as
 * UNAVAILABLE with reward 0.
 */
package com.solrolor.slotmachine

import android.content.Context

import com.solrolor.data.managers.ClaimManager
import com.solrolor.sdk.v2.RewardType
import com.solrolor.utils.SharedPreferenceUtils
import com.solrolor.utils.TimeUtils

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor

class SlotMachineStatusProvider(private val context: Context, private val claimManager: ClaimManager) {
    /**
     * Being a BehaviorProcessor, it hands its latest status to each new subscriber, so someone
     * subscribing before loadStatus still gets the seeded UNAVAILABLE value.
     */
    private val statusProcessor =
        BehaviorProcessor.create<Status>().apply { onNext(Status(Constants.STATUS.UNAVAILABLE, 0)) }

    fun loadStatus(): Completable =
        getAvailableStatusObservable().flatMapCompletable { pushStatus(it) }

    /**
     * Zip pairs emissions by position, so each combined status waits for one value from both
     * sources. When no slot machine reward is present, the status is forced to UNAVAILABLE but its
     * reward is kept.
     */
    private fun getAvailableStatusObservable() =
        Observable.zip(getStatusObservable(), isAvailable(claimManager),
            BiFunction<Status, Boolean, Status> { status, isAvailable ->
                Status(
                    if (isAvailable) status.status else Constants.STATUS.UNAVAILABLE,
                    status.reward
                )
            }
        )

    private fun isAvailable(manager: ClaimManager): Observable<Boolean> {
        return manager.availableRewards()
            .map { list -> list.any { it.type == RewardType.SLOT_MACHINE } }
    }

    private fun getStatusObservable(): Observable<Status> =
        Observable.zip(getAvailableStatus(context).toObservable(), getAvailablePoints(claimManager),
            BiFunction<Constants.STATUS, Int, Status> { status, points -> Status(status, points) })

    internal fun pushStatus(status: Status): Completable =
        Completable.fromAction { statusProcessor.onNext(status) }

    /**
     * The preference reads happen only when the Single is subscribed, not when this method is
     * called. The check order matters: collected today wins over shown today, and neither being
     * today gives SHOW.
     */
    private fun getAvailableStatus(context: Context): Single<Constants.STATUS> {
        return Single.create({ emitter: SingleEmitter<Constants.STATUS> ->
            val lastCollected = SharedPreferenceUtils.getSlotMachineLastCollected(context)
            val lastShown = SharedPreferenceUtils.getSlotMachineLastShown(context)
            emitter.onSuccess(
                if (TimeUtils.isToday(lastCollected)) {
                    Constants.STATUS.UNAVAILABLE
                } else if (TimeUtils.isToday(lastShown)) {
                    Constants.STATUS.AVAILABLE
                } else {
                    Constants.STATUS.SHOW
                }
            )
        })
    }

    /**
     * Each reward list is flattened, so one list can emit several awards or none at all. In
     * getStatusObservable, the single stored status pairs only with the first award.
     */
    fun getAvailablePoints(claimManager: ClaimManager): Observable<Int> {
        return claimManager.availableRewards()
            .flatMap { Observable.fromIterable(it) }
            .filter { it.type == RewardType.SLOT_MACHINE }
            .map { it.award }
    }

    data class Status(val status: Constants.STATUS, val reward: Int?)
}
