package com.solrolor.report;

import android.content.Context;

import com.android.vending.billing.util.Inventory;
import com.android.vending.billing.util.Purchase;
import com.android.vending.billing.util.SkuDetails;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.solrolor.billing.SolrolorSkuDetails;
import com.solrolor.common.Application;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends screens, events, timings, metrics and purchases to Google Analytics through the tracker
 * that common.Application builds. Every call before initialize is dropped.
 */
public class GAManager {

    private static final String CATEGORY_METRICS = "Metrics";
    private static final String CATEGORY_PURCHASE = "In-App Purchase";

    private Tracker tracker;

    /**
     * The tracker needs the global context, which Application sets before calling this.
     */
    public void initialize(Context context) {
        tracker = Application.getTracker();
    }

    public void sendView(String screenName) {
        if (tracker == null) {
            return;
        }
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * A null value sends the event without a value.
     */
    public void sendEvent(String category, String action, String label, Number value) {
        if (tracker == null) {
            return;
        }
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label);
        if (value != null) {
            builder.setValue(value.longValue());
        }
        tracker.send(builder.build());
    }

    /**
     * Counts one occurrence on the custom metric with this index, e.g. 5 for a received message.
     */
    public void sendMetric(int index) {
        if (tracker == null) {
            return;
        }
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_METRICS)
                .setAction("metric" + index)
                .setCustomMetric(index, 1)
                .build());
    }

    public void sendTiming(String category, long intervalMillis, String name, String label) {
        if (tracker == null) {
            return;
        }
        tracker.send(new HitBuilders.TimingBuilder()
                .setCategory(category)
                .setValue(intervalMillis)
                .setVariable(name)
                .setLabel(label)
                .build());
    }

    /**
     * The custom dimension is set on the tracker, so every later hit carries it.
     */
    public void setDimension(int index, String value) {
        if (tracker == null) {
            return;
        }
        tracker.set("&cd" + index, value);
    }

    /**
     * Purchase through the in-app billing helper. The price is in millionths of the currency unit.
     */
    public void sendIABTransaction(Purchase purchase, Inventory inventory, boolean isPoints) {
        if (purchase == null) {
            return;
        }
        String sku = productId(purchase);
        SkuDetails details = inventory != null ? inventory.getSkuDetails(sku) : null;
        Long priceMicros = details != null ? details.getPriceAmount() : null;
        sendPurchase(isPoints ? "points" : "subscription", sku, purchase.getOrderId(), priceMicros);
    }

    /**
     * Purchase through Play Billing.
     */
    public void sendIABTransaction(SolrolorSkuDetails details, com.android.billingclient.api.Purchase purchase, boolean isInAppPurchase) {
        if (details == null || purchase == null) {
            return;
        }
        sendPurchase(isInAppPurchase ? "points" : "subscription", details.getSku(), purchase.getOrderId(), details.getPriceAmountMicros());
    }

    /**
     * The product id as Play reports it in the purchase data.
     */
    static String productId(Purchase purchase) {
        try {
            return new JSONObject(purchase.getOriginalJson()).optString("productId");
        } catch (JSONException | NullPointerException e) {
            return "";
        }
    }

    private void sendPurchase(String type, String sku, String orderId, Long priceMicros) {
        // Whole currency units: 4990000 micros is sent as 4.
        sendEvent(CATEGORY_PURCHASE, type + " " + sku, orderId, priceMicros != null ? priceMicros / 1000000 : null);
    }
}
