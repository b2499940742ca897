/*
 * Builds the URL that a subscription or points store screen loads, either as a full store or as a
 * popup. The base URL comes from the server value if one is passed. Otherwise it comes from a
 * config value, then from JSON held in each Google product's price screenUrl, then from a local
 * constant. Tags in the chosen URL are then filled in: the page or version tag gets the screen
 * type's value, and the language tag gets a code picked from the helper's locale.
 */
package com.solrolor.store

import com.solrolor.data.managers.ConfigManager
import com.solrolor.helper.LanguageHelper
import com.solrolor.store.Constants.ScreenType
import com.solrolor.store.Constants.StoreType
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class StoreUrlCreator(
    private val configManager: ConfigManager,
    private val languageHelper: LanguageHelper,
    private val storeManager: StoreManager
) {

    /**
     * Only a null server URL falls back to the local lookup. An empty string is kept and still
     * goes through tag replacement.
     */
    fun url(storeType: StoreType, screenType: ScreenType, urlFromServer: String?): String {
        val baseUrl = urlFromServer ?: run {
            baseUrl(configManager, storeType, screenType)
        }
        return replaceTags(baseUrl, screenType, languageHelper)
    }

    private fun replaceTags(
        url: String,
        type: ScreenType,
        languageHelper: LanguageHelper
    ): String {
        var replacedUrl = replacePage(url, type)
        replacedUrl = replaceLanguage(replacedUrl, languageHelper)
        return replacedUrl
    }

    private fun replacePage(url: String, type: ScreenType): String {
        return when {
            // Only one tag is filled. A URL holding both <page> and <version> gets just <page>
            // replaced, and <version> stays as it is.
            url.contains("<page>") -> url.replace("<page>", type.value.toString())
            url.contains("<version>") -> url.replace("<version>", type.value.toString())
            else -> url
        }
    }

    private fun replaceLanguage(url: String, languageHelper: LanguageHelper): String {
        var replacedUrl = url
        if (replacedUrl.contains("<language>")) {
            // The locale text is lowercased and matched by prefix, in order, against prefixes that
            // are lowercased too. That order puts zh-CN, zh-TW and zh-HK ahead of bare zh. For
            // example, zh-CN gives CN, zh-SG falls through to the zh case and gives TW, and fr
            // gives DEFAULT.
            val languages = languageHelper.locale
            val language = languages.lowercase(Locale.getDefault()).let {
                when {
                    it.startsWith("en".lowercase(Locale.getDefault())) -> Constants.LANGUAGE.EN
                    it.startsWith("ja".lowercase(Locale.getDefault())) -> Constants.LANGUAGE.JA
                    it.startsWith("in".lowercase(Locale.getDefault())) -> Constants.LANGUAGE.ID
                    it.startsWith("ko".lowercase(Locale.getDefault())) -> Constants.LANGUAGE.KO
                    it.startsWith("ms".lowercase(Locale.getDefault())) -> Constants.LANGUAGE.MY
                    it.startsWith("zh-CN".lowercase(Locale.getDefault())) -> Constants.LANGUAGE.CN
                    it.startsWith("zh-TW".lowercase(Locale.getDefault())) -> Constants.LANGUAGE.TW
                    it.startsWith("zh-HK".lowercase(Locale.getDefault())) -> Constants.LANGUAGE.TW
                    it.startsWith("zh".lowercase(Locale.getDefault())) -> Constants.LANGUAGE.TW
                    else -> Constants.LANGUAGE.DEFAULT
                }
            }
            // String.replace swaps every occurrence, so a URL with the tag twice gets both filled.
            replacedUrl = replacedUrl.replace("<language>", language)
        }
        return replacedUrl
    }

    private fun baseUrl(
        configManager: ConfigManager,
        type: StoreType,
        screenType: ScreenType
    ): String {
        // Each store type uses its store URL for the STORE screen and its popup URL for any other
        // screen type.
        Timber.d("baseUrl/store/type=${type.name}, screenType=${screenType.name}")
        return when (type) {
            StoreType.SUBSCRIPTION ->
                if (screenType == ScreenType.STORE) getSubscriptionStoreUrl() else getSubscriptionPopupUrl()
            StoreType.POINTS ->
                if (screenType == ScreenType.STORE) getPointStoreUrl() else getPointPopupUrl()
        }
    }

    /**
     * The lookup order is the non-empty config value, then the "store" key of the first product
     * whose screenUrl parses as JSON and holds that key, then the local constant. A screenUrl that
     * is not JSON, or has no such key, throws JSONException. That exception is swallowed so the
     * next product is tried.
     */
    private fun getSubscriptionStoreUrl(): String {
        if (configManager.subscriptionStoreUrl.isNotEmpty()) {
            return configManager.subscriptionStoreUrl
        }

        val googleProducts = storeManager.googleProducts()
        if (!googleProducts.isNullOrEmpty()) {
            for (it in storeManager.googleProducts()) {
                if (!it.price.priceView.screenUrl.isNullOrEmpty()) {
                    try {
                        val jObject = JSONObject(it.price.priceView.screenUrl)
                        if (jObject.get("store") != null) {
                            // The value is returned through toString, so a non-string JSON value
                            // comes back as its text form.
                            return jObject.get("store").toString()
                        }
                    } catch (ignored: JSONException) {
                        // NO OP
                    }
                }
            }
        }

        return Constants.LOCAL_SUBSCRIPTION_STORE_URL
    }

    /**
     * This follows the same lookup as the subscription store URL, but it reads the config popup
     * value and the "popup" key of each product's JSON.
     */
    private fun getSubscriptionPopupUrl(): String {
        if (configManager.subscriptionPopupUrl.isNotEmpty()) {
            val subscriptionPopupUrl = configManager.subscriptionPopupUrl
            Timber.d("baseUrl/found popup from subscriptionPopupUrl: $subscriptionPopupUrl")
            return subscriptionPopupUrl
        }

        val googleProducts = storeManager.googleProducts()
        if (!googleProducts.isNullOrEmpty()) {
            Timber.d("baseUrl/found popup from storeManager.googleProducts()")
            val products = storeManager.googleProducts()
            for (it in products) {
                if (!it.price.priceView.screenUrl.isNullOrEmpty()) {
                    try {
                        val jObject = JSONObject(it.price.priceView.screenUrl)
                        if (jObject.get("popup") != null) {
                            return jObject.get("popup").toString()
                        }
                    } catch (ignored: JSONException) {
                        // NO OP
                    }
                }
            }
        }
        return Constants.LOCAL_SUBSCRIPTION_POPUP_URL
    }

    /**
     * Unlike the other lookups, this one reads only the first product. If that product's screenUrl
     * is empty, not JSON or has no "store" key, the local constant is returned, even when later
     * products hold a URL.
     */
    private fun getPointStoreUrl(): String {
        if (configManager.pointsStoreUrl.isNotEmpty()) {
            return configManager.pointsStoreUrl
        }

        if (!storeManager.googleProducts().isNullOrEmpty()) {
            val product = storeManager.googleProducts()[0]
            if (!product.price.priceView.screenUrl.isNullOrEmpty()) {
                try {
                    val jObject = JSONObject(product.price.priceView.screenUrl)
                    if (jObject.get("store") != null) {
                        return jObject.get("store").toString()
                    }
                } catch (ignored: JSONException) {
                    // NO OP
                }
            }
        }
        return Constants.LOCAL_POINT_STORE_URL
    }

    /**
     * This is the popup counterpart of the points store lookup, but it scans every product for the
     * "popup" key, as the subscription lookups do.
     */
    private fun getPointPopupUrl(): String {
        if (configManager.pointsPopupUrl.isNotEmpty()) {
            return configManager.pointsPopupUrl
        }

        val googleProducts = storeManager.googleProducts()
        if (!googleProducts.isNullOrEmpty()) {
            for (it in storeManager.googleProducts()) {
                if (!it.price.priceView.screenUrl.isNullOrEmpty()) {
                    try {
                        val jObject = JSONObject(it.price.priceView.screenUrl)
                        if (jObject.get("popup") != null) {
                            return jObject.get("popup").toString()
                        }
                    } catch (ignored: JSONException) {
                        // NO OP
                    }
                }
            }
        }
        return Constants.LOCAL_POINT_POPUP_URL
    }

}
