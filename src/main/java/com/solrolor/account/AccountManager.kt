/*
 * Keeps the user's point balance in shared preferences and republishes it through a
 * BehaviorProcessor. Construction pushes the stored value, so a new subscriber gets a value
 * immediately. refreshAccount fetches the CURRENT account balance from the server, stores it,
 * reads it back and pushes it.
 */
package com.solrolor.account

import android.content.Context
import com.solrolor.api.ThriftConnector
import com.solrolor.data.managers.ProfileManager
import com.solrolor.sdk.v2.AccountType
import com.solrolor.utils.SharedPreferenceUtils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor

class AccountManager(
    private val context: Context,
    private val profileManager: ProfileManager,
    private val thriftConnector: ThriftConnector
) {

    private val pointsProcessor: BehaviorProcessor<Points> =
        BehaviorProcessor.create()

    init {
        pushPoints(SharedPreferenceUtils.getPoints(context))
    }

    /**
     * The balance goes through toInt. A missing info map or CURRENT entry throws inside map and
     * surfaces as an error of the returned Completable.
     */
    private fun loadPoints() =
        thriftConnector.accountInfoRx(profileManager.token)
            .map { it.info!![AccountType.CURRENT]!!.balance.toInt() }
            .flatMapCompletable { savePoints(it) }

    /**
     * The value pushed is read back from preferences after saving, not taken from i directly.
     */
    private fun savePoints(i: Int): Completable =
        Completable.fromAction { SharedPreferenceUtils.savePoints(context, i) }
            .andThen(
                getPoints()
                    .flatMapCompletable {
                        Completable.fromAction { pushPoints(it.points) }
                    }
            )

    private fun getPoints(): Single<Points> =
        Single.fromCallable { Points(SharedPreferenceUtils.getPoints(context)) }

    private fun pushPoints(i: Int) =
        pointsProcessor.onNext(Points(i))

    fun refreshAccount(): Completable {
        return loadPoints()
    }

    /**
     * Equality comes from the data class, so pushing 50 twice in a row emits only once.
     */
    fun points(): Observable<Points> =
        pointsProcessor.toObservable().distinctUntilChanged()

    fun currentPoints() = SharedPreferenceUtils.getPoints(context)

    data class Points(val points: Int)
}
