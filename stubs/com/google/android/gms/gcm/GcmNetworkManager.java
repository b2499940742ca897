// Stand-in for GcmNetworkManager of com.google.android.gms:play-services-gcm, which no registry
// serves. There is no Play services scheduler here: schedule() logs the task and runs nothing.
package com.google.android.gms.gcm;

import android.content.Context;
import android.util.Log;

public class GcmNetworkManager {

    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILURE = 2;

    private static GcmNetworkManager instance;

    public static synchronized GcmNetworkManager getInstance(Context context) {
        if (instance == null) {
            instance = new GcmNetworkManager();
        }
        return instance;
    }

    public void schedule(OneoffTask task) {
        Log.d("GcmNetworkManager", "not run (no scheduler here): " + task);
    }
}
