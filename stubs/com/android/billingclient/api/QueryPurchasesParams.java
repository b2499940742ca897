// Stand-in for com.android.billingclient:billing 5.x (QueryPurchasesParams), which no registry
// serves.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

/**
 * build() accepts a missing product type here, while the Play library throws
 * IllegalArgumentException.
 */
public final class QueryPurchasesParams {

    final String productType;

    private QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        private Builder() {
        }

        @NonNull
        public Builder setProductType(@NonNull String productType) {
            this.productType = productType;
            return this;
        }

        @NonNull
        public QueryPurchasesParams build() {
            return new QueryPurchasesParams(productType);
        }
    }
}
