/*
 * Describes one purchasable price of a product: the code to pass to purchase, a display view, and
 * the amount with its currency. All four fields are required.
 */
package com.solrolor.api.thrift.payments;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class PaymentWallProductPrice implements Serializable {

    @Field(name = "code", id = 1, required = true)
    public   String code;

    /**
     * Display details such as discount, message and validity window, all optional inside
     * PriceView.
     */
    @Field(name = "priceView", id = 2, required = true)
    public   PriceView priceView;

    /**
     * A whole-number Integer amount, read together with the currency field below.
     */
    @Field(name = "price", id = 3, required = true)
    public   Integer price;

    @Field(name = "currency", id = 4, required = true)
    public   String currency;

}
