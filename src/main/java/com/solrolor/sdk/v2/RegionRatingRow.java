/*
 * Thrift struct for one row of a region rating: a required FullUserProfile with optional text,
 * purchase type, badge and Integer change, each of which may be null.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class RegionRatingRow implements Serializable {

    @Field(id = 1, required = true, name = "profile")
    public FullUserProfile profile;
    @Field(id = 2, required = false, name = "text")
    public String text;
    @Field(id = 3, required = false, name = "purchaseType")
    public PurchaseType purchaseType;
    @Field(id = 4, required = false, name = "badge")
    public RegionRatingBadge badge;
    @Field(id = 5, required = false, name = "change")
    public Integer change;
}
