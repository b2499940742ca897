/*
 * Reports one AllPay transaction: its required string id and integer amount, plus an optional
 * payment type and status, each of which can be null.
 */
package com.solrolor.api.thrift.payments;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class AllPayTransactionInfo implements Serializable {

    @Field(id=4, name="amount", required=true)
    public Integer amount;
    @Field(id=1, name="paymentType", required=false)
    public AllPayPaymentType paymentType;
    @Field(id=3, name="status", required=false)
    public AllPayTransactionStatus status;
    @Field(id=2, name="transactionId", required=true)
    public String transactionId;

}
