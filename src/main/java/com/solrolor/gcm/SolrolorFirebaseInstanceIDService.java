/*
 * Firebase Instance ID callback that runs whenever the push token changes. It reports the change
 * to the QG SDK, then sends the new token and the client version to the app's server through the
 * injected ThriftConnector. The constructor injects from the application object graph, so
 * profileManager and thriftConnector are set before any callback runs.
 */
package com.solrolor.gcm;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.solrolor.Application;
import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.utils.VersionUtils;
import com.syleza.sdk.QG;

import javax.inject.Inject;

public class SolrolorFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Inject
    ProfileManager profileManager;

    @Inject
    ThriftConnector thriftConnector;

    public SolrolorFirebaseInstanceIDService() {
        Application.get(Application.getContext()).inject(this);
    }

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // Only the fact that a token arrived is logged, not the token value.
        Log.d("MyFirebaseIIDService", "Refreshed token received");

        sendRegistrationToServer(refreshedToken);
    }

    /**
     * Persist token to third-party servers.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        QG.logFcmId(getApplicationContext());
        // A failure in QG event logging is caught here so that it cannot stop the server update
        // below.
        try {
            QG.getInstance(getApplicationContext()).logEvent("fcm_token_refreshed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or empty token is not sent to the server, but the QG calls above still run for
        // it.
        if (!TextUtils.isEmpty(token)) {
            // The third argument reads the token again from FirebaseInstanceId instead of reusing
            // the parameter.
            thriftConnector.updateClientInformation(token, VersionUtils.getClientVersion(this), FirebaseInstanceId.getInstance().getToken());
        }
    }
}
