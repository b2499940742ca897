/*
 * Asks StoreManager to reload every active in-app purchase, with load annotated to run on each
 * ON_RESUME lifecycle event.
 */
package com.solrolor.store.loader

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.solrolor.store.StoreManager

class ActivePurchasesLoader(private val storeManager: StoreManager) {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun load() {
        storeManager.loadAllActiveInAppPurchases()
    }
}
