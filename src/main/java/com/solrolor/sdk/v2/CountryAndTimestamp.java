/*
 * A Thrift struct pairing a country code with a timestamp.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class CountryAndTimestamp implements Serializable {
    @Field(id = 1, required = false, name = "countryCode")
    public String countryCode;
    /**
     * The timestamp is an optional Long, so it may be null after decoding.
     */
    @Field(id = 2, required = false, name = "timestamp")
    public Long timestamp;
}
