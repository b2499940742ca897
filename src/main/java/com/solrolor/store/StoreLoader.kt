/*
 * Starts loading store data for a given lifecycle owner. It registers the product loader as a
 * lifecycle observer, then triggers loading of active purchases and Google products.
 */
package com.solrolor.store

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import com.solrolor.SchedulerProvider
import com.solrolor.store.loader.ActivePurchasesLoader
import com.solrolor.store.loader.GoogleProductsLoader

class StoreLoader(
    private val activePurchasesLoader: ActivePurchasesLoader,
    private val googleProductsLoader: GoogleProductsLoader,
    private val schedulerProvider: SchedulerProvider
) {

    fun load(lifecycleOwner: LifecycleOwner) {
        // The observer is registered before either load starts.
        lifecycleOwner.lifecycle.addObserver(googleProductsLoader)

        loadActivePurchases()
        loadGoogleProduct()
    }

    fun onUpdateClientInfoRequested() {
        googleProductsLoader.onUpdateClientInfoRequested()
    }

    private fun loadActivePurchases() {
        activePurchasesLoader.load()
    }

    @SuppressLint("CheckResult")
    private fun loadGoogleProduct() {
        // The stream runs on the io scheduler and delivers on main, but it is subscribed with no
        // handlers, so anything it emits is ignored.
        googleProductsLoader.loadGoogleProducts()
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
            .subscribe()
    }
}
