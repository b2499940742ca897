package com.solrolor.api.thrift.payments;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

/**
 * Describes a looked-up transaction; currency, transactionId and amount are required, while status
 * may be absent.
 */
public class PaymentWallTransactionInfo implements Serializable {


    @Field(name = "currency", id = 1, required = true)
    public   String currency;

    @Field(name = "transactionId", id = 2, required = true)
    public String transactionId;

    /**
     * The only optional field here; a missing status leaves this null rather than any default
     * state.
     */
    @Field(name = "status", id = 3, required = false)
    public  PaymentWallTransactionStatus status;

    /**
     * A whole-number Integer amount in the currency above.
     */
    @Field(name = "amount", id = 4, required = true)
    public Integer amount;

}
