/*
 * Holds an optional discount with a messageCode. Unlike PriceView, which carries a ready
 * priceMessage string, this type carries a code.
 */
package com.solrolor.api.thrift.payments;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class PriceViewDescription implements Serializable {

    @Field(name = "discount", id = 1, required = false)
    public Integer discount;

    /**
     * A code rather than display text, so whoever renders it must resolve it.
     */
    @Field(name = "messageCode", id = 2, required = false)
    public String messageCode;
}
