package com.solrolor.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;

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

    /**
     * Drops a QA build's suffix from a version name: "5.2.1-qa3" and "5.2.1.qa" become "5.2.1".
     * A name without "qa" (or null) comes back unchanged.
     */
    public static String removeQaPart(String version) {
        int qa = version == null ? -1 : version.toLowerCase(Locale.US).indexOf("qa");
        return qa < 0 ? version : version.substring(0, qa).replaceAll("[^0-9]+$", "");
    }

    /**
     * Compares dotted version names number by number, so "1.10" is newer than "1.9" and "1.2"
     * equals "1.2.0". Each part counts by its leading digits (none counts as 0). Negative when
     * the first is older, 0 when equal, positive when newer.
     */
    public static int versionCompare(String first, String second) {
        String[] a = String.valueOf(first).split("\\.");
        String[] b = String.valueOf(second).split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int diff = Integer.compare(i < a.length ? leadingNumber(a[i]) : 0, i < b.length ? leadingNumber(b[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int leadingNumber(String part) {
        int end = 0;
        while (end < part.length() && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Integer.parseInt(part.substring(0, end));
    }
}
