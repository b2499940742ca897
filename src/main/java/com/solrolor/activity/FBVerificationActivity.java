/*
 * Starts the Facebook login as soon as it is created and finishes once an outcome is known. The
 * outcome arrives as a ProfileManager.LoginToFacebook event through the Otto @Subscribe handler;
 * success sets RESULT_OK, while a failed event or a failure reported by FBBaseActivity sets
 * RESULT_CANCELED with the message in the "Error" extra.
 */
package com.solrolor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solrolor.R;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.utils.FacebookUtil;
import com.squareup.otto.Subscribe;

public class FBVerificationActivity extends FBBaseActivity {

    /**
     * Request code 201; the caller reads the result code and, on failure, the "Error" extra.
     */
    public static void startActivity(Activity parent) {
        Intent intent = new Intent(parent, FBVerificationActivity.class);
        parent.startActivityForResult(intent, 201);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fb_verification);

        requestLogin();
    }

    @Subscribe
    public void onLoginToFacebook(ProfileManager.LoginToFacebook event) {
        if (event.success) {
            setResult(RESULT_OK);
            finish();
        } else {
            onLoginFailure(event.errorMessage);
        }
    }

    @Override
    protected void onLoginFailure(String message) {
        Intent intent = new Intent();
        intent.putExtra("Error", message);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    private void requestLogin() {
        FacebookUtil.requestFacebookSession(this);
    }
}
