/*
 * Payment selection event that passes all four payment fields unchanged to its parent, so bus
 * subscribers can tell this route apart by its class alone.
 */
package com.solrolor.bus;

import com.solrolor.api.thrift.PurchaseType;

public class ThirdPartyPaymentMethodEvent extends SelectPaymentMethodEvent {
    public ThirdPartyPaymentMethodEvent(String sku, String productId, int paymentType, PurchaseType purchaseType) {
        super(sku, productId, paymentType, purchaseType);
    }
}
