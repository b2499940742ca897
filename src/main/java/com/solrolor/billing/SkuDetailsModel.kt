/*
 * Wraps a SolrolorSkuDetails and turns its micro-unit price into whole currency units, a Double,
 * or a BigDecimal. Equality and hashing delegate to the wrapped details, so two models are equal
 * exactly when those details are equal.
 */
package com.solrolor.billing

import java.math.BigDecimal

class SkuDetailsModel(val skuDetails: SolrolorSkuDetails) {

    fun currency(): String {
        return skuDetails.priceCurrencyCode
    }

    fun price(): Long? {
        return getActualPrice(skuDetails.priceAmountMicros)
    }

    fun priceAmountMicros(): Long? {
        return skuDetails.priceAmountMicros
    }

    fun introductoryPriceAmountMicros(): Long? {
        return skuDetails.introductoryPriceAmountMicros
    }

    /**
     * Long division truncates, so 4_990_000 micros gives 4, not 4.99, and null passes through as
     * null.
     */
    private fun getActualPrice(priceAmountMicros: Long?): Long? {
        return if (priceAmountMicros != null) {
            val amountInCurrency = priceAmountMicros / MICROS
            amountInCurrency
        } else null
    }

    fun doublePrice(): Double? {
        return getDoublePrice(skuDetails.priceAmountMicros)
    }

    /**
     * Going through the Double's string form avoids the binary-fraction digits that
     * BigDecimal(double) would keep: 4_990_000 micros gives 4.99, then "4.99", then 4.99, and
     * 5_000_000 gives 5.0, which stripTrailingZeros turns into 5.
     */
    val bigDecimalPrice: BigDecimal?
        get() {
        val doublePrice = doublePrice()
        if (doublePrice != null) {
            return BigDecimal(doublePrice.toString()).stripTrailingZeros()
        }
        return null
    }

    private fun getDoublePrice(priceAmountMicros: Long?): Double? {
        return if (priceAmountMicros != null) {
            val amountInCurrency = (priceAmountMicros.toDouble() / MICROS)
            amountInCurrency
        } else null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SkuDetailsModel) return false

        if (this.skuDetails != other.skuDetails) return false

        return true
    }

    override fun hashCode(): Int {
        return skuDetails.hashCode()
    }

    override fun toString(): String {
        return "SkuDetailsModel(skuDetails=$skuDetails)"
    }

    companion object {
        /**
         * Number of micros in one currency unit, the divisor for both price conversions.
         */
        private const val MICROS = 1_000_000L
    }
}
