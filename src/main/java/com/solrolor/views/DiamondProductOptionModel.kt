/*
 * Holds the display texts and best-deal flag for one diamond option.
 */
package com.solrolor.views

data class DiamondProductOptionModel(
    val totalPriceText: String = "",
    val totalDiamondCountText: String = "",
    val isBestPlan: Boolean = false,
)
