/*
 * Signs a user in and builds a RemoteMessage whose bundle carries only the uninstall-tracking key.
 * It hands the message straight to the app's messaging service, built by Robolectric, and then
 * checks that the shadow NotificationManager holds no notification.
 */
package com.solrolor.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.solrolor.BackendTest;
import com.solrolor.SignedUpUsers;
import com.solrolor.sdk.v2.Gender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A data-only push (no alert, no notification part), such as the uninstall tracker's silent one,
 * reaches a signed-in user's phone: it is taken without a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class DataPushTest extends BackendTest {

    @Test
    public void theUninstallTrackersSilentPushIsTakenWithoutANotification() throws Exception {
        // Signing in first makes the push arrive for a signed-in user, the case the class comment
        // describes.
        SignedUpUsers.signIn("google-push-1", "Anna", Gender.FEMALE);
        Bundle push = new Bundle();
        push.putString("af-uinstall-tracking", "true");

        // setupService runs the service's creation before onMessageReceived is called directly, so
        // the message takes no path through Firebase's own delivery.
        Robolectric.setupService(SolrolorFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Counting every notification the shadow holds, rather than one id, catches a notification
        // posted under any id or tag.
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }
}
