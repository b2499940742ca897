/*
 * Declares two remote reads of a token's purchases, both filtered by a PurchaseType. active
 * returns ActivePurchase records, and history returns PurchaseHistory records one page at a time.
 */
package com.solrolor.sdk.v2.payments;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;
import com.solrolor.sdk.v2.AuthorizationException;
import com.solrolor.sdk.v2.DateRangePaging;
import com.solrolor.sdk.v2.PurchaseType;

import java.util.List;

import org.apache.thrift.TException;

/**
 * Active purchases and purchase history across payment platforms (/v2/payments).
 */
public interface PaymentService {
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    List<ActivePurchase> active(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "type") PurchaseType type)
            throws AuthorizationException, TException;

    /**
     * Pages with DateRangePaging from the parent package, not with PurchaseHistoryPaging.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    List<PurchaseHistory> history(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "type") PurchaseType type,
            @Field(id = 3, required = false, name = "paging") DateRangePaging paging)
            throws AuthorizationException, TException;
}
