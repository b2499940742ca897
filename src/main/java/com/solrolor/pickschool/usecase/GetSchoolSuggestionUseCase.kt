/*
 * Supplies school suggestions as one Result built from a fixed list of names, subscribed on the io
 * scheduler and observed on the main one.
 */
package com.solrolor.pickschool.usecase

import com.solrolor.pickschool.model.School
import io.reactivex.Observable
import io.reactivex.Scheduler

class GetSchoolSuggestionUseCase(
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler
) {

    /**
     * Emits exactly one Result, then completes.
     */
    fun execute(): Observable<Result> =
        Observable.just(arrayListOf("aaaaa", "bbbbbb", "ciao", "ciaociao", "ciaociaociao"))
            .map { schoolsName ->
                schoolsName.map { School(it) }
            }
            .map { schools -> Result(schools) }
            .observeOn(mainScheduler)
            .subscribeOn(ioScheduler)

    data class Result(
        val schools: List<School>
    )
}
