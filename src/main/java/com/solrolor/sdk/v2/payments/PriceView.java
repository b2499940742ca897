package com.solrolor.sdk.v2.payments;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

/**
 * Every field is optional. activeFrom and activeTo bound the discount period, and either may be
 * null when the server leaves it out.
 */
public class PriceView implements Serializable {
    /**
     * Discount value.
     */
    @Field(id = 1, required = false, name = "discount")
    public Integer discount;
    /**
     * Message about price.
     */
    @Field(id = 2, required = false, name = "priceMessage")
    public String priceMessage;
    /**
     * Start of the period when discount applies.
     */
    @Field(id = 3, required = false, name = "activeFrom")
    public Long activeFrom;
    /**
     * End of the period when discount applies.
     */
    @Field(id = 4, required = false, name = "activeTo")
    public Long activeTo;
    /**
     * Reference to the screen design.
     */
    @Field(id = 5, required = false, name = "screenUrl")
    public String screenUrl;
    /**
     * Voucher associated with assigned product.
     */
    @Field(id = 6, required = false, name = "voucher")
    public String voucher;
}
