/*
 * Turns a finished boost purchase into a priced confirmation popup, then a refresh of purchase and
 * boost state. handlePurchasedSkus reads the sku's price from the StoreManager sku details stream
 * and shows the popup that matches the sku. Each popup is handed loadScreen as its callback, which
 * records the purchase and reloads data through StoreManager and BoostManager. isBoostPurchase
 * checks a sku against the same three boost constants the popup choice uses.
 */
package com.solrolor.boost

import android.content.Context

import com.solrolor.billing.SkuDetailsModel
import com.solrolor.data.managers.BoostManager
import com.solrolor.sdk.v2.PurchaseType
import com.solrolor.store.StoreManager
import com.solrolor.utils.ShowPopupManager

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class BoostPurchaseResultHandler(private val storeManager: StoreManager,
                                 private val boostManager: BoostManager) {

    fun isBoostPurchase(sku: String): Boolean {
        return sku == Constants.SKU_BOOST_REGULAR ||
                sku == Constants.SKU_BOOST_UPGRADE ||
                sku == Constants.SKU_BOOST_SUPER
    }

    /**
     * Waits for the first emitted map that contains the sku and skips maps without it, so the
     * filter keeps the !! lookup from failing. The Completable finishes once that popup has been
     * shown, because the price value is dropped and replaced by an empty Completable.
     */
    fun handlePurchasedSkus(sku: String, context: Context): Completable {
        return storeManager.skuDetailsMapRx()
                .filter { skuDetailsHashMap ->
                    skuDetailsHashMap.containsKey(sku)
                }
                .map { skuDetailsHashMap ->
                    skuDetailsHashMap[sku]!!
                }
                .map(Function<SkuDetailsModel, String> { skuDetailsModel ->
                    skuDetailsModel.skuDetails.price
                })
                .firstElement()
                .doOnSuccess { price -> this.showDialogForSku(context, sku, price) }
                .flatMapCompletable(Function<Any, CompletableSource> { Completable.complete() })
    }

    private fun showDialogForSku(
            context: Context,
            sku: String,
            price: String) {
        // A sku that matches none of the three boost constants shows no popup, and loadScreen is
        // never reached.
        if (sku == Constants.SKU_BOOST_REGULAR) {
            ShowPopupManager.showPopupRegularBoostActivation(context, price, { loadScreen(sku) })
        } else if (sku == Constants.SKU_BOOST_UPGRADE) {
            ShowPopupManager.showPopupUpgradeBoostActivation(context, price, { loadScreen(sku) })
        } else if (sku == Constants.SKU_BOOST_SUPER) {
            ShowPopupManager.showPopupSuperBoostActivation(context, price, { loadScreen(sku) })
        }
    }

    private fun loadScreen(sku: String) {
        // Only the regular sku maps to BOOST_REGULAR, while the upgrade and super skus both record
        // BOOST_SUPER.
        val purchasedType = if (sku == Constants.SKU_BOOST_REGULAR) PurchaseType.BOOST_REGULAR else PurchaseType.BOOST_SUPER

        // The purchase is recorded first, then active purchases are reloaded, then boost data.
        storeManager.addBoostToPurchasedList(purchasedType)
        storeManager.loadAllActiveInAppPurchases()
        boostManager.loadBoostData(true)
    }
}
