/*
 * Wraps a short user profile as an IGiftProfile for history lists, exposing id, first name, avatar
 * and latest received gifts. Every getter reads through getShortUserProfile, which prefers the
 * direct request's profile when one is set. The only constructor sets that request to null, so the
 * stored profile is what is used. Received gifts are converted lazily into a list owned by the
 * item and returned again on later calls.
 */
package com.solrolor.model;

import com.solrolor.sdk.v2.DirectRequest;
import com.solrolor.sdk.v2.ReceivedGift;
import com.solrolor.sdk.v2.ShortUserProfile;
import com.solrolor.data.managers.model.GiftTransaction;

import java.util.ArrayList;
import java.util.List;

public class HistoryListItem implements IGiftProfile {

    @SuppressWarnings("unused")
    private final boolean isLike;
    private final DirectRequest directRequest;
    private final ShortUserProfile shortUserProfile;
    private final List<GiftTransaction> giftTransactions;

    public HistoryListItem(ShortUserProfile userProfile, boolean isLike) {

        shortUserProfile = userProfile;
        directRequest = null;
        this.isLike = isLike;
        giftTransactions = new ArrayList<>();
    }

    public ShortUserProfile getShortUserProfile() {
        return directRequest != null ? directRequest.userProfile : shortUserProfile;
    }

    @Override
    public String getId() {
        // Turns the user id into a string by concatenation with an empty string; there is no id
        // when the profile is missing.
        return getShortUserProfile() != null ? getShortUserProfile().userId + "" : null;
    }

    @Override
    public String getFirstName() {
        return getShortUserProfile() != null ? getShortUserProfile().firstName : null;
    }

    @Override
    public String getAvatarThumbnail() {
        // Prefers the thumbnail and falls back to the avatar when the thumbnail is null; without a
        // profile the result is null.
        return getShortUserProfile() != null ? getShortUserProfile().thumbnail != null ? getShortUserProfile().thumbnail : getShortUserProfile().avatar : null;
    }

    @Override
    public List<GiftTransaction> getReceivedGifts() {
        // Fills the list only while it is still empty, so the first call that finds gifts caches
        // them. A profile with no gifts is checked again on each call. Entries whose gift is null
        // are skipped.
        if (giftTransactions.isEmpty() && getShortUserProfile() != null && getShortUserProfile().giftsInfo != null && getShortUserProfile().giftsInfo.latestGifts != null) {
            for (ReceivedGift receivedGift : getShortUserProfile().giftsInfo.latestGifts) {
                if (receivedGift.gift != null) {
                    giftTransactions.add(new GiftTransaction(receivedGift));
                }
            }
        }
        return giftTransactions;
    }
}
