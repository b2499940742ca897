/*
 * Holds process-wide analytics attributes that events copy when they are built. initialize derives
 * role, gender and country from the managers and starts an Install Referrer lookup, and
 * onInstallSource lets callers wait for that lookup's result. Waiting callbacks share one list,
 * and the isFetchingInstallSource flag keeps a second connection from starting while one is
 * pending. The listener clears that flag on every outcome it receives, but empties the list only
 * for the codes it handles.
 */
package com.solrolor.events

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import android.os.RemoteException
import com.solrolor.common.Application
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.data.managers.model.SolrolorProfile

object AnalyticsManager {
    /**
     * Set only by initialize: "premium" when the subscription manager reports a valid premium
     * subscription, otherwise "free"; it stays "unknown" if no subscription manager was given.
     */
    var userRole = "unknown"
        private set

    /**
     * Once a profile manager is supplied this holds "1" or "2", never the raw gender value.
     */
    var userGender = "unknown"
        private set

    var userCountry = "unknown"
        private set

    /**
     * Publicly writable. It stays "unknown" until a fetch gets OK, and onInstallSource treats that
     * exact string as "not known yet".
     */
    var installSource = "unknown"

    private var isFetchingInstallSource = false
    /**
     * The list is emptied right after each delivery, so a callback is not run again by a later
     * fetch.
     */
    private val installSourceCallbacks : MutableList<(String) -> Unit> = mutableListOf()

    /**
     * Either manager may be null, which leaves its fields at their previous values; calling again
     * overwrites them.
     */
    fun initialize(profileManager: ProfileManager?, subscriptionManager: SubscriptionManager?) {
        subscriptionManager?.let {
            userRole = if (it.hasValidPremiumSubscription()) "premium" else "free"
        }
        profileManager?.let {
            val selectedGender = profileManager.solrolorProfile?.gender ?: "unknown"
            // Every value other than MALE becomes "2", including the "unknown" fallback used when
            // the profile or its gender is null.
            userGender = if (selectedGender == SolrolorProfile.Gender.MALE) "1" else "2"

            // The manager's own countryCode wins over the profile's; for example, a null manager
            // code and a profile code of "DE" give "DE".
            val profileCountry = it.countryCode ?: it.solrolorProfile?.countryCode ?: "unknown"
            userCountry = profileCountry
        }

        // Starts a lookup even with no callbacks queued; the guard inside returns at once if one
        // is already pending.
        fetchInstallSource()
    }

    /**
     * A stored result is delivered synchronously on the caller's thread; otherwise the callback
     * waits for the listener.
     */
    fun onInstallSource(callbacks: (String) -> Unit) {
        if(installSource != "unknown") {
            callbacks(installSource)
        } else {
            // Queued callbacks are only delivered and cleared when a fetch gets a response code it
            // handles. A RemoteException or a disconnect leaves them queued for the next fetch.
            // Queued before the fetch starts: the client answers at once when it finds no service.
            installSourceCallbacks.add(callbacks)

            if(!isFetchingInstallSource) {
                fetchInstallSource()
            }
        }
    }

    private fun fetchInstallSource() {
        if(isFetchingInstallSource) return

        isFetchingInstallSource = true
        // A new client is built for each fetch. The listener captures it so the OK branch reads
        // from and closes that same connection.
        val referrerClient = InstallReferrerClient.newBuilder(Application.getContext()).build()

        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        try {
                            val response: ReferrerDetails = referrerClient.installReferrer
                            val referrerUrl: String = response.installReferrer
                            // From here on, onInstallSource answers at once instead of queueing.
                            installSource = referrerUrl

                            for (callback in installSourceCallbacks) {
                                callback.invoke(referrerUrl)
                            }

                            installSourceCallbacks.clear()

                            // Install Referrer data was read. No need to stay connected.
                            referrerClient.endConnection()

                        } catch (e: RemoteException) {
                            // On this path installSource and the queued callbacks stay unchanged;
                            // the flag reset below lets the next request try again.
                            e.printStackTrace()
                        }

                        isFetchingInstallSource = false
                    }

                    // Waiting callbacks receive the status name, but installSource stays
                    // "unknown", so later onInstallSource calls queue again and start a new fetch.
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        for (callback in installSourceCallbacks) {
                            callback.invoke("SERVICE_UNAVAILABLE")
                        }

                        installSourceCallbacks.clear()
                        isFetchingInstallSource = false
                    }

                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        for (callback in installSourceCallbacks) {
                            callback.invoke("FEATURE_NOT_SUPPORTED")
                        }

                        installSourceCallbacks.clear()
                        isFetchingInstallSource = false
                    }

                    else -> {
                        // Clearing the flag is what lets the next onInstallSource or initialize
                        // call start a fresh connection.
                        isFetchingInstallSource = false
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
                // Allow the connection to be started again on the next request to the
                // Install Referrer API.
                isFetchingInstallSource = false
            }
        })
    }
}
