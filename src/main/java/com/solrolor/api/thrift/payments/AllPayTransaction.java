/*
 * Holds an AllPay transaction's form string and transaction id. Both are optional, so either may
 * be null.
 */
package com.solrolor.api.thrift.payments;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class AllPayTransaction implements Serializable {

    @Field(id=1, name="form", required=false)
    public String form;
    @Field(id=2, name="transactionId", required=false)
    public String transactionId;

}
