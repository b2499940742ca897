/*
 * Clears the stored flirt send time on each broadcast, then injects the bus and posts an
 * EnableFlirtEvent to it.
 */
package com.solrolor.receivers;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.solrolor.Application;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.EnableFlirtEvent;
import com.solrolor.utils.SharedPreferenceUtils;

import javax.inject.Inject;

public class ResetFlirtSentTimeReceiver extends WakefulBroadcastReceiver {

    @Inject
    BusProvider bus;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Done before the try block so the reset is kept even if injection or posting throws,
        // since those errors are caught and dropped.
        SharedPreferenceUtils.resetFlirtSentTime(context);

        try {
            Application.get(context).inject(this);
            bus.post(new EnableFlirtEvent());
        }catch(Exception e) {}
    }

}
