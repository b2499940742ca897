/*
 * Records one past purchase: id, type, purchase and expiry times, price in points, descriptors and
 * the paymentSystemType that handled it. Only id is required. compareTo orders entries by
 * purchasedAt, so sorting a history list puts the oldest purchase first. toString uses different
 * labels, such as productId and amount, for logging.
 */
package com.solrolor.api.thrift.payments;

import com.meituan.firefly.annotations.Field;
import com.solrolor.api.thrift.AllPurchaseDescriptors;
import com.solrolor.api.thrift.PurchaseType;

import java.io.Serializable;

public class PurchaseHistory implements Serializable, Comparable<PurchaseHistory> {

    @Field(name = "id", id = 1, required = true)
    public Long id;

    @Field(name = "type", id = 2, required = false)
    public PurchaseType type;

    @Field(name = "purchasedAt", id = 3, required = false)
    public Long purchasedAt;

    @Field(name = "expiresAt", id = 4, required = false)
    public Long expiresAt;

    @Field(name = "priceInPoints", id = 5, required = false)
    public Integer priceInPoints;

    @Field(name = "descriptors", id = 6, required = false)
    public AllPurchaseDescriptors descriptors;

    /**
     * Decoded as a PaymentSystemType, which can be null when the field is absent.
     */
    @Field(name = "paymentSystemType", id = 7, required = false)
    public PaymentSystemType paymentSystemType;

    @Override
    public String toString() {
        // The labels differ from the field names: id prints as productId, type as productType,
        // paymentSystemType as provider and priceInPoints as amount.
        return "PurchaseHistoryEntry{" +
                "productId='" + id + '\'' +
                ", productType=" + type +
                ", provider=" + paymentSystemType +
                ", purchasedAt=" + purchasedAt +
                ", expiresAt=" + expiresAt +
                ", amount=" + priceInPoints +
                '}';
    }

    /**
     * Ascending by purchasedAt, for example 100 against 200 gives -1, and equal times give 0. Both
     * entries need a non-null purchasedAt, since the comparison unboxes the Long values.
     */
    @Override
    public int compareTo(PurchaseHistory purchaseHistory) {
        if (this.purchasedAt > purchaseHistory.purchasedAt) {
            return 1;
        } else if (this.purchasedAt < purchaseHistory.purchasedAt) {
            return -1;
        } else {
            return 0;
        }
    }
}
