/*
 * Resets the saved count and text for one notification type when its broadcast arrives. onReceive
 * injects the NotificationGroupManager. Only if the intent carries a "type_notification" extra
 * does it clear the manager, read the current NotificationStatus, zero the message or match fields
 * to match the type, and save the status.
 */
package com.solrolor.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solrolor.Application;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.model.NotificationStatus;
import com.solrolor.objects.TypeNotification;

import javax.inject.Inject;

public class NotificationCancelledReceiver extends BroadcastReceiver {

    @Inject
    NotificationGroupManager notificationGroupManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        Application.get(context).inject(this);

        // Any failed check makes the broadcast a no-op, including the clear() call.
        if(notificationGroupManager != null && intent != null && intent.getExtras() != null && intent.hasExtra("type_notification")) {
            notificationGroupManager.clear();
            // The extra must hold a TypeNotification; a different Serializable would fail this
            // cast.
            TypeNotification notificationType = (TypeNotification) intent.getExtras().getSerializable("type_notification");
            //Get current status saved
            NotificationStatus notificationStatus = notificationGroupManager.getNotificationStatus();
            if(notificationStatus != null){
                if(notificationType == TypeNotification.NEW_MESSAGE) {
                    notificationStatus.setMessageCount(0);
                    notificationStatus.setMessageText("");
                }
                else if(notificationType == TypeNotification.NEW_MATCH) {
                    notificationStatus.setMatchesCount(0);
                    notificationStatus.setMatchesText("");
                }
                //Update saved status
                notificationGroupManager.saveNotificationStatus();
            }
        }
    }
}
