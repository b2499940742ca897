// Stand-in for com.android.billingclient:billing 5.x (BillingClient), which no registry serves.
// It answers unpaid, on the main thread: setup succeeds, nothing is owned, every purchase flow ends
// with USER_CANCELED, and product queries find only what a test set through
// setProductDetailsForTesting.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import org.json.JSONException;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    private static final String TAG = "BillingClient";
    private static final List<ProductDetails> testProducts = new ArrayList<>();

    @Retention(RetentionPolicy.SOURCE)
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    @NonNull
    public static Builder newBuilder(@NonNull Context context) {
        return new Builder();
    }

    /** For tests only: the products (Play's product JSON, one per string) that queries may find. */
    @VisibleForTesting
    public static void setProductDetailsForTesting(String... productDetailsJson) {
        synchronized (testProducts) {
            testProducts.clear();
            for (String json : productDetailsJson) {
                try {
                    testProducts.add(new ProductDetails(json));
                } catch (JSONException e) {
                    throw new IllegalArgumentException("Not a product JSON: " + json, e);
                }
            }
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(@NonNull final BillingClientStateListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onBillingSetupFinished(result(BillingResponseCode.OK, "Setup finished"));
            }
        });
    }

    public void endConnection() {
        ready = false;
    }

    @NonNull
    public BillingResult isFeatureSupported(@NonNull String feature) {
        return result(BillingResponseCode.OK, feature);
    }

    @NonNull
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        Log.d(TAG, "purchase flow for " + params + " ends cancelled");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                purchasesUpdatedListener.onPurchasesUpdated(
                        result(BillingResponseCode.USER_CANCELED, "User canceled"), null);
            }
        });
        return result(BillingResponseCode.OK, "Flow launched");
    }

    public void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params,
                                         @NonNull final ProductDetailsResponseListener listener) {
        final List<ProductDetails> found = new ArrayList<>();
        synchronized (testProducts) {
            for (QueryProductDetailsParams.Product product : params.productList) {
                for (ProductDetails details : testProducts) {
                    if (details.getProductId().equals(product.productId)
                            && details.getProductType().equals(product.productType)) {
                        found.add(details);
                    }
                }
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found);
            }
        });
    }

    public void consumeAsync(@NonNull final ConsumeParams params, @NonNull final ConsumeResponseListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned"), params.purchaseToken);
            }
        });
    }

    public void acknowledgePurchase(@NonNull AcknowledgePurchaseParams params,
                                    @NonNull final AcknowledgePurchaseResponseListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned"));
            }
        });
    }

    static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        @NonNull
        public Builder enablePendingPurchases() {
            return this;
        }

        @NonNull
        public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        @NonNull
        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }
}
