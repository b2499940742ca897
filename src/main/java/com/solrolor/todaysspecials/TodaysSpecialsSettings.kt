/*
 * Keeps today's-specials state in a private SharedPreferences file: when the tooltip was last
 * shown and whether the app was launched from either of two push-notification kinds. The
 * preferences file is opened lazily on first use. Writes go through apply, which updates the
 * in-memory values at once and saves them to disk in the background.
 */
package com.solrolor.todaysspecials

import android.content.Context
import android.content.SharedPreferences

class TodaysSpecialsSettings(private val context: Context) {

    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)
    }

    /**
     * Reads -1 until a timestamp has been written.
     */
    var tooltipShownTimestamp: Long
        get() = sharedPreferences.getLong(KEY.TOOLTIP_TIMESTAMP, -1L)
        set(timestamp) = sharedPreferences.edit().putLong(KEY.TOOLTIP_TIMESTAMP, timestamp).apply()

    fun setIsLaunchedByDailyPicksPN(show: Boolean) {
        sharedPreferences.edit().putBoolean(KEY.IS_LAUNCHED_BY_DAILY_PICKS_PN, show).apply()
    }

    fun setIsLaunchedByTodaysSpecialsPN(show: Boolean) {
        sharedPreferences.edit().putBoolean(KEY.IS_LAUNCHED_BY_TODAYS_SPECIALS_PN, show).apply()
    }

    private fun isLaunchedByDailyPicksPN(): Boolean {
        return sharedPreferences.getBoolean(KEY.IS_LAUNCHED_BY_DAILY_PICKS_PN, false)
    }

    private fun isLaunchedByTodaysSpecialsPN(): Boolean {
        return sharedPreferences.getBoolean(KEY.IS_LAUNCHED_BY_TODAYS_SPECIALS_PN, false)
    }

    /**
     * Clears both launch flags, so isLaunchedByPN returns false until either setter stores true
     * again.
     */
    fun resetPNSettings() {
        setIsLaunchedByDailyPicksPN(false)
        setIsLaunchedByTodaysSpecialsPN(false)
    }

    /**
     * True when either push-notification flag is set; a missing key counts as false.
     */
    fun isLaunchedByPN(): Boolean {
        return isLaunchedByDailyPicksPN() || isLaunchedByTodaysSpecialsPN()
    }

    private object KEY {
        const val TOOLTIP_TIMESTAMP = "tooltip_timestamp"
        const val IS_LAUNCHED_BY_DAILY_PICKS_PN = "is_launched_by_daily_picks_pn"
        const val IS_LAUNCHED_BY_TODAYS_SPECIALS_PN = "is_launched_by_todays_specials_pn"
    }

    companion object {
        private const val PREF_FILE = "todays_specials_settings"
    }
}
