package com.solrolor.utils;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import timber.log.Timber;

public class GcmUtility {

    /**
     * This request code is passed back in onActivityResult when the error dialog resolves.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * it doesn't, display a dialog that allows users
     * to download the APK from the Google Play Store or enable it in the
     * device's system settings.
     */
    public static boolean checkPlayServices(final Activity context) {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        // A recoverable error still returns false. The caller must check again after the user acts
        // on the dialog.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                // Posted to the UI thread so the dialog can be shown even when this is called from
                // a background thread.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GooglePlayServicesUtil.getErrorDialog(resultCode, context, PLAY_SERVICES_RESOLUTION_REQUEST).show();
                    }
                });
            } else {
                Timber.e("device is not supported: %s", GooglePlayServicesUtil.getErrorString(resultCode));
                return false;
            }
            return false;
        }
        return true;
    }
}
