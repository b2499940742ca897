// Stand-in for GcmTaskService of com.google.android.gms:play-services-gcm, which no registry
// serves. GcmNetworkManager here runs nothing, so onRunTask is only called by whoever calls it
// directly.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class GcmTaskService extends Service {

    public abstract int onRunTask(TaskParams params);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
