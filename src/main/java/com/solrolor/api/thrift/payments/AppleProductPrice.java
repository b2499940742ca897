/*
 * One Apple price option: a code, its PriceView and a sku string, all three required. Unlike the
 * AllPay and CodaPay prices, it carries no integer price field.
 */
package com.solrolor.api.thrift.payments;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class AppleProductPrice implements Serializable {

    @Field(id=1, name="code", required=true)
    public String code;
    @Field(id=2, name="priceView", required=true)
    public PriceView priceView;
    @Field(id=3, name="sku", required=true)
    public String sku;

}
