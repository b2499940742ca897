/*
 * Changes the user's gender on the server and then aligns the stored preferences gender with it.
 * The required-info update runs first and marks the change in remote settings on success; only
 * then are preferences uploaded, and an error in the update skips both later steps. Work is
 * subscribed on the io scheduler and observed on the main one.
 */
package com.solrolor.editmyprofile.usecase

import com.solrolor.data.managers.PreferencesManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.model.SolrolorProfile.Gender
import com.solrolor.data.managers.model.Preferences
import com.solrolor.me.usecase.UpdateRequiredInfoUseCase
import com.solrolor.remotesettings.RemoteSettingsManager
import io.reactivex.Completable
import io.reactivex.Scheduler

class ChangeGenderUseCase(
    private val profileManager: ProfileManager,
    private val preferencesManager: PreferencesManager,
    private val updateRequiredInfoUseCase: UpdateRequiredInfoUseCase,
    private val remoteSettingsManager: RemoteSettingsManager,
    private val mainThread: Scheduler,
    private val ioThread: Scheduler
) {

    /**
     * Any gender other than MALE maps to the FEMALE preference.
     */
    private fun resetGenderPreferences(gender: Gender): Completable {
        val userPreferences = preferencesManager.preferences.apply {
            this.gender = if (gender == Gender.MALE) Preferences.Gender.MALE else Preferences.Gender.FEMALE
        }
        return preferencesManager.uploadPreferencesRx(userPreferences)
    }

    /**
     * The andThen argument is evaluated while execute builds the chain, so the preferences object
     * is changed before the update runs; only subscription to the upload waits for completion.
     */
    fun execute(gender: Gender): Completable =
            updateRequiredInfoUseCase.execute(gender = gender)
                    .toCompletable()
                    .doOnComplete { remoteSettingsManager.setChangedGender() }
                    .andThen(resetGenderPreferences(gender))
                    .observeOn(mainThread)
                    .subscribeOn(ioThread)
}
