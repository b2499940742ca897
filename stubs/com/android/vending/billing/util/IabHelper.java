// Stand-in for the IabHelper utility of Google's In-app Billing v3 sample
// (com.android.vending.billing.util, never a published artifact). It answers unpaid, on the main
// thread: setup succeeds, the inventory owns nothing and holds only the SkuDetails a test set
// through setSkuDetailsForTesting, every purchase flow ends user-cancelled, and consuming fails.
package com.android.vending.billing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.VisibleForTesting;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Each answer is posted to the main looper with no checks: unlike the sample's helper, no call
 * here requires startSetup to have finished, and none throws IllegalStateException while another
 * asynchronous operation runs or after dispose.
 */
public class IabHelper {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;
    public static final int IABHELPER_USER_CANCELLED = -1005;

    private static final String TAG = "IabHelper";
    private static final List<SkuDetails> testSkuDetails = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean debugLogging;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public IabHelper(Context context, String base64PublicKey, boolean enableDebugLogging) {
        this.debugLogging = enableDebugLogging;
    }

    /** For tests only: the SkuDetails (the store's JSON, one per string) that inventory queries may find. */
    @VisibleForTesting
    public static void setSkuDetailsForTesting(String... skuDetailsJson) {
        synchronized (testSkuDetails) {
            testSkuDetails.clear();
            for (String json : skuDetailsJson) {
                try {
                    testSkuDetails.add(new SkuDetails(json));
                } catch (JSONException e) {
                    throw new IllegalArgumentException("Not a SkuDetails JSON: " + json, e);
                }
            }
        }
    }

    public void enableDebugLogging(boolean enable) {
        debugLogging = enable;
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
            }
        });
    }

    public void queryInventoryAsync(boolean querySkuDetails, QueryInventoryFinishedListener listener) {
        queryInventoryAsync(querySkuDetails, new ArrayList<String>(), listener);
    }

    /** Owns nothing; with querySkuDetails, holds the test SkuDetails whose sku was asked for. */
    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus,
                                    final QueryInventoryFinishedListener listener) {
        final Inventory inventory = new Inventory();
        if (querySkuDetails) {
            synchronized (testSkuDetails) {
                for (SkuDetails details : testSkuDetails) {
                    if (moreSkus.contains(details.getSku())) inventory.mSkuMap.put(details.getSku(), details);
                }
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory);
            }
        });
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
        cancelPurchase(sku, listener);
    }

    public void launchSubscriptionPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
        cancelPurchase(sku, listener);
    }

    private void cancelPurchase(String sku, final OnIabPurchaseFinishedListener listener) {
        log("purchase flow for " + sku + " ends cancelled");
        post(new Runnable() {
            @Override
            public void run() {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
            }
        });
    }

    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Error consuming: item not owned"));
            }
        });
    }

    /** No purchase flow waits for an activity result here. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The sample's helper returns true and finishes the pending purchase when requestCode
        // matches its own; here every result is left to the caller.
        return false;
    }

    public void dispose() {
        log("disposed");
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private void log(String message) {
        if (debugLogging) Log.d(TAG, message);
    }
}
