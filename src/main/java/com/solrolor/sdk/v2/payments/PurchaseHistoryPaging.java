/*
 * Thrift struct for paging purchase history by a Long beforeId and a maximum result count, both
 * optional and nullable.
 */
package com.solrolor.sdk.v2.payments;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class PurchaseHistoryPaging implements Serializable {

    @Field(id = 1, required = false, name = "beforeId")
    public Long beforeId;

    @Field(id = 2, required = false, name = "maxResults")
    public Integer maxResults;

}
