/*
 * One CodaPay price option. It has a required code, integer price and PriceView, plus an optional
 * country, currency and payment type that can each be null. The ids 1 to 6 don't follow
 * declaration order, and the ids are what govern the wire layout.
 */
package com.solrolor.api.thrift.payments;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class CodaPayProductPrice implements Serializable {

    @Field(id=1, name="code", required=true)
    public String code;
    @Field(id=4, name="country", required=false)
    public CodaPaymentCountry country;
    @Field(id=5, name="currency", required=false)
    public CodaPaymentCurrency currency;
    @Field(id=6, name="paymentType", required=false)
    public CodaPaymentType paymentType;
    @Field(id=3, name="price", required=true)
    public Integer price;
    @Field(id=2, name="priceView", required=true)
    public PriceView priceView;

}
