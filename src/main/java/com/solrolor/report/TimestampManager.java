package com.solrolor.report;

import com.solrolor.ntp.SntpManager;

/**
 * Process-wide source of network time for event timestamps. The first call starts the NTP fetch.
 */
public class TimestampManager {

    private static TimestampManager sInstance;

    private final SntpManager sntpManager = new SntpManager();

    private TimestampManager() {
    }

    public static synchronized TimestampManager getsInstance() {
        if (sInstance == null) {
            sInstance = new TimestampManager();
        }
        return sInstance;
    }

    /**
     * Network time in milliseconds, or -1 while it is not known yet.
     */
    public long getNtpTime() {
        return sntpManager.getNtpTime();
    }
}
