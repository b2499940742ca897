/*
 * Sends the Firebase installation ID, the profile token and the client version to the server as
 * one Completable. The ID lookup and the server call each retry up to three times, with 1, 2 and 4
 * second waits. Because the second retryWhen sits after the flatMap, a failed server call
 * resubscribes from the ID lookup too. The ID stage is subscribed on the main scheduler, the rest
 * on io, and the server response is discarded.
 */
package com.solrolor.clientinfo.action

import com.google.firebase.installations.FirebaseInstallations
import com.solrolor.SchedulerProvider
import com.solrolor.api.ThriftConnector
import com.solrolor.data.managers.ProfileManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

class UpdateClientInfoAction(
    private val thriftConnector: ThriftConnector,
    private val profileManager: ProfileManager,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * Each subscription, including each retry, starts a new ID request.
     */
    private fun firebaseInstanceId(): Single<String> = Single.create { emitter ->
        FirebaseInstallations.getInstance().id
            .addOnFailureListener {
                emitter.onError(it)
            }
            .addOnSuccessListener {
                emitter.onSuccess(it)
            }
    }

    /**
     * The profile token is read when this is called, so each server retry uses the token current
     * at that moment.
     */
    private fun updateClientInfo(clientVersion: String, deviceToken: String): Single<ThriftConnector.UpdateClientInformationResponse> =
        thriftConnector.updateClientInformationRx(profileManager.token, clientVersion, deviceToken)

    /**
     * The method uses retry with exponential backoff
     */
    fun update(clientVersion: String): Completable = firebaseInstanceId()
        .toObservable()
        .retryWhen { it.exponentialRetry() }
        .subscribeOn(schedulerProvider.main())
        .firstOrError()
        .flatMap { deviceToken ->
            updateClientInfo(clientVersion, deviceToken)
        }
        .toObservable()
        .retryWhen { it.exponentialRetry() }
        .observeOn(schedulerProvider.main())
        .subscribeOn(schedulerProvider.io())
        .flatMapCompletable {
            Completable.complete()
        }

    // Up to three retries, waiting 1, 2 and 4 seconds
    private fun Observable<Throwable>.exponentialRetry(): ObservableSource<Long> =
        zipWith(Observable.range(0, 4), BiFunction<Throwable, Int, Int> { error, attempt -> if (attempt < 3) attempt else throw error })
            .flatMap { attempt ->
                Observable.timer(Math.pow(2.0, attempt.toDouble()).toLong(), TimeUnit.SECONDS)
            }

}
