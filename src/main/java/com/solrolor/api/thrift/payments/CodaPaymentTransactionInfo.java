/*
 * Reports one CodaPay transaction: a required Long id and integer amount, plus an optional
 * country, currency, payment type and status. The id is a Long here but a String in
 * AllPayTransactionInfo, so code that handles both must treat the ids differently.
 */
package com.solrolor.api.thrift.payments;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class CodaPaymentTransactionInfo implements Serializable {

    @Field(id=6, name="amount", required=true)
    public Integer amount;
    @Field(id=1, name="country", required=false)
    public CodaPaymentCountry country;
    @Field(id=3, name="currency", required=false)
    public CodaPaymentCurrency currency;
    @Field(id=5, name="status", required=false)
    public CodaPaymentTransactionStatus status;
    @Field(id=4, name="transactionId", required=true)
    public Long transactionId;
    @Field(id=2, name="type", required=false)
    public CodaPaymentType type;

}
