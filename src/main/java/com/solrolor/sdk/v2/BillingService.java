/*
 * A Thrift client interface. accountInfo returns the user's accounts keyed by AccountType, and
 * activatePromoCode submits one code; both take the session token first.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import java.util.Map;

import org.apache.thrift.TException;

/**
 * Point accounts and promo codes (v2/billing).
 */
public interface BillingService {
    /**
     * There are two exception fields, one each for AuthorizationException and BillingException.
     */
    @Func(oneway = false, value = {@Field(id = 1, required = false, name = "ex1"), @Field(id = 2, required = false, name = "ex2")})
    Map<AccountType, Account> accountInfo(@Field(id = 1, required = false, name = "token") String token)
            throws AuthorizationException, BillingException, TException;

    /**
     * This call returns nothing, so success is known only from returning without an exception.
     */
    @Func(oneway = false, value = {@Field(id = 1, required = false, name = "ex1"), @Field(id = 2, required = false, name = "ex2")})
    void activatePromoCode(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "promoCode") String promoCode)
            throws AuthorizationException, BillingException, TException;
}
