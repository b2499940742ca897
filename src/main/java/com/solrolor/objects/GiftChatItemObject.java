/*
 * Wraps a gift transaction as a chat list entry. A constructor given a transaction copies its
 * timestamp into the base item, maps its numeric type code to one of the three gift item types,
 * and stores the sender id as text. The getters then read the image URL and status from the stored
 * transaction model.
 */
package com.solrolor.objects;

import com.solrolor.data.managers.model.GiftTransaction;
import com.solrolor.objects.chat.ChatItemObject;
import com.solrolor.room.entity.SolrolorGiftTransaction;

public class GiftChatItemObject extends ChatItemObject {
    private GiftTransaction giftTransaction;

    public GiftChatItemObject(GiftTransaction gift) {
        super(gift.getTimestamp());
        giftTransaction = gift;
        // 1 = sent, 2 = received for self, 0 = received for a friend
        if (gift.getType() == 1) {
            type = Type.SENT_GIFT;
        } else if (gift.getType() == 2) {
            type = Type.SELF_RECEIVED_GIFT;
        } else if (gift.getType() == 0) {
            type = Type.FRIEND_RECEIVED_GIFT;
        }
        // A type code outside 0, 1 and 2 matches no branch, so the item keeps the inherited
        // default type, SENT_MESSAGE.
        senderId = String.valueOf(gift.getSenderId());
    }

    public GiftChatItemObject(SolrolorGiftTransaction gift) {
        // A null gift leaves timestamp 0, the default type and a null giftTransaction, so the
        // getters below must not be called on such an item.
        super(gift != null ? gift.getTimestamp() : 0);
        if (gift != null) {
            // The Room entity is converted to the same model class that the other constructor
            // stores, so both paths give the same getter behaviour.
            giftTransaction = new GiftTransaction(gift);
            if (gift.getType() == 1){
                type = Type.SENT_GIFT;
            } else if (gift.getType() == 2) {
                type = Type.SELF_RECEIVED_GIFT;
            } else if (gift.getType() == 0) {
                type = Type.FRIEND_RECEIVED_GIFT;
            }
            senderId = String.valueOf(gift.getSenderId());
        }
    }

    /**
     * Returns null when the transaction has no gift attached.
     */
    public String getGiftUrl() {
        if (giftTransaction.getGift() != null) {
            return giftTransaction.getGift().getImageUrl();
        }
        return null;
    }

    public int getGiftStatus() {
        return giftTransaction.getStatus();
    }

    public GiftTransaction getGiftTransaction() {
        return giftTransaction;
    }
}
