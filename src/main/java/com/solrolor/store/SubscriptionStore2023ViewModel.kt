/*
 * Holds the subscription store screen state in a StateFlow and turns optional one-, six- and
 * twelve-month price details into display models. loadProducts derives each plan's total and
 * per-week price text and the savings of the longer plans against the monthly weekly price. It
 * writes all three models in one state update. selectProduct only changes the selected product id.
 */
package com.solrolor.store

import androidx.lifecycle.ViewModel
import com.solrolor.billing.SkuDetailsModel
import com.solrolor.views.SubscriptionProductOptionModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Currency
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

class SubscriptionStore2023ViewModel(): ViewModel() {
    /**
     * Only this class writes the state; observers get the read-only view below, and each change
     * goes through update, so every copy starts from the latest value.
     */
    private val _uiState: MutableStateFlow<SubscriptionStoreUiState> = MutableStateFlow(SubscriptionStoreUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Stores the given id as is, without checking it against the loaded products.
     */
    fun selectProduct(product: String){
        _uiState.update { it.copy(selectedProduct = product) }
    }

    companion object

    fun loadProducts(product1m: SkuDetailsModel?, product12m: SkuDetailsModel?, product6m:SkuDetailsModel?) {
        try {
            val currencyCode: String? = product1m?.skuDetails?.priceCurrencyCode
            // The monthly product alone supplies the symbol used in all six price texts; if it or
            // its currency code is missing, getInstance throws, and the catch logs it and leaves
            // the state unchanged.
            val currencySymbol: String = Currency.getInstance(currencyCode).symbol

            // weekly prices: 4 weeks per month, 26 per six months, 52 per year
            val oneMonthPrice: Double? = product1m?.bigDecimalPrice?.toDouble()
            val oneMonthDisplayPrice = formatToMoneyString(oneMonthPrice)
            // Example: a monthly price of 9.99 gives 9.99 / 4 = 2.4975, rounded to 2.50 and
            // stripped to 2.5.
            val priceInWeeklyOneMonth: Double? = product1m?.bigDecimalPrice?.let { formatWeeklyPrice(it, 4)}?.toDouble()
            val weeklyDisplayPriceOneMonth = formatToMoneyString(priceInWeeklyOneMonth)

            val sixMonthPrice: Double? = product6m?.bigDecimalPrice?.toDouble()
            val sixMonthDisplayPrice = formatToMoneyString(sixMonthPrice)
            val priceInWeeklySixMonth: Double? = product6m?.bigDecimalPrice?.let {formatWeeklyPrice(it, 26)}?.toDouble()
            val weeklyDisplayPriceSixMonth= formatToMoneyString(priceInWeeklySixMonth)

            val yearlyPrice: Double? = product12m?.bigDecimalPrice?.toDouble()
            val yearlyDisplayPrice = formatToMoneyString(yearlyPrice)
            val priceInWeeklyYearly: Double? = product12m?.bigDecimalPrice?.let {formatWeeklyPrice(it, 52)}?.toDouble()
            val weeklyDisplayPriceYearly = formatToMoneyString(priceInWeeklyYearly)

            // With a monthly weekly price of 2.5 and a yearly price of 59.99 (59.99 / 52 rounds to
            // 1.15), the saving is (2.5 - 1.15) / 2.5 * 100, about 54, truncated by toInt.
            val percentageDifferenceYearly = calculatePercentageDifference(priceInWeeklyOneMonth, priceInWeeklyYearly)
            val percentageDifferenceSixMonth = calculatePercentageDifference(priceInWeeklyOneMonth, priceInWeeklySixMonth)

            _uiState.update {
                it.copy(
                    product1mModel = SubscriptionProductOptionModel(
                        totalPriceText = currencySymbol + oneMonthDisplayPrice,
                        monthCount = 1,
                        pricePerWeekText = currencySymbol + weeklyDisplayPriceOneMonth,
                        savePercentage = 0
                    ),

                    product12mModel = SubscriptionProductOptionModel(
                        totalPriceText = currencySymbol + yearlyDisplayPrice,
                        monthCount = 12,
                        pricePerWeekText = currencySymbol + weeklyDisplayPriceYearly,
                        savePercentage = percentageDifferenceYearly
                    ),

                    product6mModel = SubscriptionProductOptionModel(
                        totalPriceText = currencySymbol + sixMonthDisplayPrice ,
                        monthCount = 6,
                        pricePerWeekText = currencySymbol + weeklyDisplayPriceSixMonth,
                        savePercentage = percentageDifferenceSixMonth
                    )
                )
            }

        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun formatToMoneyString(value: Double?): String {
        // A null value gives an empty string, so that plan's text is just the symbol; otherwise
        // thousands are grouped and at most two fraction digits are kept.
        return value?.let { DecimalFormat("#,###.##").format(it) } ?: ""
    }

    private fun formatWeeklyPrice(price: BigDecimal, numberOfWeeks: Int): BigDecimal {
        // The quotient keeps the price's own scale, so a two-decimal price gives a two-decimal
        // weekly price before trailing zeros are dropped.
        val scale = price.scale()
        return price.divide(BigDecimal(numberOfWeeks), scale, RoundingMode.HALF_UP).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros()
    }

    private fun calculatePercentageDifference(value1: Double?, value2: Double?): Int {
        // Returns 0 when either weekly price is missing.
        return if (value1 != null && value2 != null && !value2.equals(0)) {
            (((value1 - value2) / value1) * 100).toInt()
        } else {
            0
        }
    }
}
