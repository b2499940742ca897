/*
 * Turns a nullable responsiveness rate into display strings. ResponsiveHelper first classifies the
 * rate into a Type, and the matching Context string resources are then looked up. Each of the
 * three public methods covers a different subset of types and returns a Result pair. Any type a
 * method does not handle produces an empty status.
 */
package com.solrolor.provider

import android.content.Context
import com.solrolor.R
import com.solrolor.helper.ResponsiveHelper

class ResponsiveStringProvider(private val context: Context, private val responsiveHelper: ResponsiveHelper) {

    /**
     * This is the only method that fills secondary text, and it covers all four named types. Any
     * other type yields "" for both status and secondary.
     */
    fun selfResponseStrings(responsiveRate: Double?): Result {
        return when (responsiveHelper.responsiveType(responsiveRate)) {
            ResponsiveHelper.Type.NOT_RESPONSIVE -> result(notResponsive(), notResponsiveSecondary())

            ResponsiveHelper.Type.RESPONSIVE -> result(responsive(), responsiveSecondary())

            ResponsiveHelper.Type.VERY_RESPONSIVE -> result(veryResponsive(), veryResponsiveSecondary())

            ResponsiveHelper.Type.NOT_READY -> result(notReady(), notReadySecondary())

            else -> result("")
        }
    }

    /**
     * Only RESPONSIVE and VERY_RESPONSIVE produce a status here, with empty secondary text.
     * NOT_RESPONSIVE and NOT_READY fall to the else branch and return "".
     */
    fun otherResponseStrings(responsiveRate: Double?): Result {
        return when (responsiveHelper.responsiveType(responsiveRate)) {
            ResponsiveHelper.Type.RESPONSIVE -> result(responsive())

            ResponsiveHelper.Type.VERY_RESPONSIVE -> result(veryResponsive())

            else -> result("")
        }
    }

    /**
     * A tip exists only for NOT_RESPONSIVE and RESPONSIVE. VERY_RESPONSIVE, NOT_READY and any
     * other type return an empty tip.
     */
    fun connectTip(responsiveRate: Double?): Result {
        return when (responsiveHelper.responsiveType(responsiveRate)) {
            ResponsiveHelper.Type.NOT_RESPONSIVE -> result(tipNotResposnive())

            ResponsiveHelper.Type.RESPONSIVE -> result(tipResponsive())

            else -> result("")
        }
    }

    /**
     * secondary defaults to "", so every single-argument call produces a Result with empty
     * secondary text.
     */
    private fun result(status: String, secondary: String = ""): Result {
        return Result(status, secondary)
    }

    private fun veryResponsive() = context.getString(R.string.very_responsive)

    private fun veryResponsiveSecondary() = context.getString(R.string.very_responsive_secondary)

    private fun responsive() = context.getString(R.string.responsive)

    private fun responsiveSecondary() = context.getString(R.string.responsive_secondary)

    private fun notResponsive() = context.getString(R.string.not_responsive)

    private fun notResponsiveSecondary() = context.getString(R.string.not_responsive_secondary)

    private fun notReady() = context.getString(R.string.not_ready)

    private fun notReadySecondary() = context.getString(R.string.not_ready_secondary)

    private fun tipResponsive() = context.getString(R.string.tip_responsive)

    private fun tipNotResposnive() = context.getString(R.string.tip_not_responsive)

    /**
     * status holds the primary text and secondary the supporting line. Either one is "" when the
     * chosen branch supplies no text.
     */
    data class Result(val status: String, val secondary: String)
}
