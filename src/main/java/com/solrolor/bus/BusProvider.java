package com.solrolor.bus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The app's one Otto bus. Events posted off the main thread are handed to the main thread, so
 * subscribers (screens, views, managers) always run there.
 */
public class BusProvider extends Bus {

    private final Handler mainHandler;

    public BusProvider(Context context) {
        super(ThreadEnforcer.ANY);
        mainHandler = new Handler(context.getMainLooper());
    }

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == mainHandler.getLooper()) {
            super.post(event);
        } else {
            mainHandler.post(() -> BusProvider.super.post(event));
        }
    }
}
