/*
 * Gathers small number helpers: locale-aware integer formatting, parse checks for int and long
 * text, and a Boolean-to-int mapping.
 */
package com.solrolor.utils;

import java.text.NumberFormat;

public final class NumberUtils {

    private NumberUtils() {
    }

    /**
     * Groups thousands in the device's locale, e.g. 12500 as "12,500" in English.
     */
    public static String formatPoints(int points) {
        return NumberFormat.getIntegerInstance().format(points);
    }

    public static boolean isInteger(String value) {
        if (value == null) {
            return false;
        }
        try {
            // parseInt accepts a leading sign, so "-12" and "+7" pass. "", " 1" and "2147483648",
            // which is beyond the int range, fail.
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isLong(String value) {
        if (value == null) {
            return false;
        }
        try {
            // Same rules as isInteger, but over the long range, so "2147483648" passes here.
            Long.parseLong(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 1 for true, 0 for false or null.
     */
    public static int toInt(Boolean value) {
        // Checking for null first avoids the NullPointerException that unboxing null would throw.
        return value != null && value ? 1 : 0;
    }
}
