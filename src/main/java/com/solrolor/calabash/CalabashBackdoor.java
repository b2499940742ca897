/*
 * Holds an Android Context and a NotificationSender, both given once at construction and kept in
 * final fields; no other behavior is defined.
 */
package com.solrolor.calabash;

import android.content.Context;

import com.solrolor.fcm.NotificationSender;

public class CalabashBackdoor {

    private final Context context;

    private final NotificationSender notificationSender;

    //region Life cycle
    public CalabashBackdoor(Context context, NotificationSender notificationSender) {
        this.context = context;
        this.notificationSender = notificationSender;
    }
    //endregion
}
