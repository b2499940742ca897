/*
 * Takes a store manager, profile manager, Thrift connector and bus provider through its
 * constructor and defines no methods.
 */
package com.solrolor.boost.usecase

import com.solrolor.api.ThriftConnector
import com.solrolor.bus.BusProvider
import com.solrolor.data.managers.ProfileManager
import com.solrolor.store.StoreManager

class PurchaseFreeBoostUseCase(
    private val storeManager: StoreManager,
    private val profileManager: ProfileManager,
    private val thriftConnector: ThriftConnector,
    private val busProvider: BusProvider
) {
    /*
    TODO add use case
     */
}
