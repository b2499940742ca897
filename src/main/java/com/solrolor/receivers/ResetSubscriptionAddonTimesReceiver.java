/*
 * Resets the stored like and dislike counts on every broadcast it receives, with no check of the
 * intent's action or extras.
 */
package com.solrolor.receivers;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.solrolor.utils.SharedPreferenceUtils;

public class ResetSubscriptionAddonTimesReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferenceUtils.resetLikesCount(context);
        SharedPreferenceUtils.resetDislikesCount(context);
    }

}
