/*
 * Builds a SkuDetailsModel from a details string and classifies product ids by case-insensitive
 * substring checks.
 */
package com.solrolor.billing

import timber.log.Timber

object SkuUtils {

    fun createSkuDetailsModel(json: String): SkuDetailsModel {
        // Removes that prefix so the rest can be parsed as JSON; input without the prefix is left
        // unchanged, and trailing text is not stripped.
        val data = json.replace("ls{jsonString='", "")
        Timber.d("SKUDETAILS/data: $data")
        return SkuDetailsModel(SolrolorSkuDetails(data))
    }

    /**
     * Checks are independent, so an id containing both "boost" and "premium" counts as both in-app
     * and subscription.
     */
    fun isInApp(sku: String): Boolean {
        return sku.toLowerCase().contains("boost") || sku.toLowerCase().contains("credit")
    }

    fun isBoost(sku: String): Boolean {
        return sku.toLowerCase().contains("boost")
    }

    fun isPoint(sku: String): Boolean {
        return sku.toLowerCase().contains("credit")
    }

    fun isSubscription(sku: String): Boolean {
        return sku.toLowerCase().contains("premium")
    }
}
