package com.solrolor.bus;

import com.solrolor.sdk.v2.payments.ActivePurchase;

/**
 * Carries the active premium subscription, or null when there is none.
 */
public class RetrieveActiveSubscriptionEvent {
    private final ActivePurchase activePurchase;

    public RetrieveActiveSubscriptionEvent(ActivePurchase activePurchase) {
        this.activePurchase = activePurchase;
    }

    public ActivePurchase getActivePurchase() {
        return activePurchase;
    }
}
