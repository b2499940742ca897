/*
 * Base for managers that fetch data and retry failures after a delay. Subclasses pass each result
 * to onResultEvent, which hands successes to processResult and, on failure, schedules fetchData on
 * a Handler until getMaxRetries is reached. Subclasses may override the retry limit and the delay.
 */
package com.solrolor.data.managers;

import android.os.Handler;
import android.os.Looper;

import com.solrolor.bus.BusProvider;

public abstract class RetriableManager {

    protected final BusProvider busProvider;
    /**
     * Bound to the constructing thread's Looper, so retries run on that thread; Looper.myLooper()
     * is null on a thread without a Looper, so subclasses must be created on a Looper thread.
     */
    private Handler retryHandler = new Handler(Looper.myLooper());
    private final Runnable retryThread = new Runnable() {
        @Override
        public void run() {
            fetchData();
        }
    };
    private int retryCount;

    public RetriableManager(BusProvider busProvider) {
        this.busProvider = busProvider;
    }

    protected void onResultEvent(Result result) {
        if (result.isSuccessful()) {
            processResult(result);
        } else {
            // With the defaults, failures one through ten each schedule fetchData with no
            // arguments after 3000 ms; the eleventh schedules nothing and resets the count to 0,
            // so a later failure starts a new series. A success does not reset the count.
            if (retryCount < getMaxRetries()) {
                retryCount++;
                retryHandler.postDelayed(retryThread, getRetryInterval());
            } else {
                retryCount = 0;
            }
        }
    }

    protected int getMaxRetries() {
        return 10;
    }

    protected int getRetryInterval() {
        return 3000;
    }

    protected abstract void processResult(Result result);

    public abstract void fetchData(Object... params);

}
