/*
 * Shows a local notification when its broadcast arrives, with the app name as title and the
 * intent's "title" extra as body text. onReceive picks a path by API level. From API 26 it uses a
 * channel-bound builder and posts through the system NotificationManager; below that it uses the
 * channel-less builder and posts through NotificationManagerCompat. Both paths tap through to
 * MainActivity and post under the same fixed ID, so each new notification replaces the last.
 */
package com.solrolor.receivers;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.solrolor.R;
import com.solrolor.activity.MainActivity;

public class LocalNotificationReceiver extends BroadcastReceiver {

    private static int LIKE_REMINDER_NOTIFICATION_ID = 11;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            updateNotification(context, intent.getStringExtra("title"));
        } else {
            updateNoticationBelowOreo(context, intent.getStringExtra("title"));
        }
    }

    private void updateNoticationBelowOreo(final Context context, final String title) {
        // The one-argument Notification.Builder constructor takes no channel, which is why this
        // path is used only below API 26.
        final Notification.Builder builder = new Notification.Builder(context);
        builder.setContentTitle(context.getString(R.string.app_name));
        builder.setContentText(title);
        builder.setSmallIcon(R.drawable.logo);
        // FLAG_IMMUTABLE keeps holders of the PendingIntent from altering its intent;
        // FLAG_UPDATE_CURRENT reuses a matching one and refreshes its extras.
        builder.setContentIntent(
                PendingIntent.getActivity(
                        context,
                        1,
                        new Intent(context, MainActivity.class),
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        final Notification notification = builder.build();


        final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(LIKE_REMINDER_NOTIFICATION_ID, notification);

    }

    @TargetApi(Build.VERSION_CODES.O)
    private void updateNotification(final Context context, final String title) {
        PendingIntent contentIntent = PendingIntent.getActivity(
                context,
                1,
                new Intent(context, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );

        // Builds with the "default" channel ID, since API 26 ties every notification to a channel;
        // setAutoCancel removes the notification once it is tapped.
        final Notification notification = new Notification.Builder(context.getApplicationContext(), "default")
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(title)
                .setSmallIcon(R.drawable.logo)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService can return null, in which case nothing is posted.
        if (notificationManager != null) {
            notificationManager.notify(LIKE_REMINDER_NOTIFICATION_ID, notification);
        }
    }

}
