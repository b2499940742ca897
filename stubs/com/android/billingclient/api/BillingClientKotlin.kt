// Stand-in for com.android.billingclient:billing-ktx 5.x (queryPurchasesAsync, PurchasesResult),
// which no registry serves. A query answers OK with the owned purchases of its product type (none
// unless a test paid a purchase flow, see BillingClient).
package com.android.billingclient.api

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    synchronized(BillingClient.owned) {
        PurchasesResult(BillingClient.result(BillingClient.BillingResponseCode.OK, "Owned ${params.productType} purchases"),
            BillingClient.owned.filterValues { it == params.productType }.keys.toList())
    }
