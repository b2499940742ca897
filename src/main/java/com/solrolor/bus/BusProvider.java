package com.solrolor.bus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * The app's one Otto bus. Events posted off the main thread are handed to the main thread, so
 * subscribers (screens, views, managers) always run there. Screens that register themselves
 * beside BaseActivity (ChatActivity, DiamondStoreActivity) stay registered once.
 */
public class BusProvider extends Bus {

    private final Handler mainHandler;
    private final Set<Object> registered = Collections.newSetFromMap(new IdentityHashMap<>());

    public BusProvider(Context context) {
        super(ThreadEnforcer.ANY);
        mainHandler = new Handler(context.getMainLooper());
    }

    @Override
    public synchronized void register(Object object) {
        if (registered.add(object)) {
            super.register(object);
        }
    }

    @Override
    public synchronized void unregister(Object object) {
        if (registered.remove(object)) {
            super.unregister(object);
        }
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
