/*
 * Pages through a user's received gifts, asking the connector for up to 20 at a time that are
 * older than a cursor, and pushes the growing list into the grid view. Each constructor sends the
 * first request, and the matching response appends that page, redraws the grid and, unless the
 * page came back short, asks for the next one at once. The fetching flag, the request timestamp
 * and the beforeDate cursor are the shared state that keeps one request in flight and makes each
 * page follow the last.
 */
package com.solrolor.views;

import com.solrolor.api.ThriftConnector;
import com.solrolor.sdk.v2.ReceivedGift;
import com.solrolor.room.entity.SolrolorGift;
import com.solrolor.room.entity.SolrolorGiftTransaction;
import com.solrolor.utils.Log;
import com.solrolor.utils.ModelUtils;
import com.solrolor.view.newswipe.model.ReceivedGiftItem;

import java.util.ArrayList;
import java.util.List;

public class GiftPaginationManager {

    private final ThriftConnector thriftConnector;
    private final GiftGridView giftView;
    private final String accessToken;
    private final int userId;

    /**
     * beforeDate is the paging cursor: it is 0 for the first request, then the received time of
     * the last entry in the previous page.
     */
    private long requestTimeStamp, beforeDate = 0;
    private boolean isFetching, isLastPage;
    /**
     * Collects every page's transactions in arrival order; receivedGiftItems is rebuilt from this
     * whole list after each page.
     */
    private ArrayList<SolrolorGiftTransaction> giftTransactions = new ArrayList<>();
    private List<ReceivedGiftItem> receivedGiftItems = new ArrayList<>();
    private int roundingOverlayColor = -2;

    public GiftPaginationManager(ThriftConnector connector, GiftGridView horizontalGiftsLayout, String accessToken, int userId) {
        this.thriftConnector = connector;
        this.giftView = horizontalGiftsLayout;
        this.accessToken = accessToken;
        this.userId = userId;
        fetchGift();
    }

    public GiftPaginationManager(ThriftConnector connector, GiftGridView horizontalGiftsLayout, String accessToken, int userId,
                                 int roundingOverlayColor) {
        this.thriftConnector = connector;
        this.giftView = horizontalGiftsLayout;
        this.accessToken = accessToken;
        this.userId = userId;
        this.roundingOverlayColor = roundingOverlayColor;
        fetchGift();
    }

    private void fetchGift() {
        // Allows only one request at a time. The flag is cleared when a matching response
        // arrives.
        if (!isFetching) {
            isFetching = true;
            // The timestamp also serves as a request id, and the response handler drops any reply
            // that does not carry it.
            requestTimeStamp = System.currentTimeMillis();
            thriftConnector.receivedGifts(accessToken, userId, 20, beforeDate, requestTimeStamp);
        }
    }

    public void onReceivedGiftsResponse(ThriftConnector.ReceivedGiftsResponse response) {
        // Replies for another user or for an earlier request are ignored, and isFetching stays set
        // until the current request answers.
        if (response.userId == userId && response.timestamp == requestTimeStamp) {
            boolean success = response.isSuccessful();
            if (success && response.receivedGifts != null) {
                // A short page ends paging: pages of 20 and then 7 give two requests and no third.
                // Entries with a null gift are skipped below but still count toward this size.
                if (response.receivedGifts.size() < 20) {
                    isLastPage = true;
                }
                List<ReceivedGift> giftList = response.receivedGifts;

                for (ReceivedGift item : giftList) {
                    if (item.gift != null) {
                        SolrolorGiftTransaction pgt = new SolrolorGiftTransaction(item, userId);
                        pgt.setGift(new SolrolorGift(item.gift));
                        giftTransactions.add(pgt);
                    }
                }
                isFetching = false;
                receivedGiftItems = ModelUtils.convertSolrolorGiftTransationListToGiftitemList(giftTransactions);
                giftView.setReceivedGiftList(receivedGiftItems, roundingOverlayColor);
                if (!giftList.isEmpty()) {
                    // The cursor comes from the last raw entry, even when that entry's gift was
                    // null and it was not added.
                    beforeDate = giftList.get(giftList.size() - 1).received;
                }
                // Chains the next page at once, so every page loads one after another without any
                // scroll trigger.
                onLoadMore();
            } else {
                // On failure the flag is cleared but nothing is sent again; a later onLoadMore
                // call retries from the same cursor.
                isFetching = false;
            }
        }
    }

    public List<ReceivedGiftItem> getReceivedGiftItems() {
        return receivedGiftItems;
    }

    public ArrayList<SolrolorGiftTransaction> getGiftTransactions() {
        return giftTransactions;
    }


    public void onLoadMore() {
        if (!isLastPage) {
            Log.d("xcmp", "Load morexcmp");
            fetchGift();
        }
    }
}
