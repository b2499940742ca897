/*
 * Parses a product details JSON string once and exposes its fields as getters that read the parsed
 * object on every access. Price and currency come from oneTimePurchaseOfferDetails when type is
 * "inapp", otherwise from the first pricing phase of the first subscription offer. Equality and
 * hashing use the raw string.
 */
package com.solrolor.billing

import android.text.TextUtils

import org.json.JSONObject

class SolrolorSkuDetails(private val originalJson: String) {

    /**
     * The JSONObject constructor throws JSONException on malformed input, so construction fails
     * before the init checks run.
     */
    private val jsonObject: JSONObject = JSONObject(originalJson)

    init {
        // optString yields an empty string for a missing key, so an absent productId or type fails
        // require with IllegalArgumentException.
        require(!TextUtils.isEmpty(jsonObject.optString("productId"))) { "SKU cannot be empty." }
        require(!TextUtils.isEmpty(jsonObject.optString("type"))) { "SkuType cannot be empty." }
    }


    val introductoryPriceAmountMicros: Long?
        get() = if (type == "inapp") {
            // optLong returns 0 when the offer object exists but lacks the key, so null means only
            // that the object or array path is missing.
            jsonObject.optJSONObject("oneTimePurchaseOfferDetails")?.optLong("introductoryPriceAmountMicros")
        } else {
            // Any type other than "inapp" takes this path, and only index 0 of the offers and of
            // the phases is read.
            jsonObject.optJSONArray("subscriptionOfferDetails")?.optJSONObject(0)
                ?.optJSONArray("pricingPhases")?.optJSONObject(0)
                ?.optLong("introductoryPriceAmountMicros")
        }

    val priceAmountMicros: Long?
        get() = if (type == "inapp") {
            jsonObject.optJSONObject("oneTimePurchaseOfferDetails")?.optLong("priceAmountMicros")
        } else {
            jsonObject.optJSONArray("subscriptionOfferDetails")?.optJSONObject(0)
                ?.optJSONArray("pricingPhases")?.optJSONObject(0)
                ?.optLong("priceAmountMicros")
        }

    val description: String
        get() = jsonObject.optString("description")

    val price: String
        get() = jsonObject.optString("price")

    val priceCurrencyCode: String
        get() = if (type == "inapp") {
            // The !! throws NullPointerException when the offer path is missing, while a missing
            // key inside a present object gives an empty string.
            jsonObject.optJSONObject("oneTimePurchaseOfferDetails")?.optString("priceCurrencyCode")!!
        } else {
            jsonObject.optJSONArray("subscriptionOfferDetails")?.optJSONObject(0)
                ?.optJSONArray("pricingPhases")?.optJSONObject(0)
                ?.optString("priceCurrencyCode")!!
        }

    val sku: String
        get() = jsonObject.optString("productId")

    val type: String
        get() = jsonObject.optString("type")

    override fun toString(): String {
        return "SkuDetails: $originalJson"
    }

    /**
     * Comparing raw strings makes the same content with different whitespace or key order unequal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        return if (o !is SolrolorSkuDetails) {
            false
        } else TextUtils.equals(originalJson, o.originalJson)
    }

    override fun hashCode(): Int {
        return originalJson.hashCode()
    }
}
