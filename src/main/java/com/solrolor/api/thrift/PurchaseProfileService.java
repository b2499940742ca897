/*
 * Remote calls to list and buy profile purchases; each call takes a session token as argument 1.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import java.util.List;

import org.apache.thrift.TException;

public interface PurchaseProfileService {
    /**
     * Returns a list typed as plain Object, so callers must cast each element; result field e
     * carries AuthorizationException.
     */
    @Func(value={@Field(name="e", required=false, id=1)}, oneway=false)
    public List<Object> history(@Field(name="token", required=false, id=1) String token, @Field(name="paging", required=false, id=2) DateRangePaging paging)
            throws AuthorizationException, TException;

    /**
     * Result fields ex1 to ex3 carry AuthorizationException, BillingException and
     * PriceNotAvailableException in that order; priceSignature is passed through as a string.
     */
    @Func(value={@Field(name="ex1", required=false, id=1), @Field(name="ex2", required=false, id=2), @Field(name="ex3", required=false, id=3)}, oneway=false)
    public void purchase(@Field(name="token", required=false, id=1) String token, @Field(name="purchaseType", required=false, id=2) PurchaseType purchaseType, @Field(name="profileId", required=false, id=3) Integer profileId, @Field(name="priceSignature", required=false, id=4) String priceSignature)
            throws AuthorizationException, BillingException, PriceNotAvailableException, TException;
}
