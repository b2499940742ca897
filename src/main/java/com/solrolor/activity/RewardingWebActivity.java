/*
 * WebActivity that claims a reward once, timed from the first page load. When loading starts, it
 * claims at once if no delay is configured; otherwise it posts a delayed claim. onPause cancels
 * the pending post and records elapsed time, and onResume reposts it with the remaining delay. The
 * start time, elapsed time and claimed flag survive recreation through the saved instance state. A
 * successful CARD_INTERACTION claim response refreshes account info and, 200 ms later, posts a
 * local notification showing the award.
 */
package com.solrolor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;

import com.solrolor.R;
import com.solrolor.api.ThriftConnector;
import com.solrolor.api.ThriftConnector.ClaimRewardResponse;
import com.solrolor.data.managers.ClaimManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.objects.TypeNotification;
import com.solrolor.room.CommonOrmService;
import com.solrolor.sdk.v2.RewardType;
import com.solrolor.utils.PushUtil;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class RewardingWebActivity extends WebActivity {

    @Inject
    ThriftConnector thriftConnector;

    @Inject
    ProfileManager profileManager;

    @Inject
    ClaimManager claimManager;

    @Inject
    ContactsManager contactsManager;

    @Inject
    NotificationGroupManager notificationGroupManager;

    @Inject
    CommonOrmService commonOrmService;

    /**
     * Wall-clock milliseconds of the first page start; 0 means no page has started, which is what
     * lets onPageStartedLoading begin the claim logic.
     */
    private long pageLoadingStartedTime;
    /**
     * Written only in onPause and subtracted from the delay; for example, with a 10 s delay and a
     * pause after 4 s, the repost waits 10000 - 4000 = 6000 ms.
     */
    private long elapsedTimeAfterPageLoadingStarted;

    private RewardType mRewardType;
    private int mDelayInSeconds;
    private int mRewardObjectKey;

    /**
     * Set as soon as a claim is sent, either immediately or from the runnable, and saved in state;
     * once true, both onPageStartedLoading and scheduleClaimReward return early.
     */
    private boolean isRewardClaimed;

    /**
     * Non-null means a delayed claim still has to be sent; onResume treats it as the signal to
     * repost, and the runnable nulls it after claiming.
     */
    private Handler rewardClaimHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            pageLoadingStartedTime = savedInstanceState.getLong("key_page_loading_started_time", 0);
            elapsedTimeAfterPageLoadingStarted = savedInstanceState.getLong("key_elapsed_time_after_page_loading_started", 0);
            isRewardClaimed = savedInstanceState.getBoolean("key_is_reward_claimed", false);

        }
        // Reward settings are read only when the intent carries key_url; without it mRewardType
        // stays null and no claim is ever made.
        if (getIntent() != null && getIntent().hasExtra("key_url")) {
            mRewardType = (RewardType) getIntent().getSerializableExtra("key_reward_type");
            mDelayInSeconds = getIntent().getIntExtra("key_delay_to_claim_reward_in_seconds", 0);
            mRewardObjectKey = getIntent().getIntExtra("key_reward_object_key", 0);
        }
        // A restored start time with no claim yet means a delayed claim was pending; onResume
        // posts it again.
        if (pageLoadingStartedTime != 0 && !isRewardClaimed && mRewardType != null && mDelayInSeconds > 0) {
            rewardClaimHandler = new Handler();
        }
    }

    @Override
    protected void onPageStartedLoading(String url) {
        super.onPageStartedLoading(url);

        if (isRewardClaimed) {
            return;
        }

        // Only the first page start begins the timer, so later navigations in the same WebView
        // neither restart the delay nor claim again.
        if (pageLoadingStartedTime == 0) {
            pageLoadingStartedTime = System.currentTimeMillis();

            if (mRewardType != null) {
                if (mDelayInSeconds <= 0) {
                    thriftConnector.claimReward(profileManager.getToken(), mRewardType, mRewardObjectKey);
                    isRewardClaimed = true;
                } else {
                    scheduleClaimReward();
                }
            }
        }
    }

    /**
     * The delay is computed as the configured delay minus the time already spent before a pause;
     * if that time exceeds the delay, the negative value makes Handler run the claim at once.
     */
    private void scheduleClaimReward() {
        if (isRewardClaimed) {
            return;
        }
        if (rewardClaimHandler == null) {
            rewardClaimHandler = new Handler();
        }
        rewardClaimHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                thriftConnector.claimReward(profileManager.getToken(), mRewardType, mRewardObjectKey);
                isRewardClaimed = true;
                // Clearing the handler stops onResume from reposting a claim that has already been
                // sent.
                rewardClaimHandler = null;
            }
        }, mDelayInSeconds * 1000 - elapsedTimeAfterPageLoadingStarted);
    }

    /**
     * The PersistableBundle overload only calls super; reward state is saved in the
     * single-argument overload below.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a fresh start this is null until the first page begins loading; after recreation
        // onCreate creates it only when a restored claim is still pending.
        if (rewardClaimHandler != null) {
            scheduleClaimReward();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putLong("key_page_loading_started_time", pageLoadingStartedTime);
        outState.putLong("key_elapsed_time_after_page_loading_started", elapsedTimeAfterPageLoadingStarted);
        outState.putBoolean("key_is_reward_claimed", isRewardClaimed);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (rewardClaimHandler != null) {
            // Removes the pending claim but keeps the handler non-null, so onResume knows to
            // repost it.
            rewardClaimHandler.removeCallbacksAndMessages(null);
        }

        // kept so that scheduleClaimReward shortens the remaining delay once resumed
        elapsedTimeAfterPageLoadingStarted = System.currentTimeMillis() - pageLoadingStartedTime;
    }

    @Override
    protected void onPageFinishedLoading(String url) {
        super.onPageFinishedLoading(url);
    }

    @Subscribe
    public void onClaimRewardResponse(ClaimRewardResponse response) {
        // Only a successful CARD_INTERACTION claim leads to further work here; other reward types
        // and failures are ignored.
        if (response.isSuccessful()) {
            final RewardType rewardType = response.type;
            if (rewardType == RewardType.CARD_INTERACTION) {
                // The award is read before posting and captured as final so the delayed runnable
                // can format it into the notification title.
                final int award = claimManager.getReward(rewardType).award;

                thriftConnector.accountInfo(profileManager.getToken());

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String title = getResources().getString(R.string.reward_video_notification_title, award);
                        String desc = getResources().getString(R.string.reward_video_notification_desc);
                        PushUtil.pushNotify(RewardingWebActivity.this, title, desc,
                                TypeNotification.HOME, "misc", TypeNotification.HOME.getId(),
                                contactsManager, profileManager, notificationGroupManager, bus, commonOrmService);
                    }
                }, 200);
            }
        }
    }

}
