package com.solrolor.editmyprofile.usecase

import com.solrolor.data.managers.ProfileManager
import com.solrolor.me.usecase.UpdateRequiredInfoUseCase
import com.solrolor.remotesettings.RemoteSettingsManager
import io.reactivex.Completable
import io.reactivex.Scheduler

class ChangeAgeUseCase(
    private val profileManager: ProfileManager,
    private val updateRequiredInfoUseCase: UpdateRequiredInfoUseCase,
    private val remoteSettingsManager: RemoteSettingsManager,
    private val mainThread: Scheduler,
    private val ioThread: Scheduler
) {
    /**
     * The birthday is passed as birthdayMilis. The changed-age flag is set only after the
     * update completes; on error it is skipped.
     */
    fun execute(newBirthday: Long): Completable =
            updateRequiredInfoUseCase.execute(birthdayMilis = newBirthday)
                    .toCompletable()
                    .doOnComplete { remoteSettingsManager.setChangedAge() }
                    .observeOn(mainThread)
                    .subscribeOn(ioThread)
}
