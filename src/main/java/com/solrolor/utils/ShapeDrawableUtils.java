/*
 * Provides a shared instance whose method builds a filled rectangle drawable with rounded corners
 * from a color and a corner radius.
 */
package com.solrolor.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

@SuppressWarnings("MagicNumber")
public final class ShapeDrawableUtils {

    private ShapeDrawableUtils() {

    }

    @SuppressWarnings("MagicNumber")
    public static final ShapeDrawableUtils INSTANCE = new ShapeDrawableUtils();

    /**
     * Each call returns a new GradientDrawable, so changing one leaves others untouched; the
     * radius applies to all four corners.
     */
    public final Drawable rectangle(int backgroundColor, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(backgroundColor);

        return drawable;
    }
}
