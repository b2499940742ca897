/*
 * Converts density-independent pixels to pixels using the display metrics of the context's
 * resources. The int overload widens its argument and delegates to the float one.
 */
package com.solrolor.utils;

import android.content.Context;
import android.util.TypedValue;

public final class DimenUtils {

    private DimenUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        // At density 2.0, 8 dp becomes 16.0f. The result is not rounded, so callers decide how to
        // turn it into whole pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }
}
