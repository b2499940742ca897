package com.solrolor.utils;

import android.net.Uri;
import android.text.TextUtils;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence value) {
        return TextUtils.isEmpty(value);
    }

    public static boolean isNotEmpty(CharSequence value) {
        return !TextUtils.isEmpty(value);
    }

    /**
     * A stable non-negative number for an id string, e.g. a group's address, so it can stand in
     * a numeric id column. 0 for null.
     */
    public static int getHashId(String value) {
        return value == null ? 0 : value.hashCode() & Integer.MAX_VALUE;
    }

    /**
     * The photo id of a photo URL: the number its file name starts with, e.g. 1234 for
     * ".../photos/1234.jpg". -1 when the URL has no such number.
     */
    public static int getPhotoId(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null) {
            return -1;
        }
        int end = 0;
        while (end < name.length() && Character.isDigit(name.charAt(end))) {
            end++;
        }
        try {
            return end == 0 ? -1 : Integer.parseInt(name.substring(0, end));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
