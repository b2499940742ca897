// Stand-in for the push-marketing SDK's com.syleza.sdk.NotificationIntentService (vendor code not
// in the tree). It does not draw the SDK's notifications: it keeps the latest SDK message where
// the carousel screen (pager.PagerActivity) reads it.
package com.syleza.sdk;

import android.app.IntentService;
import android.content.Intent;

public class NotificationIntentService extends IntentService {

    public NotificationIntentService() {
        super("NotificationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String message = intent != null ? intent.getStringExtra("message") : null;
        if (message != null) {
            PrefsHelper.save(Constants2.NOTIFICATION_DATA_KEY, message, this);
            PrefsHelper.log(LogCategory.FCM, Constants2.TAG, "message received");
        }
    }
}
