/*
 * Keeps per-tutorial show flags in one private SharedPreferences file, keyed by tutorial name. A
 * key never written counts as still to be shown, isPreferenceSet tells that case apart from a
 * stored value, and the setters write locally, one of them also passing the value to
 * FirebaseDBConfigManager.
 */
package com.solrolor.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.solrolor.data.managers.FirebaseDBConfigManager;

public class TutorialStatusUtils {

    /**
     * Preferences file name used by every method; it is not final, so reassigning it would point
     * all reads and writes at another file.
     */
    public static String PREFERENCE_SHOW_TUTORIAL = "PREFERENCE_SHOW_TUTORIAL";

    public static boolean isShouldShowTutorial(Context context, String key) {
        // A null context or empty key answers false, while a missing key answers true through the
        // default below.
        if (context == null || TextUtils.isEmpty(key)) {
            return false;
        }

        return context.getSharedPreferences(PREFERENCE_SHOW_TUTORIAL, Context.MODE_PRIVATE).getBoolean(key, true);
    }

    public static boolean isPreferenceSet(Context context, String key) {
        return context.getSharedPreferences(PREFERENCE_SHOW_TUTORIAL, Context.MODE_PRIVATE).contains(key);
    }

    public static void setShouldShowTutorial(Context context, String key, boolean showTutorial) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_SHOW_TUTORIAL, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, showTutorial);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    public static void setShouldShowTutorialAndUpdateInFirebase(Context context, FirebaseDBConfigManager firebaseDbConfigManager, String key, boolean showTutorial) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_SHOW_TUTORIAL, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, showTutorial);
        editor.apply();
        // The remote update follows the local write, so the local value is already stored even if
        // this call throws.
        firebaseDbConfigManager.setPreferenceValue(key, showTutorial);
    }

    public static boolean isShouldShowAnyHtmlOverlayTutorial(Context context) {
        // True when any of the four overlay tutorials is unset or set to true; evaluation stops at
        // the first such key.
        return isShouldShowTutorial(context, "TUTORIAL_OVERLAY_ONE_TOUCH_GIFT") ||
                isShouldShowTutorial(context, "TUTORIAL_OVERLAY_REAL_GIFT") ||
                isShouldShowTutorial(context, "TUTORIAL_OVERLAY_PROFILE_RATING") ||
                isShouldShowTutorial(context, "TUTORIAL_OVERLAY_PROFILE_ACTIONS");
    }
}
