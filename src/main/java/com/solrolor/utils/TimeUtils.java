/*
 * Formats millisecond durations as day, hour and minute text and compares instants by calendar day
 * or year in the device's default time zone.
 */
package com.solrolor.utils;

import java.util.Calendar;

public class TimeUtils {

    public static String getTimeString(long millis) {
        // Zero or negative durations return a fixed string whose form differs from the formatted
        // output, which uses M rather than MIN.
        if (millis <= 0) {
            return "0 H 0 MIN";
        }
        String time;

        // Each unit is taken from the total and reduced modulo the next larger unit, and seconds
        // are dropped. For 90,061,000 ms: minutes 1501 % 60 = 1, hours 25 % 24 = 1, days 1, giving
        // 01 D 01 H 01 M.
        long minutes = (millis / (1000 * 60)) % 60;
        long hours = (millis / (1000 * 60 * 60)) % 24;
        long days = (millis / (1000 * 60 * 60 * 24));

        if (days > 0) {
            time = String.format("%02d D %02d H %02d M", days, hours, minutes);
        } else {
            time = String.format("%02d H %02d M", hours, minutes);
        }

        return time;
    }

    public static String getDefaultTimeString(long millis) {
        if (millis <= 0) {
            return "0:0:0";
        }

        // Hours are taken modulo 24, so whole days are lost: 90,061,000 ms gives 01:01:01.
        return String.format("%02d:%02d:%02d", (millis / 3600000) % 24, (millis / 60000) % 60, (millis / 1000) % 60);
    }

    public static boolean isSameDay(long timeOne, long timeTwo){
        Calendar calendarOne = Calendar.getInstance();
        calendarOne.setTimeInMillis(timeOne);
        Calendar calendarTwo = Calendar.getInstance();
        calendarTwo.setTimeInMillis(timeTwo);

        // Era and year are compared along with day of year, so the same date in different years
        // does not match.
        return calendarOne.get(Calendar.ERA) == calendarTwo.get(Calendar.ERA)
                && calendarOne.get(Calendar.YEAR) == calendarTwo.get(Calendar.YEAR)
                && calendarOne.get(Calendar.DAY_OF_YEAR) == calendarTwo.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameYear(long timeOne, long timeTwo){
        Calendar calendarOne = Calendar.getInstance();
        calendarOne.setTimeInMillis(timeOne);
        Calendar calendarTwo = Calendar.getInstance();
        calendarTwo.setTimeInMillis(timeTwo);

        return calendarOne.get(Calendar.ERA) == calendarTwo.get(Calendar.ERA)
                && calendarOne.get(Calendar.YEAR) == calendarTwo.get(Calendar.YEAR);
    }

    public static boolean isToday(long time) {
        return isSameDay(time, System.currentTimeMillis());
    }

}
