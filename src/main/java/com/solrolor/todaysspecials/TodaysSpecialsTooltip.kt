/*
 * Shows the today's-specials tooltip at most once per calendar day, and only when the feature is
 * available, the session is not the first, the local time is 19:00 or later, and the launch was
 * not from a push notification. Each show stores the current time in TodaysSpecialsSettings, and
 * the same-day check reads that time on later calls. The static companion entry builds every
 * collaborator from a Context and a ConfigManager for callers that cannot inject them.
 */
package com.solrolor.todaysspecials

import android.app.Activity
import android.content.Context
import android.view.View
import com.solrolor.data.managers.ConfigManager
import com.solrolor.settings.FirstSessionSettings
import com.solrolor.tooltip.ToolTipManager
import com.solrolor.utils.TimeUtils
import java.util.Calendar

class TodaysSpecialsTooltip(
    private val todaysSpecialsSettings: TodaysSpecialsSettings,
    private val firstSessionSettings: FirstSessionSettings,
    private val todaysSpecialsHelper: TodaysSpecialsHelper,
    private val toolTipManager: ToolTipManager
) {

    fun showToolTipIfApplicable(activity: Activity, anchor: View) {
        if (shouldShowTooltip()) {
            show(activity, anchor)
        }
    }

    private fun show(activity: Activity, view: View) {
        toolTipManager.showTodaysSpecialTooltip(activity, view)
        // Storing the time after showing makes the same-day check block any further tooltip for
        // the rest of that day.
        todaysSpecialsSettings.tooltipShownTimestamp = System.currentTimeMillis()
    }

    private fun shouldShowTooltip(): Boolean {
        // The checks run in order, so the push-notification flags are cleared only when every
        // earlier check passes; a push launch therefore skips one tooltip, and the next call that
        // qualifies shows it.
        return when {
            !todaysSpecialsHelper.isAvailable() -> false
            isFirstSession() -> false
            hasShownTooltipTodays() -> false
            !isAfter7Pm() -> false
            isLaunchedByPN() -> {
                todaysSpecialsSettings.resetPNSettings()
                false
            }
            else -> true
        }
    }

    private fun isFirstSession(): Boolean = firstSessionSettings.isFirstSession()

    private fun hasShownTooltipTodays(): Boolean {
        return TimeUtils.isSameDay(System.currentTimeMillis(), todaysSpecialsSettings.tooltipShownTimestamp)
    }

    /**
     * Uses the hour in the default time zone, so 18:59 gives 18 and returns false, while 19:00
     * gives 19 and returns true.
     */
    private fun isAfter7Pm(): Boolean {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        return calendar.get(Calendar.HOUR_OF_DAY) >= 19
    }

    private fun isLaunchedByPN(): Boolean {
        return todaysSpecialsSettings.isLaunchedByPN()
    }

    companion object {

        /**
         * Each call creates new instances, so state carries over between calls only through the
         * stored preferences.
         */
        @JvmStatic
        fun showToolTipIfApplicable(context: Context, activity: Activity, anchor: View, configManager: ConfigManager) {
            TodaysSpecialsTooltip(
                TodaysSpecialsSettings(context),
                FirstSessionSettings(context),
                TodaysSpecialsHelper(configManager),
                ToolTipManager()
            ).showToolTipIfApplicable(activity, anchor)
        }
    }
}
