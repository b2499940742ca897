/*
 * Pages by a starting id rather than an offset, using an optional Long fromId and an optional
 * Integer maxResults.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class PurchaseRecordPaging implements Serializable {
    @Field(name = "fromId", required = false, id = 1)
    public Long fromId;

    @Field(name = "maxResults", required = false, id = 2)
    public Integer maxResults;
}
