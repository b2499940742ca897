/*
 * Turns the sign-in activity's result intent into a Single of AuthenticationResult. On failure it
 * shows an error popup that carries the retry action and emits (false, false). On success it
 * reports a connection metric, fetches the user's Instagram data, and emits (true, true) once the
 * fetch completes. Work is subscribed on ioThread and results are delivered on mainThread.
 */
package com.solrolor.instagram

import android.content.Context
import android.content.Intent

import com.solrolor.ig.IGManager
import com.solrolor.report.MetricsReporter
import com.solrolor.utils.ShowPopupManager

import io.reactivex.Scheduler
import io.reactivex.Single

class InstagramAuthenticatorResultHandler(private val context: Context,
                                          private val igManager: IGManager,
                                          private val metricsReporter: MetricsReporter,
                                          private val mainThread: Scheduler,
                                          private val ioThread: Scheduler) {

    /**
     * instagramDataLoaded defaults to false, and only the success path sets it to true.
     */
    data class AuthenticationResult(val success: Boolean, val instagramDataLoaded: Boolean = false)

    fun handleInstagramAuthenticatorResult(resultIntent: Intent, retryAction: Runnable): Single<AuthenticationResult> {
        /**
         * The flag is read from the intent when this method is called, not when the Single is
         * subscribed.
         */
        return Single.just(InstagramAuthenticatorActivity.RESULT.isSuccess(resultIntent))
                .flatMap {
                    if (!it) {
                        // subscribeOn(mainThread) makes the popup run on the main thread, even
                        // though the outer chain subscribes on ioThread.
                        Single.fromCallable {
                            showAuthenticationError(context, retryAction)
                            AuthenticationResult(false)
                        }.subscribeOn(mainThread)
                    } else {
                        // The metric is sent before the data load starts, so it is reported even
                        // if the load later fails.
                        reportConnectedToInstagram()
                        loadUserData()
                    }
                }
                .observeOn(mainThread)
                .subscribeOn(ioThread)
    }

    private fun showAuthenticationError(context: Context, runnable: Runnable) {
        ShowPopupManager.showPopupConnectToInstagramError(context, runnable)
    }

    private fun reportConnectedToInstagram() {
        metricsReporter.reportConnectedToInstagram()
    }

    private fun loadUserData(): Single<AuthenticationResult> {
        // andThen emits only after the fetch completes. A fetch error becomes an error of the
        // returned Single, and no AuthenticationResult is emitted.
        return igManager.fetchActualDataFromIgAndSubmitToFirebase()
                .andThen(Single.just(AuthenticationResult(true, true)))
    }
}
