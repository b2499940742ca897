/*
 * Tells whether an Activity, or a Context that is or wraps one, is null, finishing or destroyed.
 * The Context overload dispatches to the other two checks.
 */
package com.solrolor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Activity utility class
 */
public class ActivityUtils {
    private ActivityUtils() {
    }

    /**
     * Null, finishing or destroyed activities are skipped, so a repeated call does nothing.
     */
    public static void finishActivity(final Activity activity) {
        if (isFinishing(activity)) {
            return;
        }

        activity.finish();
    }

    public static boolean isFinishing(final Activity activity) {
        return activity == null ||
                activity.isFinishing() ||
                activity.isDestroyed();
    }

    public static boolean isFinishing(final Context context) {
        return context == null
                || (context instanceof Activity && isFinishing((Activity) context))
                || (context instanceof ContextWrapper && isFinishing((ContextWrapper) context));
    }

    public static boolean isNotFinishing(final Context context) {
        return !isFinishing(context);
    }

    /**
     * Because && binds tighter, this reads as null OR (base is an Activity AND it is finishing).
     * Only one wrapper level is unwrapped.
     */
    public static boolean isFinishing(final ContextWrapper contextWrapper) {
        return contextWrapper == null || (contextWrapper.getBaseContext() != null
                && contextWrapper.getBaseContext() instanceof Activity)
                && isFinishing((Activity) contextWrapper.getBaseContext());
    }
}
