/*
 * Static helpers for XMPP ids. They build packet ids from a user name and the clock, add or strip
 * a host part, and build a client version string from the SDK level and the app's version name.
 */
package com.solrolor.xmpp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Date;

public class XmppUtil {

    public static String generatePacketId(String xmppUsername) {
        Date date = new Date();
        // The result is the user name, a dash and the current time in milliseconds, for example
        // "u-123". Two calls in the same millisecond return the same id.
        return xmppUsername + "-" + String.valueOf(date.getTime());
    }

    /**
     * Appends "@" plus the host unless that text already appears anywhere in id; for example, "u"
     * with "h" gives "u@h". A null id is returned unchanged.
     */
    public static String idToEmail(String id, String xmppHost) {
        if (id != null) {
            String computedHost = "@" + xmppHost;
            if (!id.contains(computedHost)) {
                id = id + computedHost;
            }
        }
        return id;
    }

    public static String getIdFromAddress(String address) {
        // Keeps the text before the first '@', so "u@h/r" gives "u"; an address without '@' is
        // returned whole.
        int i = address.indexOf("@");
        if (i >= 0) {
            address = address.substring(0, i);
        }
        return address;
    }

    public static String getClientVersion(Context context) {
        String clientInfo = "Android_Error";
        try {
            clientInfo = "android_" + Build.VERSION.SDK_INT + "_xmpp_" + getVersionCodeApplication(context);
        } catch (Exception e) {
        }
        return clientInfo;
    }

    private static String getVersionCodeApplication(Context context) {
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // don't need to handle this
        }
        // Falls back to "Unknow" when package info could not be read.
        return (pInfo != null) ? pInfo.versionName : "Unknow";
    }

}
