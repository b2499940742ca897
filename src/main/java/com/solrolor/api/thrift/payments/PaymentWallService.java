/*
 * Declares the Thrift client contract for one more payment system. purchase returns a
 * PaymentWallTransaction, and transaction looks up a transaction's state by a String id. The
 * remaining calls, active, history, pengingPoints and prices, follow the same pattern as the other
 * per-system services. The auth token is always field 1, and field ids on parameters and
 * exceptions form the wire contract.
 */
package com.solrolor.api.thrift.payments;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;
import com.solrolor.api.thrift.AuthorizationException;
import com.solrolor.api.thrift.BillingException;
import com.solrolor.api.thrift.PriceNotAvailableException;
import com.solrolor.api.thrift.PurchaseType;

import java.util.List;

import org.apache.thrift.TException;

public interface PaymentWallService {

    /**
     * The only call here that declares PriceNotAvailableException, so it lists three exception
     * fields.
     */
    @Func(value = {@Field(id = 1, name = "ex1"), @Field(id = 2, name = "ex2"), @Field(id = 3, name = "ex3")})
    PaymentWallTransaction purchase(
            @Field(id = 1, name = "token") String authToken,
            @Field(id = 2, name = "code") String productCode
    ) throws AuthorizationException, BillingException, PriceNotAvailableException, TException;

    /**
     * Returns a PaymentWallTransactionInfo whose optional status decodes through
     * PaymentWallTransactionStatus.
     */
    @Func(value = {@Field(id = 1, name = "ex1"), @Field(id = 2, name = "ex2")})
    PaymentWallTransactionInfo transaction(
            @Field(id = 1, name = "token") String authToken,
            @Field(id = 2, name = "transactionId") String transactionId
    ) throws AuthorizationException, BillingException, TException;

    @Func(value = @Field(id = 1, name = "e"))
    List<ActivePurchase> active(
            @Field(id = 1, name = "token") String authToken,
            @Field(id = 2, name = "type") PurchaseType type
    ) throws AuthorizationException, TException;

    /**
     * Pages with a PurchaseHistoryPaging cursor.
     */
    @Func(value = @Field(id = 1, name = "e"))
    List<PurchaseHistory> history(
            @Field(id = 1, name = "token") String authToken,
            @Field(id = 2, name = "type") PurchaseType type,
            @Field(id = 3, name = "paging") PurchaseHistoryPaging paging
    ) throws AuthorizationException, TException;

    /**
     * Declares BillingException alongside AuthorizationException, matching its two exception
     * fields.
     */
    @Func(value = {@Field(id = 1, name = "ex1"), @Field(id = 2, name = "ex2")})
    Integer pengingPoints(@Field(id = 1, name = "token") String authToken)
            throws AuthorizationException, BillingException, TException;

    /**
     * Returns PaymentWallProduct entries, each holding a Product and its PaymentWallProductPrice
     * list.
     */
    @Func(value = @Field(id = 1, name = "ex1"))
    List<PaymentWallProduct> prices(@Field(id = 1, name = "token") String authToken)
            throws AuthorizationException, TException;

}
