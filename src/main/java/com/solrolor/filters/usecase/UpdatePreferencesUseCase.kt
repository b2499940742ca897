/*
 * Applies a partial update to the user's filter preferences, then uploads and reports it. execute
 * hands its optional arguments to preferences, which writes each non-null one onto the object from
 * preferencesManager inside a Single. That object is uploaded, and only after the upload completes
 * is it passed to filtersReporter. The work is subscribed on the io scheduler, and completion or
 * error is delivered on main.
 */
package com.solrolor.filters.usecase

import com.solrolor.SchedulerProvider
import com.solrolor.data.managers.PreferencesManager
import com.solrolor.data.managers.model.Preferences
import com.solrolor.filters.FiltersReporter

import io.reactivex.Completable
import io.reactivex.Single

import timber.log.Timber

class UpdatePreferencesUseCase(
        private val preferencesManager: PreferencesManager,
        private val filtersReporter: FiltersReporter,
        private val schedulerProvider: SchedulerProvider
) {

    private fun preferences(
        gender: Preferences.Gender?,
        ageMin: Int?,
        ageMax: Int?,
        heightMin: Int?,
        heightMax: Int?,
        filterByCountryCodes: Array<String>?,
        cityIds: Array<String>?
    ): Single<Preferences> =
            Single.create { emitter ->
                val preferences = preferencesManager.preferences
                // A null argument leaves that field as it is, so calling execute() with no
                // arguments uploads the current preferences unchanged.
                gender?.let { preferences.gender = it }
                ageMin?.let { preferences.ageMin = it }
                ageMax?.let { preferences.ageMax = it }
                heightMin?.let { preferences.heightMin = it }
                heightMax?.let { preferences.heightMax = it }
                filterByCountryCodes?.let {
                    preferences.filterByCountryCodes = it
                    //if filter by country changed cities need to be reset
                    preferences.cityIds = arrayOf()
                }
                // This runs after the country block, so a call that passes both country codes and
                // cityIds keeps the given cities instead of the empty reset.
                cityIds?.let { preferences.cityIds = it }
                emitter.onSuccess(preferences)
            }

    /**
     * fromAction defers the report until subscription, which andThen makes only after the upload
     * completes; an upload error skips the report.
     */
    private fun reportPreferencesUpdated(preferences: Preferences): Completable =
            Completable.fromAction {filtersReporter.reportSettingsChanged(preferences)}

    /**
     * subscribeOn(io) starts the create block and the upload on io, while observeOn(main) moves
     * only the completion or error signal to main.
     */
    fun execute(
        gender: Preferences.Gender? = null,
        ageMin: Int? = null,
        ageMax: Int? = null,
        heightMin: Int? = null,
        heightMax: Int? = null,
        filterByCountryCodes: Array<String>? = null,
        cityIds: Array<String>? = null): Completable =
            preferences(
                gender,
                ageMin,
                ageMax,
                heightMin,
                heightMax,
                filterByCountryCodes,
                cityIds
            ).flatMapCompletable { preferences ->
                preferencesManager.uploadPreferencesRx(preferences)
                        .andThen(reportPreferencesUpdated(preferences))
            }
                    .observeOn(schedulerProvider.main())
                    .subscribeOn(schedulerProvider.io())
                    .doOnSubscribe {
                        Timber.e("gei, pref, execute onSubscribe")
                    }
}
