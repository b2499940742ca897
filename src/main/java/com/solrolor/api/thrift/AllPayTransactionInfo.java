/*
 * Carries the state of one AllPay transaction as returned by getAllPayTransactionInfo: its payment
 * type, transaction id, status and amount, all four marked required.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class AllPayTransactionInfo implements Serializable {
  @Field(id=1, name="paymentType", required=true)
  public AllPayPaymentType paymentType;
  @Field(id=2, name="transactionId", required=true)
  public String transactionId;
  @Field(id=3, name="status", required=true)
  public AllPayTransactionStatus status;
  @Field(id=4, name="amount", required=true)
  public Integer amount;
}
