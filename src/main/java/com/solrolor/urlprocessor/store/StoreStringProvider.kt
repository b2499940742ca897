/*
 * Resolves store texts from Android string resources through the given Context. Some texts are
 * plain, and others insert a discount, a remaining time, or a count of weeks, months or years.
 * Each public method maps to one resource and forwards to one of three private string overloads,
 * which call getString with no format argument or with one.
 */
package com.solrolor.urlprocessor.store

import android.content.Context
import com.solrolor.common.R

class StoreStringProvider(private val context: Context) {

    fun perMonth(): String = string(R.string.per_month)

    fun discount(discount: String): String = string(R.string.discount, discount)

    fun offerEndsIn(endsIn: String): String = string(R.string.offer_ends_in, endsIn)

    fun moneyUnlockOneWeek(): String = string(R.string.money_unlock_one_week)

    fun moneyUnlockOneMonth(): String = string(R.string.money_unlock_one_month)

    /**
     * The amount is passed as an Int format argument, so the resource's placeholder must accept an
     * integer.
     */
    fun moneyUnlockWeeks(amount: Int): String = string(R.string.money_unlock_weeks, amount)

    fun moneyUnlockMonths(amount: Int): String = string(R.string.money_unlock_months, amount)

    fun moneyUnlockYears(amount: Int): String = string(R.string.money_unlock_years, amount)

    @Suppress("SameParameterValue")
    private fun string(resId: Int): String = context.getString(resId)

    @Suppress("SameParameterValue")
    private fun string(resId: Int, arg: String): String = context.getString(resId, arg)

    @Suppress("SameParameterValue")
    private fun string(resId: Int, arg: Int): String = context.getString(resId, arg)
}
