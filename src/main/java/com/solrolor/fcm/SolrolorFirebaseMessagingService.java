/*
 * Handles push messages and token refreshes from Firebase Cloud Messaging while a user is signed
 * in. The constructor fills the three injected fields from the application's graph.
 * onMessageReceived copies the message's data map into a Bundle and gives it to
 * NotificationSender. The notification shown is either a preset alert, one built from the
 * notification part's title and body, or one with null title and body. onNewToken passes a
 * non-empty new token to the server, together with the profile's token and the client version,
 * through ThriftConnector.
 */
package com.solrolor.fcm;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.solrolor.Application;
import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.utils.VersionUtils;

import javax.inject.Inject;

import timber.log.Timber;

@SuppressWarnings("WeakerAccess")
public class SolrolorFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "SolrolorFirebaseMessagingService";

    /**
     * These three fields are null until the constructor's injection runs; onMessageReceived checks
     * only profileManager.
     */
    @Inject ProfileManager profileManager;
    @Inject ThriftConnector thriftConnector;
    @Inject NotificationSender notificationSender;

    public SolrolorFirebaseMessagingService() {
        super();
        // With no application context, injection is skipped and the fields stay null, so
        // onMessageReceived drops every message through its null check.
        if (Application.getContext() != null) {
            Application.get(Application.getContext()).inject(this);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (profileManager != null && profileManager.hasUser()) {
            Bundle extras = new Bundle();
            if (remoteMessage.getData() != null) {
                for (String key : remoteMessage.getData().keySet()) {
                    // Each data entry becomes a string extra under the same key, so data
                    // {"alert":"Hi","id":"7"} gives a Bundle holding both keys and takes the alert
                    // branch.
                    extras.putString(key, remoteMessage.getData().get(key));
                }
            }
            // when there is an "alert" field, we'll raise a set notification
            // else we'll do it ourselves with the given title + body
            if (extras.containsKey("alert")) {
                notificationSender.sendNotification(extras, TAG);
            } else if (remoteMessage.getNotification() != null) {
                notificationSender.sendNotificationWithTitleAndBody(extras, TAG, remoteMessage.getNotification()
                        .getTitle(), remoteMessage.getNotification()
                        .getBody());
            } else {
                // A data-only message has no notification part: no title and body.
                notificationSender.sendNotificationWithTitleAndBody(extras, TAG, null, null);
            }
        } else {
            Timber.d("DI error or the user not logged in, ignoring PN.");
        }
    }

    @Override
    public void onNewToken(String instanceId) {
        super.onNewToken(instanceId);

        sendRegistrationToServer(instanceId);
    }

    private void sendRegistrationToServer(String refreshedToken) {
        // A null or empty token is not sent to the server.
        if (!TextUtils.isEmpty(refreshedToken)) {
            thriftConnector.updateClientInformation(profileManager.getToken(), VersionUtils.getClientVersion(this), refreshedToken);
        }
    }
}
