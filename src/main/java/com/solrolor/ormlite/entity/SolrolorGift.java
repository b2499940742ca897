/*
 * Holds one catalogue gift as an OrmLite row, built either empty for OrmLite or from a Thrift
 * Gift.
 */
package com.solrolor.ormlite.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.solrolor.api.thrift.Gift;
import com.solrolor.ormlite.dao.GiftDao;

/**
 * A gift from the catalogue, keyed by the server's gift id.
 */
@DatabaseTable(daoClass = GiftDao.class)
public class SolrolorGift {

    @DatabaseField(id = true)
    private String id;

    @DatabaseField
    private String name;

    @DatabaseField
    private String imageUrl;

    @DatabaseField
    private int price;

    @DatabaseField
    private boolean isReal;

    public SolrolorGift() {
    }

    /**
     * A null boxed price becomes 0 and a null physical flag becomes false, so unboxing these two
     * fields cannot throw.
     */
    public SolrolorGift(Gift gift) {
        this.id = gift.giftId;
        this.name = gift.name;
        this.imageUrl = gift.imageUrl;
        this.price = gift.price == null ? 0 : gift.price;
        this.isReal = gift.physical != null && gift.physical;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
