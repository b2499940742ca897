/*
 * Requests the user's most recent likes and dislikes from ThriftConnector once per instance, each
 * limited to the configured required swipe count, and adds their sizes to recentSwipeCount as the
 * responses arrive. getRecentSwipeCount takes the larger of that sum and the swipe count stored
 * locally. Once both responses are in and the count is still below the requirement,
 * updateOpenInterestDialogShowStatus stores true under "key_open_interest_page_dialog".
 */
package com.solrolor.data.managers;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.common.Application;
import com.solrolor.sdk.v2.ShortUserProfile;
import com.solrolor.utils.SharedPreferenceUtils;
import com.squareup.otto.Subscribe;

import java.util.List;

import timber.log.Timber;

/**
 * Decides whether to show the open interest page dialog by comparing recent swipes
 * from local and remote swipe storage against the required swipe count.
 */
public class RecentSwipeCountManager {

    private static final String TAG = "RecentSwipeCountManager";
    private final ProfileManager profileManager;
    private final ThriftConnector thriftConnector;
    private int localSwipeCount = 0;
    private int recentSwipeCount = 0;

    private int localLikesCount = 0;
    private int recentLikesCount = 0;

    private int localDislikesCount = 0;
    private int recentDislikesCount = 0;

    /**
     * Lets loadRecentXLikesDislikesFromServer send its two requests only once per instance, so
     * recentSwipeCount is not summed over repeated requests.
     */
    private boolean recentTwentyLoaded;
    /**
     * Used both as the size limit of the likes and dislikes requests and as the threshold in
     * updateOpenInterestDialogShowStatus.
     */
    private int requiredSwipeCount = 0;
    private boolean likesCountRetrieved;
    private boolean dislikeCountRetrieved;

    public RecentSwipeCountManager(ProfileManager profileManager,
                               ThriftConnector thriftConnector,
                               BusProvider bus,
                               ConfigManager configManager) {
        bus.register(this);
        this.profileManager = profileManager;
        this.thriftConnector = thriftConnector;
        this.requiredSwipeCount = configManager.getNumberOfRequiredSwipesToViewInterest();
        localSwipeCount = SharedPreferenceUtils.getSwipeCount(Application.getContext());
        Timber.d("local swipe count = %s", localSwipeCount);
    }

    public void loadRecentXLikesDislikesFromServer() {
        if (profileManager != null && profileManager.hasUser() && !recentTwentyLoaded) {
            recentTwentyLoaded = true;
            // TAG is sent as the request extra; the handlers below ignore responses whose extra
            // differs, so likes and dislikes fetched by other callers are not counted.
            thriftConnector.likes(profileManager.getToken(), requiredSwipeCount, System.currentTimeMillis(), TAG);
            thriftConnector.dislikes(profileManager.getToken(), requiredSwipeCount, System.currentTimeMillis(), TAG);
        }
    }

    public int getRecentSwipeCount() {
        localSwipeCount = SharedPreferenceUtils.getSwipeCount(Application.getContext());
        // Re-reads the local count on every call. Example: local 5 and recent 14 return 14.
        return (localSwipeCount > recentSwipeCount) ? localSwipeCount : recentSwipeCount;
    }

    @Subscribe
    public void onDislikesResponse(ThriftConnector.DislikesResponse response) {
        if (response != null && response.isSuccessful()) {
            if (response.extra != null && response.extra.equals(TAG)) {
                // Set even when the list is null, which then counts as zero and still lets the
                // status check run.
                dislikeCountRetrieved = true;
                if (response.dislikes!= null) {
                    recentDislikesCount = response.dislikes.size();
                    recentSwipeCount += response.dislikes.size();
                    Timber.d("recent swipe count = %s", recentSwipeCount);
                }
                updateOpenInterestDialogShowStatus();
            }

        }
    }

    @Subscribe
    public void onLikesResponse(ThriftConnector.LikesResponse response) {
        if (response!= null && response.isSuccessful()) {
            if (response.extra != null && response.extra.equals(TAG)) {
                likesCountRetrieved = true;
                if (response.likes!= null) {
                    recentLikesCount = response.likes.size();
                    recentSwipeCount += response.likes.size();
                    Timber.d("recent swipe count = %s", recentSwipeCount);
                }
                updateOpenInterestDialogShowStatus();
            }

        }
    }

    private void updateOpenInterestDialogShowStatus() {
        // Called after each response but acts only when both flags are set, that is on whichever
        // response arrives second. Example: required 20, local 5, 8 likes and 6 dislikes give
        // max(5, 14) = 14 < 20, so true is saved; nothing here ever sets it back to false.
        if (likesCountRetrieved && dislikeCountRetrieved && getRecentSwipeCount() < requiredSwipeCount) {
            SharedPreferenceUtils.saveBooleanValue(Application.getContext(), "key_open_interest_page_dialog", true);
        }
    }

}
