package com.solrolor.multithreading;

import android.os.AsyncTask;

/**
 * An AsyncTask that runs on the shared background executor, so several tasks run at the same time
 * instead of one after another.
 */
public abstract class ConcurrentAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> executeConcurrently(Params... params) {
        return executeOnExecutor(MultithreadingManager.MANAGER.getBackgroundService(), params);
    }
}
