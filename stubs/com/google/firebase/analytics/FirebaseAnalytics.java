// Stand-in for com.google.firebase:firebase-analytics (FirebaseAnalytics), which no registry serves.
// Nothing is sent anywhere: each call is logged.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Keeps one shared instance and never reads the context, which the real getInstance uses to reach
 * the app.
 */
public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    @NonNull
    public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(@NonNull String name, @Nullable Bundle params) {
        Log.d(TAG, "logEvent " + name + " " + params);
    }

    public void setUserId(@Nullable String id) {
        Log.d(TAG, "setUserId " + id);
    }

    public void setUserProperty(@NonNull String name, @Nullable String value) {
        Log.d(TAG, "setUserProperty " + name + "=" + value);
    }

    public void resetAnalyticsData() {
        Log.d(TAG, "resetAnalyticsData");
    }
}
