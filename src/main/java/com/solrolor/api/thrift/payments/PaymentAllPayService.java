/*
 * Declares the Thrift client contract for one payment system, where a purchase is started by
 * product code and its transaction is later looked up by a String id. The other calls list active
 * purchases and purchase history filtered by PurchaseType, and read prices and a pengingPoints
 * figure. Every call sends the auth token as field 1. The Firefly annotations give each parameter
 * and each declared exception a Thrift field id, and the server matches those ids, not the Java
 * parameter names.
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

public interface PaymentAllPayService {

    @Func(value = {@Field(id = 1, name = "ex1"), @Field(id = 2, name = "ex2")})
    AllPayTransactionInfo transaction(
            @Field(id = 1, name = "token") String authToken,
            @Field(id = 2, name = "transactionId") String transactionId
    ) throws AuthorizationException, BillingException, TException;

    /**
     * This is the only call in the interface that can throw PriceNotAvailableException, hence the
     * third exception field.
     */
    @Func(value = {@Field(id = 1, name = "ex1"), @Field(id = 2, name = "ex2"), @Field(id = 3, name = "ex3")})
    AllPayTransaction purchase(
            @Field(id = 1, name = "token") String authToken,
            @Field(id = 2, name = "code") String productCode) throws AuthorizationException, BillingException, PriceNotAvailableException, TException;

    @Func(value = @Field(id = 1, name = "e"))
    List<ActivePurchase> active(
            @Field(id = 1, name = "token") String authToken,
            @Field(id = 2, name = "type") PurchaseType type) throws AuthorizationException, TException;

    /**
     * Pages with a PurchaseHistoryPaging cursor (beforeId plus maxResults), not the
     * DateRangePaging taken by PaymentService.history.
     */
    @Func(value = @Field(id = 1, name = "e"))
    List<PurchaseHistory> history(
            @Field(id = 1, name = "token") String authToken,
            @Field(id = 2, name = "type") PurchaseType type,
            @Field(id = 3, name = "paging") PurchaseHistoryPaging paging
            ) throws AuthorizationException, TException;

    /**
     * Unlike active, history and prices, this call can also fail with BillingException.
     */
    @Func(value = {@Field(id = 1, name = "ex1"), @Field(id = 2, name = "ex2")})
    Integer pengingPoints(@Field(id = 1, name = "token") String authToken) throws AuthorizationException, BillingException, TException;

    /**
     * The element type, AllPayProduct, is specific to this service, so price lists from different
     * services are not interchangeable.
     */
    @Func(value = @Field(id = 1, name = "ex1"))
    List<AllPayProduct> prices(@Field(id = 1, name = "token") String authToken) throws AuthorizationException, TException;
}
