package com.solrolor.sdk.v2.payments;

import com.meituan.firefly.annotations.Field;
import com.solrolor.sdk.v2.InternalCurrency;

import java.io.Serializable;

/**
 * Basic information about virtual products.
 * Use this type to give information about fixed product in universal format.
 */
public class InternalProductDescription implements Serializable {
    /**
     * Product code.
     */
    @Field(id = 1, required = false, name = "code")
    public String code;
    /**
     * Inner code of product (for example, gem500).
     */
    @Field(id = 2, required = true, name = "productSysname")
    public String productSysname;
    /**
     * Unique identifier of profile parameter.
     */
    @Field(id = 3, required = false, name = "conditionId")
    public Integer conditionId;
    /**
     * Price of the product.
     */
    @Field(id = 5, required = true, name = "price")
    public Integer price;
    /**
     * Message about current discount of the product.
     */
    @Field(id = 4, required = false, name = "priceView")
    public PriceViewDescription priceView;
    /**
     * Internal currency associated to this product.
     */
    @Field(id = 6, required = false, name = "currency")
    public InternalCurrency currency;

}
