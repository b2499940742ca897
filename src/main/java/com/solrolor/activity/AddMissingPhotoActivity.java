/*
 * Hosts the photo-editing fragment in registration mode and sends the user to the main screen once
 * a photo-count check passes. onCreate swaps the fragment into the content container, wires the
 * Done button to validate, and shows a top toast about the minimum photo count. validate hands the
 * check to PhotoNumberValidator with goToSignedInUI as the callback, so navigation runs only if
 * the validator calls back. Photo edit results go to HandlePhotoEditCallback, and each resume
 * reports the screen and refreshes user data.
 */
package com.solrolor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solrolor.R;
import com.solrolor.controller.HandlePhotoEditCallback;
import com.solrolor.fragments.EditMyPhotosFragment;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.utils.Utils;
import com.solrolor.validator.PhotoNumberValidator;

import javax.inject.Inject;

public class AddMissingPhotoActivity extends BaseActivity {

    @Inject
    MetricsReporter metricsReporter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_missing_photos);

        Fragment fragment = new EditMyPhotosFragment();
        Bundle extras = new Bundle();
        // The flag puts the fragment in registration-phase mode; arguments have to be set before
        // the transaction below attaches the fragment.
        extras.putBoolean("EXTRA_IS_IN_REGISTRATION_PHASE", true);
        fragment.setArguments(extras);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content, fragment);
        transaction.commit();

        View btnDone = findViewById(R.id.btn_done);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validate();
            }
        });

        Utils.showTopToast(this, getString(R.string.login_wo_fb_minimum_photos));
    }

    private void validate() {
        PhotoNumberValidator photoNumberValidator = new PhotoNumberValidator(this, profileManager);
        photoNumberValidator.validatePhotoNumber(() -> goToSignedInUI());
    }

    private void goToSignedInUI() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK makes MainActivity the root of a fresh task, so the
        // registration screens are dropped from the back stack; finish() then ends this activity
        // as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        new HandlePhotoEditCallback().processCallback(requestCode, resultCode, data, this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        metricsReporter.reportShowScreen(Event.EventScreen.UPLOAD_PHOTO);
        // User data is requested again on every resume, not only on first creation.
        profileManager.downloadUserData();
    }

    @Override
    protected void onStop() {
        super.onStop();

        metricsReporter.reportLeaveScreen(Event.EventScreen.UPLOAD_PHOTO);
    }
}
