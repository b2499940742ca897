/*
 * Runs the Facebook login flow for subclasses. Each instance creates a CallbackManager, registers
 * itself as the LoginManager callback, and forwards activity results to that manager so the SDK
 * can call onSuccess, onCancel or onError. A login with an access token is passed on to
 * profileManager.loginViaFaceBook; a cancel, an error or a result without a token ends in
 * onLoginFailure, which is empty here and overridden by subclasses such as FBVerificationActivity.
 */
package com.solrolor.activity;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.solrolor.api.RestConnector;
import com.solrolor.utils.Constants;

import java.util.ArrayList;
import java.util.Set;

/**
 * Base activity for any activity that does Facebook login
 */
public class FBBaseActivity extends BaseActivity implements FacebookCallback<LoginResult>  {

    CallbackManager callbackManager;

    RestConnector restConnector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before any activity result arrives, since onActivityResult passes every
        // result to it.
        this.callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on whatever its request code, and the SDK picks out its own login
        // result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(LoginResult result) {
        // handle success
        if (result.getAccessToken() != null) {
            Set<String> grantedPermissions = AccessToken.getCurrentAccessToken().getPermissions();

            for (String scope : new ArrayList<String>()) {
                if (!grantedPermissions.contains(scope)) {
                    gaManager.sendEvent("Facebook login", "Missing permission", scope, null);

                    LoginManager.getInstance().logInWithReadPermissions(this, Constants.FB_PERMISSIONS);
                    return;
                }
            }
            profileManager.loginViaFaceBook(this);
        } else {
            onLoginFailure(null);
        }
    }

    @Override
    public void onCancel() {
        // handle cancellation
        onLoginFailure(null);
    }

    @Override
    public void onError(FacebookException error) {
        // handle error
        if (error != null && error.getLocalizedMessage() != null) {
            onLoginFailure(error.getLocalizedMessage());
        } else {
            onLoginFailure(null);
        }
    }

    protected void onLoginFailure(String message) {}
}
