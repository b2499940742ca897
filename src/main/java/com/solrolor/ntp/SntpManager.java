package com.solrolor.ntp;

import android.os.AsyncTask;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class SntpManager {

    /**
     * Long.MAX_VALUE marks "no offset yet". getNtpTime returns -1 while it holds.
     */
    private long finalOffset = Long.MAX_VALUE;

    public SntpManager() {
        retrieveData();
    }

    /**
     * Gets network time in MS. This method will return -1 if the network time has not yet
     * been fetched. It may be a second or two before the value is available on initialization.
     * @return network time in milliseconds, or -1 if unavailable
     */
    public long getNtpTime() {
        // Still unset, so a new fetch is requested. The timer check drops it if one is already
        // pending.
        if (finalOffset == Long.MAX_VALUE) {
            retrieveData();
            return -1;
        }
        return System.currentTimeMillis() + finalOffset;
    }

    private Timer timer;

    /**
     * Waits 2 seconds before requesting NTP.
     */
    private synchronized void retrieveData() {
        // Only one fetch may be scheduled at a time.
        if (timer != null) {
            return;
        }
        timer = new Timer();
        timer.schedule(
            new TimerTask() {
                @Override
                public void run() {
                    new FinalOffsetTask().execute();

                    // Cancelling ends the timer thread. Clearing the field lets a later call
                    // schedule again.
                    timer.cancel();
                    timer = null;
                }
            },
            2 * 1000);
    }

    private class FinalOffsetTask extends AsyncTask<Void, Void, Long> {

        @Override
        protected Long doInBackground(Void... params) {

            // Uses the median of three samples as the offset

            // Retrieve this data on the non-ui thread
            long[] data = new long[3];
            for (int i = 0; i < data.length; i++) {
                data[i] = getOffset();
            }
            // A failed sample is Long.MAX_VALUE and sorts last. With two or more failures the
            // median stays MAX_VALUE, so the offset remains unset.
            return getAverage(data);
        }

        @Override
        protected void onPostExecute(Long result) {

            finalOffset = result;
        }
    }

    private long getAverage(long[] data) {

        Arrays.sort(data);

        // Middle of three sorted samples, not a mean.
        return data[1];
    }

    /**
     * Returns Long.MAX_VALUE when no response arrives within 6000 ms.
     */
    private long getOffset()
    {
        SntpClient client = new SntpClient();
        long offset = Long.MAX_VALUE;
        // Wait a maximum of 6 seconds for an NTP response
        if (client.requestTime("us.pool.ntp.org", 6000)) {
            long now = System.currentTimeMillis();
            // Example: NTP time 1000, taken at elapsed 500, now elapsed 700 gives 1200. With
            // currentTimeMillis 1150 the offset is 50.
            long clockOffset = client.getNtpTime() + SystemClock.elapsedRealtime() - client.getNtpTimeReference() - now;

            offset = clockOffset;
        }
        return offset;
    }

    public interface SntpManagerEventListener {
    }
}
