package com.solrolor.room.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.solrolor.data.managers.model.GroupedGiftItem;

/**
 * How many of one gift a user received, shown on the user's card.
 */
@Entity
public class SolrolorGroupedGiftItem {

    @PrimaryKey(autoGenerate = true)
    public long rowId;

    public String receiverId;
    public String giftId;
    public String name;
    public String imageUrl;
    public int price;
    public int numOfGifts;

    public SolrolorGroupedGiftItem() {
    }

    /**
     * receiverId is not copied and stays null until set.
     */
    @Ignore
    public SolrolorGroupedGiftItem(GroupedGiftItem groupedGiftItem) {
        this.giftId = groupedGiftItem.giftId;
        this.name = groupedGiftItem.name;
        this.imageUrl = groupedGiftItem.imageUrl;
        this.price = groupedGiftItem.price;
        this.numOfGifts = groupedGiftItem.numOfGifts;
    }
}
