/*
 * Serializable Thrift struct describing a subscription: its purchase type, a period given as a
 * unit and a value, award points per day and on the first day, and a parent purchase type.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class SubscriptionDescriptor
implements Serializable {

    @Field(id=1, name="type", required = false)
    public PurchaseType type;

    @Field(id=2, name="periodUnit", required = false)
    public PeriodUnit periodUnit;

    @Field(id=3, name="periodValue", required = false)
    public Integer periodValue;

    @Field(id=4, name="dailyAwardPoints", required = false)
    public Integer dailyAwardPoints;

    @Field(id=5, name="firstDayAwardPoints", required = false)
    public Integer firstDayAwardPoints;

    @Field(id=6, name="parentType", required = false)
    public PurchaseType parentType;
}
