/*
 * Thrift struct with the same three required fields and ids as AppleProductPrice, namely code,
 * PriceView and sku, for a Google product.
 */
package com.solrolor.sdk.v2.payments;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class GoogleProductPrice implements Serializable {

    @Field(id = 1, required = true, name = "code")
    public String code;
    @Field(id = 2, required = true, name = "priceView")
    public PriceView priceView;
    @Field(id = 3, required = true, name = "sku")
    public String sku;

}
