/*
 * Transaction record holding an optional url and an optional transactionId, both strings that may
 * be null.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class PaymentWallTransaction implements Serializable {

    @Field(name = "url", required = false, id = 1)
    public String url;

    @Field(name = "transactionId", required = false, id = 2)
    public String transactionId;

}
