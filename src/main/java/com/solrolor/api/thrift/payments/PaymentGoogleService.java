/*
 * Declares a Thrift client contract where a purchase is submitted as a receipt payload plus an sku
 * rather than a product code. Because purchase returns void, success is signalled only by the call
 * returning without an exception. There is no transaction lookup or pengingPoints call here, only
 * active, history and prices.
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

public interface PaymentGoogleService {

    /**
     * The payload goes out as wire field receipt (id 2) and the sku as wire field sku (id 3).
     * Three exception fields match the three declared service exceptions.
     */
    @Func(value = {@Field(id = 1, name = "ex1"), @Field(id = 2, name = "ex2"), @Field(id = 3, name = "ex3")})
    void purchase(
            @Field(id = 1, name = "token") String authToken,
            @Field(id = 2, name = "receipt") String googlePayload,
            @Field(id = 3, name = "sku") String googleSku
    ) throws AuthorizationException, BillingException, PriceNotAvailableException, TException;

    @Func(value = @Field(id = 1, name = "e"))
    List<ActivePurchase> active(
            @Field(id = 1, name = "token") String authToken,
            @Field(id = 2, name = "type") PurchaseType type) throws AuthorizationException, TException;

    /**
     * Pages with PurchaseHistoryPaging, the beforeId and maxResults cursor.
     */
    @Func(value = @Field(id = 1, name = "e"))
    List<PurchaseHistory> history(
            @Field(id = 1, name = "token") String authToken,
            @Field(id = 2, name = "type") PurchaseType type,
            @Field(id = 3, name = "paging") PurchaseHistoryPaging paging
            ) throws AuthorizationException, TException;

    /**
     * Returns GoogleProduct entries, and AuthorizationException is the only service exception it
     * declares.
     */
    @Func(value = @Field(id = 1, name = "ex1"))
    List<GoogleProduct> prices(
            @Field(id = 1, name = "token") String authToken) throws AuthorizationException, TException;
}
