/*
 * Sends a notification tap into the host app and then opens a link. onCreate starts the app's own
 * launch activity, and onStart opens the "url" extra through PrefsHelper and finishes, so this
 * activity never stays on screen.
 */
package com.syleza.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class QGActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
        if (launchIntent != null){
            startActivity(launchIntent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try{
            PrefsHelper.openUrl(QGActivity.this,
                    getIntent().getExtras().getString("url"));
        } catch (Exception e) {
            // Any failure, including missing extras, is only logged, and finish still runs.
            PrefsHelper.log(LogCategory.INCLUDE_LOCAL_DEBUG, Constants2.LOG_TAG, "Exception is : %s", e);
        }
        finish();
    }
}
