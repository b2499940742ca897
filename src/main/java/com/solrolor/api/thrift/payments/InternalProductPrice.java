/*
 * One internal price option: a required code, an integer price and a PriceView.
 */
package com.solrolor.api.thrift.payments;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class InternalProductPrice implements Serializable {

    @Field(id=1, name="code", required=true)
    public String code;
    @Field(id=3, name="price", required=true)
    public Integer price;
    @Field(id=2, name="priceView", required=true)
    public PriceView priceView;

    @Override
    public String toString() {
        // Prints the fields in declaration order, not id order, and quotes only code. A fresh
        // instance prints InternalProductPrice{code='null', priceView=null, price=null}.
        return "InternalProductPrice{" +
                "code='" + code + '\'' +
                ", priceView=" + priceView +
                ", price=" + price +
                '}';
    }
}
