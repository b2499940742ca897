// Stand-in for GoogleAnalytics of com.google.android.gms:play-services-analytics (its classes,
// in play-services-analytics-impl, are not served). Nothing is sent anywhere.
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** configResId is the tracker's XML configuration; it is only logged. */
    public Tracker newTracker(int configResId) {
        Log.d(Tracker.TAG, "newTracker 0x" + Integer.toHexString(configResId));
        return new Tracker();
    }
}
