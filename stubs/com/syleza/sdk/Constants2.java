// Stand-in for part of the push-marketing SDK (com.syleza.sdk, vendor code not in the tree): the
// keys and names its in-tree activities and services share.
package com.syleza.sdk;

public final class Constants2 {
    public static final String TAG = "QG";
    public static final String LOG_TAG = "QG";
    public static final String DISMISS_KEY = "qg_dismiss";
    public static final String NOTIFICATION_DATA_KEY = "qg_notification_data";
    // The app's own FCM service starts NotificationIntentService with this action spelled out.
    public static final String NOTIFICATION_ACTION = "QG";
    public static final String EXTRA_OPTIONS = "qg_options";

    private Constants2() {
    }
}
