/*
 * Plain values that one plan card shows, with prices arriving preformatted as text.
 */
package com.solrolor.views

data class SubscriptionProductOptionModel(
    val totalPriceText: String,
    val monthCount: Int,
    val pricePerWeekText: String,
    val savePercentage: Int,
)
