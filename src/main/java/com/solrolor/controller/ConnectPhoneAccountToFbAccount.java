/*
 * Links the phone-number login to a social account in two steps. onFbConnectActivityResult reacts
 * to the connect screen's result by asking ThriftConnector to add the social token to the
 * phone-number token, and onAddAuthenticationResponse handles the reply. Success reloads user data
 * through ProfileManager; a TOKEN_ALREADY_ASSIGNED authorization error clears the stored social
 * profile and notifies the optional listener.
 */
package com.solrolor.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solrolor.R;
import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.sdk.v2.AuthorizationErrorReason;
import com.solrolor.sdk.v2.AuthorizationException;
import com.solrolor.utils.Utils;

public class ConnectPhoneAccountToFbAccount {
    private final ProfileManager profileManager;
    private final ThriftConnector thriftConnector;
    private final Context context;
    /**
     * Optional; when it is null, the already-assigned case still clears the profile but makes no
     * callback.
     */
    private ConnectPhoneAccountToFbAccountListener listener;

    public ConnectPhoneAccountToFbAccount(ThriftConnector connector, ProfileManager profileManager, Context context) {
        this.thriftConnector = connector;
        this.profileManager = profileManager;
        this.context = context;
    }

    public void setListener(ConnectPhoneAccountToFbAccountListener listener) {
        this.listener = listener;
    }

    public void onAddAuthenticationResponse(ThriftConnector.AddAuthenticationResponse response) {
        if (response.isSuccessful()) {
            profileManager.downloadUserData();
        } else {
            if (response.error instanceof AuthorizationException) {
                // Other authorization reasons and non-authorization errors fall through with no
                // action.
                if (((AuthorizationException) response.error).reason == AuthorizationErrorReason.TOKEN_ALREADY_ASSIGNED) {
                    profileManager.clearSocialProfile(context);
                    if (listener != null) {
                        listener.onAlreadyAssigned();
                    }
                }
            }
        }
    }

    public void onFbConnectActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 201 is handled; results for other request codes are ignored here.
        if(requestCode == 201) {
            if(resultCode == Activity.RESULT_OK) {
                // Requires a stored social profile; its access token is paired with the
                // phone-number token.
                thriftConnector.addAuthentication(profileManager.getPhoneNumberToken(), profileManager.getSocialProfile().getSocialAccessToken());
            } else {
                //If reason for that failing is provided
                if(data != null) {
                    String message = data.getStringExtra("Error");
                    if(message != null) {
                        Utils.showErrDialog(getContext(), message);
                        // Returning here keeps the generic toast from also appearing after the
                        // specific error dialog.
                        return;
                    }
                }
                //otherwise we'll show a generic one
                Utils.showToast(getContext(), getContext().getString(R.string.login_wo_fb_verification_failed));
            }
        }
    }

    private Context getContext() {
        return context;
    }

    public interface ConnectPhoneAccountToFbAccountListener {
        void onAlreadyAssigned();
    }
}
