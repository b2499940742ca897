/*
 * Maps each product list emitted by the store manager to a flag that tells whether a regular boost
 * product is among them.
 */
package com.solrolor.boost.usecase

import com.solrolor.sdk.v2.PurchaseType
import com.solrolor.sdk.v2.payments.InternalProduct
import com.solrolor.store.StoreManager
import io.reactivex.Observable

class GetFreeBoostAvailableUseCase(
    private val storeManager: StoreManager
) {
    data class Result(
        val freeBoostAvailable: Boolean
    )

    fun execute(): Observable<Result> {
        return storeManager
            .internalProductsRx()
            .map { products -> Result(isFreeBoostAvailable(products)) }
    }

    /**
     * Returns true at the first product whose type is BOOST_REGULAR. An empty list gives false.
     */
    private fun isFreeBoostAvailable(products: List<InternalProduct>): Boolean {
        for (product in products) {
            if (product.product.type == PurchaseType.BOOST_REGULAR) {
                return true
            }
        }
        return false
    }
}
