package com.solrolor.sdk.v2.payments;

import com.meituan.firefly.annotations.Field;
import com.solrolor.sdk.v2.AllPurchaseDescriptors;
import com.solrolor.sdk.v2.InternalCurrency;
import com.solrolor.sdk.v2.PurchaseType;

import java.io.Serializable;

/**
 * A single record of the purchase history.
 */
public class PurchaseHistory implements Serializable {
    /**
     * Purchase identifier.
     */
    @Field(id = 1, required = true, name = "id")
    public Long id;
    /**
     * Purchase type.
     */
    @Field(id = 2, required = false, name = "type")
    public PurchaseType type;
    /**
     * Date of purchase.
     */
    @Field(id = 3, required = false, name = "purchasedAt")
    public Long purchasedAt;
    /**
     * Expiry date of product property.
     */
    @Field(id = 4, required = false, name = "expiresAt")
    public Long expiresAt;
    /**
     * Price paid for product.
     */
    @Field(id = 5, required = false, name = "price")
    public Integer price;
    /**
     * Object describing the meaning of purchase.
     */
    @Field(id = 6, required = false, name = "descriptors")
    public AllPurchaseDescriptors descriptors;
    /**
     * Payment platform from which purchase was made.
     */
    @Field(id = 7, required = false, name = "paymentSystemType")
    public PaymentSystemType paymentSystemType;
    /**
     * Internal currency of purchase.
     */
    @Field(id = 8, required = false, name = "currency")
    public InternalCurrency currency;
}
