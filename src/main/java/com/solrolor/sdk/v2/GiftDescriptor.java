package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

/**
 * Purchase of a gift for another user. In a product list it also names and pictures the gift.
 */
public class GiftDescriptor implements Serializable {
    @Field(id = 1, required = false, name = "type")
    public PurchaseType type;
    @Field(id = 2, required = false, name = "toUserId")
    public Integer toUserId;
    @Field(id = 3, required = false, name = "giftId")
    public String giftId;
    @Field(id = 4, required = false, name = "name")
    public String name;
    @Field(id = 5, required = false, name = "imageUrl")
    public String imageUrl;
}
