// Stand-in for part of the push-marketing SDK (com.syleza.sdk, vendor code not in the tree): what
// its screens do with a notification: cancel it, open its deep link, read its carousel.
package com.syleza.sdk;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.syleza.sdk.pager.PagerActivity;
import com.syleza.sdk.pager.PagerItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class NotificationIntentProcessor {

    private NotificationIntentProcessor() {
    }

    public static void cancelNotification(Context context, int notificationId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notificationId);
    }

    /**
     * Without a deep link the app itself is opened.
     */
    public static void openDeepLink(Context context, String deepLink, Bundle extras) {
        Intent intent = deepLink != null
                ? new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Reads the carousel notification the pager shows: "presentMode" ("slider" or another mode)
     * and "carousel", the names of the stored page images (see ImageLoader).
     */
    public static void handleNotificationData(Context context, JSONObject data) {
        PagerActivity.layoutType = data.optString("presentMode", null);
        List<PagerItem> items = new ArrayList<>();
        JSONArray carousel = data.optJSONArray("carousel");
        for (int i = 0; carousel != null && i < carousel.length(); i++) {
            items.add(new PagerItem(carousel.optString(i)));
        }
        PagerActivity.pagerItems = items;
    }
}
