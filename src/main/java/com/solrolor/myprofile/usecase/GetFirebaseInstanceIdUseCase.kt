/*
 * Reads the Firebase installation ID and returns it as a Result. The Task callbacks are bridged
 * into a Single: success emits the ID and failure emits the exception. The work is subscribed on
 * the io scheduler and delivered on the main scheduler.
 */
package com.solrolor.myprofile.usecase

import com.google.firebase.installations.FirebaseInstallations
import com.solrolor.SchedulerProvider

import io.reactivex.Single

import timber.log.Timber

class GetFirebaseInstanceIdUseCase(
        private val schedulerProvider: SchedulerProvider) {

    data class Result(val instanceId: String)

    private fun single(): Single<Result> {
        return Single.create<Result> {
            // Each subscription starts a fresh ID request. Exactly one of the two listeners ends
            // the Single.
            FirebaseInstallations.getInstance().id
                    .addOnSuccessListener { instanceId: String ->
                        Timber.e("gei, instanceId2: %s, tokeen: %s", instanceId, instanceId)
                        it.onSuccess(Result(instanceId))
                    }
                    .addOnFailureListener { e ->
                        Timber.e(e, "gei, instanceId2 ererror: %s", e)
                        it.onError(e)
                    }
        }
    }

    /**
     * observeOn moves only the downstream delivery to main. subscribeOn puts the create block on
     * io.
     */
    fun execute(): Single<Result> {
        return single()
                .observeOn(schedulerProvider.main())
                .subscribeOn(schedulerProvider.io())
    }
}
