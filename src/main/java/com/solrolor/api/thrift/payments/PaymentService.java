/*
 * Declares a Thrift contract for reading purchases without naming a payment system: active
 * purchases by type, and history by type within a DateRangePaging window. Both calls declare
 * AuthorizationException as their one service exception.
 */
package com.solrolor.api.thrift.payments;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;
import com.solrolor.api.thrift.AuthorizationException;
import com.solrolor.api.thrift.DateRangePaging;
import com.solrolor.api.thrift.PurchaseType;

import java.util.List;

import org.apache.thrift.TException;

public interface PaymentService {

    @Func(value = @Field(id = 1, name = "e"))
    List<ActivePurchase> active(@Field(id = 1, name = "token") String authToken, @Field(id = 2, name = "type") PurchaseType type) throws AuthorizationException, TException;

    /**
     * Unlike the per-system history calls, which take PurchaseHistoryPaging, this one pages by
     * DateRangePaging.
     */
    @Func(value = @Field(id = 1, name = "e"))
    List<PurchaseHistory> history(@Field(id = 1, name = "token") String authToken, @Field(id = 2, name = "type") PurchaseType type, @Field(id = 3, name = "paging") DateRangePaging paging) throws AuthorizationException, TException;
}
