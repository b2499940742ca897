/*
 * A gift record whose fields map to Thrift field ids through Firefly annotations. Identity comes
 * from giftId alone, and ordering from price, then name. Two gifts with the same id but a
 * different price, name or count are equal and fold into one entry in a hash set.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class Gift implements Serializable, Comparable<Gift> {
    /**
     * Gift identifier.
     */
    @Field(id = 1, required = true, name = "giftId")
    public String giftId;
    /**
     * Price in virtual currency.
     */
    @Field(id = 2, required = false, name = "price")
    public Integer price;
    /**
     * Gift name.
     */
    @Field(id = 3, required = false, name = "name")
    public String name;
    /**
     * Image link.
     */
    @Field(id = 5, required = false, name = "imageUrl")
    public String imageUrl;
    /**
     * Showing if gift is real.
     */
    @Field(id = 6, required = false, name = "realGift")
    public Boolean realGift;
    /**
     * How many times user is gifted this gift.
     */
    @Field(id = 102, required = false, name = "count")
    public transient int count = 1;

    /**
     * Product code associated to real gift.
     */
    @Field(id = 101, required = false, name = "productCode")
    public String productCode;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Gift gift = (Gift) o;
        // Two gifts that both lack an id count as equal.
        return giftId != null ? giftId.equals(gift.giftId) : gift.giftId == null;
    }

    @Override
    public int hashCode() {
        // Kept in step with equals: only giftId is hashed, and a null id gives 0.
        return giftId != null ? giftId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Gift{" +
                "giftId='" + giftId + '\'' +
                ", price=" + price +
                ", name='" + name + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", realGift='" + realGift + '\'' +
                ", productCode='" + productCode + '\'' +
                ", count='" + count + '\'' +
                '}';
    }

    @Override
    public int compareTo(Gift o) {
        // Unpriced gifts sort first, and two unpriced gifts compare as 0 without looking at names.
        // Different prices give -1 or 1, so 5 against 8 gives -1. Equal prices fall back to name
        // order, so two gifts priced 10 named "b" and "a" give a positive result.
        if (price != null && o.price != null)
            return price.equals(o.price) ?
                    name.compareTo(o.name) :
                    (price < o.price ? -1 : 1);
        else
            return price == null ? (o.price == null ? 0 : -1) : 1;
    }
}
