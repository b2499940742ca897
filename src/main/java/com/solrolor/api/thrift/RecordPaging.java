/*
 * Pages through records by a starting record id and a maximum result count; both are optional
 * boxed integers that may be null.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class RecordPaging implements Serializable {

    @Field(id = 1, name = "fromId", required = false)
    public Integer fromId;
    @Field(id = 2, name = "maxResults", required = false)
    public Integer maxResults;
}
