/*
 * Thrift struct pairing a Product with its GoogleProductPrice, both required; the @Field ids, not
 * declaration order, number them.
 */
package com.solrolor.sdk.v2.payments;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class GoogleProduct implements Serializable {

    @Field(id = 2, required = true, name = "price")
    public GoogleProductPrice price;
    @Field(id = 1, required = true, name = "product")
    public Product product;

}
