/*
 * Declares a Thrift client contract for purchases made inside the system. purchase carries an
 * AllPurchaseDescriptors value along with the product code, and returns nothing. Besides active,
 * history and prices, profilesHistory pages by DateRangePaging, while history uses the
 * PurchaseHistoryPaging cursor. Field ids set by the Firefly annotations define the wire format.
 */
package com.solrolor.api.thrift.payments;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;
import com.solrolor.api.thrift.AllPurchaseDescriptors;
import com.solrolor.api.thrift.AuthorizationException;
import com.solrolor.api.thrift.BillingException;
import com.solrolor.api.thrift.DateRangePaging;
import com.solrolor.api.thrift.PriceNotAvailableException;
import com.solrolor.api.thrift.PurchaseType;

import java.util.List;

import org.apache.thrift.TException;

public interface PaymentInternalService {

    /**
     * The descriptor is field 2 and the code field 3, so inserting a parameter must keep these ids
     * stable. A void result means failure is reported only through the three declared exceptions.
     */
    @Func(value = {@Field(id = 1, name = "ex1"), @Field(id = 2, name = "ex2"), @Field(id = 3, name = "ex3")})
    void purchase(
            @Field(id = 1, name = "token") String authToken,
            @Field(id = 2, name = "descriptor") AllPurchaseDescriptors descriptor,
            @Field(id = 3, name = "code") String productCode) throws AuthorizationException, BillingException, PriceNotAvailableException, TException;

    @Func(value = @Field(id = 1, name = "e"))
    List<ActivePurchase> active(
            @Field(id = 1, name = "token") String authToken,
            @Field(id = 2, name = "type") PurchaseType type) throws AuthorizationException, TException;

    @Func(value = @Field(id = 1, name = "e"))
    List<PurchaseHistory> history(
            @Field(id = 1, name = "token") String authToken,
            @Field(id = 2, name = "type") PurchaseType type,
            @Field(id = 3, name = "paging") PurchaseHistoryPaging paging
    ) throws AuthorizationException, TException;

    /**
     * Returns InternalProduct entries. Only AuthorizationException is declared besides TException.
     */
    @Func(value = @Field(id = 1, name = "ex1"))
    List<InternalProduct> prices(
            @Field(id = 1, name = "token") String authToken) throws AuthorizationException, TException;

    /**
     * The list element type is Object, so callers must cast each element themselves. Paging here
     * is a DateRangePaging rather than a beforeId cursor.
     */
    @Func(value = @Field(id = 1, name = "e"))
    List<Object> profilesHistory(
            @Field(id = 1, name = "token") String authToken,
            @Field(id = 2, name = "paging") DateRangePaging paging
    ) throws AuthorizationException, TException;
}
