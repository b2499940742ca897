/*
 * Declares the Thrift client contract for another payment system, with the same call set as
 * PaymentAllPayService but numeric transaction ids. purchase returns a bare Long and transaction
 * takes a Long transactionId, whereas the other services use String ids. Product codes are
 * Strings, and PurchaseType filters the active and history listings. Field ids on parameters and
 * exceptions, not names or positions, are what the server decodes.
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

public interface PaymentCodaPayService {

    /**
     * Three exception fields pair with the three declared service exceptions. The Long result is
     * the only value this call returns.
     */
    @Func(value = {@Field(id = 1, name = "ex1"), @Field(id = 2, name = "ex2"), @Field(id = 3, name = "ex3")})
    Long purchase(
            @Field(id = 1, name = "token") String authToken,
            @Field(id = 2, name = "code") String productCode
    ) throws AuthorizationException, BillingException, PriceNotAvailableException, TException;

    /**
     * The id is a Long here, so a String id from another service's transaction call cannot be
     * passed as is.
     */
    @Func(value = {@Field(id = 1, name = "ex1"), @Field(id = 2, name = "ex2")})
    CodaPaymentTransactionInfo transaction(
            @Field(id = 1, name = "token") String authToken,
            @Field(id = 2, name = "transactionId") Long transactionId
    ) throws AuthorizationException, BillingException, TException;

    @Func(value = @Field(id = 1, name = "e"))
    List<ActivePurchase> active(
            @Field(id = 1, name = "token") String authToken,
            @Field(id = 2, name = "type") PurchaseType type
    ) throws AuthorizationException, TException;

    /**
     * history takes a PurchaseHistoryPaging cursor, the same shape used by the other per-system
     * services.
     */
    @Func(value = @Field(id = 1, name = "e"))
    List<PurchaseHistory> history(
            @Field(id = 1, name = "token") String authToken,
            @Field(id = 2, name = "type") PurchaseType type,
            @Field(id = 3, name = "paging") PurchaseHistoryPaging paging
    ) throws AuthorizationException, TException;

    /**
     * Can fail with BillingException as well as AuthorizationException, so it carries two
     * exception fields.
     */
    @Func(value = {@Field(id = 1, name = "ex1"), @Field(id = 2, name = "ex2")})
    Integer pengingPoints(@Field(id = 1, name = "token") String authToken)
            throws AuthorizationException, BillingException, TException;

    /**
     * Returns CodaPayProduct entries, a type separate from the other services' product lists.
     */
    @Func(value = @Field(id = 1, name = "ex1"))
    List<CodaPayProduct> prices(@Field(id = 1, name = "token") String authToken)
            throws AuthorizationException, TException;

}
