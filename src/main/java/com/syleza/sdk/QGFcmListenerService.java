/*
 * Forwards Firebase messages to NotificationIntentService. When the data payload holds a "message"
 * key, that value is passed as a string extra with the notification action. Messages without that
 * key, without a sender or without an application context are dropped.
 */
package com.syleza.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class QGFcmListenerService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String from = remoteMessage.getFrom();
        Map data = remoteMessage.getData();

        if (data.containsKey("message")) {
            Bundle fcmMessageBundle = new Bundle();
            // toString is needed because the raw Map returns Object values.
            fcmMessageBundle.putString("message", data.get("message").toString());

            Context context = getApplicationContext();
            if (from != null && context != null) {
                Intent startService = new Intent(context,
                        NotificationIntentService.class);
                startService.setAction(Constants2.NOTIFICATION_ACTION);
                startService.putExtras(fcmMessageBundle);
                context.startService(startService);
            }
        }
    }
}
