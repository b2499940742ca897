// Stand-in for com.google.firebase:firebase-perf (Trace), which no registry serves. Nothing is
// sent anywhere: the trace is logged when it stops.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public class Trace {

    private final String name;
    private final long startMillis = SystemClock.elapsedRealtime();

    public Trace(String name) {
        this.name = name;
    }

    public void stop() {
        Log.d("FirebasePerformance", "trace " + name + ": " + (SystemClock.elapsedRealtime() - startMillis) + " ms");
    }
}
