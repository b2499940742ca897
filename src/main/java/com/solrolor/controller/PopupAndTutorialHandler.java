/*
 * Receives Handler messages that show popups or a boost tutorial over an activity. Every
 * collaborator is held through a weak reference, so the handler does not keep it alive. Each
 * message reads the references back and stops early when the activity is gone or finishing.
 * Message 11 shows an overlay popup for a screen name, and 10 starts the boost tutorial. Any other
 * what value may show the review-us popup or the invite popup, depending on claimable rewards and
 * config flags. The constructor used decides which references exist.
 */
package com.solrolor.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;

import com.solrolor.api.thrift.RewardType;
import com.solrolor.data.managers.ClaimManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.ShowPopupManager;
import com.solrolor.views.BoostTutorialView;

import java.lang.ref.WeakReference;
import java.util.Random;

public class PopupAndTutorialHandler extends Handler {

    private WeakReference<Activity> mActivity;
    private WeakReference<MetricsReporter> mMetricReporter;
    private WeakReference<ClaimManager> mClaimManager;
    private WeakReference<MainConfigManager> mMainConfigManager;
    private WeakReference<BoostTutorialView> mBoostTutorialRef;

    /**
     * Sets the reporter and manager references that the default message branch reads; only this
     * constructor sets them.
     */
    public PopupAndTutorialHandler(Activity activityRef, MetricsReporter metricsReporter, ClaimManager claimManager, MainConfigManager mainConfigManager) {
        mActivity = new WeakReference<>(activityRef);
        mMetricReporter = new WeakReference<>(metricsReporter);
        mClaimManager = new WeakReference<>(claimManager);
        mMainConfigManager = new WeakReference<>(mainConfigManager);
    }

    /**
     * Holds only the activity, which is all the overlay popup message needs.
     */
    public PopupAndTutorialHandler(Activity activityRef) {
        mActivity = new WeakReference<>(activityRef);
    }

    /**
     * Adds the tutorial view that message 10 displays.
     */
    public PopupAndTutorialHandler(Activity activityRef, BoostTutorialView boostTutorialView) {
        mActivity = new WeakReference<>(activityRef);
        mBoostTutorialRef = new WeakReference<>(boostTutorialView);
    }

    @Override
    public void handleMessage(Message msg) {

        Activity activity = mActivity.get();

        // The default label is written first, but cases 11 and 10 still match by value, and every
        // other what value falls to default.
        switch (msg.what) {
            default: {
                ClaimManager claimManager = mClaimManager.get();
                MainConfigManager mainConfigManager = mMainConfigManager.get();
                MetricsReporter metricsReporter = mMetricReporter.get();

                if (activity == null || activity.isFinishing()) {
                    return;
                }

                // Any manager or reporter that has been collected cancels the popup silently.
                if (metricsReporter == null || claimManager == null || mainConfigManager == null) {
                    return;
                }

                // Each popup needs both a claimable reward of its type and its config flag turned
                // on.
                boolean hasToShowReviewAndRating = claimManager.contains(RewardType.APPLICATION_RATE) && mainConfigManager.getMainConfigModel().getBooleanValue("enableAppRatings");
                boolean hasToShowReferral = claimManager.contains(RewardType.REFERRAL) && mainConfigManager.getMainConfigModel().getBooleanValue("enableInviteFriends");

                // When both popups are available, pick one at random
                if (hasToShowReviewAndRating && hasToShowReferral) {
                    // nextInt(2) yields 0 or 1, giving each popup an even chance; for example, 0
                    // shows the review popup and suppresses the referral one.
                    boolean result = new Random().nextInt(2) == 0;
                    hasToShowReviewAndRating = result;
                    hasToShowReferral = !result;
                }

                if (hasToShowReviewAndRating) {
                    int numberCredit = claimManager.getReward(RewardType.APPLICATION_RATE).award;
                    ShowPopupManager.showReviewUs(activity, metricsReporter, numberCredit, Event.EventScreen.HOME);
                    // Both branches set the same preference key, so either popup records that the
                    // prompt was shown.
                    SharedPreferenceUtils.saveBooleanValue(activity, "asked_after_first_match", true);
                } else if (hasToShowReferral) {
                    int numberCredit = claimManager.getReward(RewardType.REFERRAL).award;
                    ShowPopupManager.showPopupInvite(activity, metricsReporter, numberCredit, Event.EventScreen.HOME);
                    SharedPreferenceUtils.saveBooleanValue(activity, "asked_after_first_match", true);
                }

                break;
            }
            case 11: {
                if (activity == null || activity.isFinishing()) {
                    break;
                }

                // msg.obj must be a String, and the activity must be a FragmentActivity, or these
                // casts throw ClassCastException.
                String screen = (String) msg.obj;
                ShowPopupManager.showOverlayPopup((FragmentActivity) activity, screen);
                break;
            }
            case 10: {
                Log.d("####", "starting boost tutorial");
                if (activity == null || activity.isFinishing()) {
                    break;
                }

                // The tutorial view may already have been collected; it is shown from index 0 only
                // while it is still reachable.
                if (mBoostTutorialRef.get() != null) {
                    Log.d("####", "displaying boost tutorial");
                    mBoostTutorialRef.get().displayTutorial(0);
                }
                break;
            }
        }

    }

}
