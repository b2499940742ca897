/*
 * Builds a gift row either empty for Room or from a server Gift, replacing null values with
 * defaults. compareTo gives the display order. Being Serializable lets a gift travel inside a
 * Parcel through writeValue, as SolrolorGiftTransaction does.
 */
package com.solrolor.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.solrolor.sdk.v2.Gift;

import java.io.Serializable;

/**
 * A gift from the catalogue, keyed by the server's gift id. Sorted by price, then by name.
 */
@Entity
public class SolrolorGift implements Serializable, Comparable<SolrolorGift> {

    @PrimaryKey
    @NonNull
    private String id = "";

    private String name;

    private String imageUrl;

    private int price;

    private boolean real;

    public SolrolorGift() {
    }

    /**
     * A null price is stored as 0 and a null realGift as false.
     */
    @Ignore
    public SolrolorGift(Gift gift) {
        // The server gift must carry a non-null giftId, because it becomes the @NonNull primary
        // key.
        this.id = gift.giftId;
        this.name = gift.name;
        this.imageUrl = gift.imageUrl;
        this.price = gift.price == null ? 0 : gift.price;
        this.real = gift.realGift != null && gift.realGift;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public boolean isReal() {
        return real;
    }

    public void setReal(boolean real) {
        this.real = real;
    }

    @Override
    public int compareTo(SolrolorGift other) {
        // Example: prices 10 and 20 give -1 without looking at names; only equal prices fall
        // through to the names.
        if (price != other.price) {
            return price < other.price ? -1 : 1;
        }
        // A null name sorts before any non-null one, and two nulls compare equal; for example,
        // null against "Rose" gives -1 and "Rose" against null gives 1.
        if (name == null || other.name == null) {
            return name == null ? (other.name == null ? 0 : -1) : 1;
        }
        // String.compareTo is case-sensitive, so "Zinnia" sorts before "aster".
        return name.compareTo(other.name);
    }
}
