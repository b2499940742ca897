/*
 * Adds a horoscope profile label derived from the stored birthday, but only when the profile has a
 * birthday and no horoscope label holds a non-empty value yet. execute takes the first emission of
 * the label stream and checks the cached profile. It then either completes at once, or saves the
 * mapped label and downloads the user data again so the profile reflects it; all work is
 * subscribed on the io scheduler.
 */
package com.solrolor.editmyprofile.usecase

import com.solrolor.SchedulerProvider
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.model.SolrolorProfile
import com.solrolor.editmyprofile.mapper.HoroscopeMapper
import com.solrolor.profileinfolabel.ProfileInfo
import com.solrolor.profileinfolabel.ProfileInfoLabelManager
import io.reactivex.Completable

class AddHoroscopeIfBirthdayIsAvailableUseCase(
    private val profileManager: ProfileManager,
    private val profileInfoLabelManager: ProfileInfoLabelManager,
    private val horoscopeMapper: HoroscopeMapper,
    private val schedulerProvider: SchedulerProvider
) {

    private fun labels() = profileInfoLabelManager.profileInfoLabels()
    private fun refreshProfile() = profileManager.downloadUserDataRx()

    private fun isBirthdayAvailable(profile: SolrolorProfile): Boolean {
        // A negative birthday counts as unset, while zero is accepted.
        return profile.birthday >= 0L
    }
    /**
     * True when any HOROSCOPE label has at least one info with a non-empty value; an empty label
     * list gives false.
     */
    private fun isHoroscopeAvailable(labels: List<ProfileInfo>): Boolean {
        return labels
            .filter { labelHeader -> labelHeader.type == ProfileInfo.Type.HOROSCOPE }
            .filter { labelHeader -> labelHeader.infos.any { it.value().isNotEmpty() } }
            .isNotEmpty()
    }

    fun execute(): Completable = labels()
            .firstOrError()
            .flatMapCompletable { labels ->
                val profile = profileManager.solrolorProfile
                when {
                    !isBirthdayAvailable(profile) || isHoroscopeAvailable(labels) -> Completable.complete()
                    else -> profileInfoLabelManager
                        .setProfileInfoLabel(horoscopeMapper.map(profileManager.solrolorProfile.birthday))
                        .andThen(refreshProfile())
                }
            }
            .subscribeOn(schedulerProvider.io())
}
