package com.solrolor.sdk.v2.payments;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

/**
 * Data structure for transferring information about internal products.
 */
public class InternalProduct implements Serializable {

    /**
     * Type of virtual product
     */
    @Field(id = 1, required = true, name = "product")
    public Product product;

    /**
     * Price information for the product
     */
    @Field(id = 2, required = true, name = "price")
    public InternalProductPrice price;

}
