/*
 * Turns store tags found in text into purchase strings: prices, discounts, offer countdowns,
 * titles, purchase deeplinks and duration or points labels. The tag processor can wait on
 * hasLoaded until the store's product list and SKU details are both non-empty, then call
 * replaceTag for each tag that regex matches. replaceTag resolves one GoogleProduct for the tag
 * and hands it to getPurchaseTagReplacement, which picks exactly one kind of replacement from the
 * tag's markers. Prices come from the matching SkuDetailsModel in micros and are formatted by
 * formatPriceTag, which caches one currency formatter per currency code for the life of the
 * instance.
 */
package com.solrolor.urlprocessor.store

import com.solrolor.billing.SkuDetailsModel
import com.solrolor.sdk.v2.PeriodUnit
import com.solrolor.sdk.v2.payments.GoogleProduct
import com.solrolor.store.StoreManager
import com.solrolor.urlprocessor.TagProcessor
import com.solrolor.utils.SchemeUtil
import com.solrolor.utils.TimeUtils

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import java.text.NumberFormat
import java.util.Locale

/**
 * When customProductSKU is non-null, every store tag resolves to the store manager's custom
 * product instead of one chosen from the product list by the tag.
 */
class StoreTagReplacer(
    private val storeStringProvider: StoreStringProvider,
    private val storeManager: StoreManager,
    private val customProductSKU: String?
) : TagProcessor.TagReplacer {

    override fun regex() = Regex(StoreTags.REGEX)

    /**
     * Completes at once when both caches are already filled; otherwise it starts loading products
     * and active in-app purchases on subscription and completes only after both Rx streams have
     * emitted a non-empty value.
     */
    override fun hasLoaded(): Completable =
        if (storeManager.googleProducts().isNotEmpty() && storeManager.skuDetailsMap().isNotEmpty()) {
            Completable.complete()
        } else {
            hasLoadedSingle()
                .flatMapCompletable { Completable.complete() }
                .doOnSubscribe {
                    storeManager.loadAllAvailableProducts()
                    storeManager.loadAllActiveInAppPurchases()
                }
        }

    /**
     * Zips the two readiness signals; the Boolean is ignored, so only the fact that both emitted
     * matters, and an error from either fails the whole wait.
     */
    private fun hasLoadedSingle(): Single<Boolean> =
        Single.zip(
            inventoryHasLoaded(),
            googleProductsHasLoaded(),
            BiFunction<Any, Any, Boolean> { _, _ -> true }
        )

    /**
     * Takes the first non-empty SKU details map; if the stream completes without one, the empty
     * Maybe becomes a NoSuchElementException from flatMapSingle.
     */
    private fun inventoryHasLoaded(): Single<*> =
        storeManager.skuDetailsMapRx()
            .filter { it.isNotEmpty() }
            .firstElement()
            .flatMapSingle { Single.just(it) }

    private fun googleProductsHasLoaded(): Single<*> =
        storeManager.googleProductsRx()
            .filter { it.isNotEmpty() }
            .firstElement()
            .flatMapSingle { Single.just(it) }

    /**
     * Tags with neither start marker are returned untouched; both start markers take the same
     * path.
     */
    override fun replaceTag(tag: String): String {
        return when {
            tag.contains(StoreTags.START_SUBSCRIPTION) ->
                getPurchaseTagReplacement(tag, googleProductForTag(tag))

            tag.contains(StoreTags.START_PURCHASE) ->
                getPurchaseTagReplacement(tag, googleProductForTag(tag))

            else -> tag
        }
    }

    // - STORE Tag - //

    private fun getPurchaseTagReplacement(
        s: String,
        product: GoogleProduct?
    ): String {
        var stringProcessed = s
        // A tag with no resolvable product is returned as is; otherwise the whole tag is replaced
        // by one value, not just the matched marker.
        if (product != null) {
            when {
                // Branches are tried in this order and only the first match runs, so a tag
                // carrying several markers gets the earliest one, and a tag matching none comes
                // back unchanged.
                stringProcessed.contains(StoreTags.INTRODUCTORY_PRICE) -> stringProcessed =
                    introductoryPrice(product)

                stringProcessed.contains(StoreTags.PREVIOUS_PRICE) -> stringProcessed =
                    previousPrice(product)

                stringProcessed.contains(StoreTags.TOTAL_PRICE) -> stringProcessed =
                    totalPrice(product)

                stringProcessed.contains(StoreTags.PRICE) && !stringProcessed.contains(StoreTags.PREVIOUS_PRICE) && !stringProcessed.contains(
                    StoreTags.TOTAL_PRICE
                ) -> stringProcessed =
                    price(product)

                stringProcessed.contains(StoreTags.DISCOUNT) -> stringProcessed =
                    discount(product)

                stringProcessed.contains(StoreTags.END_OFFER) -> stringProcessed =
                    endOffer(product)

                stringProcessed.contains(StoreTags.OFFER_TITLE) -> stringProcessed =
                    offertTitle(product)

                stringProcessed.contains(StoreTags.LINK) -> stringProcessed =
                    deeplink(stringProcessed, product)

                stringProcessed.contains(StoreTags.TEXT) -> stringProcessed =
                    text(stringProcessed, product)
            }
        }
        return stringProcessed
    }

    /**
     * SKU details are looked up by the product's price SKU; null means the store has no details
     * for it yet.
     */
    private fun skuDetails(googleProduct: GoogleProduct): SkuDetailsModel? =
        with(googleProduct.price.sku) {
            storeManager.skuDetails(this)
        }

    /**
     * With no SKU details the currency is empty and the amount is zero, so a zero price in the
     * default locale's format is returned with the per-month suffix.
     */
    private fun introductoryPrice(googleProduct: GoogleProduct): String {
        val skuDetails = skuDetails(googleProduct)

        val priceCurrency = skuDetails?.currency() ?: ""
        val introductoryPriceAmountMicros = skuDetails?.introductoryPriceAmountMicros() ?: 0L
        val priceStringWithPerMonth =
            formatPriceTag(priceCurrency, introductoryPriceAmountMicros) +
                    storeStringProvider.perMonth()

        return priceStringWithPerMonth
    }

    /**
     * Reports the subscription price per month: the full SKU price in micros divided by the period
     * length in months.
     */
    private fun price(googleProduct: GoogleProduct): String {
        val skuDetails = skuDetails(googleProduct)
        val descriptor = googleProduct.product.descriptors.subscription

        // Only YEAR is converted to months; any other unit divides by periodValue as it stands.
        // Example: a 1-year plan at 59,990,000 micros gives 12 months and 4,999,166 micros, shown
        // as about 4.99 plus the per-month text.
        var monthsValue = descriptor.periodValue
        if (descriptor.periodUnit == PeriodUnit.YEAR) monthsValue *= 12

        val totalPriceAmountMicros = skuDetails?.priceAmountMicros()

        // Integer division, so any remainder of micros is dropped before formatting.
        val priceAmountMicros = if (skuDetails == null) 0L else totalPriceAmountMicros?.div(monthsValue)
        val priceString = priceAmountMicros?.let {
            val priceCurrency = skuDetails?.currency() ?: ""
            formatPriceTag(priceCurrency, it)
        }
        val priceStringWithPerMonth = priceString + storeStringProvider.perMonth()

        return priceStringWithPerMonth
    }

    /**
     * Returns the full SKU price with no per-month suffix, or a formatted zero when the SKU
     * details are missing.
     */
    private fun totalPrice(googleProduct: GoogleProduct): String {
        val skuDetails = skuDetails(googleProduct)
        val totalPriceAmountMicros = if (skuDetails == null) 0L else skuDetails.priceAmountMicros()
        val totalPrice = totalPriceAmountMicros?.let {
            val priceCurrency = skuDetails?.currency() ?: ""
            formatPriceTag(priceCurrency, it)
        } ?: ""
        return totalPrice
    }

    /**
     * Rebuilds the undiscounted price from the current price and the discount percentage and adds
     * the per-month suffix; with no discount or a zero discount it returns an empty string.
     */
    private fun previousPrice(googleProduct: GoogleProduct): String {
        val skuDetails = skuDetails(googleProduct)
        val descriptor = googleProduct.product.descriptors.subscription

        var monthsValue = descriptor.periodValue
        if (descriptor.periodUnit == PeriodUnit.YEAR) monthsValue *= 12
        val priceView = googleProduct.price.priceView
        val discount = priceView.discount

        if (discount != null) {
            if (discount != 0) {
                // Real Price
                // 100% - Discount% = RealPrice% ==>  RealPrice = 100*CurrentPrice/(100 – Discount)
                val price = skuDetails?.price() ?: 0 / monthsValue.toLong()
                // Worked example: a current price of 8,000,000 with a 20 percent discount gives
                // 100 * 8,000,000 / 80 = 10,000,000, formatted as 10.00 in the SKU currency.
                val previousPrice = 100 * price / (100 - discount)

                val previousPriceWithPerMonth =
                    formatPriceTag(
                        skuDetails?.currency() ?: "",
                        previousPrice
                    ) + storeStringProvider.perMonth()

                return previousPriceWithPerMonth
            }
        }

        return ""
    }

    /**
     * The discount number is passed as a string to the provider, which supplies the wording; a
     * null or zero discount yields an empty string.
     */
    private fun discount(googleProduct: GoogleProduct): String {
        val priceView = googleProduct.price.priceView
        val discount = priceView.discount
        if (discount != null) {
            if (discount != 0) {
                return storeStringProvider.discount(priceView.discount!!.toString())
            }
        }
        return ""
    }

    /**
     * activeTo is compared with the device clock to get the remaining milliseconds until the offer
     * ends; a null or zero value means no end date and gives an empty string.
     */
    private fun endOffer(googleProduct: GoogleProduct): String {
        val priceView = googleProduct.price.priceView
        val activeTo = priceView.activeTo
        if (activeTo != null) {
            if (activeTo != 0L) {
                val lastMillis = activeTo - System.currentTimeMillis()
                return storeStringProvider.offerEndsIn(TimeUtils.getTimeString(lastMillis))
            }
        }
        return ""
    }

    /**
     * Missing price messages become an empty string rather than null, so the caller always gets
     * text.
     */
    private fun offertTitle(googleProduct: GoogleProduct): String {
        val priceMessage = googleProduct.price.priceView.priceMessage
        return priceMessage ?: ""
    }

    /**
     * Picks the subscription or points purchase deeplink for the product's SKU; a tag that is
     * neither comes back unchanged.
     */
    private fun deeplink(
        s: String,
        googleProduct: GoogleProduct
    ): String {
        var stringProcessed = s
        if (StoreTags.Helper.isSubscription(stringProcessed)) {
            stringProcessed = deeplinkSubscription(googleProduct)
        } else if (StoreTags.Helper.isPoints(stringProcessed)) {
            stringProcessed = deeplinkPoints(googleProduct)
        }
        return stringProcessed
    }

    private fun deeplinkSubscription(googleProduct: GoogleProduct): String =
        SchemeUtil.buildPurchaseSubscriptionDeeplink(googleProduct.price.sku)

    private fun deeplinkPoints(googleProduct: GoogleProduct): String =
        SchemeUtil.buildPurchasePointsDeeplink(googleProduct.price.sku)

    /**
     * Same dispatch as deeplink, but produces a label; a tag that is neither subscription nor
     * points is returned unchanged.
     */
    private fun text(
        s: String,
        googleProduct: GoogleProduct
    ): String {
        var stringProcessed = s
        if (StoreTags.Helper.isSubscription(stringProcessed)) {
            stringProcessed = textSubscription(googleProduct)
        } else if (StoreTags.Helper.isPoints(stringProcessed)) {
            stringProcessed = textPoints(googleProduct)
        }
        return stringProcessed
    }


    /**
     * Builds the duration label from the subscription period and upper-cases it with the default
     * locale.
     */
    private fun textSubscription(googleProduct: GoogleProduct): String {
        val descriptor = googleProduct.product.descriptors.subscription
        val monthsValue = descriptor.periodValue
        val monthsUnit = descriptor.periodUnit
        return duration(monthsValue.toInt(), monthsUnit).uppercase(Locale.getDefault())
    }

    /**
     * Point count followed by the literal #POINT# marker, all upper-cased with the default locale.
     */
    private fun textPoints(googleProduct: GoogleProduct) =
        (googleProduct.product.descriptors.points.points.toString() + " " + "#POINT#").uppercase(Locale.getDefault())

    /**
     * Single-week and single-month periods use dedicated strings with a leading space; a one-year
     * period is worded as 12 months, while longer years use the years string. Units not listed
     * give an empty string.
     */
    private fun duration(monthsValue: Int, monthsUnit: PeriodUnit): String {
        return when {
            monthsValue == 1 && monthsUnit === PeriodUnit.WEEK -> " " +
                    storeStringProvider.moneyUnlockOneWeek()

            monthsValue == 1 && monthsUnit === PeriodUnit.MONTH -> " " +
                    storeStringProvider.moneyUnlockOneMonth()

            monthsValue == 1 && monthsUnit === PeriodUnit.YEAR -> storeStringProvider.moneyUnlockMonths(
                12
            )

            monthsUnit === PeriodUnit.WEEK -> storeStringProvider.moneyUnlockWeeks(monthsValue)

            monthsUnit === PeriodUnit.MONTH -> storeStringProvider.moneyUnlockMonths(monthsValue)

            monthsUnit === PeriodUnit.YEAR -> storeStringProvider.moneyUnlockYears(monthsValue)

            else -> ""
        }
    }

    /**
     * Currency code to formatter, so the scan of every available locale happens at most once per
     * currency per instance.
     */
    private val formatCache = HashMap<String, NumberFormat>()

    /**
     * The cached formatter is reused as is, so whichever locale was chosen the first time a
     * currency was seen keeps deciding its symbol and separators.
     */
    private fun formatPriceTag(priceCurrency: String, priorityAmountMicros: Long): String {
        // Micros to currency units: 4,990,000 micros becomes 4.99.
        val priceAmount = priorityAmountMicros / 1000000.0
        val formatter: NumberFormat =
            if (formatCache.contains(priceCurrency)) {
                formatCache.getValue(priceCurrency)
            } else {
                // Prefers a locale that uses this currency and shares the device language; if
                // there is none, the device's default locale formats the amount.
                var locale = getLocalFromISO(priceCurrency)

                if (locale == null) {
                    locale = Locale.getDefault()
                }
                var formatValue = NumberFormat.getCurrencyInstance(locale)

                // INR always uses the Hindi-India locale, replacing whatever locale was found for
                // it.
                if (priceCurrency == "INR") {
                    formatValue = NumberFormat.getCurrencyInstance(Locale("hi", "IN"))
                }

                formatCache[priceCurrency] = formatValue
                formatValue
            }
        return formatter.format(priceAmount)
    }

    /**
     * Walks the JVM's available locales in their returned order and returns the first one whose
     * currency code equals priceCurrency and whose display language matches the default locale's,
     * or null when none does.
     */
    private fun getLocalFromISO(priceCurrency: String): Locale? {
        val localeArray = NumberFormat.getAvailableLocales()
        for (locale in localeArray) {
            val nf = NumberFormat.getCurrencyInstance(locale)
            val currency = nf.currency
            val code = currency.currencyCode
            if (priceCurrency == code) {
                if (locale?.displayLanguage == Locale.getDefault().displayLanguage) return locale
            }
        }
        return null
    }

    /**
     * Picks the product for a tag by pairing SKU name filters with the period or points size the
     * tag asks for, and returns the first product in list order that fits. A null result makes the
     * tag come back unchanged.
     */
    private fun googleProductForTag(tag: String): GoogleProduct? {
        // Only the presence of customProductSKU is checked here; the tag plays no part when it is
        // set.
        if (customProductSKU != null) {
            return storeManager.getCustomProduct()
        }
        // SKUs containing "trial" are never chosen.
        return storeManager.googleProducts()
            .filter { !it.price.sku.contains("trial") }
            .find { googleProduct ->
                val price = googleProduct.product
                if (price != null) {
                    val priceSku = googleProduct.price
                    if (priceSku != null) {
                        val sku = priceSku.sku
                        if (sku != null) {
                            // Subscription filters 0 and 5 both serve one-month tags, while 1, 2
                            // and 3 serve three, six and twelve months. Points filters 0 to 3
                            // serve the 1000, 3000, 6000 and 10000 point tags.
                            if (sku.contains(StoreTags.Helper.SUBSCRIPTION_FILTER[0])
                                && StoreTags.Helper.isSubscription1Month(tag)
                            ) {
                                true
                            } else if (sku.contains(StoreTags.Helper.SUBSCRIPTION_FILTER[5])
                                && StoreTags.Helper.isSubscription1Month(tag)
                            ) {
                                true
                            } else if (sku.contains(StoreTags.Helper.SUBSCRIPTION_FILTER[1])
                                && StoreTags.Helper.isSubscription3Months(tag)
                            ) {
                                true
                            } else if (sku.contains(StoreTags.Helper.SUBSCRIPTION_FILTER[2])
                                && StoreTags.Helper.isSubscription6Months(tag)
                            ) {
                                true
                            } else if (sku.contains(StoreTags.Helper.SUBSCRIPTION_FILTER[3])
                                && StoreTags.Helper.isSubscription12Months(tag)
                            ) {
                                true
                            } else if (sku.contains(StoreTags.Helper.POINTS_FILTER[0])
                                && StoreTags.Helper.is1000Points(tag)
                            ) {
                                true
                            } else if (sku.contains(StoreTags.Helper.POINTS_FILTER[1])
                                && StoreTags.Helper.is3000Points(tag)
                            ) {
                                true
                            } else if (sku.contains(StoreTags.Helper.POINTS_FILTER[2])
                                && StoreTags.Helper.is6000Points(tag)
                            ) {
                                true
                            } else if (sku.contains(StoreTags.Helper.POINTS_FILTER[3])
                                && StoreTags.Helper.is10000Points(tag)
                            ) {
                                true
                            } else {
                                false
                            }
                        } else false
                    } else false
                } else false
            }
    }

}
