/*
 * A single purchase record whose fields are all optional. toString prints every field, and
 * compareTo orders entries by purchasedAt, so a sorted list puts the smallest purchasedAt first.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class PurchaseHistoryEntry implements Serializable, Comparable<PurchaseHistoryEntry>
{
    @Field(name="productId", required=false, id=1)
    public String productId;

    @Field(name="productType", required=false, id=2)
    public ProductType productType;

    @Field(name="provider", required=false, id=3)
    public Provider provider;

    @Field(name="purchasedAt", required=false, id=4)
    public Long purchasedAt;

    @Field(name="expiresAt", required=false, id=5)
    public Long expiresAt;

    @Field(name="amount", required=false, id=6)
    public Integer amount;

    /**
     * Example: productId "x" prints PurchaseHistoryEntry{productId='x', ...}, with null shown for
     * unset fields.
     */
    public String toString()
    {
        return "PurchaseHistoryEntry{productId='" + this.productId + '\'' + ", productType=" + this.productType + ", provider=" + this.provider + ", purchasedAt=" + this.purchasedAt + ", expiresAt=" + this.expiresAt + ", amount=" + this.amount + '}';
    }

    /**
     * Orders ascending by purchasedAt: 100 against 200 gives -1, 200 against 100 gives 1, and
     * equal values give 0. Both entries must have purchasedAt set, because unboxing a null throws
     * NullPointerException.
     */
    public int compareTo(PurchaseHistoryEntry purchaseHistoryEntry)
    {
        return this.purchasedAt.longValue() > purchaseHistoryEntry.purchasedAt.longValue() ? 1 : this.purchasedAt.longValue() < purchaseHistoryEntry.purchasedAt.longValue() ? -1 : 0;
    }
}
