/*
 * Thrift struct describing a subscription purchase: its type, a period given as a PeriodUnit with
 * an Integer count, daily and welcome points, and a parent PurchaseType. Every field is optional
 * and may be null.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class SubscriptionDescriptor
implements Serializable {

    @Field(id = 1, required = false, name = "type")
    public PurchaseType type;

    @Field(id = 2, required = false, name = "periodUnit")
    public PeriodUnit periodUnit;

    @Field(id = 3, required = false, name = "periodValue")
    public Integer periodValue;

    @Field(id = 4, required = false, name = "dailyPoints")
    public Integer dailyPoints;

    @Field(id = 5, required = false, name = "welcomePoints")
    public Integer welcomePoints;

    @Field(id = 6, required = false, name = "parentType")
    public PurchaseType parentType;
}
