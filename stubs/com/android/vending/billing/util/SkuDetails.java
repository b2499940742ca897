// Stand-in for SkuDetails of Google's In-app Billing v3 sample utility
// (com.android.vending.billing.util, never a published artifact). Reads the store's sku JSON.
package com.android.vending.billing.util;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

    private final String json;
    private final String sku;
    private final long priceAmount;
    private final String currency;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        JSONObject object = new JSONObject(jsonSkuDetails);
        this.json = jsonSkuDetails;
        this.sku = object.optString("productId");
        this.priceAmount = object.optLong("price_amount_micros");
        this.currency = object.optString("price_currency_code");
    }

    public String getSku() {
        return sku;
    }

    /** In millionths of the currency unit. */
    public long getPriceAmount() {
        return priceAmount;
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public String toString() {
        return "SkuDetails:" + json;
    }
}
