/*
 * Static helpers that classify message strings and pass report events to QG.
 */
package com.solrolor.utils;

import android.content.Context;
import android.text.TextUtils;

import com.solrolor.report.model.Event;
import com.syleza.sdk.QG;

import org.json.JSONObject;

public final class QGUtils {

    public static boolean isMultiMediaMessage(String message) {
        // A text check, not a JSON parse. The trimmed message must start with "{" and contain any
        // listed key somewhere, so "{\"image_url\":1}" passes and "see image_url" does not.
        return !TextUtils.isEmpty(message) && message.trim().startsWith("{") && (
                message.contains("image_url")
                        || message.contains("gif_url")
                        || message.contains("video_thumb_url")
                        || message.contains("video_url")
                        || message.contains("action_url"));
    }

    public static void reportEventToQGraph(Context context, Event event) {
        if (event != null && event.map != null) {
            QG syleZa = QG.getInstance(context);
            if (syleZa != null) {
                JSONObject eventProperties = new JSONObject(event.map);
                // The event's simple class name becomes the event name.
                syleZa.logEvent(event.getClass().getSimpleName(), eventProperties);
            }
        }
    }
}
