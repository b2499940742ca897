/*
 * A Thrift struct holding the few user fields needed to list someone in a boost summary.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

/**
 * A user met during a boost.
 */
public class BoostProfile implements Serializable {
    /**
     * Every field is optional, so each may be null after decoding.
     */
    @Field(id = 1, required = false, name = "userId")
    public Integer userId;
    @Field(id = 2, required = false, name = "firstName")
    public String firstName;
    @Field(id = 3, required = false, name = "avatarThumbnailUrl")
    public String avatarThumbnailUrl;
}
