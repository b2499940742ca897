/*
 * Fills the base grid with a copy of the contacts manager's matches, leaving out the first profile
 * whose id is "1". The list is read once, when the adapter is built, and this subclass does no
 * paging.
 */
package com.solrolor.fragments;

import com.solrolor.activity.SendGiftActivity;
import com.solrolor.model.IGiftProfile;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class SendGiftsToMatchesFragment extends SendGiftsBaseFragment {

    @Override
    public List<? extends IGiftProfile> getGiftProfiles() {
        // The removal acts on this copy, not on the manager's list.
        List<IGiftProfile> profiles = new ArrayList<>(contactsManager.getMatches());

        for (int i = 0 ; i < profiles.size() ; i++) {
            if (profiles.get(i).getId().equals("1")) {
                profiles.remove(i);
                break;
            }
        }
        return profiles;
    }

    @Override
    protected void onLastItemVisible() {

    }

    @Override
    @Subscribe
    public void onGiftTransactionSuccessEvent(SendGiftActivity.GiftTransactionSuccessEvent event) {
        super.onGiftTransactionSuccessEvent(event);
    }
}
