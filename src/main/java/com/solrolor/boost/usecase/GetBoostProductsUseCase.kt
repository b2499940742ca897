/*
 * Builds a map from boost SKU to BoostProduct by joining the store's product list with its SKU
 * details. Through combineLatest, it emits once both streams have emitted and again on every later
 * emission of either.
 */
package com.solrolor.boost.usecase

import com.solrolor.billing.SkuDetailsModel
import com.solrolor.boost.Constants
import com.solrolor.boost.model.BoostProduct
import com.solrolor.sdk.v2.payments.GoogleProduct
import com.solrolor.store.StoreManager
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class GetBoostProductsUseCase(
    private val storeManager: StoreManager
) {

    data class Result(val boostProducts: Map<String, BoostProduct>)

    fun execute(): Observable<Result> =
        getProductAndSkuObservable()
            .map { Result(it) }

    private fun getProductAndSkuObservable() = Observable.combineLatest(
        storeManager.googleProductsRx(),
        storeManager.skuDetailsMapRx(),
        BiFunction { products: List<GoogleProduct>, skuDetails: Map<String, SkuDetailsModel> ->
            val boostProducts = hashMapOf<String, BoostProduct>()
            for (product in products) {
                val sku = product.price.sku
                val model = skuDetails[sku]
                // A product is kept only when it has SKU details and its SKU is one of the three
                // boost SKUs.
                if (model != null &&
                    (sku == Constants.SKU_BOOST_REGULAR ||
                        sku == Constants.SKU_BOOST_SUPER ||
                        sku == Constants.SKU_BOOST_UPGRADE)
                ) {
                    // A later product with the same SKU replaces an earlier one.
                    boostProducts[sku] = BoostProduct(sku, product, model)
                }
            }
            return@BiFunction boostProducts
        }
    )
}
