/*
 * Pairs a boost SKU and its store product with the billing SKU details.
 */
package com.solrolor.boost.model

import com.solrolor.billing.SkuDetailsModel
import com.solrolor.sdk.v2.payments.GoogleProduct

data class BoostProduct(
    private val sku: String,
    private val product: GoogleProduct,
    val skuDetails: SkuDetailsModel
)
