/*
 * Records one gift sent or received by the user, both as an ORMLite row via GiftTransactionDao and
 * as a Parcelable passed between Android components. Two constructors build it from the Thrift
 * SentGift and ReceivedGift messages, placing the local user id as sender or receiver and setting
 * type to TYPE_SENT or TYPE_RECEIVED. The linked SolrolorGift travels in the parcel but is not a
 * column; only its id is stored, and setGift keeps that id in step. The parcel constructor must
 * read fields in exactly the order writeToParcel writes them.
 */
package com.solrolor.ormlite.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.solrolor.api.thrift.ReceivedGift;
import com.solrolor.api.thrift.SentGift;
import com.solrolor.ormlite.dao.GiftTransactionDao;

@DatabaseTable(daoClass = GiftTransactionDao.class)
public class SolrolorGiftTransaction implements Parcelable {

    public static final String GIFT_ID = "giftId";
    public static final String SENDER_ID = "senderId";
    public static final String RECEIVER_ID = "receiverId";
    public static final String FRIEND_NAME = "friendName";
    public static final String FRIEND_IMAGE_URL = "friendImageUrl";
    public static final String TIMESTAMP = "timestamp";
    public static final String STATUS = "status";
    public static final String TYPE = "type";
    public static final String RECORD_ID = "recordId";

    /**
     * The constructors store the Thrift status's getValue() unchanged, with no mapping onto these
     * constants.
     */
    public static final int STATUS_ACCEPTED = 1;
    public static final int STATUS_DECLINED = 2;
    public static final int STATUS_EXPIRED = 3;
    public static final int STATUS_SENT = 4;
    public static final int STATUS_SENDING = 5;
    public static final int STATUS_FAILED = 6;

    /**
     * A SentGift always yields TYPE_SENT and a ReceivedGift yields TYPE_RECEIVED, so the other two
     * types arrive only through the three-argument constructor or setType.
     */
    public static final int TYPE_GIFT_OF_A_MATCH = 0;
    public static final int TYPE_SENT = 1;
    public static final int TYPE_RECEIVED = 2;
    public static final int TYPE_GIFT_IN_A_CARD = 3;

    @DatabaseField(columnName = GIFT_ID) private String giftId;
    @DatabaseField(columnName = SENDER_ID) private int senderId;
    @DatabaseField(columnName = RECEIVER_ID) private int receiverId;
    @DatabaseField(columnName = FRIEND_NAME) private String friendName;
    @DatabaseField(columnName = FRIEND_IMAGE_URL) private String friendImageUrl;
    /**
     * timestamp and type form one uniqueCombo, so the table rejects a second row with the same
     * time and type even for a different gift or person; a sent and a received gift with the same
     * timestamp can both be stored because their types differ.
     */
    @DatabaseField(columnName = TIMESTAMP, uniqueCombo = true) private long timestamp;
    @DatabaseField(columnName = STATUS) private int status;
    @DatabaseField(columnName = TYPE, uniqueCombo = true) private int type;
    /**
     * Only the ReceivedGift path fills recordId; sent transactions keep 0 unless setRecordId is
     * called.
     */
    @DatabaseField(columnName = RECORD_ID) private int recordId;

    /**
     * Not a column, so a transaction loaded from the database has a null gift until setGift is
     * called, even though giftId is filled.
     */
    private SolrolorGift gift;

    /**
     * No-argument constructor ORMLite needs to create instances before filling their fields from a
     * row.
     */
    public SolrolorGiftTransaction() {

    }

    /**
     * senderId comes from the message and receiverId is the local userId. A null gift leaves
     * giftId null, and a null status leaves status at 0, which matches none of the STATUS_*
     * constants.
     */
    public SolrolorGiftTransaction(ReceivedGift receivedGift, int userId) {
        if (receivedGift.gift != null) {
            this.giftId = receivedGift.gift.giftId;
        }
        this.senderId = receivedGift.senderId;
        this.receiverId = userId;
        this.friendName = receivedGift.senderName;
        this.friendImageUrl = receivedGift.senderAvatarUrl;
        this.timestamp = receivedGift.received;
        this.type = TYPE_RECEIVED;
        this.recordId = receivedGift.recordId;

        if (receivedGift.status != null) {
            this.status = receivedGift.status.getValue();
        }
    }

    /**
     * Runs the two-argument constructor first, then overwrites its TYPE_RECEIVED with the given
     * type, such as TYPE_GIFT_OF_A_MATCH or TYPE_GIFT_IN_A_CARD.
     */
    public SolrolorGiftTransaction(ReceivedGift receivedGift, int userId, int type) {
        this(receivedGift, userId);
        this.type = type;
    }

    /**
     * Mirror of the received case: userId becomes senderId and the recipient becomes the friend;
     * recordId is not set here and stays 0.
     */
    public SolrolorGiftTransaction(SentGift sentGift, int userId) {
        if (sentGift.gift != null) {
            this.giftId = sentGift.gift.giftId;
        }
        this.senderId = userId;
        this.receiverId = sentGift.recipientId;
        this.friendName = sentGift.recipientName;
        this.friendImageUrl = sentGift.recipientAvatarUrl;
        this.timestamp = sentGift.sent;
        this.type = TYPE_SENT;

        if (sentGift.status != null) {
            this.status = sentGift.status.getValue();
        }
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public SolrolorGift getGift() {
        return gift;
    }

    /**
     * Passing null clears the gift but leaves giftId as it was, so the stored id survives until
     * setGiftId changes it.
     */
    public void setGift(SolrolorGift gift) {
        if (gift != null) {
            // Gift object in {@code giftTransaction} should always match to {@code gift.id}.
            this.giftId = gift.getId();
        }
        this.gift = gift;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    /**
     * Reads fields in the same order writeToParcel writes them, type first; a new field must be
     * added at the same position in both methods or every later value is read into the wrong
     * field.
     */
    protected SolrolorGiftTransaction(Parcel in) {
        type = in.readInt();
        giftId = in.readString();
        senderId = in.readInt();
        receiverId = in.readInt();
        friendName = in.readString();
        friendImageUrl = in.readString();
        timestamp = in.readLong();
        status = in.readInt();
        recordId = in.readInt();
        // Reading with SolrolorGift's class loader is needed so the nested gift can be rebuilt.
        // writeValue also accepts null, so gift may come back null.
        gift = (SolrolorGift) in.readValue(SolrolorGift.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(giftId);
        dest.writeInt(senderId);
        dest.writeInt(receiverId);
        dest.writeString(friendName);
        dest.writeString(friendImageUrl);
        dest.writeLong(timestamp);
        dest.writeInt(status);
        dest.writeInt(recordId);
        dest.writeValue(gift);
    }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel; newArray only
     * allocates an empty array of the given size.
     */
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
