/*
 * Declares one remote purchase call, identified by a token string, that waits for the reply. It
 * can fail with AuthorizationException or BillingException, which travel in the ex1 and ex2 fields
 * named in @Func.
 */
package com.solrolor.sdk.v2.payments;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;
import com.solrolor.sdk.v2.AuthorizationException;
import com.solrolor.sdk.v2.BillingException;

import org.apache.thrift.TException;

/**
 * Purchases paid through Donna (/v2/payments-donna).
 */
public interface PaymentDonnaService {
    @Func(oneway = false, value = {@Field(id = 1, required = false, name = "ex1"), @Field(id = 2, required = false, name = "ex2")})
    void purchase(@Field(id = 1, required = false, name = "token") String token)
            throws AuthorizationException, BillingException, TException;
}
