/*
 * Updates first and last name together through the required-info update, dropping its result. The
 * change is recorded in remote settings only once the update completes, so a failed update leaves
 * that flag untouched. Subscription happens on the io scheduler and results arrive on the main
 * one.
 */
package com.solrolor.editmyprofile.usecase

import com.solrolor.data.managers.PreferencesManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.me.usecase.UpdateRequiredInfoUseCase
import com.solrolor.remotesettings.RemoteSettingsManager
import io.reactivex.Completable
import io.reactivex.Scheduler

class ChangeNameUseCase(
    private val profileManager: ProfileManager,
    private val preferencesManager: PreferencesManager,
    private val updateRequiredInfoUseCase: UpdateRequiredInfoUseCase,
    private val remoteSettingsManager: RemoteSettingsManager,
    private val mainThread: Scheduler,
    private val ioThread: Scheduler
) {
    fun execute(newFirst: String, newLast: String): Completable =
            updateRequiredInfoUseCase.execute(firstName = newFirst, lastName = newLast)
                    .toCompletable()
                    .doOnComplete { remoteSettingsManager.setChangedName() }
                    .observeOn(mainThread)
                    .subscribeOn(ioThread)
}
