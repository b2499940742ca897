/*
 * A Thrift struct for a city with its user count.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class City implements Serializable {
    @Field(id = 1, required = false, name = "id")
    public String id;
    @Field(id = 2, required = false, name = "name")
    public String name;
    /**
     * The count is boxed, so a missing count decodes as null, not 0.
     */
    @Field(id = 3, required = false, name = "userCount")
    public Integer userCount;
}
