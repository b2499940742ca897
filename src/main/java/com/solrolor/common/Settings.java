package com.solrolor.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intents that open the system settings of this app.
 */
public class Settings {

    private final Context context;

    public Settings(Context context) {
        this.context = context;
    }

    /**
     * The app's details page, where the user grants the location permission.
     */
    public Intent settingsPermissionLocation() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }
}
