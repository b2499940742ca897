/*
 * Limits how often the location dialog can show, using the last-shown timestamp that
 * LocationSettings returns on each access.
 */
package com.solrolor.location.launcher.condition

import com.solrolor.location.settings.LocationSettings
import java.util.concurrent.TimeUnit

class LocationTimeCondition(
    private val locationSettings: LocationSettings
) {

    companion object {
        /**
         * Timestamp value meaning the dialog was never shown, which allows showing immediately.
         */
        private const val NOT_SHOWN_YET = -1L
        private const val MIN_HOUR_BETWEEN_SHOW = 6
    }

    private val lastShown: Long
        get() = locationSettings.lastLocationPermissionPopupTimestamp()

    private fun Long.notShownYet(): Boolean {
        return this == NOT_SHOWN_YET
    }

    private fun Long.hoursPassed(hours: Int): Boolean {
        // The comparison is strict. With lastShown at T ms, showing is allowed only once the clock
        // exceeds T + 21,600,000 ms for 6 hours.
        return System.currentTimeMillis() > this + TimeUnit.HOURS.toMillis(hours.toLong())
    }

    private fun Long.hasTwelveHoursPassed(): Boolean {
        // Checks against MIN_HOUR_BETWEEN_SHOW, which is 6 hours.
        return hoursPassed(MIN_HOUR_BETWEEN_SHOW)
    }

    fun shouldShow(): Boolean {
        return lastShown.notShownYet() || lastShown.hasTwelveHoursPassed()
    }
}
