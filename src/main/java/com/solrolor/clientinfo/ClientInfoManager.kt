/*
 * Decides whether client info must be resent and records the outcome in a boolean flag that
 * replays its latest value. A resend happens on a first session, or when the stored token differs
 * from the profile token, or when the stored version differs from the current one. The flag turns
 * true only after the update completes, and false on error or when nothing was sent.
 */
package com.solrolor.clientinfo

import android.content.Context
import com.solrolor.clientinfo.action.UpdateClientInfoAction
import com.solrolor.data.managers.ProfileManager
import com.solrolor.settings.FirstSessionSettings
import com.solrolor.utils.SharedPreferenceUtils
import com.solrolor.utils.VersionUtils
import io.reactivex.Completable
import io.reactivex.processors.BehaviorProcessor

/**
 * Manages client and device info update logic.
 */
class ClientInfoManager(
    private val context: Context,
    private val profileManager: ProfileManager,
    private val updateClientInfoAction: UpdateClientInfoAction,
    private val firstSessionSettings: FirstSessionSettings
) {

    private val clientVersion by lazy {
        VersionUtils.getClientVersion(context)
    }

    /**
     * Seeded with false so subscribers get a value before any check finishes.
     */
    private val clientInfoUpdatedProcessor = BehaviorProcessor.create<Boolean>().apply {
        onNext(false)
    }

    private fun setUpdated(updated: Boolean) {
        clientInfoUpdatedProcessor.onNext(updated)
    }

    /**
     * Updates client info if needed and emits boolean state.
     */
    fun checkIfNeedsToUpdate(): Completable =
        if (isFirstSession() || tokenChanged() || appVersionChanged()) {
            // The conditions are checked when the method is called, but the update and flag
            // changes run only once the returned Completable is subscribed.
            updateClientInfoAction.update(clientVersion)
                .doOnError {
                    setUpdated(false)
                }
                .doOnComplete {
                    setUpdated(true)
                }
        } else {
            Completable.complete().doOnComplete {
                setUpdated(false)
            }
        }

    private fun isFirstSession() = firstSessionSettings.isFirstSession()

    private fun tokenChanged() = SharedPreferenceUtils.getFbTokenPref(context) != profileManager.token

    private fun appVersionChanged() = SharedPreferenceUtils.getVersionPref(context) != clientVersion

}
