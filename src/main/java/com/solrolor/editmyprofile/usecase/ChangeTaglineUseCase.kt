/*
 * Updates the tagline and then re-downloads the user's profile data, giving the caller one
 * Completable that does nothing until subscribed.
 */
package com.solrolor.editmyprofile.usecase

import com.solrolor.data.managers.ProfileManager
import com.solrolor.me.usecase.UpdateAdditionalInfoUseCase
import io.reactivex.Completable
import io.reactivex.Scheduler

class ChangeTaglineUseCase(
    private val profileManager: ProfileManager,
    private val updateAdditionalInfoUseCase: UpdateAdditionalInfoUseCase,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler
) {

    /**
     * The download starts only after the update completes, and a failed update skips it; work is
     * subscribed on the io scheduler and results are delivered on the main scheduler.
     */
    fun execute(tagline: String): Completable =
        updateAdditionalInfoUseCase.execute(tagline = tagline)
            .toCompletable()
            .andThen(profileManager.downloadUserDataRx())
            .observeOn(mainScheduler)
            .subscribeOn(ioScheduler)
}
