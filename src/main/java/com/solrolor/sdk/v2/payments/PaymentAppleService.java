package com.solrolor.sdk.v2.payments;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;
import com.solrolor.sdk.v2.AuthorizationException;
import com.solrolor.sdk.v2.BillingException;
import com.solrolor.sdk.v2.PriceNotAvailableException;
import com.solrolor.sdk.v2.PurchaseType;

import java.util.List;

import org.apache.thrift.TException;

/**
 * An Apple specific part of the payment API.
 */
public interface PaymentAppleService {
    /**
     * Returns full list of active purchases.
     *
     * @param token user token
     * @param type  type of purchase
     * @return list of active purchases
     * @throws AuthorizationException
     * @throws TException
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    List<ActivePurchase> active(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "type") PurchaseType type) throws AuthorizationException, TException;

    /**
     * Returns full list of server-passed prices for user if they really should be hidden.
     *
     * @param token user token
     * @return list of hidden prices, properties without discount will be incomplete
     * @throws AuthorizationException
     * @throws TException
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "ex1"))
    List<AppleProduct> hiddenPrices(@Field(id = 1, required = false, name = "token") String token)
            throws AuthorizationException, TException;

    /**
     * Returns full purchase history for a given type.
     *
     * @param token  user token
     * @param type   type of purchase
     * @param paging defines offset and limit for purchase query
     * @return list of purchase history records
     * @throws AuthorizationException
     * @throws TException
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    List<PurchaseHistory> history(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "type") PurchaseType type,
            @Field(id = 3, required = false, name = "paging") PurchaseHistoryPaging paging)
            throws AuthorizationException, TException;

    /**
     * Returns full list of server-passed prices.
     *
     * @param token user token
     * @return list of prices, some properties can be incomplete
     * @throws AuthorizationException
     * @throws TException
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "ex1"))
    List<AppleProduct> prices(@Field(id = 1, required = false, name = "token") String token)
            throws AuthorizationException, TException;

    /**
     * Purchase completion based on receipt.
     *
     * @param token         user access token
     * @param receipt       receipt passed by Apple during successful in-app purchase
     * @param transactionid Identifier of transaction passed by Apple
     * @throws AuthorizationException
     * @throws BillingException
     * @throws PriceNotAvailableException
     * @throws TException
     */
    @Func(oneway = false, value = {@Field(id = 1, required = false, name = "ex1"),
            @Field(id = 2, required = false, name = "ex2"), @Field(id = 3, required = false, name = "ex3")})
    void purchase(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "receipt") String receipt,
            @Field(id = 3, required = false, name = "transactionId") String transactionid)
            throws AuthorizationException, BillingException, PriceNotAvailableException, TException;

    /**
     * Returns full list of server-passed vouchers prices for iOS platform.
     *
     * @param token user token
     * @return list of vouchers prices, some properties can be incomplete
     * @throws AuthorizationException
     * @throws TException
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "ex1"))
    List<AppleProduct> voucherPrices(@Field(id = 1, required = false, name = "token") String token)
            throws AuthorizationException, TException;
}
