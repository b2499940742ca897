/*
 * Groups gift transactions into one ReceivedGiftItem per gift id, each carrying the senders of
 * that gift. Room transactions are first wrapped as GiftTransaction and passed to the shared
 * grouping method, which sorts by timestamp, builds a map by gift id, drops gifts with no sender
 * and returns the items ordered by gift id.
 */
package com.solrolor.utils;

import com.solrolor.data.managers.model.GiftTransaction;
import com.solrolor.room.entity.SolrolorGift;
import com.solrolor.room.entity.SolrolorGiftTransaction;
import com.solrolor.view.newswipe.model.ReceivedGiftItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ModelUtils {

    /**
     * Returns a List of ReceivedGiftItem, or null when the input is null.
     */
    public static List<ReceivedGiftItem> convertSolrolorGiftTransationListToGiftitemList(List<SolrolorGiftTransaction> solrolorGiftTransactionList) {
        if (solrolorGiftTransactionList == null) {
            return null;
        }
        List<GiftTransaction> giftTransactionList = new ArrayList<>();
        for (SolrolorGiftTransaction item : solrolorGiftTransactionList) {
            giftTransactionList.add(new GiftTransaction(item));
        }
        return convertGiftTransationListToGiftitemList(giftTransactionList);
    }

    /**
     * Sorts the caller's list in place by ascending timestamp, so each item's senders are added
     * oldest first; returns a raw List of ReceivedGiftItem, or null for null input.
     */
    public static List convertGiftTransationListToGiftitemList(List<GiftTransaction> giftTransactionList) {
        if (giftTransactionList == null) {
            return null;
        }
        Collections.sort(giftTransactionList, new Comparator<GiftTransaction>() {

            @Override
            public int compare(GiftTransaction lhs, GiftTransaction rhs) {
                // Equal timestamps compare as 0, and Collections.sort is stable, so such
                // transactions keep their input order.
                return (lhs.getTimestamp() < rhs.getTimestamp()) ? -1 : ((lhs.getTimestamp() == rhs.getTimestamp()) ? 0 : 1);
            }
        });
        Map<String, ReceivedGiftItem> giftMap = new HashMap<>();
        for (GiftTransaction item : giftTransactionList) {
            SolrolorGift solrolorGift = item.getGift();
            // Transactions without a gift are skipped entirely.
            if (solrolorGift != null) {
                String giftId = solrolorGift.getId();
                ReceivedGiftItem receivedGiftItem = null;
                if (giftMap.containsKey(giftId)) {
                    receivedGiftItem = giftMap.get(giftId);
                } else {
                    receivedGiftItem = new ReceivedGiftItem(giftId, solrolorGift.getName(), solrolorGift.getImageUrl(), solrolorGift.getPrice());
                    giftMap.put(giftId, receivedGiftItem);
                }

                // A transaction counts as a sender only with a nonzero sender id and a friend
                // name; otherwise its gift entry is still created. Example: three transactions for
                // gift "a", one with sender id 0, give two senders and numOfGifts 2.
                if (item.getSenderId() != 0 && item.getFriendName() != null) {
                    receivedGiftItem.senderList.add(new ReceivedGiftItem.Sender(item.getSenderId(), item.getFriendName(), item.getFriendImageUrl()));
                    receivedGiftItem.numOfGifts = receivedGiftItem.senderList.size();
                }
            }
        }
        // Remove the gift with no sender
        Iterator<Map.Entry<String,ReceivedGiftItem>> iterator = giftMap.entrySet().iterator();
        // Removal goes through the iterator, because removing from giftMap inside the loop would
        // throw ConcurrentModificationException.
        while(iterator.hasNext()) {
            Map.Entry<String,ReceivedGiftItem> entry = iterator.next();
            if (entry.getValue().senderList.size() == 0) {
                iterator.remove();
            }
        }

        List<ReceivedGiftItem> receivedGiftItemList = new ArrayList<>(giftMap.values());
        // HashMap order is unspecified, so the result is sorted by gift id as a string, where "10"
        // comes before "9".
        Collections.sort(receivedGiftItemList, new Comparator<ReceivedGiftItem>() {

            @Override
            public int compare(ReceivedGiftItem lhs, ReceivedGiftItem rhs) {
                return lhs.id.compareTo(rhs.id);
            }
        });
        return receivedGiftItemList;
    }
}
