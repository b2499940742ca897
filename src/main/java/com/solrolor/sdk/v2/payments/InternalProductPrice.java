package com.solrolor.sdk.v2.payments;

import com.meituan.firefly.annotations.Field;
import com.solrolor.sdk.v2.InternalCurrency;

import java.io.Serializable;

/**
 * Information about the price of virtual product.
 * Can contain information about discount price and currency.
 */
public class InternalProductPrice implements Serializable {
    /**
     * Product code.
     */
    @Field(id = 1, required = true, name = "code")
    public String code;
    /**
     * Information about price (discount value and price message).
     */
    @Field(id = 2, required = true, name = "priceView")
    public PriceView priceView;
    /**
     * Base price.
     */
    @Field(id = 3, required = true, name = "price")
    public Integer price;
    /**
     * Internal currency associated to this product.
     */
    @Field(id = 4, required = false, name = "currency")
    public InternalCurrency currency;

}
