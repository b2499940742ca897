/*
 * Serializable Thrift struct pairing a purchase type with a list of country codes; both fields are
 * optional.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.List;

public class SearchFilterCountryDescriptor
implements Serializable {

    @Field(id = 1, name = "type", required = false)
    public PurchaseType type;

    @Field(id = 2, name = "countryCodes", required = false)
    public List<String> countryCodes;
}
