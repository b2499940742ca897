/*
 * Drives the boost screens and picks which one shows from a status result fetched in the
 * background. When the config flag enables boost v2, construction starts four requests: background
 * data, free-boost availability, product prices and status. Each runs on the io scheduler and
 * delivers its result on the main thread. An INTRODUCTION, QUEUE, ACTIVE or SUMMARY status
 * switches the main view state; queue and active also start a countdown whose completion fetches
 * the status again. Each screen part has its own LiveData, and private `current` copies hold the
 * latest value so partial updates can merge through `copy()`. Clicks emit one-shot purchase or
 * navigation events and report metrics.
 */
package com.solrolor.boost.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.solrolor.boost.BoostSettings
import com.solrolor.boost.Constants
import com.solrolor.boost.Status
import com.solrolor.boost.SummaryStatus
import com.solrolor.boost.mapper.BoostProfileMapper
import com.solrolor.boost.model.BoostProduct
import com.solrolor.boost.model.navigation.NavigateTo
import com.solrolor.boost.usecase.GetActiveTimerUseCase
import com.solrolor.boost.usecase.GetBoostProductsUseCase
import com.solrolor.boost.usecase.GetBoostStatusUseCase
import com.solrolor.boost.usecase.GetFreeBoostAvailableUseCase
import com.solrolor.boost.usecase.GetQueueTimerUseCase
import com.solrolor.boost.usecase.LoadBoostDataUseCase
import com.solrolor.boost.usecase.PurchaseFreeBoostUseCase
import com.solrolor.boost.view.summarybadges.BoostSummaryBadgeLayout
import com.solrolor.boost.view.summaryresult.BoostSummaryResultLayout
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.GiftsManager
import com.solrolor.live.SingleLiveEvent
import com.solrolor.report.MetricsReporter
import com.solrolor.report.model.Event
import com.solrolor.sdk.v2.BoostProfile
import com.solrolor.sdk.v2.BoostSchedule
import com.solrolor.sdk.v2.BoostSummary
import com.solrolor.view.newswipe.model.ReceivedGiftItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class BoostViewModel(
        configManager: ConfigManager,
        private val giftsManager: GiftsManager,
        private val metricsReporter: MetricsReporter,
        boostSettings: BoostSettings,
        private val boostProfileMapper: BoostProfileMapper,
        private val getBoostStatusUseCase: GetBoostStatusUseCase,
        private val getQueueTimerUseCase: GetQueueTimerUseCase,
        private val getActiveTimerUseCase: GetActiveTimerUseCase,
        private val getBoostProductsUseCase: GetBoostProductsUseCase,
        private val purchaseFreeBoostUseCase: PurchaseFreeBoostUseCase,
        private val getFreeBoostAvailableUseCase: GetFreeBoostAvailableUseCase,
        private val loadBoostDataUseCase: LoadBoostDataUseCase
) : ViewModel(), LifecycleObserver {

    /**
     * Set by the first call in init, before any load starts; every later update copies from it, so
     * nothing may read it before that call.
     */
    private lateinit var currentViewState: ViewState

    /**
     * Written only through updateViewState so that the cached copy and the published value stay
     * identical.
     */
    val viewState = MutableLiveData<ViewState>()
    val introductionViewState = MutableLiveData<IntroductionViewState>()
    /**
     * Cached copy that updates merge into, so they never depend on the LiveData value, which may
     * still be null.
     */
    private var currentIntroductionViewState: IntroductionViewState = IntroductionViewState()
    val queueViewState = MutableLiveData<QueueViewState>()
    val activeViewState = MutableLiveData<ActiveViewState>()
    val summaryViewState = MutableLiveData<SummaryViewState>()
    /**
     * Cached summary state; both the badge-driven status changes and new summaries copy from it,
     * so neither overwrites the other's fields.
     */
    private var currentSummaryViewState: SummaryViewState = SummaryViewState()
    /**
     * One-shot event carrying the SKU to buy, so a re-subscribing observer does not receive it a
     * second time.
     */
    val purchaseLiveData = SingleLiveEvent<String>()
    val navigateToLiveData = SingleLiveEvent<NavigateTo>()

    /**
     * Holds one-off loads; these subscriptions are only released in onCleared.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds at most one countdown, because each timer start clears it first.
     */
    private val timerDisposables = CompositeDisposable()
    /**
     * Holds at most one status request, because loadStatus clears it before subscribing.
     */
    private val statusDisposables = CompositeDisposable()

    /**
     * The view state starts as LOADING; with the flag off nothing is fetched and that state stays.
     */
    init {
        val enableBoostV2 = configManager.enableBoostV2
        updateViewState(ViewState(enableBoostV2 = enableBoostV2))
        if (enableBoostV2) {
            loadBoostData()
            loadFreeProduct()
            loadBoostProducts()
            loadStatus()
            // Recorded only when boost v2 is enabled.
            boostSettings.setBoostV2Viewed()
        }
    }

    /**
     * Releases all three groups so that no pending callback writes LiveData after the ViewModel is
     * gone.
     */
    override fun onCleared() {
        disposables.clear()
        timerDisposables.clear()
        statusDisposables.clear()
        super.onCleared()
    }

    /**
     * Besides the call from init, this runs on every ON_RESUME of an owner that observes this
     * object. Each run adds a further subscription whose result is ignored; only errors are
     * logged.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun loadBoostData() {
        disposables.add(
                loadBoostDataUseCase.execute()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({}, { Timber.e(it) }))
    }

    /**
     * The result only flips the flag on the introduction state.
     */
    private fun loadFreeProduct() {
        disposables.add(
                getFreeBoostAvailableUseCase.execute()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            updateFreeBoost(it.freeBoostAvailable)
                        }, { Timber.e(it) }))
    }

    private fun updateFreeBoost(isFreeBoostAvailable: Boolean) {
        updateIntroductionViewState(currentIntroductionViewState.copy(freeBoostAvailable = isFreeBoostAvailable))
    }

    /**
     * Prices arrive as a map keyed by SKU.
     */
    private fun loadBoostProducts() {
        disposables.add(getBoostProductsUseCase.execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    updateBoostPrices(it.boostProducts)
                }, { Timber.e(it) }))
    }

    /**
     * Example: a map holding only the regular SKU gives a regular price, while the super and
     * upgrade prices are "". The full map is also kept in the view state.
     */
    private fun updateBoostPrices(products: Map<String, BoostProduct>) {
        updateViewState(currentViewState.copy(
                regularBoostPrice = getProductPrice(Constants.SKU_BOOST_REGULAR, products),
                superBoostPrice = getProductPrice(Constants.SKU_BOOST_SUPER, products),
                updateToSuperBoostPrice = getProductPrice(Constants.SKU_BOOST_UPGRADE, products),
                products = products
        ))
    }

    /**
     * Returns "" for a SKU that is not in the map, so a missing product shows an empty price
     * instead of failing.
     */
    private fun getProductPrice(sku: String, products: Map<String, BoostProduct>): String {
        return if (products.containsKey(sku)) {
            products[sku]!!.skuDetails.skuDetails.price
        } else {
            ""
        }
    }

    private fun updateViewState(viewState: ViewState) {
        currentViewState = viewState
        this.viewState.value = currentViewState
    }

    /**
     * Also called when a countdown completes; clearing first replaces any status request still in
     * flight.
     */
    private fun loadStatus() {
        statusDisposables.clear()
        statusDisposables.add(getBoostStatusUseCase.execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    handleStatusResult(it)
                }, { Timber.e(it) }))
    }

    /**
     * QUEUE and ACTIVE rely on a schedule in the result and SUMMARY on a summary, and `!!` throws
     * if one is null. LOADING leaves the current screen untouched.
     */
    private fun handleStatusResult(result: GetBoostStatusUseCase.Result) {
        when (result.status) {
            Status.INTRODUCTION -> showIntroduction()
            Status.QUEUE -> showQueue(result.schedule!!)
            Status.ACTIVE -> showActive(result.schedule!!)
            Status.SUMMARY -> showSummary(result.summary!!)
            Status.LOADING -> {}
        }
    }

    private fun showIntroduction() {
        updateViewState(currentViewState.copy(status = Status.INTRODUCTION))
    }

    private fun updateIntroductionProfileViewsCount(viewsCount: Int) {
        updateIntroductionViewState(currentIntroductionViewState.copy(profileViewsCount = viewsCount))
    }

    private fun updateIntroductionViewState(viewState: IntroductionViewState) {
        currentIntroductionViewState = viewState
        introductionViewState.value = currentIntroductionViewState
    }

    private fun showQueue(boostSchedule: BoostSchedule) {
        updateViewState(currentViewState.copy(status = Status.QUEUE))
        startQueueTimer(boostSchedule)
    }

    /**
     * The timer gets the current time and the expected start in milliseconds and emits hours and
     * minutes left. Its completion re-fetches the status, so the next phase comes from the status
     * use case and not from this class.
     */
    private fun startQueueTimer(boostSchedule: BoostSchedule) {
        timerDisposables.clear()
        timerDisposables.add(
                getQueueTimerUseCase.execute(System.currentTimeMillis(), boostSchedule.expectedStartTime.toLong())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnNext { updateQueueTime(it.hours, it.minutes) }
                        .doOnComplete { loadStatus() }
                        .subscribe({}, { Timber.e(it) })
        )
    }

    /**
     * Builds a new state each tick instead of copying, because both fields are replaced every
     * time.
     */
    private fun updateQueueTime(hours: Int, minutes: Int) {
        queueViewState.value = QueueViewState(hours, minutes)
    }

    private fun showActive(boostSchedule: BoostSchedule) {
        updateViewState(currentViewState.copy(status = Status.ACTIVE))
        startActiveTimer(boostSchedule)
    }

    /**
     * Works like the queue timer but counts down to the actual end time, in minutes and seconds.
     */
    private fun startActiveTimer(boostSchedule: BoostSchedule) {
        timerDisposables.clear()
        timerDisposables.add(
                getActiveTimerUseCase.execute(System.currentTimeMillis(), boostSchedule.actualEndTime.toLong())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnNext { updateActiveTime(it.minutes, it.seconds) }
                        .doOnComplete { loadStatus() }
                        .subscribe({}, { Timber.e(it) }))
    }

    private fun updateActiveTime(minutes: Int, seconds: Int) {
        activeViewState.value = ActiveViewState(minutes, seconds)
    }

    private fun showSummary(boostSummary: BoostSummary) {
        updateViewState(currentViewState.copy(status = Status.SUMMARY))
        updateSummary(boostSummary)
    }

    /**
     * Changes only which summary section is shown and keeps the loaded summary data.
     */
    private fun updateSummary(status: SummaryStatus) {
        updateSummary(currentSummaryViewState.copy(summaryStatus = status))
    }

    /**
     * Example: five viewers give boostedViewsCount 5. The introduction count then becomes 5, so
     * hasValidProfileCount is true. The first block below edits only the LiveData value, and the
     * final call republishes it from the cached introduction state.
     */
    private fun updateSummary(boostSummary: BoostSummary) {
        introductionViewState.value?.let {
            introductionViewState.value = it.copy(profileViewsCount = boostSummary.viewers.size)
        }

        // Chat requests come first, then gift senders. Both are mapped as requests, which is why
        // giftSenders is set empty.
        val chatRequests = mutableListOf<BoostProfile>()
        chatRequests.addAll(boostSummary.chatRequests)
        chatRequests.addAll(boostSummary.giftSenders)

        updateSummary(currentSummaryViewState.copy(summary = boostSummary,
                boostedViewsCount = boostSummary.viewers.size,
                matches = boostProfileMapper.mapMatches(boostSummary.matches),
                chatRequests = boostProfileMapper.mapRequests(chatRequests),
                giftSenders = listOf()))

        updateIntroductionProfileViewsCount(currentSummaryViewState.boostedViewsCount)
    }

    /**
     * Single write point for the summary state, keeping cache and LiveData in step.
     */
    private fun updateSummary(summaryViewState: SummaryViewState) {
        currentSummaryViewState = summaryViewState
        this.summaryViewState.value = currentSummaryViewState
    }

    /**
     * Emits the SKU once; the observer decides how to buy it.
     */
    private fun purchase(sku: String) {
        purchaseLiveData.value = sku
    }

    fun upgradeToSuperBoost() {
        purchase(Constants.SKU_BOOST_UPGRADE)
    }

    /**
     * Only switches the screen back to INTRODUCTION; it fetches nothing and keeps the last summary
     * state.
     */
    fun boostAgain() {
        showIntroduction()
    }

    /**
     * VIEWS hides the result list, and each other badge opens its matching list. The metric is
     * reported after the state change.
     */
    fun onSummaryBadgeClick(badgeType: BoostSummaryBadgeLayout.BADGE_TYPE) {
        when (badgeType) {
            BoostSummaryBadgeLayout.BADGE_TYPE.VIEWS -> updateSummary(SummaryStatus.HIDDEN)
            BoostSummaryBadgeLayout.BADGE_TYPE.MATCHES -> updateSummary(SummaryStatus.MATCHES)
            BoostSummaryBadgeLayout.BADGE_TYPE.REQUESTS -> updateSummary(SummaryStatus.CHAT_REQUESTS)
            BoostSummaryBadgeLayout.BADGE_TYPE.GIFTS -> updateSummary(SummaryStatus.GIFTS)
        }
        reportBadge(badgeType)
    }

    fun onMatchClicked(boostSummaryItem: BoostSummaryResultLayout.BoostSummaryItem) {
        reportProfileClicked()
        navigateTo(NavigateTo.match(boostSummaryItem.id))
    }

    fun onChatRequestClicked(boostSummaryItem: BoostSummaryResultLayout.BoostSummaryItem) {
        reportProfileClicked()
        navigateTo(NavigateTo.chatRequest(boostSummaryItem.id))
    }

    /**
     * Finds a gift by comparing the item's url with each gift's image url. With no match, the
     * navigation carries null.
     */
    fun onGiftReceivedClicked(boostSummaryItem: BoostSummaryResultLayout.BoostSummaryItem) {
        reportProfileClicked()
        val allGifts = giftsManager.allGifts

        val giftItems = allGifts.filter { item -> boostSummaryItem.url == item.imageUrl }
                .map { gift -> ReceivedGiftItem(gift.id, gift.name, gift.imageUrl, gift.price) }

        navigateTo(NavigateTo.gift(boostSummaryItem.id, giftItems.firstOrNull()))
    }

    private fun navigateTo(navigateTo: NavigateTo) {
        navigateToLiveData.value = navigateTo
    }

    /**
     * VIEWS is not reported.
     */
    private fun reportBadge(badgeType: BoostSummaryBadgeLayout.BADGE_TYPE) {
        when (badgeType) {
            BoostSummaryBadgeLayout.BADGE_TYPE.MATCHES -> metricsReporter.reportButtonPress(Event.EventButton.BOOST_SUMMARY_NEW_MATCHES)
            BoostSummaryBadgeLayout.BADGE_TYPE.REQUESTS -> metricsReporter.reportButtonPress(Event.EventButton.BOOST_SUMMARY_CHAT_REQUESTS)
            BoostSummaryBadgeLayout.BADGE_TYPE.GIFTS -> metricsReporter.reportButtonPress(Event.EventButton.BOOST_SUMMARY_GIFTS_RECEIVED)
            else -> {}
        }
    }

    private fun reportProfileClicked() {
        metricsReporter.reportButtonPress(Event.EventButton.BOOST_SUMMARY_PROFILE)
    }

    /**
     * hasValidProfileCount is computed in the constructor, so every `copy()` recomputes it; being
     * outside the constructor parameters, it is left out of equals.
     */
    data class IntroductionViewState(
            val freeBoostAvailable: Boolean = false,
            val profileViewsCount: Int = 0
    ) {
        val hasValidProfileCount: Boolean = profileViewsCount > 0
    }

    /**
     * Holds which summary section is shown along with the mapped lists; giftSenders stays empty
     * because gift senders are merged into chatRequests.
     */
    data class SummaryViewState(
            val summaryStatus: SummaryStatus = SummaryStatus.HIDDEN,
            val summary: BoostSummary = BoostSummary(),
            val boostedViewsCount: Int = 9,
            val matches: List<BoostSummaryResultLayout.BoostSummaryItem> = ArrayList(),
            val chatRequests: List<BoostSummaryResultLayout.BoostSummaryItem> = ArrayList(),
            val giftSenders: List<BoostSummaryResultLayout.BoostSummaryItem> = ArrayList()
    )

    /**
     * enableBoostV2 has no default because init always supplies it; prices stay "" until products
     * load.
     */
    data class ViewState(
            val enableBoostV2: Boolean,
            val status: Status = Status.LOADING,
            val regularBoostPrice: String = "",
            val superBoostPrice: String = "",
            val updateToSuperBoostPrice: String = "",
            val products: Map<String, BoostProduct> = mapOf()
    )

    /**
     * Remaining queue time, split into hours and minutes.
     */
    data class QueueViewState(
            val hours: Int = 0,
            val minutes: Int = 0
    )

    /**
     * Remaining active time, split into minutes and seconds.
     */
    data class ActiveViewState(
            val minutes: Int = 0,
            val seconds: Int = 0
    )
}
