/*
 * Bus event describing a chosen payment: SKU, product id, numeric payment type and purchase type,
 * all set once in the constructor and read through getters. Two subclasses reuse it unchanged.
 */
package com.solrolor.bus;

import com.solrolor.api.thrift.PurchaseType;

public class SelectPaymentMethodEvent {

    private String sku;
    private int paymentType;
    private String productId;
    private PurchaseType purchaseType;

    /**
     * Parameter order is sku, productId, paymentType, purchaseType. Callers must keep that order,
     * since sku and productId are both strings and can be swapped without a compile error.
     */
    public SelectPaymentMethodEvent(String sku, String productId, int paymentType, PurchaseType purchaseType) {
        this.sku = sku;
        this.paymentType = paymentType;
        this.productId = productId;
        this.purchaseType = purchaseType;
    }

    public String getSku() {
        return sku;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public PurchaseType getPurchaseType() {
        return purchaseType;
    }

    public String getProductId() {
        return productId;
    }
}
