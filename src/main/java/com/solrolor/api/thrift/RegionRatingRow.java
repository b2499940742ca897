/*
 * Describes one row of a region rating: the required profile, display text, a PurchaseType, a
 * badge and an integer change.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class RegionRatingRow implements Serializable {

    @Field(id = 1, name = "profile", required = true)
    public FullUserProfile profile;
    @Field(id = 2, name = "text", required = false)
    public String text;
    @Field(id = 3, name = "purchaseType", required = false)
    public PurchaseType purchaseType;
    @Field(id = 4, name = "badge", required = false)
    public RegionRatingBadge badge;
    /**
     * Boxed, so an absent change is null rather than 0.
     */
    @Field(id = 5, name = "change", required = false)
    public Integer change;
}
