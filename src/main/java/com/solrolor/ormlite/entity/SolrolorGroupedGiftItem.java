/*
 * Stores one gift kind for a receiver together with how many of it there are, through
 * GroupedGiftItemDao, and copies most of its values from the GroupedGiftItem model. No column is
 * marked as the id, so rows are told apart only by their values.
 */
package com.solrolor.ormlite.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.solrolor.data.managers.model.GroupedGiftItem;
import com.solrolor.ormlite.dao.GroupedGiftItemDao;

@DatabaseTable(daoClass = GroupedGiftItemDao.class)
public class SolrolorGroupedGiftItem {

    public static final String RECEIVER_ID = "receiverId";
    public static final String GIFT_ID = "giftId";
    public static final String NAME = "name";
    public static final String DESCRIPTION = "description";
    public static final String IMAGE_URL = "imageUrl";
    public static final String PRICE = "price";
    public static final String IS_REAL = "isReal";
    public static final String NUM_OF_GIFTS = "numOfGifts";

    /**
     * Public fields mapped directly by ORMLite; the class has no getters or setters.
     */
    @DatabaseField(columnName = RECEIVER_ID) public String receiverId;
    @DatabaseField(columnName = GIFT_ID) public String giftId;
    @DatabaseField(columnName = NAME) public String name;
    @DatabaseField(columnName = DESCRIPTION) public String description;
    @DatabaseField(columnName = IMAGE_URL) public String imageUrl;
    @DatabaseField(columnName = PRICE) public int price;
    @DatabaseField(columnName = IS_REAL) public boolean isReal;
    @DatabaseField(columnName = NUM_OF_GIFTS) public int numOfGifts;

    /**
     * No-argument constructor ORMLite needs to build instances from rows.
     */
    public SolrolorGroupedGiftItem() {
    }

    /**
     * receiverId is not copied and stays null until set. GroupedGiftItem carries no description
     * or real-gift flag, so description stays null and isReal false.
     */
    public SolrolorGroupedGiftItem(GroupedGiftItem groupedGiftItem) {
        this.giftId = groupedGiftItem.giftId;
        this.name = groupedGiftItem.name;
        this.imageUrl = groupedGiftItem.imageUrl;
        this.price = groupedGiftItem.price;
        this.numOfGifts = groupedGiftItem.numOfGifts;
    }
}
