/*
 * A mutable, parcelable record. text, correct and points are written and read back in the same
 * order, with correct carried as a single byte.
 */
package com.solrolor.view.newswipe.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One answered question in a guessing summary: the question's text, whether the answer was right
 * and the points it earned.
 */
public class AnswerItem implements Parcelable {

    public String text;
    public boolean correct;
    public int points;

    public AnswerItem() {
    }

    /**
     * Must read in writeToParcel's order, string then byte then int, or the values land in the
     * wrong fields.
     */
    protected AnswerItem(Parcel in) {
        text = in.readString();
        correct = in.readByte() != 0;
        points = in.readInt();
    }

    /**
     * Lets the platform rebuild single items and arrays of items from a parcel.
     */
    public static final Creator<AnswerItem> CREATOR = new Creator<AnswerItem>() {
        @Override
        public AnswerItem createFromParcel(Parcel in) {
            return new AnswerItem(in);
        }

        @Override
        public AnswerItem[] newArray(int size) {
            return new AnswerItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeByte((byte) (correct ? 1 : 0));
        dest.writeInt(points);
    }
}
