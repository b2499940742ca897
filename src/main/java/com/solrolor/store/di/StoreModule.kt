/*
 * Builds the store's URL creator and view-model factory from injected managers. The store and
 * screen types are fixed once, in the constructor.
 */
package com.solrolor.store.di

import com.solrolor.bus.BusProvider
import com.solrolor.data.managers.ConfigManager
import com.solrolor.helper.LanguageHelper
import com.solrolor.report.MetricsReporter
import com.solrolor.store.Constants
import com.solrolor.store.StoreManager
import com.solrolor.store.StoreUrlCreator
import com.solrolor.store.StoreViewModelFactory

class StoreModule(
    private val storeType: Constants.StoreType,
    private val screenType: Constants.ScreenType,
) {

    fun provideStoreUrlCreator(
        configManager: ConfigManager,
        languageHelper: LanguageHelper,
        storeManager: StoreManager
    ): StoreUrlCreator {
        return StoreUrlCreator(
            configManager,
            languageHelper,
            storeManager
        )
    }

    /**
     * The StoreUrlCreator can come from provideStoreUrlCreator. storeType and screenType come from
     * the module's constructor rather than this call, so one module only yields factories for a
     * single store and screen.
     */
    fun providesStoreViewModelFactory(
        storeManager: StoreManager,
        storeUrlCreator: StoreUrlCreator,
        metricsReporter: MetricsReporter,
        busProvider: BusProvider
    ): StoreViewModelFactory {
        return StoreViewModelFactory(
            storeManager,
            storeUrlCreator,
            metricsReporter,
            busProvider,
            storeType,
            screenType
        )
    }
}
