/*
 * Decides whether the offline matchmaking banner should show, computing a fresh answer each time
 * the profile stream emits. The banner needs the config flag on and all four eligibility checks to
 * pass. reload() downloads the user data again.
 */
package com.solrolor.offlinematchmaking

import android.content.Context
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.model.SolrolorProfile
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class OfflineMatchmakingVisibilityHelper(
    private val context: Context,
    private val profileManager: ProfileManager,
    private val configManager: ConfigManager,
    private val offlineMatchmakingSettings: OfflineMatchmakingSettings
) {

    companion object {
        private const val MIN_FEMALE_AGE = 21
        private const val MIN_MALE_AGE = 25
    }

    fun reload(): Completable = profileManager.downloadUserDataRx()

    fun isOfflineMatchmakingCTABannerVisible(): Observable<Boolean> =
        profileManager.solrolorProfileRx().map { isOfflineBannerVisible(it) }

    private fun isOfflineBannerVisible(profile: SolrolorProfile) =
        isEnabled() && isUserEligible(profile)

    private fun isEnabled(): Boolean = configManager.enableOfflineMatchmaking

    /**
     * && stops at the first check that fails, so the checks after it are not evaluated.
     */
    private fun isUserEligible(profile: SolrolorProfile) = isUserAgeEligible(profile) &&
        hasUserSignedUpForAtLeastFourDays() &&
        isCountrySG() &&
        !hasUserSubscribedOrUnsubscribed(profile)

    /**
     * A substring test: any country code that contains "sg", in any letter case, passes.
     */
    private fun isCountrySG() = profileManager.countryCode.toLowerCase().contains("sg")

    /**
     * Either a choice saved on this device or a subscription on the profile hides the banner.
     */
    private fun hasUserSubscribedOrUnsubscribed(profile: SolrolorProfile) =
        offlineMatchmakingSettings.hasUserSubscribedOrUnsubscribed() ||
                profile.offlineSubscription != null

    /**
     * && binds tighter than ||, so this means (female and age ≥ 21) or (male and age ≥ 25). For
     * example, a 23-year-old passes only if female.
     */
    private fun isUserAgeEligible(profile: SolrolorProfile) =
        profileManager.isUserFemale() && profile.age >= MIN_FEMALE_AGE ||
                profileManager.isUserMale() && profile.age >= MIN_MALE_AGE

    /**
     * An unknown join time counts as not eligible. The comparison is <=, so a user who joined
     * exactly 4 days ago (345,600,000 ms) passes.
     */
    private fun hasUserSignedUpForAtLeastFourDays() = getJoinedTime()?.let {
        val fourDaysInMillis = TimeUnit.DAYS.toMillis(4)
        it + fourDaysInMillis <= System.currentTimeMillis()
    } ?: false

    // -1 means the joined time is unknown
    private fun getJoinedTime() = profileManager.joinedTime.takeIf { it != -1L }
}
