/*
 * Thrift struct for a purchase in force: its type, an optional Long expiry and its descriptors.
 * Fields are declared in reverse id order; the @Field ids, not source order, number them.
 */
package com.solrolor.sdk.v2.payments;

import com.meituan.firefly.annotations.Field;
import com.solrolor.sdk.v2.AllPurchaseDescriptors;
import com.solrolor.sdk.v2.PurchaseType;

import java.io.Serializable;

public class ActivePurchase implements Serializable {

    @Field(id = 3, required = false, name = "descriptors")
    public AllPurchaseDescriptors descriptors;
    @Field(id = 2, required = false, name = "expiresAt")
    public Long expiresAt;
    @Field(id = 1, required = false, name = "type")
    public PurchaseType type;

}
