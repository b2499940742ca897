/*
 * Keeps the app's store state in four BehaviorProcessors: server-listed Google Play products,
 * internal products, active purchases and Play SKU details. Callers can read each one directly or
 * observe it as a stream. Construction registers the instance on the bus, subscribes to the
 * billing repository's purchase updates and seeds the SKU details. loadAllAvailableProducts
 * fetches Google products, then internal products, then voucher products; the voucher stage then
 * queries SKU details for every known SKU. Incoming purchases are reported, sent to the server and
 * consumed, followed by reloads of active purchases and the account, while boosts can also be
 * added to or removed from the active list locally.
 */
package com.solrolor.store

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.Purchase
import com.facebook.appevents.AppEventsLogger
import com.solrolor.SchedulerProvider
import com.solrolor.account.AccountManager
import com.solrolor.api.ThriftConnector
import com.solrolor.billing.BillingRepository
import com.solrolor.billing.SkuDetailsModel
import com.solrolor.billing.SkuUtils
import com.solrolor.bus.BusProvider
import com.solrolor.bus.InAppPurchasesRetrievedEvent
import com.solrolor.bus.InternalProductsDownloadedEvent
import com.solrolor.data.managers.ProfileManager
import com.solrolor.report.AppflyerReporter
import com.solrolor.report.GAManager
import com.solrolor.report.MetricsReporter
import com.solrolor.sdk.v2.AllPurchaseDescriptors
import com.solrolor.sdk.v2.BoostDescriptor
import com.solrolor.sdk.v2.PeriodUnit
import com.solrolor.sdk.v2.PurchaseType
import com.solrolor.sdk.v2.payments.ActivePurchase
import com.solrolor.sdk.v2.payments.GoogleProduct
import com.solrolor.sdk.v2.payments.InternalProduct
import com.solrolor.utils.FacebookUtil
import com.solrolor.utils.SharedPreferenceUtils
import io.reactivex.Completable
import io.reactivex.processors.BehaviorProcessor
import timber.log.Timber
import java.util.concurrent.TimeUnit

class StoreManager(
        private val context: Context,
        private val profileManager: ProfileManager,
        private val thriftConnector: ThriftConnector,
        private val accountManager: AccountManager,
        private val billingRepository: BillingRepository,
        private val busProvider: BusProvider,
        private val metricsReporter: MetricsReporter,
        private val gaManager: GAManager,
        private val appflyerReporter: AppflyerReporter,
        private val appEventsLogger: AppEventsLogger,
        private val schedulerProvider: SchedulerProvider
) {

    companion object {
        /**
         * Request code passed to getInventoryDetailsRx when the voucher stage fetches SKU details.
         */
        private const val REQUEST_CODE_GET_INVENTORY_DETAILS = 2

        /**
         * Purchase types counted as a boost by getActiveBoost, removeActiveBoost and
         * addBoostToPurchasedList.
         */
        private val BOOST_PURCHASE_TYPES = setOf(PurchaseType.BOOST_V1, PurchaseType.BOOST_REGULAR, PurchaseType.BOOST_SUPER)
        /**
         * Passed with every purchase report sent through appflyerReporter in reportPurchase.
         */
        private const val STORE_PUBLIC_KEY = "YOUR_GOOGLE_PLAY_LICENSE_KEY"
    }

    /**
     * Held only in memory and only touched by the getter and setter; no load or purchase path here
     * reads it.
     */
    private var customProduct: GoogleProduct? = null

    /**
     * A BehaviorProcessor replays its latest value to new subscribers, and its value is null until
     * the first push, which the getters below turn into an empty collection.
     */
    private val googleProductsProcessor: BehaviorProcessor<List<GoogleProduct>> = BehaviorProcessor.create()
    private val internalProductsProcessor: BehaviorProcessor<List<InternalProduct>> = BehaviorProcessor.create()
    private val activePurchasesProcessor: BehaviorProcessor<List<ActivePurchase>> = BehaviorProcessor.create()
    private val skuDetailsProcessor: BehaviorProcessor<Map<String, SkuDetailsModel>> = BehaviorProcessor.create()

    /**
     * Runs during construction, so purchase updates are handled and any SKU details the repository
     * already holds are exposed before any load method is called.
     */
    init {
        busProvider.register(this)

        observePurchases()
        loadSkuDetails()
    }

    /**
     * Emits on the caller's thread; in the load chains that is the io scheduler, not the main
     * thread.
     */
    private fun <T> pushValue(value: T, processor: BehaviorProcessor<T>) {
        processor.onNext(value)
    }

    fun googleProducts() = googleProductsProcessor.value ?: emptyList()
    fun googleProductsRx() = googleProductsProcessor.toObservable()

    fun internalProducts() = internalProductsProcessor.value ?: emptyList()
    fun internalProductsRx() = internalProductsProcessor.toObservable()

    fun activePurchases() = activePurchasesProcessor.value ?: emptyList()

    fun skuDetailsMap() = skuDetailsProcessor.value ?: emptyMap()
    fun skuDetailsMapRx() = skuDetailsProcessor.toObservable()

    /**
     * Derived from the current Google product list, so it includes voucher SKUs once they are
     * appended and is empty before the first load.
     */
    fun skus() = googleProducts().map { it.price.sku }

    /**
     * Null when SKU details were never loaded or the SKU is not among them.
     */
    fun skuDetails(sku: String) = skuDetailsMap()[sku]

    fun getCustomProduct() = customProduct

    fun setCustomProduct(product: GoogleProduct) { this.customProduct = product }

    /**
     * andThen subscribes each stage only after the previous one completes, so the voucher stage
     * appends to Google products that were already pushed; an error in any stage ends the chain
     * and skips the later stages.
     */
    fun loadAllAvailableProducts() {
        loadGoogleProducts()
                .subscribeOn(schedulerProvider.io())
                .andThen(loadInternalProducts().subscribeOn(schedulerProvider.io()))
                .andThen(loadVoucherGoogleProducts().subscribeOn(schedulerProvider.io()))
                .observeOn(schedulerProvider.main())
                .subscribe()
    }

    /**
     * Fire and forget: the result reaches callers through activePurchasesProcessor and the
     * InAppPurchasesRetrievedEvent on the bus.
     */
    fun loadAllActiveInAppPurchases() {
        loadActivePurchases()
                .observeOn(schedulerProvider.main())
                .subscribeOn(schedulerProvider.io())
                .subscribe()
    }

    private fun observePurchases() {
        // The subscription's Disposable is discarded, so it stays active for the whole life of
        // this instance.
        billingRepository.purchases()
                .observeOn(schedulerProvider.main())
                .subscribeOn(schedulerProvider.io())
                .doOnNext {
                    when (it.status) {
                        BillingRepository.Status.CANCELLED -> processIncomingCancelledPurchases(it.purchases)
                        BillingRepository.Status.PURCHASED -> processIncomingPurchases(it.purchases)
                        else -> {
                            // Any status other than CANCELLED or PURCHASED triggers a reload of
                            // active purchases and a bus post of the server's active purchases.
                            processIncomingConsumedAndAcknowledgedPurchases()
                        }
                    }
                }
                .subscribe()
    }

    private fun loadSkuDetails() {
        // If the repository returns null, the processor stays empty and skuDetailsMap() returns an
        // empty map.
        billingRepository.skuDetails()?.let { pushValue(it, skuDetailsProcessor) }
    }

    private fun loadGoogleProducts(): Completable {
        // The whole response is posted to the bus even when unsuccessful; products are pushed only
        // on success, with null products becoming an empty list, so a failed call keeps the
        // previous list.
        return thriftConnector.availableGoogleProductsRx(profileManager.token)
                .doOnSuccess { Timber.d("gei, priceFix loadGoogleProducts  onSuccess") }
                .doOnSubscribe { Timber.d("gei, priceFix loadGoogleProducts  onSubscribe") }
                .doOnError { error -> Timber.e(error, "gei, priceFix loadGoogleProducts  onError: %s", error) }
                .doOnSuccess { busProvider.post(it) }
                .map {
                    if (it.isSuccessful) {
                        pushValue(it.products ?: emptyList(), googleProductsProcessor)
                    }
                    it
                }
                .flatMapCompletable { Completable.complete() }
    }

    private fun loadVoucherGoogleProducts(): Completable {
        // Depends on loadGoogleProducts having run first, since it appends to that stage's list
        // and then asks for details of all SKUs.
        return thriftConnector.availableVoucherProductsRx(profileManager.token)
                .doOnSuccess { Timber.d("gei, priceFix loadVoucherGoogleProducts  onSuccess") }
                .doOnSubscribe { Timber.d("gei, priceFix loadVoucherGoogleProducts  onSubscribe") }
                .doOnError { error -> Timber.e(error, "gei, priceFix loadVoucherGoogleProducts  onError: %s", error) }
                .flatMap {
                    if (it.isSuccessful) {
                        // voucher products are appended to the already loaded google products
                        val googleProducts = googleProductsProcessor.value?.toMutableList()
                        googleProducts?.addAll(it.products ?: emptyList())
                        pushValue(googleProducts ?: emptyList(), googleProductsProcessor)
                    }
                    // Runs even when the voucher response failed, querying details for every SKU
                    // of the current Google product list.
                    billingRepository.getInventoryDetailsRx(REQUEST_CODE_GET_INVENTORY_DETAILS, *skus().toTypedArray())

                }
                .flatMapCompletable {
                    // Replaces the whole SKU details map with this result instead of merging it
                    // with the earlier one.
                    pushValue(it.skuDetails, skuDetailsProcessor)
                    Completable.complete()
                }

    }

    private fun loadInternalProducts(): Completable {
        return thriftConnector.availableInternalProductsRx(profileManager.token)
                .doOnSuccess { busProvider.post(it) }
                .flatMapCompletable {
                    if (it.isSuccessful) {
                        pushValue(it.products ?: emptyList(), internalProductsProcessor)
                    }
                    Completable.complete()
                }
                .doOnComplete {
                    busProvider.post(InternalProductsDownloadedEvent())
                    // update the Sacrifice Match cost
                    SharedPreferenceUtils.saveSacrificeCost(context, computeSacrificeCost())
                }
    }

    private fun loadActivePurchases(): Completable {
        return thriftConnector.activeInternalPurchasesRx(profileManager.token, null)
                .doOnSuccess { busProvider.post(it) }
                .flatMapCompletable {
                    if (it.isSuccessful) {
                        pushValue(it.purchases, activePurchasesProcessor)
                    }
                    Completable.complete()
                }
                .doOnComplete {
                    busProvider.post(InAppPurchasesRetrievedEvent())
                }
    }

    private fun reportPurchaseDetailsEvent(purchase: Purchase) {
        // Only the first SKU of the purchase is reported; first() throws if the purchase has no
        // SKUs.
        val sku = purchase.skus.first()
        // 0 when SKU details for this SKU are missing.
        val priceMicro = skuDetails(sku)?.priceAmountMicros() ?: 0L
        val countryCode = profileManager.solrolorProfile.countryCode

        // first throws NoSuchElementException when no Google product carries this SKU.
        googleProducts()
                .first { product -> product.price.sku == sku }
                .let { product ->
                    var monthCount = 0
                    var beansBought = 0
                    product.product.let {
                        when (it.type) {
                            PurchaseType.SUBSCRIPTION_PREMIUM_V1 -> {
                                val isYearly = it.descriptors.subscription.periodUnit == PeriodUnit.YEAR
                                val value = it.descriptors.subscription.periodValue.toInt()
                                // Example: period YEAR with value 1 gives 12 months; any other
                                // unit with value 6 gives 6.
                                monthCount = if (isYearly) value * 12 else value
                            }
                            PurchaseType.POINTS_PACK -> {
                                beansBought = it.descriptors.points.points.toInt()
                            }
                            else -> {}
                        }
                    }

                    // Types other than the two above report 0 months and 0 beans, and the currency
                    // is empty when SKU details are missing.
                    metricsReporter.reportPurchaseEvent(sku, countryCode, purchase.signature,
                            monthCount, priceMicro, skuDetails(sku)?.currency() ?: "",
                            beansBought, purchase.purchaseState, purchase.orderId)
                }
    }

    /**
     * Takes the price of the first SACRIFICE_MATCH_V1 internal product, or 0 when there is none.
     */
    private fun computeSacrificeCost(): Int = internalProducts().firstOrNull { it.product.type === PurchaseType.SACRIFICE_MATCH_V1}?.price?.price ?: 0

    /**
     * A stored 0 is read as unset and replaced by 99, so a saved cost of 0 from
     * computeSacrificeCost also yields 99.
     */
    fun getSacrificeCost(): Int {
        val value = SharedPreferenceUtils.getSacrificeCost(context)
        return if (value == 0) 99 else value
    }

    /**
     * DIRECT_REQUEST_V2 products match with rank null or 0, and products of any other type match
     * only with rank 0; returns the first match's price code, or null.
     */
    fun getDirectMessageProductCode(): String? {
        return internalProducts().filter {
            val rank = it.product?.descriptors?.directRequest?.rank
            if (it.product?.type == PurchaseType.DIRECT_REQUEST_V2) rank == null || rank == 0 else rank == 0
        }.firstOrNull()?.price?.code
    }

    /**
     * Stricter than getDirectMessageProductCode: only DIRECT_REQUEST_V2 with rank exactly 0
     * matches, so a null rank is excluded and the two methods can pick different products; falls
     * back to 100.
     */
    fun getDirectMessageCost(): Int {
        return internalProducts().filter {
            it.product?.let { product ->
                product.type == PurchaseType.DIRECT_REQUEST_V2 && product.descriptors?.directRequest?.rank == 0
            } ?: false
        }.firstOrNull()?.price?.price ?: 100
    }

    /**
     * Returns the first boost-type entry in list order, or null.
     */
    fun getActiveBoost(): ActivePurchase? {
        return activePurchases().firstOrNull { BOOST_PURCHASE_TYPES.contains(it.type) }
    }

    /**
     * Drops every boost-type entry, not only the first; the change is local and the next
     * loadActivePurchases replaces the list.
     */
    fun removeActiveBoost() {
        val updateList = mutableListOf<ActivePurchase>()
        activePurchases().forEach {
            if (BOOST_PURCHASE_TYPES.contains(it.type)) {
                // skipping active boost
            } else {
                updateList.add(it)
            }
        }
        pushValue(updateList, activePurchasesProcessor)
    }

    fun addBoostToPurchasedList() = addBoostToPurchasedList(PurchaseType.BOOST_V1)

    /**
     * Only a boost of the same type is skipped; a different boost type is appended next to it, and
     * getActiveBoost then still returns the earlier entry.
     */
    fun addBoostToPurchasedList(purchaseType: PurchaseType) {
        val existingBoost = getActiveBoost()
        val hasSameBoost = existingBoost != null && existingBoost.type == purchaseType

        if (hasSameBoost) {
            // no need to add an existing boost
            return
        }

        // BOOST_V1 lasts 21,600,000 ms and every other type 1,800,000 ms.
        val boostDuration = if (purchaseType == PurchaseType.BOOST_V1) {
            TimeUnit.HOURS.toMillis(6) // boost lasts for 6h
        } else {
            TimeUnit.MINUTES.toMillis(30)
        }

        val activePurchase = ActivePurchase().apply {
                type = purchaseType
                // Each currentTimeMillis call is separate, so expiresAt, fromTime and tillTime can
                // differ by a few milliseconds.
                expiresAt = System.currentTimeMillis() + boostDuration
                descriptors = AllPurchaseDescriptors().apply {
                    boost = BoostDescriptor().apply {
                        fromTime = System.currentTimeMillis()
                        tillTime = System.currentTimeMillis() + boostDuration
                        type = purchaseType
                    }
                }
            }

        // Local only: a later server load of active purchases overwrites this entry.
        val currentPurchases = activePurchases().toMutableList().apply { add(activePurchase) }

        pushValue(currentPurchases, activePurchasesProcessor)
    }

    /**
     * Only getFreeBoostV1 calls this, always with lower = false, so BOOST_REGULAR is never looked
     * up through it.
     */
    private fun getFreeBoost(lower: Boolean): InternalProduct? {
        val productType = if (lower) {
            PurchaseType.BOOST_REGULAR
        } else {
            PurchaseType.BOOST_V1
        }
        return internalProducts().firstOrNull { it.product?.type == productType }
    }

    /**
     * First internal product of the given type, or null; products with a null product never match.
     */
    fun internalProduct(type: PurchaseType) = internalProducts().firstOrNull { it.product?.type == type }

    fun getFreeBoostV1(): InternalProduct? = getFreeBoost(false)

    private fun processIncomingPurchases(purchases: Set<Purchase>) {
        // One Completable per purchase, run one after another by concat below.
        val purchaseGoogleProductRxList = ArrayList<Completable>(purchases.size)

        for (purchase in purchases) {
            purchaseGoogleProductRxList += thriftConnector.purchaseGoogleProductRx(profileManager.token, purchase)
                    .doOnSubscribe {
                        // Reporting happens at subscribe time, before the server call, and does
                        // nothing when SKU details for the purchase are not loaded.
                        reportPurchase(purchase)
                    }
                    .subscribeOn(schedulerProvider.io())
                    .doOnSuccess {
                        // consume/acknowledge the purchase regardless of the server response
                        billingRepository.consume(it.purchase)

                        // Posted after consume, with the server's response object rather than the
                        // Play purchase.
                        busProvider.post(it)
                    }
                    .flatMapCompletable { Completable.complete() }
                    .doOnComplete {
                        // load active purchases
                        loadAllActiveInAppPurchases()
                    }
        }

        // The account is refreshed only after all purchases complete; an error in one purchase
        // stops the later ones and the refresh.
        Completable.concat(purchaseGoogleProductRxList)
                .andThen(accountManager.refreshAccount().subscribeOn(schedulerProvider.io()))
                .observeOn(schedulerProvider.main())
                .subscribe()
    }

    /**
     * Cancelled purchases are only reported: no server call, reload or processor change follows.
     */
    private fun processIncomingCancelledPurchases(purchases: Set<Purchase>) {
        for (purchase in purchases) {
            reportCancelledPurchase(purchase)
        }
    }

    /**
     * Two separate fetches: internal active purchases go into the processor, while the
     * activePurchasesRx response is only posted to the bus.
     */
    private fun processIncomingConsumedAndAcknowledgedPurchases() {
        // load active purchases
        loadAllActiveInAppPurchases()

        thriftConnector.activePurchasesRx(profileManager.token, null)
                .doOnSuccess {
                    busProvider.post(it)
                }
                .observeOn(schedulerProvider.main())
                .subscribeOn(schedulerProvider.io())
                .subscribe()
    }

    /**
     * The result is not returned here; it comes back through the billing repository's purchase
     * stream handled in observePurchases.
     */
    fun purchase(currentActivity: Activity, sku: String) {
        billingRepository.launchBillingFlow(currentActivity, sku)
    }

    /**
     * Nothing is reported when SKU details are missing or the price in micros is null.
     */
    private fun reportCancelledPurchase(purchase: Purchase) {
        val sku = purchase.skus.first()
        skuDetails(sku)?.let {
            it.skuDetails?.let {  skuDetails ->
                val amountMicros = skuDetails.priceAmountMicros?.toLong()
                if (amountMicros != null) {
                    metricsReporter.reportPaymentCancellationEvent(skuDetails.sku, amountMicros,
                        skuDetails.priceCurrencyCode, SkuUtils.isSubscription(skuDetails.sku))
                }
            }
        }
    }

    /**
     * All four reports are skipped when SKU details for the SKU are missing;
     * reportPurchaseDetailsEvent additionally needs a matching Google product.
     */
    private fun reportPurchase(purchase: Purchase) {
        val sku = purchase.skus.first()
        skuDetails(sku)?.let {
            it.skuDetails?.let { details ->
                val isInAppPurchase = SkuUtils.isInApp(details.sku)
                gaManager.sendIABTransaction(details, purchase, isInAppPurchase)
                appflyerReporter.sendPurchaseReport(purchase, details, isInAppPurchase, STORE_PUBLIC_KEY)
                FacebookUtil.logPurchase(appEventsLogger, details, !isInAppPurchase)
                reportPurchaseDetailsEvent(purchase)
            }
        }
    }

    /**
     * Returned without schedulers or a subscription, so the caller picks the threads and
     * subscribes.
     */
    fun purchaseDonnaSubscription(): Completable = thriftConnector.purchaseDonna(profileManager.token)
}
