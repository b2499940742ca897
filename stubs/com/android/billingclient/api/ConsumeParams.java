// Stand-in for com.android.billingclient:billing 5.x (ConsumeParams), which no registry serves.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

/**
 * build() accepts a missing purchase token here; the Play library throws IllegalArgumentException.
 */
public final class ConsumeParams {

    final String purchaseToken;

    private ConsumeParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        private Builder() {
        }

        @NonNull
        public Builder setPurchaseToken(@NonNull String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        @NonNull
        public ConsumeParams build() {
            return new ConsumeParams(purchaseToken);
        }
    }
}
