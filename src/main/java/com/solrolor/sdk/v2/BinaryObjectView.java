/*
 * A Thrift struct for one binary object in a profile listing, together with the URL to load it.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

/**
 * A binary object as listed in a profile.
 */
public class BinaryObjectView implements Serializable {
    @Field(id = 1, required = false, name = "binaryId")
    public String binaryId;
    @Field(id = 2, required = false, name = "type")
    public BinaryObjectType type;
    /**
     * The URL is optional, so it may be null after decoding; check it before loading.
     */
    @Field(id = 3, required = false, name = "url")
    public String url;
}
