/*
 * Builds the boost feature's objects by hand, with each provider method constructing one type from
 * the arguments it is given. The BoostSettings and BoostProfileMapper made here can be passed back
 * into providesBoostViewModelFactory. That method bundles them with the config, gifts and metrics
 * managers and seven use cases into one BoostViewModelFactory.
 */
package com.solrolor.boost.di

import android.content.Context

import com.solrolor.boost.BoostSettings
import com.solrolor.boost.mapper.BoostProfileMapper
import com.solrolor.boost.usecase.GetActiveTimerUseCase
import com.solrolor.boost.usecase.GetBoostProductsUseCase
import com.solrolor.boost.usecase.GetBoostStatusUseCase
import com.solrolor.boost.usecase.GetFreeBoostAvailableUseCase
import com.solrolor.boost.usecase.GetQueueTimerUseCase
import com.solrolor.boost.usecase.LoadBoostDataUseCase
import com.solrolor.boost.usecase.PurchaseFreeBoostUseCase
import com.solrolor.boost.viewmodel.BoostViewModelFactory
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.GiftsManager
import com.solrolor.report.MetricsReporter

class BoostModule {
    /**
     * Returns a new BoostSettings bound to the given context on every call, and nothing is cached.
     */
    fun providesBoostSettings(context: Context): BoostSettings {
        return BoostSettings(context)
    }

    /**
     * The mapper keeps whichever GiftsManager instance is passed in.
     */
    fun providesBoostProfileMapper(giftsManager: GiftsManager): BoostProfileMapper {
        return BoostProfileMapper(giftsManager)
    }

    fun providesBoostViewModelFactory(
        configManager: ConfigManager,
        giftsManager: GiftsManager,
        metricsReporter: MetricsReporter,
        boostSettings: BoostSettings,
        boostProfileMapper: BoostProfileMapper,
        getBoostStatusUseCase: GetBoostStatusUseCase,
        getQueueTimerUseCase: GetQueueTimerUseCase,
        getActiveTimerUseCase: GetActiveTimerUseCase,
        getBoostProductsUseCase: GetBoostProductsUseCase,
        purchaseFreeBoostUseCase: PurchaseFreeBoostUseCase,
        getFreeBoostAvailableUseCase: GetFreeBoostAvailableUseCase,
        loadBoostDataUseCase: LoadBoostDataUseCase
    ): BoostViewModelFactory {
        // Every argument is passed through unchanged, in the same order as the parameters, and
        // each call builds a new factory.
        return BoostViewModelFactory(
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
        )
    }
}
