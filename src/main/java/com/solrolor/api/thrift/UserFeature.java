/*
 * Serializable Thrift struct for a feature a user holds: its required type, an optional custom
 * parameter, and expiry and purchase times.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class UserFeature
implements Serializable {

    @Field(id=1, name="type", required = true)
    public FeatureType type;

    @Field(id=2, name="customParam", required = false)
    public String customParam;

    @Field(id=3, name="expireAt", required = false)
    public Long expireAt;

    @Field(id=4, name="purchasedAt", required = false)
    public Long purchasedAt;
}
