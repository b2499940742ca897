// Stand-in for com.android.billingclient:billing 5.x (ProductDetails), which no registry serves.
// Reads Play's product JSON; toString() keeps the real form "ProductDetails{jsonString='<json>'...",
// from which the app cuts the JSON back out.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Any JSON object is accepted here; the Play library's constructor throws IllegalArgumentException
 * when productId or type is empty.
 */
public final class ProductDetails {

    private final String jsonString;
    private final JSONObject json;

    ProductDetails(String jsonString) throws JSONException {
        this.jsonString = jsonString;
        this.json = new JSONObject(jsonString);
    }

    @NonNull
    public String getProductId() {
        return json.optString("productId");
    }

    @NonNull
    public String getProductType() {
        return json.optString("type");
    }

    @NonNull
    public String getTitle() {
        return json.optString("title");
    }

    @NonNull
    public String getDescription() {
        return json.optString("description");
    }

    @Nullable
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        JSONObject offer = json.optJSONObject("oneTimePurchaseOfferDetails");
        return offer == null ? null : new OneTimePurchaseOfferDetails(offer);
    }

    @Nullable
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        JSONArray offers = json.optJSONArray("subscriptionOfferDetails");
        if (offers == null) return null;
        List<SubscriptionOfferDetails> list = new ArrayList<>();
        for (int i = 0; i < offers.length(); i++) {
            list.add(new SubscriptionOfferDetails(offers.optJSONObject(i)));
        }
        return list;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ProductDetails && jsonString.equals(((ProductDetails) o).jsonString);
    }

    @Override
    public int hashCode() {
        return jsonString.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + jsonString + "'}";
    }

    /**
     * Only the formatted price is read here; the library's class also gives the price in micros
     * and the currency code.
     */
    public static final class OneTimePurchaseOfferDetails {
        private final JSONObject json;

        OneTimePurchaseOfferDetails(JSONObject json) {
            this.json = json;
        }

        @NonNull
        public String getFormattedPrice() {
            return json.optString("formattedPrice");
        }
    }

    public static final class SubscriptionOfferDetails {
        private final JSONObject json;

        SubscriptionOfferDetails(JSONObject json) {
            this.json = json;
        }

        @NonNull
        public String getOfferToken() {
            return json.optString("offerIdToken");
        }
    }
}
