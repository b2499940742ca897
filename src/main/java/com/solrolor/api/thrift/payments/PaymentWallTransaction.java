/*
 * Holds the result of PaymentWallService.purchase: a url and a transactionId, both optional.
 */
package com.solrolor.api.thrift.payments;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class PaymentWallTransaction implements Serializable {

    /**
     * Optional, so callers must allow for it being null after decoding.
     */
    @Field(name = "url", id = 1, required = false)
    public String url;

    @Field(name = "transactionId", id = 2, required = false)
    public String transactionId;

}
