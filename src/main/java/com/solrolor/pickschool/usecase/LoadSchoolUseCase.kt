/*
 * Completes at once for any school without using it, subscribing on the io scheduler and
 * signalling completion on the main scheduler.
 */
package com.solrolor.pickschool.usecase

import com.solrolor.pickschool.model.School
import io.reactivex.Completable
import io.reactivex.Scheduler

class LoadSchoolUseCase(
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler
) {

    fun execute(school: School): Completable =
        Completable.complete()
            .observeOn(mainScheduler)
            .subscribeOn(ioScheduler)
}
