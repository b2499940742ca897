/*
 * Thrift struct of three optional paging numbers; each may arrive null, so unboxing one without a
 * check can throw.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class Paging implements Serializable {

    @Field(id = 1, required = false, name = "offset")
    public Integer offset;

    @Field(id = 2, required = false, name = "pageSize")
    public Integer pageSize;

    @Field(id = 3, required = false, name = "pageNum")
    public Integer pageNum;

}
