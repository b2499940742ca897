/*
 * Carries optional display data for a price: a discount, a message and an activeFrom to activeTo
 * window, any of which may be null.
 */
package com.solrolor.api.thrift.payments;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class PriceView implements Serializable {

    @Field(name = "discount", id = 1, required = false)
    public Integer discount;

    @Field(name = "priceMessage", id = 2, required = false)
    public String priceMessage;

    /**
     * activeFrom and activeTo are Long values with no unit stated in this class; either may be
     * absent.
     */
    @Field(name = "activeFrom", id = 3, required = false)
    public Long activeFrom;

    @Field(name = "activeTo", id = 4, required = false)
    public Long activeTo;

}
