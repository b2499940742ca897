// Stand-in for Tracker of com.google.android.gms:play-services-analytics (its classes, in
// play-services-analytics-impl, are not served). Nothing is sent anywhere: each hit is logged with
// the values set on the tracker.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    static final String TAG = "GoogleAnalytics";

    private final Map<String, String> params = new HashMap<>();

    Tracker() {
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        Log.d(TAG, "enableAdvertisingIdCollection " + enabled);
    }

    public void set(String key, String value) {
        params.put(key, value);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(params);
        sent.putAll(hit);
        Log.d(TAG, "hit " + sent);
    }
}
