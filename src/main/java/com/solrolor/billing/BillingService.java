/*
 * Runs Google Play In-App Billing calls through an IabHelper one at a time and posts each outcome
 * as a response event on the bus. Every public billing call wraps its helper call in a Runnable
 * and appends it to a FIFO queue. A request starts right away only when nothing is running. Each
 * helper callback calls scheduleNext first to start the next queued request, then handles its own
 * result. Inventories from all queries are merged into one cached inventory. A purchase is
 * reported to the analytics and attribution reporters only once that cache holds the SKU's
 * details; until then it is parked and a details query for that SKU is queued.
 */
package com.solrolor.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;
import com.android.vending.billing.util.Purchase;
import com.android.vending.billing.util.SkuDetails;
import com.facebook.appevents.AppEventsLogger;
import com.solrolor.bus.BusProvider;
import com.solrolor.common.Application;
import com.solrolor.data.managers.StoreManager;
import com.solrolor.report.AppflyerReporter;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.utils.FacebookUtil;
import com.solrolor.utils.Log;
import com.syleza.sdk.QG;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingService {

    /**
     * Set to null by shutdown, so every call that reaches the helper must come before shutdown.
     */
    private IabHelper helper;
    /**
     * Becomes true only after a successful setup callback, so resume skips setup afterwards.
     */
    private boolean initialized = false;
    /**
     * Merged cache of SKU details from every query; reportPurchase reads prices and details from
     * it.
     */
    private Inventory mInventory;

    /**
     * The request whose helper callback is still pending, or null when the queue is idle;
     * scheduleRequest checks it to decide whether to start work at once.
     */
    Runnable running;
    /**
     * Pending requests in arrival order; shutdown drops them all.
     */
    final Queue<Runnable> requests;

    private final BusProvider busProvider;
    private final GAManager gaManager;
    private final AppflyerReporter appflyerReporter;
    private final AppEventsLogger appEventsLogger;
    private final MetricsReporter metricsReporter;
    private final String publicKey;

    /**
     * SKU of the most recent successful purchase, exposed through getPurchasedSku.
     */
    private String purchasedSku;
    /**
     * At most one purchase waiting for its SKU details before it can be reported; a newer deferral
     * replaces it, and the single-SKU getInventoryDetails clears it once it reports.
     */
    private PurchaseResult purchaseToBeReported;

    public BillingService(final Context context,
                          final BusProvider busProvider,
                          final GAManager gaManager,
                          final AppflyerReporter appflyerReporter,
                          final AppEventsLogger appEventsLogger,
                          final MetricsReporter metricsReporter,
                          final String publicKey,
                          final boolean enableDebug) {

        this.busProvider = busProvider;
        this.gaManager = gaManager;
        this.appflyerReporter = appflyerReporter;
        this.appEventsLogger = appEventsLogger;
        this.metricsReporter = metricsReporter;
        this.publicKey = publicKey;

        this.requests = new ArrayDeque<>();

        // The helper is built here, but resume must run its setup before other billing requests
        // can work.
        helper = new IabHelper(context, publicKey, enableDebug);
        if (enableDebug) helper.enableDebugLogging(true);
    }

    public void queryInventory() {

        scheduleRequest(new Runnable() {
            @Override
            public void run() {
                helper.queryInventoryAsync(true, new IabHelper.QueryInventoryFinishedListener(){

                    @Override
                    public void onQueryInventoryFinished(final IabResult result, final Inventory inv) {
                        // Advancing the queue first is what releases it; without this call running
                        // stays non-null and every later request waits forever.
                        scheduleNext();
                        // Merged into the cache even on failure; addToInventory ignores a null
                        // inventory.
                        addToInventory(inv);
                        busProvider.post(new InventoryResponse(result.getResponse(), result.getMessage(), inv));

                    }
                });
            }
        });
    }

    public void getInventoryDetails(final String... skus) {

        scheduleRequest(new Runnable() {
            @Override
            public void run() {
                List<String> additionalSkuList = Arrays.asList(skus);
                helper.queryInventoryAsync(true, additionalSkuList, new IabHelper.QueryInventoryFinishedListener(){

                    @Override
                    public void onQueryInventoryFinished(final IabResult result, final Inventory inventory) {
                        // Starts the next queued request before this result is handled, so any
                        // request queued below goes behind work already waiting.
                        scheduleNext();
                        if (result.isFailure()) {
                            busProvider.post(new InventoryDetailsResponse(result.getResponse(), result.getMessage(), null, null));
                        } else {
                            addToInventory(inventory);

                            // Finishes a deferred purchase report once this query has fetched that
                            // SKU's details, and before the details response is posted.
                            if (purchaseToBeReported != null && inventory != null
                                    && inventory.getSkuDetails(purchaseToBeReported.sku) != null) {
                                reportPurchase(purchaseToBeReported.sku,
                                        purchaseToBeReported.result,
                                        purchaseToBeReported.purchase,
                                        purchaseToBeReported.isPoints);
                                purchaseToBeReported = null;
                            }

                            // Keeps the caller's SKU order; a SKU the store did not return yields
                            // a null entry at the same index.
                            List<SkuDetails> details = new ArrayList<>();
                            for (String sku : skus) {
                                details.add(inventory.getSkuDetails(sku));
                            }
                            busProvider.post(new InventoryDetailsResponse(result.getResponse(),
                                    result.getMessage(),
                                    inventory,
                                    details.toArray(new SkuDetails[details.size()])));
                        }
                    }
                });
            }
        });
    }

    /**
     * Same query as the other overload, but tags the response with requestCode so listeners can
     * tell concurrent callers apart; it does not finish deferred purchase reports.
     */
    public void getInventoryDetails(final int requestCode, final String... skus) {

        scheduleRequest(new Runnable() {
            @Override
            public void run() {
                List<String> additionalSkuList = Arrays.asList(skus);
                helper.queryInventoryAsync(true, additionalSkuList, new IabHelper.QueryInventoryFinishedListener(){

                    @Override
                    public void onQueryInventoryFinished(final IabResult result, final Inventory inventory) {
                        scheduleNext();
                        if (result.isFailure()) {
                            InventoryDetailsResponse response = new InventoryDetailsResponse(result.getResponse(), result.getMessage(), null, null);
                            response.requestCode = requestCode;
                            busProvider.post(response);
                        } else {
                            addToInventory(inventory);
                            List<SkuDetails> details = new ArrayList<>();
                            for (String sku : skus) {
                                details.add(inventory.getSkuDetails(sku));
                            }
                            InventoryDetailsResponse response = new InventoryDetailsResponse(result.getResponse(),
                                    result.getMessage(),
                                    inventory,
                                    details.toArray(new SkuDetails[details.size()]));
                            response.requestCode = requestCode;
                            busProvider.post(response);
                        }

                    }
                });
            }
        });
    }

    /**
     * The first non-null inventory becomes the cache itself. Later inventories have their SKU
     * details copied in, replacing entries with the same key. For example, caching A and B, then
     * merging B' and C, leaves A, B' and C.
     */
    private void addToInventory(Inventory inv){
        if (mInventory == null) {
            mInventory = inv;
        }
        if (inv != null && inv.mSkuMap != null) {
            Set<String> skuSet = inv.mSkuMap.keySet();
            for (String sku : skuSet) {
                mInventory.mSkuMap.put(sku, inv.getSkuDetails(sku));
            }
        }
    }

    public void buyCredits(final Activity activity, final String sku) {

        scheduleRequest(new Runnable() {
            @Override
            public void run() {
                // The purchase result comes back through the activity's onActivityResult, so
                // forwardActivityResult must be called from there or this callback never fires and
                // the queue stays blocked.
                helper.launchPurchaseFlow(activity, sku, 65534, new IabHelper.OnIabPurchaseFinishedListener() {
                    @Override
                    public void onIabPurchaseFinished(final IabResult result, final Purchase info) {
                        scheduleNext();
                        // True marks a consumable points purchase, which changes the analytics
                        // event names and the subscription flags sent in reports.
                        handlePurchaseResult(result, info, sku, true);
                    }
                });
            }
        });
    }

    public void subscribe(final Activity activity, final String sku) {

        scheduleRequest(new Runnable() {
            @Override
            public void run() {
                helper.launchSubscriptionPurchaseFlow(activity, sku, 65534, new IabHelper.OnIabPurchaseFinishedListener() {
                    @Override
                    public void onIabPurchaseFinished(final IabResult result, final Purchase info) {
                        scheduleNext();
                        // False marks a subscription in every report.
                        handlePurchaseResult(result, info, sku, false);
                    }
                });
            }
        });
    }

    /**
     * Runs for failed purchases too, so cancellations can still be reported once the price details
     * are known.
     */
    private void handlePurchaseResult(final IabResult result, final Purchase info, final String sku, final boolean isPoints) {
        if (result.isSuccess()) {
            purchasedSku = sku;
            // Queued behind any waiting request to refresh the cached inventory after a successful
            // purchase.
            queryInventory();
        }

        if (mInventory != null && mInventory.getSkuDetails(sku) != null) {
            // if inventory includes purchased item, we can report purchase
            reportPurchase(sku, result, info, isPoints);
        } else {
            // otherwise, delay reporting until we fetch details of purchased item
            purchaseToBeReported = new PurchaseResult(sku, result, info, isPoints);
            // Queued as a request; the single-SKU callback calls reportPurchase once the details
            // arrive.
            getInventoryDetails(sku);
        }
    }

    /**
     * A success posts the purchase event and notifies every reporter. A failure with response
     * -1005 is only logged as a payment cancellation, and only when the SKU's price is known. Any
     * other failure reports nothing.
     */
    private void reportPurchase(final String sku, final IabResult result, final Purchase info, final boolean isPoints) {
        if (result.isSuccess()) {
            busProvider.post(new PurchaseResponse(result.getResponse(), result.getMessage(), info));

            gaManager.sendIABTransaction(info, mInventory, isPoints);

            QG qgInstance = QG.getInstance(Application.getContext());
            if (qgInstance != null) {
                JSONObject jsonObj = new JSONObject();
                try {
                    jsonObj.put("sku", sku);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Can still be null here, so the event is then sent without a price.
                SkuDetails skuDetails = mInventory.getSkuDetails(sku);
                String eventTypeEvent = isPoints ? "purchased_points" : "purchased_subscription";
                if (skuDetails == null) {
                    qgInstance.logEvent(eventTypeEvent, jsonObj);
                } else {
                    // The raw price amount is divided by 1,000,000; for example 1990000 is sent as
                    // 1.99 in the SKU's currency.
                    qgInstance.logEvent(eventTypeEvent, jsonObj, Double.valueOf(skuDetails.getPriceAmount() / 1000000d), skuDetails.getCurrency());
                }
            }
            appflyerReporter.sendPurchaseReport(info, mInventory, isPoints, publicKey);

            //Reporting purchase to facebook
            FacebookUtil.logPurchase(appEventsLogger, mInventory.getSkuDetails(sku), !isPoints);
            // Passes order id, state and token so the store manager can collect the purchase
            // details.
            busProvider.post(new StoreManager.CollectPurchaseDetailsEvent(sku, info.getOrderId(), info.getPurchaseState(), info.getToken()));
            metricsReporter.reportDebugLog("Debug", "PurchaseEvent", info.getOriginalJson());
        } else if (result.getResponse() == -1005) {
            // The price and currency come from the cached details; with no details the
            // cancellation is not reported.
            SkuDetails skuDetails = mInventory.getSkuDetails(sku);
            if (skuDetails != null) {
                metricsReporter.reportPaymentCancellationEvent(sku, skuDetails.getPriceAmount(), skuDetails.getCurrency(), !isPoints);
            }
        }
    }

    /**
     * Needed before a consumable SKU can be bought again; the result is posted as a
     * ConsumeResponse.
     */
    public void consumeCredits(final Purchase purchase) {

        scheduleRequest(new Runnable() {
            @Override
            public void run() {
                helper.consumeAsync(purchase,
                        new IabHelper.OnConsumeFinishedListener() {
                    @Override
                    public void onConsumeFinished(final Purchase purchase, final IabResult result) {
                        scheduleNext();
                        busProvider.post(new ConsumeResponse(result.getResponse(), result.getMessage()));
                    }
                });
            }
        });
    }

    /**
     * Sets up In-App Billing if it is not initialized yet, otherwise reports that it already is.
     */
    public void resume() {
        // When already set up, success is posted at once without touching the queue.
        if(initialized) {
            busProvider.post(new SetupResponse(0, "In-App Billing Initialized"));
        }
        else {
            scheduleRequest(new Runnable() {
                @Override
                public void run() {
                    helper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                        @Override
                        public void onIabSetupFinished(final IabResult result) {
                            scheduleNext();
                            if (result.isSuccess()) {
                                // A failed setup leaves the flag false, so the next resume tries
                                // setup again.
                                initialized = true;
                            }
                            busProvider.post(new SetupResponse(result.getResponse(), result.getMessage()));
                        }
                    });
                }
            });
        }
    }

    public void shutdown() {
        // Pending requests are dropped without posting any response.
        requests.clear();
        if (helper != null) {
            helper.dispose();
        }
        helper = null;
    }

    public boolean forwardActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Returns whether the helper handled this result; the caller should process it itself when
        // false.
        return helper.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Offering before checking running keeps order: a request arriving while another is pending
     * waits for that callback's scheduleNext.
     */
    private void scheduleRequest(final Runnable request) {
        // put the new request at the end of the queue
        requests.offer(request);
        // if there are no running requests, schedule the next one
        if (running == null) scheduleNext();
    }

    private void scheduleNext() {
        // take the next scheduled request and run it
        running = requests.poll();
        // A null poll leaves running null, which marks the queue idle for the next
        // scheduleRequest.
        if (running != null) {
            try
            {
                running.run();
            }
            catch (Exception e)
            {
                // A request that throws while starting never gets a callback, so the queue moves
                // on here instead of stalling.
                Log.e(this, "In-App Billing request failed, " + e.getMessage());
                // if our running request has failed to execute, try to run next one
                scheduleNext();
            }
        }
    }

    public String getPurchasedSku() {
        return purchasedSku;
    }



    public static class BillingResponse {
        public final int errorCode;
        public final String errorMessage;

        public BillingResponse(int errorCode, String errorMessage) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

        /**
         * Zero is the only success code.
         */
        public boolean isSuccessful() {
            return errorCode == 0;
        }
    }

    public static class InventoryResponse extends BillingResponse {
        public final Inventory inventory;

        public InventoryResponse(int errorCode, String errorMessage, Inventory inventory) {
            super(errorCode, errorMessage);
            this.inventory = inventory;
        }
    }

    public static class InventoryDetailsResponse extends BillingResponse {
        /**
         * Stays -1 for responses from the overload that takes no request code.
         */
        public int requestCode = -1;
        public final Inventory inventory;
        /**
         * Indexed like the requested SKUs; null when the query failed.
         */
        public final SkuDetails[] details;
        public InventoryDetailsResponse(int errorCode, String errorMessage, Inventory inventory, SkuDetails[] details) {
            super(errorCode, errorMessage);
            this.inventory = inventory;
            this.details = details;
        }
    }

    public static class PurchaseResponse extends BillingResponse {
        public final Purchase purchase;

        public PurchaseResponse(int errorCode, String errorMessage, Purchase purchase) {
            super(errorCode, errorMessage);
            this.purchase = purchase;
        }
    }

    public static class ConsumeResponse extends BillingResponse {
        public ConsumeResponse(int errorCode, String errorMessage) {
            super(errorCode, errorMessage);
        }
    }

    public static class SetupResponse extends BillingResponse {

        public SetupResponse(int errorCode, String errorMessage) {
            super(errorCode, errorMessage);
        }
    }

    /**
     * Snapshot of a purchase outcome kept until its SKU details are cached and it can be reported.
     */
    public static class PurchaseResult {
        String sku;
        IabResult result;
        Purchase purchase;
        boolean isPoints;

        PurchaseResult(String sku, IabResult result, Purchase purchase, boolean isPoints) {
            this.sku = sku;
            this.result = result;
            this.purchase = purchase;
            this.isPoints = isPoints;
        }
    }
}
