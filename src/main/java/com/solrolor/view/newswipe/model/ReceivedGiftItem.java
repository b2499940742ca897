/*
 * A gift that was received, with its id, name, image URL, price, count and a list of senders, made
 * Parcelable so it can be passed through a Parcel. writeToParcel and the Parcel constructor must
 * stay in step: they write and read the same fields in the same order, and a one-byte flag comes
 * before the sender list so that a null list survives the round trip. Sender is a nested
 * Parcelable that writes its id, name and profile URL in that fixed order.
 */
package com.solrolor.view.newswipe.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ReceivedGiftItem implements Parcelable {

    public String id;
    public String name;
    public List<Sender> senderList = new ArrayList<>();
    public String imageUrl;
    public int price;
    /**
     * The public constructor does not set this count, so it stays 0 unless a caller assigns it or
     * it is read back from a Parcel.
     */
    public int numOfGifts;

    public ReceivedGiftItem(String id, String name, String imageUrl, int price) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.price = price;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field on
     * one side only would shift every later read.
     */
    protected ReceivedGiftItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        // A 0x01 flag means a list follows and is read with Sender's class loader; a 0x00 flag
        // leaves senderList null rather than empty.
        if (in.readByte() == 0x01) {
            senderList = new ArrayList();
            in.readList(senderList, Sender.class.getClassLoader());
        } else {
            senderList = null;
        }
        imageUrl = in.readString();
        price = in.readInt();
        numOfGifts = in.readInt();
    }

    public static final Creator<ReceivedGiftItem> CREATOR = new Creator<ReceivedGiftItem>() {
        @Override
        public ReceivedGiftItem createFromParcel(Parcel in) {
            return new ReceivedGiftItem(in);
        }

        @Override
        public ReceivedGiftItem[] newArray(int size) {
            return new ReceivedGiftItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        // The flag byte tells the reading constructor whether writeList was called, so null and
        // empty lists stay distinct after parceling.
        if (senderList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(senderList);
        }
        dest.writeString(imageUrl);
        dest.writeInt(price);
        dest.writeInt(numOfGifts);
    }

    public static class Sender implements Parcelable {
        public int id;
        public String name;
        public String profileUrl;

        public Sender(int id, String name, String profileUrl) {
            this.id = id;
            this.name = name;
            this.profileUrl = profileUrl;
        }

        /**
         * Reads id, name and profileUrl in the same order as Sender.writeToParcel.
         */
        protected Sender(Parcel in) {
            id = in.readInt();
            name = in.readString();
            profileUrl = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(profileUrl);
        }

        public static final Creator<Sender> CREATOR = new Creator<Sender>() {
            @Override
            public Sender createFromParcel(Parcel in) {
                return new Sender(in);
            }

            @Override
            public Sender[] newArray(int size) {
                return new Sender[size];
            }
        };
    }



}
