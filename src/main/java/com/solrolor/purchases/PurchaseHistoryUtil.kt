/*
 * Turns a subscription period into display text, choosing the singular or plural month or year
 * string by count.
 */
package com.solrolor.purchases

import android.content.Context

import com.solrolor.R
import com.solrolor.sdk.v2.PeriodUnit

object PurchaseHistoryUtil {

    /**
     * Only MONTH and YEAR produce text; any other unit, or a value of zero or less, returns an
     * empty string. For example, MONTH with 3 uses the plural months string filled with 3.
     */
    fun getPeriodString(context: Context, periodUnit: PeriodUnit, value: Int): String {
        var periodString = ""
        when (periodUnit) {
            PeriodUnit.MONTH -> if (value == 1) {
                periodString = context.getString(R.string.money_unlock_one_month)
            } else if (value > 1) {
                periodString = context.getString(R.string.money_unlock_months, value)
            }
            PeriodUnit.YEAR -> if (value == 1) {
                periodString = context.getString(R.string.money_unlock_one_year)
            } else if (value > 1) {
                periodString = context.getString(R.string.money_unlock_years, value)
            }
            else -> {
            }
        }
        return periodString
    }
}
