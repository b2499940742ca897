/*
 * Fetches a Firebase Installations auth token and wraps it in a Result.
 */
package com.solrolor.myprofile.usecase

import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.InstallationTokenResult

import io.reactivex.Single

class GetDeviceTokenUseCase {

    data class Result(val deviceToken: String)

    fun execute(): Single<Result> {
        /**
         * Passing true forces a refresh. The request starts here, when execute is called, not when
         * the Single is subscribed.
         */
        val firebaseTokenResultTask = FirebaseInstallations.getInstance().getToken(true)
        /**
         * The complete listener emits the task whether or not it succeeded. A failed task or a
         * null token then surfaces as an error from map.
         */
        return Single.create<Task<InstallationTokenResult>> { emitter ->
            firebaseTokenResultTask.addOnCompleteListener { emitter.onSuccess(it) }
        }
                .map { installationTokenTask ->
                    val deviceToken = installationTokenTask.result?.token
                    Result(deviceToken = deviceToken!!)
                }
    }
}
