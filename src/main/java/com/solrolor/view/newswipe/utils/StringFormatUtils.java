package com.solrolor.view.newswipe.utils;

import android.content.Context;
import android.view.View;

import com.solrolor.utils.UiUtils;
import com.solrolor.view.newswipe.R;

/**
 * Text formatting shared by the card views.
 */
public final class StringFormatUtils {

    private StringFormatUtils() {
    }

    /**
     * Same letter spacing as UiUtils.setHorizontalTracking.
     */
    public static void setHorizontalTracking(View view, float letterSpace) {
        UiUtils.setHorizontalTracking(view, letterSpace);
    }

    /**
     * A distance in metres as kilometres: with one decimal below 1 km, rounded to whole
     * kilometres from there on.
     */
    public static String formatDistance(Context context, double distance) {
        if (distance < 1000) {
            return context.getString(R.string.txt_format_distance, distance / 1000);
        }
        return context.getString(R.string.txt_format_distance_rounded, Math.round(distance / 1000));
    }
}
