/*
 * Wraps the Play Billing callback-based product details query in an RxJava Single, so callers
 * subscribe to one result instead of passing a listener.
 */
package com.solrolor.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams

import io.reactivex.Single

object RxBillingClient {

    fun querySkuDetails(
        billingClient: BillingClient,
        params: QueryProductDetailsParams
    ): Single<SkuDetailsResponse> {
        // The callback only calls onSuccess, so failed billing results still arrive as a success
        // and callers must check billingResult themselves.
        return Single.create { emitter ->
            billingClient.queryProductDetailsAsync(params) { billingResult, skuDetailsList ->
                emitter.onSuccess(SkuDetailsResponse(billingResult, skuDetailsList))
            }
        }
    }

    /**
     * skuDetailsList is nullable, so consumers must handle null as well as an empty list.
     */
    data class SkuDetailsResponse(val billingResult: BillingResult, val skuDetailsList: List<ProductDetails>?)
}
