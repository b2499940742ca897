/*
 * One AllPay price option: a code, an integer price with its PriceView, and an optional
 * AllPayPaymentType. The ids 1 to 4 follow a different order from the declarations, and only the
 * ids fix the wire layout.
 */
package com.solrolor.api.thrift.payments;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class AllPayProductPrice implements Serializable {

    @Field(id=1, name="code", required=true)
    public String code;
    @Field(id=4, name="paymentType", required=false)
    public AllPayPaymentType paymentType;
    @Field(id=3, name="price", required=true)
    public Integer price;
    @Field(id=2, name="priceView", required=true)
    public PriceView priceView;

}
