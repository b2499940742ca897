/*
 * Transaction details whose four fields, currency, transactionId, status and amount, are all
 * marked required.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class PaymentWallTransactionInfo implements Serializable {

    @Field(name = "currency", required = true, id = 1)
    public String currency;

    @Field(name = "transactionId", required = true, id = 2)
    public String transactionId;

    @Field(name = "status", required = true, id = 3)
    public PaymentWallTransactionStatus status;

    /**
     * Integer amount; this code does not fix its unit.
     */
    @Field(name = "amount", required = true, id = 4)
    public Integer amount;

}
