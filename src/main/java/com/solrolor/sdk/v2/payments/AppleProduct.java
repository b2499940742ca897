/*
 * Pairs a Product with its Apple price; both fields are required in the encoding.
 */
package com.solrolor.sdk.v2.payments;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class AppleProduct implements Serializable {
    @Field(id = 1, required = true, name = "product")
    public Product product;
    @Field(id = 2, required = true, name = "price")
    public AppleProductPrice price;
}
