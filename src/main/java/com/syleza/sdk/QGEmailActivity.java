/*
 * Saves the device's email accounts as profile values, asking for the GET_ACCOUNTS permission
 * first if it is not yet held. Once the accounts are saved, it cancels notification 281739 and
 * closes. onCreate runs these steps directly when the permission is already granted, and
 * onRequestPermissionsResult runs the same steps after a grant. Request code 654321 links the two.
 */
package com.syleza.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashSet;
import java.util.Set;

public class QGEmailActivity extends Activity {

    /**
     * Looks up resources by name at run time in the app's own package rather than through
     * generated R fields.
     */
    private int getResourceId(String elementId,String type) {
        return getResources().getIdentifier(elementId,type,getPackageName());
    }

    private void logEmailAccounts() {
        String[] accounts = AccountHelper.getEmailAccounts(this);

        if (accounts != null && accounts.length != 0) {
            QG.getInstance(this).logProfile("qgEmail", accounts[0]);

            Set<String> set = new HashSet<String>();
            set.add(accounts[0]);

            // The first account goes under qgEmail, and later ones go under qgEmail plus their
            // array index, with the set skipping repeats. For [a, b, a, c] the keys are qgEmail=a,
            // qgEmail1=b and qgEmail3=c.
            for (int i = 1; i < accounts.length; i++) {
                if (set.add(accounts[i])) {
                    QG.getInstance(this).logProfile("qgEmail" + i, accounts[i]);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResourceId("activity_qgemail", "layout"));

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.GET_ACCOUNTS},
                    654321);
        } else {
            logEmailAccounts();
            NotificationIntentProcessor.cancelNotification(this,
                    281739);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 654321: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    logEmailAccounts();
                    NotificationIntentProcessor.cancelNotification(this,
                            281739);
                    finish();
                }
                // On a denial the activity stays open, because finish is only called after a
                // grant.
                return;
            }
        }
    }
}
