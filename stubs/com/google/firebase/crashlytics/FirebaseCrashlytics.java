// Stand-in for com.google.firebase:firebase-crashlytics (FirebaseCrashlytics), which no registry
// serves. Nothing is sent anywhere: each call is logged.
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    @NonNull
    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void recordException(@NonNull Throwable throwable) {
        Log.w(TAG, "recordException", throwable);
    }

    public void setUserId(@NonNull String identifier) {
        Log.d(TAG, "setUserId " + identifier);
    }
}
