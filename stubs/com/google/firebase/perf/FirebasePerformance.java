// Stand-in for com.google.firebase:firebase-perf (FirebasePerformance), which no registry serves.
package com.google.firebase.perf;

import androidx.annotation.NonNull;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {

    /** A trace that logs its name and length when stopped. */
    @NonNull
    public static Trace startTrace(@NonNull String traceName) {
        return new Trace(traceName);
    }
}
