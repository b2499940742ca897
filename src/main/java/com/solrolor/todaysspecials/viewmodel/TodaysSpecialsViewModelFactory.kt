/*
 * Builds TodaysSpecialsViewModel for the ViewModelProvider from the metrics reporter and the three
 * use cases it holds, so the screen's view model receives its dependencies from outside.
 */
package com.solrolor.todaysspecials.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solrolor.report.MetricsReporter
import com.solrolor.todaysspecials.usecase.GetTodaysSpecialsUseCase
import com.solrolor.todaysspecials.usecase.LikeTodaysSpecialUseCase
import com.solrolor.todaysspecials.usecase.LoadTodaysSpecialUseCase

class TodaysSpecialsViewModelFactory(
    private val metricsReporter: MetricsReporter,
    private val likeTodaysSpecialUseCase: LikeTodaysSpecialUseCase,
    private val getTodaysSpecialsUseCase: GetTodaysSpecialsUseCase,
    private val loadTodaysSpecialUseCase: LoadTodaysSpecialUseCase
) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked: every call returns a new TodaysSpecialsViewModel cast to T, so
     * this factory serves only requests for that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        TodaysSpecialsViewModel(
            metricsReporter,
            likeTodaysSpecialUseCase,
            getTodaysSpecialsUseCase,
            loadTodaysSpecialUseCase
        ) as T
}
