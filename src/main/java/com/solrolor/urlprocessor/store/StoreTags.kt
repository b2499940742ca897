/*
 * Holds the string markers for store placeholders: REGEX finds a whole tag that starts with the
 * purchase or subscription prefix and ends with '#', and the Helper checks sort a found tag by
 * plain substring tests against the SUBSCRIPTION and POINT names.
 */
package com.solrolor.urlprocessor.store

object StoreTags {

    val START_PURCHASE = "#PURCHASE"
    val START_SUBSCRIPTION = "#SUBSCRIPTION"
    /**
     * Each alternative needs at least one character from 1-9, A-Z or '_' before the closing '#',
     * so '#SUBSCRIPTION3_MONTH_PRICE#' matches whole, while a lowercase letter stops the match.
     */
    val REGEX = "$START_PURCHASE[1-9A-Z_]+#|$START_SUBSCRIPTION[1-9A-Z_]+#"

    val PRICE = "_PRICE#"
    var TOTAL_PRICE = "_TOTAL_PRICE#"
    val PREVIOUS_PRICE = "_PREVIOUS_PRICE#"
    val DISCOUNT = "_DISCOUNT#"
    val END_OFFER = "_END_OFFER#"
    val OFFER_TITLE = "_OFFER_TITLE#"
    val LINK = "_LINK#"
    val TEXT = "_TEXT#"
    val INTRODUCTORY_PRICE = "_INTRODUCTORY_PRICE#"
    val TOC = "_TOC#"

    object SUBSCRIPTION {
        val BASE = "MONTH"
        val SUBSCRIPTION_MONTH_1 = "1_$BASE"
        val SUBSCRIPTION_MONTH_3 = "3_$BASE"
        val SUBSCRIPTION_MONTH_6 = "6_$BASE"
        val SUBSCRIPTION_MONTH_12 = "12_$BASE"
    }

    object POINT {
        val BASE = "POINTS"

        val POINTS_1000 = "1000_$BASE"
        val POINTS_3000 = "3000_$BASE"
        val POINTS_6000 = "6000_$BASE"
        val POINTS_10000 = "10000_$BASE"
    }

    object Helper {
        val SUBSCRIPTION_FILTER = arrayOf(".premium.1m",
                ".premium.3m", ".premium.6m", ".premium.1y", ".premium.12m", ".premium.intro.1m")

        val POINTS_FILTER = arrayOf("1000", "3000", "6000", "10000")

        /**
         * These tests match anywhere in the tag, so '#SUBSCRIPTION1_MONTH_PRICE#' passes here, but
         * '12_MONTH' does not contain '1_MONTH'.
         */
        fun isSubscription1Month(tag: String) = tag.contains(SUBSCRIPTION.SUBSCRIPTION_MONTH_1)

        fun isSubscription3Months(tag: String) = tag.contains(SUBSCRIPTION.SUBSCRIPTION_MONTH_3)

        fun isSubscription6Months(tag: String) = tag.contains(SUBSCRIPTION.SUBSCRIPTION_MONTH_6)

        fun isSubscription12Months(tag: String) = tag.contains(SUBSCRIPTION.SUBSCRIPTION_MONTH_12)

        fun is1000Points(tag: String) = tag.contains(POINT.POINTS_1000)

        fun is3000Points(tag: String) = tag.contains(POINT.POINTS_3000)

        fun is6000Points(tag: String) = tag.contains(POINT.POINTS_6000)

        fun is10000Points(tag: String) = tag.contains(POINT.POINTS_10000)

        /**
         * Only 'MONTH' is checked, not the prefix, so a purchase tag naming months also counts.
         */
        fun isSubscription(tag: String) = tag.contains(SUBSCRIPTION.BASE)

        fun isPoints(tag: String) = tag.contains(POINT.BASE)
    }
}
