/*
 * Pairs a required Product with exactly one required GoogleProductPrice. The AllPay and CodaPay
 * products, by contrast, hold lists of prices.
 */
package com.solrolor.api.thrift.payments;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class GoogleProduct implements Serializable {

    @Field(id=2, name="price", required=true)
    public GoogleProductPrice price;
    @Field(id=1, name="product", required=true)
    public Product product;

}
