/*
 * Holds process-wide static state: an Android Context set by setContext, a lazily built Google
 * Analytics tracker, and two visibility flags that callers switch on and off. setContext must run
 * before the first getTracker, because the tracker is created from that context.
 */
package com.solrolor.common;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class Application {
    private static Context context;
    private static Tracker mGATracker;
    /**
     * Both flags start false and change only through the setter methods below.
     */
    private static boolean isMainActivityVisible = false;
    private static boolean isAppInForeground = false;

    public static Tracker getTracker() {
        // The tracker is built on the first call and reused afterwards; advertising-id collection
        // is enabled once, when it is created.
        if (mGATracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
            mGATracker = analytics.newTracker(R.xml.ga_app_tracker);
            mGATracker.enableAdvertisingIdCollection(true);
        }
        return mGATracker;
    }

    public static void setContext(Context context) {
        Application.context = context;
    }

    public static Context getContext() {
        return Application.context;
    }

    /**
     * Tracks whether the main activity is currently visible.
     */
    public static void setMainActivityVisible(){
        isMainActivityVisible = true;
    }

    public static void setMainActivityInvisible(){
        isMainActivityVisible = false;
    }

    public static boolean isMainActivityVisible(){
        return isMainActivityVisible;
    }

    public static void setAppInForeground(){
        isAppInForeground = true;
    }

    public static void setAppInBackground(){
        isAppInForeground = false;
    }

    public static boolean isAppInForeground(){
        return isAppInForeground;
    }
}
