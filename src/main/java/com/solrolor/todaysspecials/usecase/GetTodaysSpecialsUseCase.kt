/*
 * Exposes the manager's stream of today's specials as lists of TodaysSpecialModel: each emitted
 * list goes through the mapper, upstream work runs on the io scheduler and subscribers receive
 * results on the main scheduler.
 */
package com.solrolor.todaysspecials.usecase

import com.solrolor.SchedulerProvider
import com.solrolor.todaysspecial.TodaysSpecialManager
import com.solrolor.todaysspecials.mapper.TodaysSpecialModelMapper
import com.solrolor.todaysspecials.model.TodaysSpecialModel
import io.reactivex.Observable

class GetTodaysSpecialsUseCase(
    private val todaysSpecialManager: TodaysSpecialManager,
    private val todaysSpecialModelMapper: TodaysSpecialModelMapper,
    private val schedulerProvider: SchedulerProvider
) {

    fun execute(): Observable<List<TodaysSpecialModel>> =
        todaysSpecialManager.todaysSpecials()
            .map { todaysSpecialModelMapper.map(it) }
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
}
