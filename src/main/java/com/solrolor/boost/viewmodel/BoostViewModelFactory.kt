/*
 * Supplies BoostViewModel instances to the ViewModelProvider machinery. Every dependency the view
 * model needs is handed to this factory once and held in fields, and each create call forwards
 * them unchanged.
 */
package com.solrolor.boost.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solrolor.boost.BoostSettings
import com.solrolor.boost.mapper.BoostProfileMapper
import com.solrolor.boost.usecase.GetActiveTimerUseCase
import com.solrolor.boost.usecase.GetBoostProductsUseCase
import com.solrolor.boost.usecase.GetBoostStatusUseCase
import com.solrolor.boost.usecase.GetFreeBoostAvailableUseCase
import com.solrolor.boost.usecase.GetQueueTimerUseCase
import com.solrolor.boost.usecase.LoadBoostDataUseCase
import com.solrolor.boost.usecase.PurchaseFreeBoostUseCase
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.GiftsManager
import com.solrolor.report.MetricsReporter

class BoostViewModelFactory(
    private val configManager: ConfigManager,
    private val giftsManager: GiftsManager,
    private val metricsReporter: MetricsReporter,
    private val boostSettings: BoostSettings,
    private val boostProfileMapper: BoostProfileMapper,
    private val getBoostStatusUseCase: GetBoostStatusUseCase,
    private val getQueueTimerUseCase: GetQueueTimerUseCase,
    private val getActiveTimerUseCase: GetActiveTimerUseCase,
    private val getBoostProductsUseCase: GetBoostProductsUseCase,
    private val purchaseFreeBoostUseCase: PurchaseFreeBoostUseCase,
    private val getFreeBoostAvailableUseCase: GetFreeBoostAvailableUseCase,
    private val loadBoostDataUseCase: LoadBoostDataUseCase
) : ViewModelProvider.Factory {

    /**
     * Builds a BoostViewModel whatever modelClass is requested, then casts it to T. The
     * dependencies are passed positionally, so their order here must match the BoostViewModel
     * constructor parameters. Every call creates a new view model that shares the same dependency
     * instances held by the factory.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BoostViewModel(
            configManager,
            giftsManager,
            metricsReporter,
            boostSettings,
            boostProfileMapper,
            getBoostStatusUseCase,
            getQueueTimerUseCase,
            getActiveTimerUseCase,
            getBoostProductsUseCase,
            purchaseFreeBoostUseCase,
            getFreeBoostAvailableUseCase,
            loadBoostDataUseCase
        ) as T
    }
}
