/*
 * Creates a StoreViewModel bound to the store and screen type given here, so each screen gets a
 * model for its own type.
 */
package com.solrolor.store

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solrolor.bus.BusProvider
import com.solrolor.report.MetricsReporter
import com.solrolor.store.Constants.ScreenType
import com.solrolor.store.Constants.StoreType

class StoreViewModelFactory(
    private val storeManager: StoreManager,
    private val storeUrlCreator: StoreUrlCreator,
    private val metricsReporter: MetricsReporter,
    private val busProvider: BusProvider,
    private val storeType: StoreType,
    private val screenType: ScreenType
) : ViewModelProvider.Factory {
    /**
     * The requested class is not checked: any T gets a StoreViewModel through an unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        StoreViewModel(
            storeManager,
            storeUrlCreator,
            metricsReporter,
            busProvider,
            storeType,
            screenType
        ) as T
}
