/*
 * Maps the selected city popup items to ids and stores them as the city preference. The work is
 * subscribed on the io scheduler, and completion is delivered on main.
 */
package com.solrolor.filters.usecase

import com.solrolor.SchedulerProvider
import com.solrolor.filters.mapper.ChangeCityMapper
import com.solrolor.filters.model.FiltersInteractionEvent

import io.reactivex.Completable
import io.reactivex.Single

class ChangeCityUseCase(
    private val changeCityMapper: ChangeCityMapper,
    private val updatePreferencesUseCase: UpdatePreferencesUseCase,
    private val schedulerProvider: SchedulerProvider
) {
    /**
     * The mapper runs eagerly inside Single.just, on the calling thread when execute is called.
     * Only the preference update is subscribed on io.
     */
    fun execute(cityChanged: FiltersInteractionEvent.CityChanged): Completable = Single.just(changeCityMapper.map(cityChanged.items))
        .flatMapCompletable {
            updatePreferencesUseCase.execute(cityIds = it)
        }
        .observeOn(schedulerProvider.main())
        .subscribeOn(schedulerProvider.io())
}
