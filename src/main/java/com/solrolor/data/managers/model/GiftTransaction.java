/*
 * Represents one received gift as a contact entry, built from a server ReceivedGift or from the
 * stored SolrolorGiftTransaction and written back by convertToDaoObject. Which user the entry
 * stands for depends on type: getUserId returns senderId for type 2 and receiverId otherwise, and
 * getXmppUser and getId derive from it. Each converting constructor calls setSolrolorData with
 * getUserId, so type and both ids must be set before that call.
 */
package com.solrolor.data.managers.model;

import com.solrolor.room.entity.SolrolorGift;
import com.solrolor.room.entity.SolrolorGiftTransaction;
import com.solrolor.sdk.v2.Gift;
import com.solrolor.sdk.v2.GiftStatus;
import com.solrolor.sdk.v2.ReceivedGift;

import java.io.Serializable;

public class GiftTransaction extends SolrolorContact implements Serializable {

    /*
        Known values:
        2 - means it is INBOX
        3 - means it is latest gifts
     */
    private int type;

    private String giftId;

    public int senderId;
    public int receiverId;

    private String friendName;
    private String friendImageUrl;

    private long timestamp = 0L;

    private SolrolorGift gift;
    /**
     * Stays 0 when the source status is null; otherwise it holds the GiftStatus value.
     */
    private int status;
    private int recordId;
    public long expiresAt;
    private String transactionId;

    /**
     * Builds an inbox transaction (type 2), so the contact is the sender. A null senderId becomes
     * 0. A null gift still sets an empty SolrolorGift.
     */
    public GiftTransaction(ReceivedGift receivedGift) {

        if (receivedGift.gift != null) {
            this.giftId = receivedGift.gift.giftId;
        }
        this.senderId =  receivedGift.senderId == null ? 0 : receivedGift.senderId;
        this.friendName = receivedGift.senderName;
        this.friendImageUrl = receivedGift.senderAvatarUrl;
        this.timestamp = receivedGift.received;
        this.type = 2;
        GiftStatus giftStatus = receivedGift.status;
        if (giftStatus != null) {
            this.status = giftStatus.getValue();
        }
        this.recordId = receivedGift.recordId;

        SolrolorGift solrolorGift = new SolrolorGift();
        Gift sourceGift = receivedGift.gift;
        if (sourceGift != null) {
            solrolorGift.setId(sourceGift.giftId);
            solrolorGift.setPrice(receivedGift.gift.price);
            solrolorGift.setName(receivedGift.gift.name);
            solrolorGift.setImageUrl(receivedGift.gift.imageUrl);
            solrolorGift.setReal(receivedGift.gift.realGift);
        }
        this.expiresAt = receivedGift.expireAt;
        // Type is already 2 here, so getUserId gives senderId; senderId 42 makes the contact user
        // 42.
        setSolrolorData(getUserId(), friendName, friendImageUrl, null, timestamp);
        // setGift copies the SolrolorGift's id into giftId, replacing the value set from
        // receivedGift.gift above.
        setGift(solrolorGift);
    }

    /**
     * Reuses the inbox constructor, then replaces receiverId and type; setSolrolorData runs again
     * because the first call used senderId. With type 3 and receiverID 7, the contact becomes user
     * 7.
     */
    public GiftTransaction(ReceivedGift receivedGift, int receiverID, int typeMessage) {
        this(receivedGift);
        this.receiverId = receiverID;
        this.type = typeMessage;
        setSolrolorData(getUserId(), friendName, friendImageUrl, null, timestamp);
    }

    /**
     * Restores the twelve fields convertToDaoObject writes. gift is assigned directly rather than
     * through setGift, so the stored giftId is kept even if it differs from the gift's id.
     */
    public GiftTransaction(SolrolorGiftTransaction solrolorGiftTransaction) {
        this.type = solrolorGiftTransaction.getType();
        this.giftId = solrolorGiftTransaction.getGiftId();
        this.senderId = solrolorGiftTransaction.getSenderId();
        this.receiverId = solrolorGiftTransaction.getReceiverId();
        this.friendName = solrolorGiftTransaction.getFriendName();
        this.friendImageUrl = solrolorGiftTransaction.getFriendImageUrl();
        this.timestamp = solrolorGiftTransaction.getTimestamp();
        this.gift = solrolorGiftTransaction.getGift();
        this.status = solrolorGiftTransaction.getStatus();
        this.recordId = solrolorGiftTransaction.getRecordId();
        this.expiresAt = solrolorGiftTransaction.expiresAt;
        this.transactionId = solrolorGiftTransaction.getTransactionId();
        setSolrolorData(getUserId(), friendName, friendImageUrl, null, timestamp);
    }

    /**
     * Leaves type 0, so getUserId returns receiverId until setType changes it, and runs no
     * setSolrolorData.
     */
    public GiftTransaction() {
    }

    /**
     * Writes the same twelve fields the entity constructor reads back; contact fields set through
     * setSolrolorData are not written.
     */
    public SolrolorGiftTransaction convertToDaoObject() {
        SolrolorGiftTransaction solrolorGiftTransaction = new SolrolorGiftTransaction();
        solrolorGiftTransaction.setType(this.type);
        solrolorGiftTransaction.setGiftId(this.giftId);
        solrolorGiftTransaction.setSenderId(this.senderId);
        solrolorGiftTransaction.setReceiverId(this.receiverId);
        solrolorGiftTransaction.setFriendName(this.friendName);
        solrolorGiftTransaction.setFriendImageUrl(this.friendImageUrl);
        solrolorGiftTransaction.setTimestamp(this.timestamp);
        solrolorGiftTransaction.setGift(this.gift);
        solrolorGiftTransaction.setStatus(this.status);
        solrolorGiftTransaction.setRecordId(this.recordId);
        solrolorGiftTransaction.expiresAt = this.expiresAt;
        solrolorGiftTransaction.setTransactionId(this.transactionId);
        return solrolorGiftTransaction;
    }

    public String getFriendImageUrl() {
        return friendImageUrl;
    }

    public void setFriendImageUrl(String friendImageUrl) {
        this.friendImageUrl = friendImageUrl;
    }

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public int getSenderId() {
        return senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SolrolorGift getGift() {
        return gift;
    }

    /**
     * A non-null gift also overwrites giftId with its id; a null gift clears gift but leaves
     * giftId as it was.
     */
    public void setGift(SolrolorGift gift) {
        if (gift != null) {
            this.giftId = gift.getId();
        }
        this.gift = gift;
    }

    @Override
    public String getXmppUser() {
        return getUserId() + "";
    }

    @Override
    public String getId() {
        return getXmppUser();
    }

    /**
     * Type 2 (inbox) means the other party is the sender; any other type, such as 3, uses
     * receiverId. Both ids are ints widened to long, e.g. type 2 with senderId 42 gives 42 and
     * getId "42".
     */
    @Override
    public long getUserId() {
        return type == 2 ? this.senderId : this.receiverId;
    }

    /**
     * False when no gift is attached.
     */
    public boolean isReal() {
        return gift != null && gift.isReal();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
