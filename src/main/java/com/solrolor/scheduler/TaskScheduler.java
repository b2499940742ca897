/*
 * Queues one-off GcmNetworkManager tasks that run TaskService, whose onRunTask picks the handler
 * by tag prefix. Both methods first check Google Play services availability and do nothing when
 * the check does not return 0. Each returns true once the check passes, even if building or
 * scheduling then throws, because the flag is set before the try block and exceptions are only
 * printed. setUpdateCurrent(true) makes a new task replace a pending one with the same tag.
 */
package com.solrolor.scheduler;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.OneoffTask;
import com.solrolor.api.thrift.CardType;
import com.solrolor.common.Application;
import com.solrolor.utils.Log;

public class TaskScheduler {

    public static boolean scheduleTargetedCardsService(Context context, Bundle params) {
        boolean shouldEnqueueTask = false;
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(Application.getContext()) == 0) {
            shouldEnqueueTask = true;
            Bundle extras = new Bundle();
            // Stored so TaskService can report how long the task waited; e.g. scheduled at
            // 1,000,000 ms and run at 1,004,000 ms gives a reported delay of 4,000.
            extras.putLong("scheduledTime", System.currentTimeMillis());
            CardType cardType = null;
            if (params != null) {
                // Bundle.getInt returns 0 when cardType is absent, so the lookup still runs with
                // 0.
                int cardTypeValue = params.getInt("cardType");
                cardType = CardType.findByValue(cardTypeValue);
                // Copied after scheduledTime, so a caller key with that name overrides the
                // timestamp.
                extras.putAll(params);
            }
            try {
                String tag = "TargetedCardsService";
                if (cardType != null) {
                    // Appending the card type gives each type its own tag, so pending tasks for
                    // different types do not replace each other; TaskService still matches them by
                    // the TargetedCardsService prefix.
                    tag = tag + cardType.toString();
                }
                OneoffTask oneOffTask = new OneoffTask.Builder()
                        .setService(TaskService.class)
                        .setTag(tag)
                        .setExecutionWindow(0L, 10L)
                        .setRequiredNetwork(2)
                        .setRequiresCharging(false)
                        .setExtras(extras)
                        .setUpdateCurrent(true)
                        .build();
                GcmNetworkManager.getInstance(context).schedule(oneOffTask);
                Log.v("TaskScheduler", "TargetedCardsService task scheduled");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return shouldEnqueueTask;
    }

    public static boolean scheduleFireHoseSubmissionService(Context context, Bundle params) {
        boolean shouldEnqueueTask = false;
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(Application.getContext()) == 0) {
            shouldEnqueueTask = true;
            try {
                String tag = "FireHoseSubmissionService";
                OneoffTask oneOffTask = new OneoffTask.Builder()
                        .setService(TaskService.class)
                        .setTag(tag)
                        .setExecutionWindow(300L, 360L)
                        .setRequiredNetwork(2)
                        .setRequiresCharging(false)
                        .setExtras(params)
                        .setUpdateCurrent(true)
                        .build();
                GcmNetworkManager.getInstance(context).schedule(oneOffTask);
                Log.v("TaskScheduler", "FireHoseSubmissionService task scheduled");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return shouldEnqueueTask;
    }

}
