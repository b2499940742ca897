/*
 * Watches like and dislike swipes. Once enough dislikes pile up and a cooldown has passed, it
 * nudges the user by requesting a match or showing a toast, picked at random from the config's
 * weighted actions. The cooldown timestamp lives in default shared preferences, so it outlasts
 * this object, while the counters and the trigger flag live here. Dislikes are ignored while the
 * config is null or disabled. The nudge appears only when shouldInterrupt is true, but the
 * timestamp and counter reset happen either way.
 */
package com.solrolor.behavior.interrupt;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.solrolor.R;
import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.utils.Utils;

import java.util.ArrayList;
import java.util.Random;

public class InterruptUserMonitor {

    private int dislikeCounter = 0;
    private int likeCounter = 0;
    private int totalCounter = 0;
    private final InterruptConfigModel interruptConfigModel;
    private final boolean shouldInterrupt;
    private final ThriftConnector thriftConnector;
    private final ProfileManager profileManager;
    /**
     * Set true on the first trigger and never cleared, so each monitor triggers at most once.
     */
    private boolean shouldApptimizeSendEvent = false;

    private final Context mContext;

    private final Random random = new Random();

    public InterruptUserMonitor(Context context, InterruptConfigModel interruptConfigModel, boolean shouldInterrupt, ThriftConnector thriftConnector, ProfileManager profileManager) {
        this.mContext = context;
        this.interruptConfigModel = interruptConfigModel;
        this.shouldInterrupt = shouldInterrupt;
        this.thriftConnector = thriftConnector;
        this.profileManager = profileManager;
    }

    public void onDislikeEvent() {
        if (interruptConfigModel != null && interruptConfigModel.isEnable()) {
            dislikeCounter += 1;

            // With numSwipes 5, the fifth dislike reaches the threshold, and each later dislike
            // rechecks the cooldown until it passes.
            if (!shouldApptimizeSendEvent && dislikeCounter >= interruptConfigModel.getNumberOfSwipes()) {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                long now = System.currentTimeMillis();
                long lastSentTimeStamp = sharedPreferences.getLong("SHARED_PREF_TOAST_POPUP_TIME_STAMP", -1);
                // Elapsed milliseconds are compared with the interval; -1 means no earlier trigger
                // was saved, so the first trigger is not delayed.
                if (lastSentTimeStamp == -1 || ((now - lastSentTimeStamp) > interruptConfigModel.getTimeInterval())) {
                    if (shouldInterrupt) {
                        // show toast or make the next profile a perfect match
                        String action = getAction();
                        if (action != null) {
                            if (action.equals("match")) {

                                if (profileManager.getToken() != null) {
                                    thriftConnector.requestMatch(profileManager.getToken());
                                }

                            } else if (action.equals("toast")) {
                                Utils.showShortToast(mContext, mContext.getString(R.string.toast_less_picky));
                            }
                        }
                    }

                    // Written even when shouldInterrupt is false, so the cooldown starts either
                    // way.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putLong("SHARED_PREF_TOAST_POPUP_TIME_STAMP", now);
                    editor.apply();

                    totalCounter = 0;
                    dislikeCounter = 0;
                    likeCounter = 0;
                    shouldApptimizeSendEvent = true;
                }
            }
            // Counts every dislike while enabled, including the triggering one, so totalCounter
            // restarts at 1 after a trigger.
            report();
        }
    }

    public void onLikeEvent() {
        // Likes are counted even when the config is null or disabled, unlike dislikes.
        likeCounter += 1;
        report();
    }

    private void report() {
        totalCounter += 1;
    }

    private String getAction() {
        if (interruptConfigModel == null) {
            return null;
        }
        ArrayList<InterruptConfigModel.ActionItem> list = interruptConfigModel.getActionItemList();
        if (list == null || list.isEmpty()) {
            return null;
        }

        // A value from 0 to 99, compared with the running sum of percentages below.
        int rand = random.nextInt(100);

        // pick an action by walking the cumulative percentages
        int t = 0;
        int i = 0;
        while (t < rand && i < list.size()) {
            t += list.get(i).getPercentage();
            i += 1;
        }

        // With match 30 and toast 70: rand 30 stops after one step at t 30, giving index 0
        // (match), and rand 31 takes two steps to t 100, giving index 1 (toast). rand 0 takes no
        // step, and max keeps the index at 0. If the percentages sum below rand, the loop stops at
        // the end of the list and the last action is picked.
        i = i - 1;
        i = Math.max(0, i);

        return list.get(i).getActionName();
    }
}
