// Stand-in for part of the push-marketing SDK (com.syleza.sdk, vendor code not in the tree):
// logging, the SDK's preferences and opening a URL.
package com.syleza.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

public final class PrefsHelper {
    private static final String PREFS_NAME = "qg_prefs";

    private PrefsHelper() {
    }

    public static void log(LogCategory category, String tag, String format, Object... args) {
        Log.d(tag, category + ": " + String.format(format, args));
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public static String get(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void save(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
