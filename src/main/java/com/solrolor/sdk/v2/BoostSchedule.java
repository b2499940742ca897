package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

/**
 * The user's current boost. An actual time of 0 means it has not happened yet.
 */
public class BoostSchedule implements Serializable {
    @Field(id = 1, required = false, name = "boostType")
    public PurchaseType boostType;
    @Field(id = 2, required = false, name = "expectedStartTime")
    public Long expectedStartTime;
    @Field(id = 3, required = false, name = "actualStartTime")
    public Long actualStartTime;
    @Field(id = 4, required = false, name = "actualEndTime")
    public Long actualEndTime;
}
