package com.solrolor.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import timber.log.Timber;

public class VersionUtils {

    /**
     * Get application version name
     *
     * @return the version name of the application, or "Unknown"
     */
    public static String getVersionCodeApplication(Context context) {

        if (context == null) {
            return "Unknown";
        }

        PackageInfo pinfo = null;
        try {
            pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e);
        }

        if (pinfo != null) {
            return pinfo.versionName;
        }

        return "Unknown";
    }

    /**
     * Get client version: android_X_xmpp_Y
     *
     * @return the client version string
     */
    public static String getClientVersion(Context context) {
        String clientVersion = "";
        try {
            clientVersion = "android_" + getVersionCodeSDK() + "_xmpp_" + getVersionCodeApplication(context);
        } catch (Exception e) {
            e.printStackTrace();
            clientVersion = "Android_Error";
        }

        return clientVersion;
    }

    /**
     * Get api level of the device
     *
     * @return api level of the device as a string
     */
    public static String getVersionCodeSDK() {
        return Build.VERSION.SDK_INT + "";
    }
}
