/*
 * Turns a received or sent server gift into a row, choosing the type and which side is the current
 * user, and copies a transaction through a Parcel field by field. Null boxed server values become
 * 0. A missing status leaves status at 0, which matches none of the STATUS constants. The gift
 * object is not a column: setGift keeps giftId in step with it, and the Parcel carries both.
 */
package com.solrolor.room.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;

import com.solrolor.sdk.v2.ReceivedGift;
import com.solrolor.sdk.v2.SentGift;

/**
 * A gift sent or received. Timestamp and type together identify a row. It is passed between
 * screens as a Parcelable, with the gift object.
 */
@Entity(primaryKeys = {"timestamp", "type"})
public class SolrolorGiftTransaction implements Parcelable {

    // Codes for status; the server constructors instead store whatever int getValue returns for
    // the server status.
    public static final int STATUS_ACCEPTED = 1;
    public static final int STATUS_DECLINED = 2;
    public static final int STATUS_EXPIRED = 3;
    public static final int STATUS_SENT = 4;
    public static final int STATUS_SENDING = 5;
    public static final int STATUS_FAILED = 6;

    // Codes for type, which is part of the primary key, so a sent and a received gift with the
    // same timestamp are separate rows.
    public static final int TYPE_GIFT_OF_A_MATCH = 0;
    public static final int TYPE_SENT = 1;
    public static final int TYPE_RECEIVED = 2;
    public static final int TYPE_GIFT_IN_A_CARD = 3;

    private String giftId;
    private int senderId;
    private int receiverId;
    private String friendName;
    private String friendImageUrl;
    // Half of the composite key: two transactions of one type with the same timestamp share a key.
    private long timestamp;
    private int status;
    private int type;
    private int recordId;
    // No constructor here sets it, so rows built from server gifts keep 0 until it is assigned or
    // read from a Parcel.
    public long expiresAt;
    private String transactionId;

    /**
     * Only giftId is stored; the gift itself is attached after loading.
     */
    @Ignore
    private SolrolorGift gift;

    public SolrolorGiftTransaction() {
    }

    @Ignore
    public SolrolorGiftTransaction(ReceivedGift receivedGift, int userId) {
        // Without a nested gift, giftId stays null.
        if (receivedGift.gift != null) {
            this.giftId = receivedGift.gift.giftId;
        }
        // Null boxed numbers become 0 here and below, so a missing sender reads as id 0.
        this.senderId = receivedGift.senderId == null ? 0 : receivedGift.senderId;
        // For a received gift, the current user is the receiver.
        this.receiverId = userId;
        this.friendName = receivedGift.senderName;
        this.friendImageUrl = receivedGift.senderAvatarUrl;
        // A missing receive time gives timestamp 0, so two such received rows would have the same
        // key, (0, TYPE_RECEIVED).
        this.timestamp = receivedGift.received == null ? 0 : receivedGift.received;
        this.type = TYPE_RECEIVED;
        // Only received gifts carry a record id; sent ones keep 0.
        this.recordId = receivedGift.recordId == null ? 0 : receivedGift.recordId;
        if (receivedGift.status != null) {
            this.status = receivedGift.status.getValue();
        }
    }

    @Ignore
    public SolrolorGiftTransaction(ReceivedGift receivedGift, int userId, int type) {
        // Runs the two-argument constructor, then replaces TYPE_RECEIVED with the given type, for
        // example TYPE_GIFT_IN_A_CARD.
        this(receivedGift, userId);
        this.type = type;
    }

    @Ignore
    public SolrolorGiftTransaction(SentGift sentGift, int userId) {
        if (sentGift.gift != null) {
            this.giftId = sentGift.gift.giftId;
        }
        // For a sent gift, the current user is the sender and the recipient is the friend.
        this.senderId = userId;
        this.receiverId = sentGift.recipientId == null ? 0 : sentGift.recipientId;
        this.friendName = sentGift.recipientName;
        this.friendImageUrl = sentGift.recipientAvatarUrl;
        this.timestamp = sentGift.sent == null ? 0 : sentGift.sent;
        this.type = TYPE_SENT;
        if (sentGift.status != null) {
            this.status = sentGift.status.getValue();
        }
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public int getSenderId() {
        return senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public String getFriendImageUrl() {
        return friendImageUrl;
    }

    public void setFriendImageUrl(String friendImageUrl) {
        this.friendImageUrl = friendImageUrl;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public SolrolorGift getGift() {
        return gift;
    }

    /**
     * A non-null gift also sets giftId, so the two always match.
     */
    public void setGift(SolrolorGift gift) {
        // A null gift clears gift but leaves giftId as it was.
        if (gift != null) {
            this.giftId = gift.getId();
        }
        this.gift = gift;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    @Ignore
    protected SolrolorGiftTransaction(Parcel in) {
        // A Parcel has no field names, so reading one value out of order shifts every later value.
        giftId = in.readString();
        senderId = in.readInt();
        receiverId = in.readInt();
        friendName = in.readString();
        friendImageUrl = in.readString();
        timestamp = in.readLong();
        status = in.readInt();
        type = in.readInt();
        recordId = in.readInt();
        expiresAt = in.readLong();
        transactionId = in.readString();
        // Uses the gift class's loader so readValue can rebuild the Serializable gift; a null
        // written by writeToParcel reads back as null.
        gift = (SolrolorGift) in.readValue(SolrolorGift.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(giftId);
        dest.writeInt(senderId);
        dest.writeInt(receiverId);
        dest.writeString(friendName);
        dest.writeString(friendImageUrl);
        dest.writeLong(timestamp);
        dest.writeInt(status);
        dest.writeInt(type);
        dest.writeInt(recordId);
        dest.writeLong(expiresAt);
        dest.writeString(transactionId);
        // writeValue accepts null and, because SolrolorGift is Serializable, a gift object as
        // well.
        dest.writeValue(gift);
    }

    // Android needs this static CREATOR to rebuild the object from a Parcel, and to make typed
    // arrays of it.
    public static final Parcelable.Creator<SolrolorGiftTransaction> CREATOR = new Parcelable.Creator<SolrolorGiftTransaction>() {
        @Override
        public SolrolorGiftTransaction createFromParcel(Parcel in) {
            return new SolrolorGiftTransaction(in);
        }

        @Override
        public SolrolorGiftTransaction[] newArray(int size) {
            return new SolrolorGiftTransaction[size];
        }
    };
}
