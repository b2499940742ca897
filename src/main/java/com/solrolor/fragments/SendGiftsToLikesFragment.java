/*
 * Fills the base grid with profiles from the likes endpoint and loads them a page at a time. A
 * request goes out from onCreateView and again each time the grid reaches its end. Results arrive
 * through the bus in onLikesResponse and are appended to likedProfiles, the same list the adapter
 * displays.
 */
package com.solrolor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.activity.SendGiftActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.sdk.v2.ShortUserProfile;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.model.HistoryListItem;
import com.solrolor.model.IGiftProfile;
import com.solrolor.utils.Log;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SendGiftsToLikesFragment extends SendGiftsBaseFragment {
    @Inject
    ProfileManager profileManager;
    @Inject
    MainConfigManager mainConfigManager;

    /**
     * The adapter holds this exact list, so it is never replaced; items are only appended to it.
     */
    private List<HistoryListItem> likedProfiles;
    /**
     * This is the referenceCreated of the last loaded item, sent as the paging cursor; it is 0 for
     * the first request.
     */
    private long beforeDate;
    private int currentPage;
    private int pageSize = 20;

    public SendGiftsToLikesFragment() {
        currentPage = 0;
        likedProfiles = new ArrayList<>();
    }

    @Override
    public List<? extends IGiftProfile> getGiftProfiles() {
        return likedProfiles;
    }

    @Override
    protected void onLastItemVisible() {
        // With nothing loaded there is no cursor, so nothing is requested.
        if (likedProfiles.size() > 0) {
            long currentBeforeDate = likedProfiles.get(likedProfiles.size() - 1).getShortUserProfile().referenceCreated;
            // If the last item's time did not move since the previous page, the page size grows by
            // one, so the next request asks for more rows from the same cursor.
            if(currentBeforeDate == beforeDate) {
                pageSize++;
            }
            beforeDate = currentBeforeDate;
            getMatchHistory();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The first page is requested before the view exists; its reply is handled in
        // onLikesResponse.
        getMatchHistory();
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    public void getMatchHistory() {
        thriftConnector.likes(profileManager.getToken(), pageSize, beforeDate, null);
    }

    @Subscribe
    public void onLikesResponse(ThriftConnector.LikesResponse response) {
        // A failed response, or one without a likes list, is only logged and the list is left
        // unchanged.
        if (response.isSuccessful() && response.likes != null) {
            processDirectRequest(response.likes);
        } else {
            Log.e(this, "onAssignedDirectRequestsResponse is failed " + response.error);
        }
    }

    private void processDirectRequest(List<ShortUserProfile> response) {
        // Each incoming profile is compared by userId with every loaded item. Only unseen ones are
        // appended, so overlap between pages adds no duplicates.
        if (!response.isEmpty()) {
            List<HistoryListItem> temp = new ArrayList<>();
            for (ShortUserProfile dr : response) {
                boolean found = false;
                for (HistoryListItem profile : likedProfiles) {
                    if (dr.userId == profile.getShortUserProfile().userId) {
                        found = true;
                    }
                }

                if (!found) {
                    HistoryListItem item = new HistoryListItem(dr, true);
                    temp.add(item);
                }
            }

            likedProfiles.addAll(temp);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    @Subscribe
    public void onGiftTransactionSuccessEvent(SendGiftActivity.GiftTransactionSuccessEvent event) {
        // This is re-declared with @Subscribe so the bus delivers the event to this fragment; the
        // base method does the work.
        super.onGiftTransactionSuccessEvent(event);
    }
}
