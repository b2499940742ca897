/*
 * Counts how many of one kind of gift a user has received, keeping that gift's id, price, name and
 * image; one constructor takes the values directly, the other copies them from the stored entity.
 */
package com.solrolor.data.managers.model;

import com.solrolor.room.entity.SolrolorGroupedGiftItem;

import java.io.Serializable;

public class GroupedGiftItem implements Serializable {

    public String giftId;
    public int price;
    public String name;
    public String imageUrl;
    /**
     * How many gifts of this kind, taken from the received-gifts map value.
     */
    public int numOfGifts;

    public GroupedGiftItem(String giftId, int price, String name, String imageUrl, int numOfGifts) {
        this.giftId = giftId;
        this.price = price;
        this.name = name;
        this.imageUrl = imageUrl;
        this.numOfGifts = numOfGifts;
    }

    public GroupedGiftItem(SolrolorGroupedGiftItem solrolorGroupedGiftItem) {
        this.giftId = solrolorGroupedGiftItem.giftId;
        this.imageUrl = solrolorGroupedGiftItem.imageUrl;
        this.name = solrolorGroupedGiftItem.name;
        this.price = solrolorGroupedGiftItem.price;
        this.numOfGifts = solrolorGroupedGiftItem.numOfGifts;
    }
}
