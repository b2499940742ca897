/*
 * A cursor for the history calls: beforeId marks where the page starts and maxResults limits its
 * size, and both are optional.
 */
package com.solrolor.api.thrift.payments;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class PurchaseHistoryPaging implements Serializable {

    @Field(name = "beforeId", id = 1, required = false)
    public Long beforeId;

    @Field(name = "maxResults", id = 2, required = false)
    public Integer maxResults;

}
