// Stand-in for com.android.billingclient:billing 5.x (BillingClient), which no registry serves.
// It answers unpaid, on the main thread: setup succeeds, nothing is owned, every purchase flow ends
// with USER_CANCELED, and product queries find only what a test set through
// setProductDetailsForTesting. Only a test's payNextPurchaseForTesting makes the next flow end paid:
// the product asked for is then owned under a token the stand-in makes (unsigned: it has no Play
// key), until consumed; an owned product can't be bought again.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {

    private static final String TAG = "BillingClient";
    private static final List<ProductDetails> testProducts = new ArrayList<>();
    /** Owned purchases, each with its product type. */
    static final Map<Purchase, String> owned = new LinkedHashMap<>();
    private static boolean payNext;
    private static int purchases;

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
        // The context is ignored here; Play Billing needs it to reach the Play Store.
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

    /** For tests only: the next purchase flow ends paid. Returns the purchase token it will have. */
    @VisibleForTesting
    public static String payNextPurchaseForTesting() {
        synchronized (owned) {
            payNext = true;
            return "stand-in-token-" + (purchases + 1);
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
                // Setup always succeeds here, with no service to connect to; Play Billing can
                // report a failed setup.
                listener.onBillingSetupFinished(result(BillingResponseCode.OK, "Setup finished"));
            }
        });
    }

    public void endConnection() {
        ready = false;
    }

    @NonNull
    public BillingResult isFeatureSupported(@NonNull String feature) {
        // Every feature is reported supported here, even before setup; Play Billing can answer
        // FEATURE_NOT_SUPPORTED or SERVICE_DISCONNECTED.
        return result(BillingResponseCode.OK, feature);
    }

    @NonNull
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        // There is no readiness check here; Play Billing answers SERVICE_DISCONNECTED when the
        // client is not connected.
        ProductDetails product = params.productDetailsParamsList.get(0).productDetails;
        int code = BillingResponseCode.USER_CANCELED;
        List<Purchase> paid = null;
        synchronized (owned) {
            for (Purchase purchase : owned.keySet()) {
                if (purchase.getSkus().contains(product.getProductId())) code = BillingResponseCode.ITEM_ALREADY_OWNED;
            }
            if (payNext && code == BillingResponseCode.USER_CANCELED) {
                payNext = false;
                purchases++;
                try {
                    JSONObject json = new JSONObject().put("orderId", "GPA.stand-in-" + purchases)
                            .put("packageName", activity.getPackageName()).put("productId", product.getProductId())
                            .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                            .put("purchaseToken", "stand-in-token-" + purchases).put("acknowledged", false);
                    paid = Collections.singletonList(new Purchase(json.toString(), ""));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                owned.put(paid.get(0), product.getProductType());
                code = BillingResponseCode.OK;
            }
        }
        Log.d(TAG, "purchase flow for " + params + " ends with " + code);
        final BillingResult result = result(code, code == BillingResponseCode.OK ? "Purchased" : "Not purchased");
        final List<Purchase> purchased = paid;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                purchasesUpdatedListener.onPurchasesUpdated(result, purchased);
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
        final Purchase purchase = ownedPurchase(params.purchaseToken);
        synchronized (owned) {
            if (purchase != null && ProductType.INAPP.equals(owned.get(purchase))) owned.remove(purchase);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onConsumeResponse(purchase == null ? result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned")
                        : result(BillingResponseCode.OK, "Consumed"), params.purchaseToken);
            }
        });
    }

    public void acknowledgePurchase(@NonNull AcknowledgePurchaseParams params,
                                    @NonNull final AcknowledgePurchaseResponseListener listener) {
        // Acknowledging changes nothing here: the purchase keeps acknowledged false, where Play
        // records the acknowledgment.
        final boolean known = ownedPurchase(params.purchaseToken) != null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAcknowledgePurchaseResponse(known ? result(BillingResponseCode.OK, "Acknowledged")
                        : result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned"));
            }
        });
    }

    private static Purchase ownedPurchase(String token) {
        synchronized (owned) {
            for (Purchase purchase : owned.keySet()) {
                if (purchase.getPurchaseToken().equals(token)) return purchase;
            }
            return null;
        }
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
            // Does nothing here; Play Billing 5's build throws unless this was called, a check
            // this build skips.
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
