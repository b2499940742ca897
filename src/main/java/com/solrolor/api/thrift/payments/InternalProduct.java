/*
 * Pairs a required Product with one required InternalProductPrice and renders both in toString.
 */
package com.solrolor.api.thrift.payments;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class InternalProduct implements Serializable {

    @Field(id=2, name="price", required=true)
    public InternalProductPrice price;
    @Field(id=1, name="product", required=true)
    public Product product;

    @Override
    public String toString() {
        // String concatenation calls each field's toString and writes null for an unset field, so
        // a fresh instance prints InternalProduct{product=null, price=null}.
        return "InternalProduct{" +
                "product=" + product +
                ", price=" + price +
                '}';
    }
}
