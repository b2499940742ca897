/*
 * Runs the manager's load Completable with subscription moved to the io scheduler and completion
 * or error delivered on the main scheduler.
 */
package com.solrolor.todaysspecials.usecase

import com.solrolor.SchedulerProvider
import com.solrolor.todaysspecial.TodaysSpecialManager
import io.reactivex.Completable

class LoadTodaysSpecialUseCase(
    private val todaysSpecialManager: TodaysSpecialManager,
    private val schedulerProvider: SchedulerProvider
) {

    fun execute(): Completable = todaysSpecialManager.load()
        .observeOn(schedulerProvider.main())
        .subscribeOn(schedulerProvider.io())
}
