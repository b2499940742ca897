/*
 * Thrift struct holding one required integer, percentageInSearch, returned by
 * getAdventureClientConfig.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class AdventureClientConfig implements Serializable {
    @Field(id = 1, name = "percentageInSearch", required = true)
    public Integer percentageInSearch;
}
