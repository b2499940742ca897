/*
 * Sends a new height through the additional-info update and exposes only its completion or error,
 * discarding any result value; work is subscribed on the io scheduler and observed on the main
 * one.
 */
package com.solrolor.editmyprofile.usecase

import com.solrolor.data.managers.ProfileManager
import com.solrolor.me.usecase.UpdateAdditionalInfoUseCase
import io.reactivex.Completable
import io.reactivex.Scheduler

class ChangeHeightUseCase(
    private val profileManager: ProfileManager,
    private val updateAdditionalInfoUseCase: UpdateAdditionalInfoUseCase,
    private val mainThread: Scheduler,
    private val ioThread: Scheduler
) {
    fun execute(newHeight: Int): Completable =
            updateAdditionalInfoUseCase.execute(height = newHeight)
                    .toCompletable()
                    .observeOn(mainThread)
                    .subscribeOn(ioThread)
}
