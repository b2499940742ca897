/*
 * Pairs a Product with its list of priced variants, and both fields are required.
 */
package com.solrolor.api.thrift.payments;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.List;

public class PaymentWallProduct implements Serializable {

    @Field(name = "product", id = 1, required = true)
    public Product product;

    /**
     * Each entry carries its own code and currency, so one product can be offered at several
     * prices.
     */
    @Field(name = "prices", id = 2, required = true)
    public   List<PaymentWallProductPrice> prices;

}
