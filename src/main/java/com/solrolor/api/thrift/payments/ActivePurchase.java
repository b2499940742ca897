/*
 * Holds one active purchase received over Thrift: its PurchaseType, an expiry stored as a Long,
 * and its purchase descriptors. All three fields are optional object types, so each can be null.
 */
package com.solrolor.api.thrift.payments;

import com.meituan.firefly.annotations.Field;
import com.solrolor.api.thrift.AllPurchaseDescriptors;
import com.solrolor.api.thrift.PurchaseType;

import java.io.Serializable;

public class ActivePurchase implements Serializable {

    @Field(id=3, name="descriptors", required=false)
    public AllPurchaseDescriptors descriptors;
    @Field(id=2, name="expiresAt", required=false)
    public Long expiresAt;
    @Field(id=1, name="type", required=false)
    public PurchaseType type;

}
