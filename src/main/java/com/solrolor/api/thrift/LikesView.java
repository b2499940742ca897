/*
 * Pairs a PurchaseType with a PurchasePeriod; both are optional, so either may be null.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class LikesView implements Serializable
{

    @Field(name="type", required=false, id=1)
    public PurchaseType type;

    @Field(name="period", required=false, id=2)
    public PurchasePeriod period;

}
