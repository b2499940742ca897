/*
 * Paging parameters offset, pageSize and pageNum, all optional Integers. Nothing here checks that
 * they agree with each other or are non-negative.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class Paging implements Serializable {

    @Field(name = "offset", required = false, id = 1)
    public Integer offset;

    @Field(name = "pageSize", required = false, id = 2)
    public Integer pageSize;

    @Field(name = "pageNum", required = false, id = 3)
    public Integer pageNum;

}
