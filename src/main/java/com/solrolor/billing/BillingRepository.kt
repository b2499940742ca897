/*
 * Wraps one Google Play BillingClient: it connects to the billing service, loads product details
 * into a Room DAO and an in-memory set, launches purchase flows, and turns billing callbacks into
 * a stream of Purchases events. Product lookups split the requested ids by SkuUtils into in-app
 * and subscription lists, query both through RxBillingClient, merge the answers, store them, and
 * then read the stored models back. launchBillingFlow needs both a stored model and the matching
 * live ProductDetails, so a product query must finish first in the same process. Purchase updates
 * and full purchase queries go through processPurchases, which emits signature-checked PURCHASED
 * sets; consume then consumes or acknowledges and emits CONSUMED or ACKNOWLEDGED. One shared
 * UserStoreTrack carries the metrics fields for the purchase being launched.
 */
package com.solrolor.billing

import android.app.Activity
import android.content.Context

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode as BLClient
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.solrolor.bus.BusProvider
import com.solrolor.report.MetricsReporter
import com.solrolor.room.billing.SkuDetailsDao
import com.solrolor.store.UserStoreTrack

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.processors.PublishProcessor

import kotlinx.coroutines.runBlocking

import timber.log.Timber

/**
 * Registers itself as both the purchases listener and the connection listener of the client it
 * builds, so every billing callback in this class arrives on this instance.
 */
class BillingRepository(
    private val context: Context,
    val skuDetailsDao: SkuDetailsDao,
    private val busProvider: BusProvider,
    private val metricsReporter: MetricsReporter
) : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Only start() writes this flag, and only to true, so once start() has had to open a
     * connection, every later shutdown() leaves that connection open.
     */
    private var doNotShutDown: Boolean = false

    /**
     * Built on first use; pending purchases are enabled, so PENDING states can reach
     * processPurchases, where they are logged but never emitted.
     */
    private val playStoreBillingClient: BillingClient by lazy {
        BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(this)
            .build()
    }

    /**
     * A PublishProcessor does not replay, so a subscriber to purchases() sees only events pushed
     * after it subscribes.
     */
    private val purchasesProcessor: PublishProcessor<Purchases> = PublishProcessor.create()

    /**
     * Holds the live ProductDetails objects from earlier queries; launchBillingFlow must find one
     * here by product id and type, because the DAO only yields models parsed from JSON.
     */
    internal var productsDetails: MutableSet<ProductDetails> = mutableSetOf()

    /**
     * Parses every DAO row into a model keyed by its sku; with duplicate skus the later row wins
     * in toMap, and a row whose originalJson is null throws at the !!.
     */
    fun skuDetails() = skuDetailsDao.getSkuDetails()
        .map { it.sku to SkuUtils.createSkuDetailsModel(it.originalJson!!) }
        .toMap()

    fun purchases(): Observable<Purchases> = purchasesProcessor.toObservable()

    /**
     * Bundles the set and its status into one event for all current subscribers.
     */
    private fun pushPurchase(purchases: Set<Purchase>, status: Status) {
        purchasesProcessor.onNext(Purchases(purchases, status))
    }

    /**
     * One mutable record shared by every flow: the source comes from setUserStoreTrackSource, the
     * product fields from parseProductToUserStoreTrack, and the same object goes to the initiated,
     * completed and cancelled reports, so each report describes the product launched most
     * recently.
     */
    private var userStoreTrack: UserStoreTrack = UserStoreTrack()

    private fun startConnection() {
        playStoreBillingClient.startConnection(this)
    }

    private fun endConnection() {
        playStoreBillingClient.endConnection()
    }

    fun setUserStoreTrackSource(source: String) {
        userStoreTrack.source = source
    }

    /**
     * Connects only when the client is not ready; setup finishes later in onBillingSetupFinished,
     * so calls made straight after start() can still find the client unready.
     */
    fun start() {
        Timber.d("event/start")
        if (!playStoreBillingClient.isReady) {
            doNotShutDown = true
            startConnection()
        }
    }

    fun shutdown() {
        if (!doNotShutDown) {
            Timber.e("billingRepository shutDown")
            endConnection()
        } else {
            Timber.e("billingRepository DO NOT shutDown")
        }
    }

    /**
     * Stores results without clearing older ones, so newly queried products are merged into the
     * cache; the request code is 0 and the result is discarded.
     */
    fun refreshSkus(vararg skus: String): Completable = getInventoryDetailsRx(false, 0, skus = skus)
        .flatMapCompletable { Completable.complete() }

    /**
     * Same query as refreshSkus, but a non-empty answer replaces the whole cache and the DAO
     * before the new details are stored.
     */
    fun getInventoryDetailsRx(requestCode: Int, vararg skus: String): Single<SkuDetailsResult> =
        getInventoryDetailsRx(true, requestCode, skus = skus)

    private fun getInventoryDetailsRx(clearLocal: Boolean, requestCode: Int, vararg skus: String): Single<SkuDetailsResult> {
        Timber.d("gei, billing, inventory: %s", skus.joinToString())

        // Each id is tested against both predicates, so it can land in one list, both lists or
        // neither; an id matching neither is never queried.
        val iappSkus = arrayListOf<String>()
        skus.forEach {
            if (SkuUtils.isInApp(it)) {
                iappSkus.add(it)
            }
        }

        val subsSkus = arrayListOf<String>()
        skus.forEach {
            if (SkuUtils.isSubscription(it)) {
                subsSkus.add(it)
            }
        }

        // When the merged answer is empty, the cache and the DAO stay as they were even if
        // clearLocal is set. The returned map is read from the DAO after storing, so with
        // clearLocal false it also holds rows kept from earlier calls.
        return querySkus(iappSkus, subsSkus)
            .flatMapCompletable { productsDetails ->
                if (productsDetails.isNotEmpty()) {
                    if (clearLocal) {
                        this.productsDetails.clear()
                        skuDetailsDao.deleteAll()
                    }
                    productsDetails.forEach {
                        skuDetailsDao.insertOrUpdate(it)
                        this.productsDetails.add(it)
                    }
                }
                Completable.complete()
            }.andThen(Single.just(SkuDetailsResult(requestCode, skuDetails())))
    }

    /**
     * Does nothing when the sku has no stored model or that model has no skuDetails.
     */
    fun launchBillingFlow(activity: Activity, sku: String) {
        skuDetails()[sku]?.skuDetails?.let { details ->
            val product = productsDetails.first {
                it.productId.equals(details.sku) && it.productType.equals(details.type)
            }
            val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(product)

            // to get an offer token, call ProductDetails.getSubscriptionOfferDetails()
            // for a list of offers that are available to the user
            if (ProductType.SUBS.equals(product.productType)) {
                // Uses the first offer the library lists; a subscription without offers throws
                // IllegalArgumentException with this message.
                val offerToken = requireNotNull(
                    product.subscriptionOfferDetails
                        ?.firstOrNull()
                        ?.offerToken
                ) { "OfferToken is required for subscription products: $details" }

                productParams.setOfferToken(offerToken)
            }

            val productList: MutableList<BillingFlowParams.ProductDetailsParams> = mutableListOf(productParams.build())

            // Metrics are filled in and the initiated event is reported before the flow is
            // launched, so the report is sent whatever the launch result.
            parseProductToUserStoreTrack(product, details)
            metricsReporter.reportPurchaseInitiatedEvent(userStoreTrack)

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productList)
                .build()

            launchBillingFlow(activity, billingFlowParams)
        }
    }

    /**
     * Overwrites the fields of the shared userStoreTrack in place; fields not set in a branch keep
     * the values from the previous launch.
     */
    private fun parseProductToUserStoreTrack(
        details: ProductDetails,
        skuDetails: SolrolorSkuDetails
    ) {
        userStoreTrack.apply {
            // Subscription is tested before boost, then point. Subscription prices come from the
            // stored model, one-time prices from the offer details or "unknown" when there are
            // none, and an unmatched id leaves price unchanged.
            product = when {
                SkuUtils.isSubscription(details.productId) -> {
                    price = skuDetails.price
                    "premium"
                }
                SkuUtils.isBoost(details.productId) -> {
                    price = details.oneTimePurchaseOfferDetails?.formattedPrice ?: "unknown"
                    "boost"
                }
                SkuUtils.isPoint(details.productId) -> {
                    price = details.oneTimePurchaseOfferDetails?.formattedPrice ?: "unknown"
                    "points"
                }
                else -> "unknown"
            }
            // The first matching substring wins: an id containing both "1m" and "1y" gives "1m",
            // "1y" is reported as "12m", and an id with none of them is used as the plan
            // unchanged.
            product_plan = when {
                details.productId.contains("1m") -> "1m"
                details.productId.contains("6m") -> "6m"
                details.productId.contains("1y") -> "12m"
                else -> details.productId
            }
            product_id = details.productId

            currency = skuDetails.priceCurrencyCode
        }
    }

    private fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        Timber.d("event/launchBillingFlow")
        playStoreBillingClient.launchBillingFlow(activity, params)
    }

    /**
     * OK reports completion using whatever userStoreTrack holds and then verifies the purchases; a
     * null list produces no event. USER_CANCELED emits the list as CANCELLED only when it is not
     * null, and SERVICE_DISCONNECTED reconnects without emitting.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        Timber.d("event/onPurchasesUpdated")
        when (billingResult.responseCode) {
            BLClient.SERVICE_DISCONNECTED -> {
                Timber.d("event/onPurchasesUpdated/SERVICE_DISCONNECTED")
                startConnection()
            }
            BLClient.OK -> {
                Timber.d("event/onPurchasesUpdated/OK")
                metricsReporter.reportPurchaseCompletedEvent(userStoreTrack)
                list?.let { processPurchases(it.toSet()) }
            }
            BLClient.USER_CANCELED -> {
                metricsReporter.reportPurchaseCancelledEvent(userStoreTrack)
                Timber.d("event/onPurchasesUpdated/USER_CANCELED")
                list?.let {
                    Timber.d("event/onPurchasesUpdated/USER_CANCELED/${it.size}")
                    pushPurchase(it.toSet(), Status.CANCELLED)
                }
            }
            BLClient.ITEM_ALREADY_OWNED -> {
                Timber.d("event/onPurchasesUpdated/ITEM_ALREADY_OWNED")
                Timber.e("gei, billingRepository item already owned: %s", billingResult.debugMessage)
                // Waits on the calling thread for a full purchase query, so items already owned
                // are emitted again through processPurchases as a PURCHASED event.
                runBlocking { queryPurchasesAsync() }
            }
            else -> {
                Timber.d("event/onPurchasesUpdated/ELSE")
                Timber.e("gei, billingRepository onPurchaseUpdated else -> %s", billingResult.debugMessage)
            }
        }
    }

    /**
     * Starts a new connection on every disconnect.
     */
    override fun onBillingServiceDisconnected() {
        startConnection()
    }

    /**
     * Only logs the result; nothing is stored, so other code can learn readiness only from the
     * client's isReady.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Timber.e("gei, billingRepository, onBillingSetupFinished")
        Timber.e("gei, billingRepository, onBillingSetupFinished is Ok, codee: %s", billingResult.responseCode)

        when (billingResult.responseCode) {
            BLClient.OK -> {
                Timber.e("gei, billingRepository, OK")
            }
            BLClient.BILLING_UNAVAILABLE -> {
                Timber.e("gei, billingRepository, Unavailable")
            }
        }
    }

    /**
     * Both queries are zipped, so an error from either fails the whole Single, while a non-OK code
     * only drops that half. Example: in-app OK with 2 details and subscriptions non-OK gives a
     * list of 2.
     */
    private fun querySkus(iappSkus: List<String>, subsSkus: List<String>): Single<MutableList<ProductDetails>> =
        querySkuDetailsAsync(ProductType.INAPP, iappSkus)
            .doOnSuccess { result -> Timber.d("gei, zeroPrice querySkus iapp success; %s", result.skuDetailsList?.joinToString { it.productId }) }
            .doOnError { Timber.e("gei, zeroPrice querySkus iapp error; %s", it) }
            .zipWith(
                querySkuDetailsAsync(ProductType.SUBS, subsSkus)
                    .doOnSuccess { result -> Timber.d("gei, zeroPrice querySkus subs success; %s", result.skuDetailsList?.joinToString { it.productId }) }
                    .doOnError { Timber.e("gei, zeroPrice querySkus subs error; %s", it) },
                BiFunction<RxBillingClient.SkuDetailsResponse, RxBillingClient.SkuDetailsResponse, MutableList<ProductDetails>> { iappResult, subsResult ->
                    val skuDetails: MutableList<ProductDetails> = arrayListOf()
                    Timber.e(
                        "gei, zeroPrice querySkus iapp code: %s, debug: %s, subs code: %s, debug: %s",
                        iappResult.billingResult.responseCode,
                        iappResult.billingResult.debugMessage,
                        subsResult.billingResult.responseCode,
                        subsResult.billingResult.debugMessage
                    )
                    if (iappResult.billingResult.responseCode == BLClient.OK) {
                        iappResult.skuDetailsList?.let {
                            if (it.isNotEmpty()) skuDetails.addAll(it)
                        }
                    }
                    if (subsResult.billingResult.responseCode == BLClient.OK) {
                        subsResult.skuDetailsList?.let {
                            if (it.isNotEmpty()) skuDetails.addAll(it)
                        }
                    }
                    skuDetails
                }
            )

    /**
     * With nothing to query the client is not called at all, and querySkus discards the non-OK
     * answer.
     */
    private fun querySkuDetailsAsync(productType: String, skuList: List<String>?): Single<RxBillingClient.SkuDetailsResponse> {
        return if (skuList.isNullOrEmpty()) {
            // nothing to query: answer with an empty list and a non-OK code
            val result = BillingResult.newBuilder().setResponseCode(200).build()
            Single.just(RxBillingClient.SkuDetailsResponse(result, emptyList()))
        } else {
            // Every id in the list is sent with the same product type, so callers must split ids
            // by type first.
            val productList: MutableList<QueryProductDetailsParams.Product> = mutableListOf()
            for (product in skuList) {
                val sku = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product)
                    .setProductType(productType)
                    .build()

                productList.add(sku)
            }
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()

            Timber.e("gei, billing querySkuDetailsAsync for $productType")
            RxBillingClient.querySkuDetails(playStoreBillingClient, queryProductDetailsParams)
        }
    }

    /**
     * Verifies the signature over the purchase's originalJson with LICENCE_KEY; only PURCHASED
     * purchases that pass are ever emitted.
     */
    private fun isSignatureValid(purchase: Purchase): Boolean =
        Security.verifyPurchase(
            LICENCE_KEY,
            purchase.originalJson,
            purchase.signature
        )

    /**
     * Synchronous check; on SERVICE_DISCONNECTED it starts a reconnect but still returns false, so
     * that query skips subscriptions.
     */
    private fun isSubscriptionSupported(): Boolean {
        val billingResult = playStoreBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        var supported = false
        when (billingResult.responseCode) {
            BLClient.SERVICE_DISCONNECTED -> startConnection()
            BLClient.OK -> supported = true
            else -> Timber.e("gei, billingrepository isSubscriptionSupported() error: ${billingResult.debugMessage}")
        }
        return supported
    }

    /**
     * Gathers in-app and, when supported, subscription purchases into one set and emits them once;
     * a null result or list adds nothing.
     */
    suspend fun queryPurchasesAsync() {
        Timber.e("gei, billingRepository queryPurchasesAsync called")
        val purchases: MutableSet<Purchase> = HashSet()

        val inappParams = QueryPurchasesParams.newBuilder()
            .setProductType(ProductType.INAPP)
            .build()
        val inappResult = playStoreBillingClient.queryPurchasesAsync(inappParams)

        Timber.e("gei, billingRepository queryPurchasesAsync INAPP results: ${inappResult?.purchasesList?.size}")
        inappResult?.purchasesList?.let {
            purchases.addAll(it)
        }

        if (isSubscriptionSupported()) {
            val subscriptionParams = QueryPurchasesParams.newBuilder()
                .setProductType(ProductType.SUBS)
                .build()
            val subscriptionResult = playStoreBillingClient.queryPurchasesAsync(subscriptionParams)

            subscriptionResult?.purchasesList?.let {
                purchases.addAll(it)
            }

            Timber.e("gei, billingRepository queryPurchasesAsync SUBS results: ${subscriptionResult?.purchasesList?.size}")
        }
        // Runs even when both queries returned nothing, so subscribers then receive a PURCHASED
        // event with an empty set.
        processPurchases(purchases)
    }

    /**
     * Example: one PURCHASED with a valid signature, one PENDING and one PURCHASED with a bad
     * signature yield a set of one. The push happens even when the set is empty.
     */
    private fun processPurchases(purchasesList: Set<Purchase>) {
        Timber.e("gei, billingRepository processPurchases called")
        val validPurchases: MutableSet<Purchase> = HashSet(purchasesList.size)
        Timber.e("gei, billingrepository processPurchases newBatch content $purchasesList")
        purchasesList.forEach {
            if (it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                Timber.d("event/processPurchases/PURCHASED")
                if (isSignatureValid(it)) {
                    validPurchases.add(it)
                }
            } else if (it.purchaseState == Purchase.PurchaseState.PENDING) {
                Timber.d("event/processPurchases/PENDING")
                Timber.e("gei, billingRepository Received a pending purchase of SKUs: ${it.skus}")
            } else {
                Timber.d("event/processPurchases/${it.purchaseState}")
            }
        }
        Timber.d("event/processPurchases")
        pushPurchase(validPurchases, Status.PURCHASED)
    }

    /**
     * Decides by the first sku alone, with in-app tested first; empty skus make first() throw, and
     * a sku matching neither test does nothing.
     */
    fun consume(purchase: Purchase) {
        val sku = purchase.skus.first()
        when {
            SkuUtils.isInApp(sku) -> handleConsumablePurchasesAsync(listOf(purchase))
            SkuUtils.isSubscription(sku) -> acknowledgeNonConsumablePurchasesAsync(listOf(purchase))
        }
    }

    /**
     * Consumes each purchase with its own request; the callback posts a ConsumeResponse for every
     * result, and on OK emits a CONSUMED event holding that purchase alone.
     */
    private fun handleConsumablePurchasesAsync(purchases: List<Purchase>) {
        Timber.e("gei, billingRepository handleConsumablePurchasesAsync called")
        purchases.forEach {
            Timber.e("gei, billingRepository handleConsumablePurchasesAsync foreach it is $it")
            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(it.purchaseToken)
                .build()
            playStoreBillingClient.consumeAsync(consumeParams) { billingResult, _ ->
                busProvider.post(ConsumeResponse(billingResult.responseCode, billingResult.debugMessage))

                when (billingResult.responseCode) {
                    BLClient.OK -> {
                        pushPurchase(setOf(it), Status.CONSUMED)
                        busProvider.post(ConsumeResponse(billingResult.responseCode, billingResult.debugMessage))
                    }
                    else -> Timber.e("gei, billingRepositorry consumeAsync else -> %s", billingResult.debugMessage)
                }
            }
        }
    }

    /**
     * A failed acknowledgement emits nothing and is not retried here.
     */
    private fun acknowledgeNonConsumablePurchasesAsync(purchases: List<Purchase>) {
        Timber.e("gei, billingRepository acknowledgeNonConsumablePurchasesAsync called")
        purchases.forEach {
            Timber.e("gei, billingRepository acknowledgeNonConsumablePurchasesAsync foreach it is $it")
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(it.purchaseToken)
                .build()
            playStoreBillingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->

                when (billingResult.responseCode) {
                    BLClient.OK -> pushPurchase(setOf(it), Status.ACKNOWLEDGED)
                    else -> {}
                }
            }
        }
    }

    /**
     * Equality covers both the set and the status, so two events with the same purchases and
     * status compare equal.
     */
    class Purchases(val purchases: Set<Purchase>, val status: Status) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Purchases) return false

            if (purchases != other.purchases) return false
            if (status != other.status) return false

            return true
        }

        override fun hashCode(): Int {
            var result = purchases.hashCode()
            result = 31 * result + status.hashCode()
            return result
        }

        override fun toString(): String {
            return "Purchases(purchases=$purchases, status=$status)"
        }
    }

    enum class Status {
        CANCELLED, PURCHASED, CONSUMED, ACKNOWLEDGED
    }

    /**
     * The requestCode is the value passed to getInventoryDetailsRx; being private, it shows only
     * through equals, hashCode and toString.
     */
    class SkuDetailsResult(private val requestCode: Int, val skuDetails: Map<String, SkuDetailsModel>) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SkuDetailsResult) return false

            if (requestCode != other.requestCode) return false
            if (skuDetails != other.skuDetails) return false

            return true
        }

        override fun hashCode(): Int {
            var result = requestCode.hashCode()
            result = 31 * result + skuDetails.hashCode()
            return result
        }

        override fun toString(): String {
            return "SkuDetailsResult(requestCode=$requestCode, skuDetails=$skuDetails)"
        }
    }

    /**
     * isSuccessful is declared in the body, not the constructor, so it takes no part in the
     * generated equals, hashCode or toString.
     */
    data class ConsumeResponse constructor(private val errorCode: Int, private val errorMessage: String) {
        private val isSuccessful = errorCode == BLClient.OK
    }

    companion object {
        /**
         * Public key passed to Security.verifyPurchase by isSignatureValid.
         */
        private const val LICENCE_KEY = "YOUR_BASE64_ENCODED_PUBLIC_KEY"
    }
}
