/*
 * Holds the record of one transaction as a Thrift struct whose six fields are all marked required.
 * Fields are identified by their ids, not by their order here, so amount is field 6 even though it
 * is declared first.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class CodaPaymentTransactionInfo implements Serializable {
  @Field(id=6, name="amount", required=true)
  public Integer amount;

  @Field(id=1, name="country", required=true)
  public CodaPaymentCountry country;

  @Field(id=3, name="currency", required=true)
  public CodaPaymentCurrency currency;

  @Field(id=5, name="status", required=true)
  public CodaPaymentTransactionStatus status;

  @Field(id=4, name="transactionId", required=true)
  public Long transactionId;

  @Field(id=2, name="type", required=true)
  public CodaPaymentType type;
}
