/*
 * Decides, after a subscription purchase, whether to offer a free boost. handlePurchasedSku works
 * out the plan length from the SKU and fetches available internal products and active purchases,
 * posting both responses to the bus. When all of these succeed, it marks the free-boost popup as
 * shown. If an active subscription and a regular boost product were found, it shows the activation
 * popup, whose callback launches the boost. isSubscriptionPurchase checks that same popup flag, so
 * it decides whether this flow applies.
 */
package com.solrolor.subscription

import android.app.Activity
import android.content.Context
import com.solrolor.api.ThriftConnector
import com.solrolor.boost.BoostLauncher
import com.solrolor.bus.BusProvider
import com.solrolor.data.managers.ProfileManager
import com.solrolor.sdk.v2.PurchaseType
import com.solrolor.sdk.v2.payments.InternalProduct
import com.solrolor.utils.ActivityUtils
import com.solrolor.utils.SharedPreferenceUtils
import com.solrolor.utils.ShowPopupManager
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SubscriptionPurchaseResultHandler(
    private val profileManager: ProfileManager,
    private val boostLauncher: BoostLauncher,
    private val thriftConnector: ThriftConnector,
    private val busProvider: BusProvider
) {

    /**
     * True only when the SKU contains "subscription" and the free-boost popup flag has not been
     * set yet.
     */
    fun isSubscriptionPurchase(context: Context, sku: String) = sku.contains(SUBSCRIPTION) &&
            !SharedPreferenceUtils.getPopupSubscriptionFreeBoostV2Shown(context)

    /**
     * If either Thrift call errors, the zip fails and so does the returned Completable, and the
     * popup flag is left unset.
     */
    fun handlePurchasedSku(sku: String, activity: Activity): Completable {
        return subscriptionMonthWithFreeBoost(sku, profileManager.token)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                // The flag is recorded before the boost check, so it is set even when no popup
                // follows.
                SharedPreferenceUtils.setPopupSubscriptionFreeBoostV2Shown(activity.applicationContext)
            }
            .doOnSuccess { (subscriptionMonth, purchaseFreeBoost) ->
                if (purchaseFreeBoost != null && purchaseFreeBoost.product.type == PurchaseType.BOOST_REGULAR) {
                    showSubscriptionPurchaseStartFreeBoost(activity, subscriptionMonth)
                }
            }.subscribeOn(AndroidSchedulers.mainThread())
            .toCompletable()
    }

    // Combines the plan length from the SKU with a free boost, offered only when a subscription is active
    private fun subscriptionMonthWithFreeBoost(sku: String, token: String) = Single.zip(
        Single.just(sku)
            .map { skuMonth ->
                getMonthNumberForSku(skuMonth)
            },
        thriftConnector.availableInternalProductsRx(token).doOnSuccess { busProvider.post(it) },
        thriftConnector.activePurchasesRx(token, PurchaseType.SUBSCRIPTION_PREMIUM_V1).doOnSuccess { busProvider.post(it) },
    ) { subscriptionMonth, availableInternalProducts, activePurchase ->
        if (!activePurchase.isSuccessful) {
            // An unsuccessful active-purchase response gives only the month count, with no boost.
            SubscriptionResult(
                subscriptionMonth
            )
        } else {
            // Only the first premium or regular subscription purchase matters; if there is none,
            // no boost is offered.
            activePurchase.purchases
                .filter { it.type == PurchaseType.SUBSCRIPTION_PREMIUM_V1 || it.type == PurchaseType.SUBSCRIPTION_REGULAR_V1 }
                .firstOrNull()?.let {
                    SubscriptionResult(
                        subscriptionMonth,
                        availableInternalProducts.products.firstOrNull { it.product.type == PurchaseType.BOOST_REGULAR }
                    )
                } ?: SubscriptionResult(
                subscriptionMonth
            )
        }
    }

    /**
     * Checks 1m, then 3m, then 6m, and the first match wins. For example, "subscription_6m" gives
     * 6, and a SKU with none of these gives 1.
     */
    fun getMonthNumberForSku(sku: String) = when {
        sku.contains(MONTH_1) -> 1
        sku.contains(MONTH_3) -> 3
        sku.contains(MONTH_6) -> 6
        else -> 1
    }

    private fun showSubscriptionPurchaseStartFreeBoost(activity: Activity, subscriptionMonths: Int) {
        // Launching the boost and finishing the activity happen only inside the popup's callback.
        ShowPopupManager.showPopupSubscriptionActivation(activity, subscriptionMonths) {
            boostLauncher.launchWithoutTutorial(activity, "launch_boost_after_subs")
            // Skips finish when the activity is already finishing.
            if (!ActivityUtils.isFinishing(activity)) {
                activity.finish()
            }
        }
    }

    /**
     * freeBoost defaults to null, which handlePurchasedSku treats as no boost to offer.
     */
    private data class SubscriptionResult(val subscriptionMonths: Int, val freeBoost: InternalProduct? = null)

    companion object {
        private const val SUBSCRIPTION = "subscription"
        private const val MONTH_1 = "1m"
        private const val MONTH_3 = "3m"
        private const val MONTH_6 = "6m"
    }
}
