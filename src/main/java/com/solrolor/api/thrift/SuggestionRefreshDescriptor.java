/*
 * Serializable Thrift struct holding just the purchase type of a suggestion refresh.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class SuggestionRefreshDescriptor
implements Serializable {

    @Field(id=1, name="type", required = false)
    public PurchaseType type;
}
