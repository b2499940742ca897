/*
 * Thrift struct of an optional Integer discount and an optional message code; either may be null.
 */
package com.solrolor.sdk.v2.payments;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class PriceViewDescription implements Serializable {

    @Field(id = 1, required = false, name = "discount")
    public Integer discount;

    @Field(id = 2, required = false, name = "messageCode")
    public String messageCode;
}
