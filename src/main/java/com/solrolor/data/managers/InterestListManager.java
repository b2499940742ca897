package com.solrolor.data.managers;

import com.solrolor.api.ThriftConnector;
import com.solrolor.api.thrift.Interest;
import com.solrolor.bus.BusProvider;
import com.solrolor.model.InterestCard;
import com.solrolor.utils.Log;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * Requests interest settings and batches of unseen interests from the server and hands them out
 * one at a time. The request methods return right away, and the results arrive as bus events.
 * Those events set the skip count and replace the pending interest list. getNextInterest takes the
 * head of the list and, once the list is empty, asks for another batch of at most
 * MAX_INTEREST_NUMBER.
 */
public class InterestListManager {

    private static short MAX_INTEREST_NUMBER = 20;

    private final BusProvider bus;
    private final ThriftConnector thriftConnector;
    private final ProfileManager profileManager;

    private List<Interest> mInterestList;
    /**
     * Stays -1 until the server sends a positive showEveryUserProfile value.
     */
    private int mNumberOfProfileToSkipBeforeShowingInterest = -1;

    public InterestListManager(BusProvider bus, ProfileManager profileManager, ThriftConnector thriftConnector) {
        this.bus = bus;
        this.thriftConnector = thriftConnector;
        this.profileManager = profileManager;

        this.bus.register(this);
    }

    public void requestInterestConfig() {
        thriftConnector.getInterestClientConfig(profileManager.getToken());
    }

    public void requestUnseenInterests() {
        thriftConnector.unseenInterests(profileManager.getToken(), MAX_INTEREST_NUMBER);
    }

    public void likeInterest(List<Integer> interestIds) {
        thriftConnector.likeInterest(profileManager.getToken(), interestIds);
    }

    public void dislikeInterest(List<Integer> interestIds) {
        thriftConnector.dislikeInterest(profileManager.getToken(), interestIds);
    }

    @Subscribe
    public void onGetInterestClientConfigResponse(ThriftConnector.GetInterestClientConfigResponse response) {
        Log.d("Solrolor", "onGetInterestClientConfigResponse");
        if (!response.isSuccessful()) {
            // On failure the error is only printed, and the earlier skip count is kept.
            response.error.printStackTrace();
        } else {
            int showEveryUserProfile = response.clientConfig.showEveryUserProfile;
            Log.d("Solrolor", "mNumberOfProfileToSkipBeforeShowingInterest is " + showEveryUserProfile);
            // Zero or negative values are ignored, leaving -1 or the last positive value.
            if (showEveryUserProfile > 0) {
                mNumberOfProfileToSkipBeforeShowingInterest = showEveryUserProfile;
            }
        }
    }

    @Subscribe
    public void onUnseenInterestsResponse(ThriftConnector.UnseenInterestsResponse response) {
        Log.d("Solrolor", "onUnseenInterestsResponse");
        if (response.isSuccessful() && response.interests != null) {
            Log.d("Solrolor", "interest list is " + response.interests.size());
            // The whole pending list is replaced by the response's list, and any interests still
            // queued are dropped.
            mInterestList = response.interests;
        }
    }

    public int getNumberOfProfileToSkipBeforeShowingInterest() {
        return mNumberOfProfileToSkipBeforeShowingInterest;
    }

    public void getInterestFromId(String interestId) {
        // Throws NumberFormatException for a non-numeric id. Otherwise it only sends the request.
        thriftConnector.getInterest(profileManager.getToken(), Integer.parseInt(interestId));
    }

    public InterestCard getNextInterest() {
        InterestCard interest = null;

        if (mInterestList != null && mInterestList.size() > 0) {
            interest = new InterestCard(mInterestList.remove(0));

            // The refill starts when the last interest is taken. Until the response arrives, calls
            // return null.
            if (mInterestList.isEmpty()) {
                requestUnseenInterests();
            }
        }

        return interest;
    }
}
