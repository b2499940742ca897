/*
 * Emits whether video chat should be shown, recomputed whenever config loading, registration
 * status or profile visibility emits. The result is true only when all three inputs are true.
 */
package com.solrolor.videochat.condition

import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.sdk.v2.RegistrationStatus

import io.reactivex.Observable
import io.reactivex.functions.Function3

/**
 * Conditions are:
 *
 * - Video Chat feature is enabled in the config
 * - The user's registration is complete
 * - The user's profile is visible anywhere in the app
 */
class VideoChatVisibilityCondition(
    private val configManager: ConfigManager,
    private val profileManager: ProfileManager
) {

    fun isVideoChatAvailable(): Observable<Boolean> {
        // combineLatest waits for a first value from each source; profile visibility starts with
        // true, so only config loading and registration status hold back the first result.
        return Observable.combineLatest(
            isVideoChatEnabled(),
            isRegistrationComplete(),
            isProfileVisibleAnywhere(),
            object : Function3<Boolean, Boolean, Boolean, Boolean> {
                override fun apply(
                    isVideoChatEnabled: Boolean,
                    isRegistrationComplete: Boolean,
                    isProfileVisibleAnywhere: Boolean
                ): Boolean {
                    return isVideoChatEnabled && isRegistrationComplete && isProfileVisibleAnywhere
                }
            }
        )
    }

    private fun isVideoChatEnabled(): Observable<Boolean> {
        // Ignores the emitted value and reads enableVideoChat again on each configLoaded emission.
        return configManager.configLoaded().map {
            configManager.enableVideoChat
        }
    }

    private fun isRegistrationComplete(): Observable<Boolean> {
        return profileManager.registrationStatusRx().map {
            it == RegistrationStatus.COMPLETE
        }
    }

    private fun isProfileVisibleAnywhere(): Observable<Boolean> {
        return profileManager.fullUserProfileRx().map {
            // Visibility counts as true until the profile arrives; a later profile with
            // visibleAnywhere false turns the combined result false.
            it.visibleAnywhere
        }.startWith(true)
    }
}
