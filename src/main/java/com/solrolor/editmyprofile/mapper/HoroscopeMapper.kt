/*
 * Turns a birth timestamp into a HOROSCOPE ProfileInfo that holds the zodiac sign for that day.
 * map reduces the millis to a day of month and a zero-based month, then takes the first of the
 * twelve Periods that contains that day. Each Period spans two neighbouring months and tests only
 * those two months, so Capricorn needs no special handling to wrap from December into January. The
 * ranges follow on from one another with no gap or overlap, so exactly one Period matches any real
 * date.
 */
package com.solrolor.editmyprofile.mapper

import com.solrolor.profileinfolabel.ProfileInfo
import java.util.Calendar

class HoroscopeMapper {

    fun map(timestamp: Long): ProfileInfo {
        // Calendar.getInstance uses the device's default time zone, so a timestamp near midnight
        // can give a different day on devices in different zones.
        val birthday = Calendar.getInstance()
            .apply { timeInMillis = timestamp }

        // For 15 March, Calendar.MONTH is 2, which gives Day(15, 2).
        val day = Day(birthday.get(Calendar.DAY_OF_MONTH), birthday.get(Calendar.MONTH))

        // For Day(15, 2), the first match is PISCES: its end month is 2 and 15 <= 20. Since every
        // date matches exactly one Period, the !! below does not fail for a real date.
        val type = horoscope.filter { period: Period -> period.isDayInPeriod(day) }
            .map { period: Period -> period.type }
            .firstOrNull()

        return ProfileInfo(
            type = ProfileInfo.Type.HOROSCOPE,
            infos = listOf(type!!)
        )
    }

    /**
     * Each start day is the day after the previous sign's end, for example AQUARIUS ends on
     * Day(18, 1) and PISCES starts on Day(19, 1).
     */
    private object HOROSCOPE_SIGNS_PERIOD {
        val AQUARIUS = Period(
            Day(20, 0),
            Day(18, 1),
            ProfileInfo.Horoscope.AQUARIUS
        )
        val PISCES = Period(
            Day(19, 1),
            Day(20, 2),
            ProfileInfo.Horoscope.PISCES
        )
        val ARIES = Period(
            Day(21, 2),
            Day(19, 3),
            ProfileInfo.Horoscope.ARIES
        )
        val TAURUS = Period(
            Day(20, 3),
            Day(20, 4),
            ProfileInfo.Horoscope.TAURUS
        )
        val GEMINI = Period(
            Day(21, 4),
            Day(20, 5),
            ProfileInfo.Horoscope.GEMINI
        )
        val CANCER = Period(
            Day(21, 5),
            Day(22, 6),
            ProfileInfo.Horoscope.CANCER
        )
        val LEO = Period(
            Day(23, 6),
            Day(22, 7),
            ProfileInfo.Horoscope.LEO
        )
        val VIRGO = Period(
            Day(23, 7),
            Day(22, 8),
            ProfileInfo.Horoscope.VIRGO
        )
        val LIBRA = Period(
            Day(23, 8),
            Day(22, 9),
            ProfileInfo.Horoscope.LIBRA
        )
        val SCORPIO = Period(
            Day(23, 9),
            Day(21, 10),
            ProfileInfo.Horoscope.SCORPIO
        )
        val SAGITTARIUS = Period(
            Day(22, 10),
            Day(21, 11),
            ProfileInfo.Horoscope.SAGITTARIUS
        )
        /**
         * Capricorn runs from month 11 into month 0, which works because isDayInPeriod compares
         * months only for equality.
         */
        val CAPRICORN = Period(
            Day(22, 11),
            Day(19, 0),
            ProfileInfo.Horoscope.CAPRICORN
        )
    }

    private data class Period(
        val startDay: Day,
        val endDay: Day,
        val type: ProfileInfo.Horoscope
    ) {

        /**
         * This is only correct because startDay and endDay always fall in different months. For
         * Day(5, 0), the CAPRICORN end branch holds because 5 <= 19, and the AQUARIUS start branch
         * fails because 5 < 20.
         */
        fun isDayInPeriod(day: Day) =
            (day.month == startDay.month && day.day >= startDay.day)
                    || (day.month == endDay.month && day.day <= endDay.day)
    }

    /**
     * Because the periods do not overlap, the order of this list does not change which sign
     * firstOrNull returns.
     */
    private val horoscope = listOf(
        HOROSCOPE_SIGNS_PERIOD.AQUARIUS,
        HOROSCOPE_SIGNS_PERIOD.PISCES,
        HOROSCOPE_SIGNS_PERIOD.ARIES,
        HOROSCOPE_SIGNS_PERIOD.TAURUS,
        HOROSCOPE_SIGNS_PERIOD.GEMINI,
        HOROSCOPE_SIGNS_PERIOD.CANCER,
        HOROSCOPE_SIGNS_PERIOD.LEO,
        HOROSCOPE_SIGNS_PERIOD.VIRGO,
        HOROSCOPE_SIGNS_PERIOD.LIBRA,
        HOROSCOPE_SIGNS_PERIOD.SCORPIO,
        HOROSCOPE_SIGNS_PERIOD.SAGITTARIUS,
        HOROSCOPE_SIGNS_PERIOD.CAPRICORN
    )

    // month is zero-based, as in Calendar.MONTH
    private data class Day(
        val day: Int,
        val month: Int
    )
}
