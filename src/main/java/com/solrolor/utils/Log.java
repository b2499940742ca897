package com.solrolor.utils;

/**
 * android.util.Log with a tag taken from any object: a String is used as it is, a Class by its
 * simple name, anything else by the simple name of its class. A null message is logged as "null".
 */
public final class Log {

    private Log() {
    }

    public static void v(Object tag, String message) {
        android.util.Log.v(tagOf(tag), String.valueOf(message));
    }

    public static void d(Object tag, String message) {
        android.util.Log.d(tagOf(tag), String.valueOf(message));
    }

    public static void i(Object tag, String message) {
        android.util.Log.i(tagOf(tag), String.valueOf(message));
    }

    public static void w(Object tag, String message) {
        android.util.Log.w(tagOf(tag), String.valueOf(message));
    }

    public static void e(Object tag, String message) {
        android.util.Log.e(tagOf(tag), String.valueOf(message));
    }

    public static void e(Object tag, Throwable throwable) {
        android.util.Log.e(tagOf(tag), String.valueOf(throwable), throwable);
    }

    private static String tagOf(Object tag) {
        if (tag instanceof String) {
            return (String) tag;
        }
        if (tag instanceof Class) {
            return ((Class<?>) tag).getSimpleName();
        }
        return tag == null ? "null" : tag.getClass().getSimpleName();
    }
}
