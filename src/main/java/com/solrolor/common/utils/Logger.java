/*
 * Wraps Android's Log with a debug switch. Both d overloads write only when the flag given at
 * construction is true, and they log a null message as "Null". The e method logs whatever the flag
 * is, but drops null messages.
 */
package com.solrolor.common.utils;

import android.util.Log;

public class Logger {
    private final boolean debug;

    public Logger(boolean debug) {
        this.debug = debug;
    }

    /**
     * Tag is the canonical name of the object's runtime class, or "solrolor" when null.
     */
    private static String getTag(Object clazz) {
        String tag = "solrolor";
        if (clazz != null) {
            tag = clazz.getClass().getCanonicalName();
        }
        return tag;
    }

    public void d(Object clazz, String msg) {
        if (debug) {
            Log.d(getTag(clazz), msg != null ? msg : "Null");
        }
    }

    public void e(Object clazz, String msg) {
        if (msg != null) {
            Log.e(getTag(clazz), msg);
        }
    }

    /**
     * Uses the given tag as is, instead of deriving one from an object's runtime class.
     */
    public void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg != null ? msg : "Null");
        }
    }
}
