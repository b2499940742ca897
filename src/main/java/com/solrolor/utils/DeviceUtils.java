/*
 * Builds a device identifier from the advertising id and the Android id, both cached in static
 * fields. loadAdId fills the advertising id on a new thread, so getHardwareId includes it only
 * once that lookup has finished.
 */
package com.solrolor.utils;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.solrolor.report.MetricsReporter;

public class DeviceUtils {
    public static String adId;
    public static String androidId;

    public static String getHardwareId(Context context) {
        String hardwareId = null;

        // Results are "A__B" with both ids, "A__" with only the advertising id, "__B" with only
        // the Android id, and null with neither.
        if (adId != null) {
            hardwareId = adId + "__";
        }

        try {
            // The Android id is read once and cached. Errors while reading it are swallowed, which
            // leaves whatever prefix was already built.
            if (androidId == null || androidId.isEmpty()) {
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }

            if (androidId != null && !androidId.isEmpty()) {
                if (hardwareId != null) {
                    hardwareId = hardwareId + androidId;
                } else {
                    hardwareId = "__" + androidId;
                }
            }
        } catch (Exception e) {}

        return hardwareId;
    }

    public static void loadAdId(final Context context, final MetricsReporter metricsReporter) {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);

                    if (adInfo != null && adInfo.getId() != null && !adInfo.getId().isEmpty()) {
                        adId = adInfo.getId();
                    }
                } catch (Exception e) {
                    metricsReporter.reportDebugLog("Debug", "DeviceUtils", "" + e.getMessage());
                }
            }
        });

        thread.start();
    }
}
