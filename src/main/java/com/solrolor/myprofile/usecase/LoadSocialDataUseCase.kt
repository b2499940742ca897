/*
 * Refreshes Instagram data only when an account is connected and otherwise completes at once,
 * subscribing on the io scheduler and reporting on the main one.
 */
package com.solrolor.myprofile.usecase

import com.solrolor.ig.IGManager
import com.solrolor.ig.IGSettings
import io.reactivex.Completable
import io.reactivex.Scheduler

class LoadSocialDataUseCase(
    private val igManager: IGManager,
    private val igSettings: IGSettings,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler
) {

    private fun loadIG(): Completable {
        // isConnected is read when execute() builds the Completable, not on subscribe, so a later
        // connection change does not affect an already built Completable.
        return if (igSettings.isConnected()) {
            igManager.fetchActualDataFromIgAndSubmitToFirebase()
        } else {
            Completable.complete()
        }
    }

    fun execute(): Completable = loadIG().observeOn(mainScheduler).subscribeOn(ioScheduler)
}
