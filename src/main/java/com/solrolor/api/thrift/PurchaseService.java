/*
 * Declares the client side of a Thrift purchase service for the Firefly library, where each method
 * is a two-way call whose arguments go out under the shown field ids and whose reply carries
 * either a result or one of the declared exceptions. Every call sends a token string as field 1.
 * The listing calls also take a PurchaseType filter and, in most cases, a paging record. The
 * purchase calls take the item descriptor plus a price signature string.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import java.util.List;

import org.apache.thrift.TException;

public interface PurchaseService {

    @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
    List<Object> allPurchases(@Field(id = 1, name = "token", required = false) String token, @Field(id = 2, name = "type", required = false) PurchaseType purchaseType, @Field(id = 3, name = "paging", required = false) PurchaseRecordPaging paging) throws AuthorizationException, TException;

    @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
    List<Object> availablePurchases(@Field(id = 1, name = "token", required = false) String token, @Field(id = 2, name = "type", required = false) PurchaseType purchaseType, @Field(id = 3, name = "paging", required = false) AvailablePurchasePaging paging) throws AuthorizationException, TException;

    /**
     * The three exception fields line up with the three declared exceptions other than TException.
     * Because oneway is false, these void purchases still wait for the reply, so a failed purchase
     * surfaces as a thrown exception.
     */
    @Func(oneway = false, value = {@Field(id = 1, name = "e", required = false), @Field(id = 2, name = "ex2", required = false), @Field(id = 3, name = "ex3", required = false)})
    void purchaseLikesView(@Field(id = 1, name = "token", required = false) String token, @Field(id = 2, name = "likesView", required = false) LikesView purchaseData, @Field(id = 3, name = "priceSignature", required = false) String priceSignature) throws AuthorizationException, BillingException, PriceNotAvailableException, TException;

    @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
    List<Object> activePurchases(@Field(id = 1, name = "token", required = false) String token, @Field(id = 2, name = "type", required = false) PurchaseType purchaseType) throws AuthorizationException, TException;

    /**
     * Takes the same arguments as availablePurchases, including AvailablePurchasePaging, but calls
     * a separate remote method.
     */
    @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
    List<Object> availablePurchasesForUser(@Field(id = 1, name = "token", required = false) String token, @Field(id = 2, name = "type", required = false) PurchaseType purchaseType, @Field(id = 3, name = "paging", required = false) AvailablePurchasePaging paging) throws AuthorizationException, TException;

    /**
     * The exception fields here are named ex1 rather than e; the binary and compact Thrift
     * protocols match fields on id, not name.
     */
    @Func(oneway = false, value = {@Field(id = 1, name = "ex1", required = false), @Field(id = 2, name = "ex2", required = false), @Field(id = 3, name = "ex3", required = false)})
    void purchaseSuggestionRefresh(@Field(id = 1, name = "token", required = false) String token, @Field(id = 2, name = "suggestionRefresh", required = false) SuggestionRefreshDescriptor purchaseData, @Field(id = 3, name = "priceSignature", required = false) String priceSignature) throws AuthorizationException, BillingException, PriceNotAvailableException, TException;

    /**
     * Field ids 3 and 4 carry the target user id and the message text, placed between the purchase
     * descriptor and the price signature. DirectRequestProcessingException takes the place of
     * BillingException as the second declared failure.
     */
    @Func(oneway = false, value = {@Field(id = 1, name = "e", required = false), @Field(id = 2, name = "ex2", required = false), @Field(id = 3, name = "ex3", required = false)})
    void purchaseDirectRequest(@Field(id = 1, name = "token", required = false) String token, @Field(id = 2, name = "directRequestPurchase", required = false) DirectRequestPurchase purchaseData, @Field(id = 3, name = "toUserId", required = false) Integer toUserId, @Field(id = 4, name = "text", required = false) String text, @Field(id = 5, name = "priceSignature", required = false) String priceSignature) throws AuthorizationException, DirectRequestProcessingException, PriceNotAvailableException, TException;
}
