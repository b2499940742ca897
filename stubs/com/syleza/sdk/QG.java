// Stand-in for the push-marketing SDK's entry point com.syleza.sdk.QG (vendor code not in the
// tree). There is no marketing server here: events and profile values are only logged.
package com.syleza.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class QG {
    private static QG instance;

    public static synchronized QG getInstance(Context context) {
        if (instance == null) {
            instance = new QG();
        }
        return instance;
    }

    /**
     * An SDK push carries its "message" as a JSON object with the SDK's notificationId.
     */
    public static boolean isQGMessage(String message) {
        try {
            return message != null && new JSONObject(message).has("notificationId");
        } catch (JSONException e) {
            return false;
        }
    }

    public static void logFcmId(Context context) {
        PrefsHelper.log(LogCategory.FCM, Constants2.TAG, "FCM id refreshed");
    }

    public void logEvent(String name) {
        logEvent(name, null);
    }

    public void logEvent(String name, JSONObject parameters) {
        PrefsHelper.log(LogCategory.INCLUDE_LOCAL_DEBUG, Constants2.TAG, "event %s %s", name, parameters);
    }

    public void logEvent(String name, JSONObject parameters, Double valueToSum, String currency) {
        PrefsHelper.log(LogCategory.INCLUDE_LOCAL_DEBUG, Constants2.TAG, "event %s %s %s %s", name, parameters, valueToSum, currency);
    }

    public void logProfile(String key, Object value) {
        PrefsHelper.log(LogCategory.INCLUDE_LOCAL_DEBUG, Constants2.TAG, "profile %s=%s", key, value);
    }
}
