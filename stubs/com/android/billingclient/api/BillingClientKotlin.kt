// Stand-in for com.android.billingclient:billing-ktx 5.x (queryPurchasesAsync, PurchasesResult),
// which no registry serves. Nothing is owned, so every query answers OK with no purchases.
package com.android.billingclient.api

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    PurchasesResult(BillingClient.result(BillingClient.BillingResponseCode.OK, "No ${params.productType} purchases"), emptyList())
