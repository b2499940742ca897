/*
 * Subscribes to or unsubscribes from offline matchmaking in calls that wait for a reply. subscribe
 * carries purchase details and may fail on billing as well as on authorization.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import org.apache.thrift.TException;

/**
 * Subscription to offline matchmaking (/v2/offline-matchmaking).
 */
public interface OfflineSubscriptionService {
    /**
     * Sends a purchase token and a product id alongside the OfflineMatchSubscription struct. It
     * declares exception fields ex1 and ex2, while unsubscribe declares only e.
     */
    @Func(oneway = false, value = {@Field(id = 1, required = false, name = "ex1"), @Field(id = 2, required = false, name = "ex2")})
    void subscribe(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "purchaseToken") String purchaseToken,
            @Field(id = 3, required = false, name = "productId") String productId,
            @Field(id = 4, required = false, name = "subscription") OfflineMatchSubscription subscription)
            throws AuthorizationException, BillingException, TException;

    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void unsubscribe(@Field(id = 1, required = false, name = "token") String token)
            throws AuthorizationException, TException;
}
