/*
 * Holds the state of one store screen as LiveData: the URL to load, plus outputs for a product to
 * buy and a deeplink to open. On creation it publishes an empty state and starts reading products
 * in the background, so it can post the shared daily subscription points on the event bus. The
 * screen calls loadScreenStore to get the URL that StoreUrlCreator builds for this store and
 * screen type. It passes each deeplink to processDeeplink, which routes it to buying, reporting or
 * launching.
 */
package com.solrolor.store

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solrolor.bus.BusProvider
import com.solrolor.bus.GotSubscriptionPointsEvent
import com.solrolor.report.MetricsReporter
import com.solrolor.sdk.v2.PurchaseType
import com.solrolor.sdk.v2.payments.GoogleProduct
import com.solrolor.store.Constants.ScreenType
import com.solrolor.store.Constants.StoreType
import com.solrolor.utils.SchemeUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class StoreViewModel(
    private val storeManager: StoreManager,
    private val storeUrlCreator: StoreUrlCreator,
    private val metricsReporter: MetricsReporter,
    private val busProvider: BusProvider,
    private val storeType: StoreType,
    private val screenType: ScreenType
) : ViewModel() {
    /**
     * This is set with setValue, so updates must happen on the main thread; the same holds for
     * buyProducts and launchDeeplinks.
     */
    val viewState = MutableLiveData<ViewState>()
    val buyProducts = MutableLiveData<String>()
    val launchDeeplinks = MutableLiveData<String>()

    /**
     * The state is kept alongside the LiveData so that each update is copied from a non-null
     * value.
     */
    private var currentViewState = ViewState()
    private val disposables = CompositeDisposable()

    /**
     * The empty initial state is published before loading starts, so observers first see an empty
     * url.
     */
    init {
        updateViewState(currentViewState)
        loadPoints()
    }

    override fun onCleared() {
        // Clearing disposes the points subscription so that its result is not posted after the
        // model is gone.
        disposables.clear()
        super.onCleared()
    }

    private fun storeUrl(urlFromServer: String?)
            = storeUrlCreator.url(storeType, screenType, urlFromServer)

    fun loadScreenStore(urlFromServer: String?) {
        updateViewState(currentViewState.copy(url = storeUrl(urlFromServer)))
    }

    fun processDeeplink(deeplink: String): Boolean {
        var processed = true
        val uri = Uri.parse(deeplink)
        if (uri.queryParameterNames.contains("sku")) {
            uri.getQueryParameter("sku")?.let {
                buyProduct(it)
            }
        } else if (SchemeUtil.isReportDeeplink(deeplink)) {
            metricsReporter.reportButtonPressFromDeepLink(deeplink)
        } else if (deeplink.contains("solrolor://")) {
            launchDeeplink(deeplink)
        } else {
            processed = false
        }
        return processed
    }

    private fun buyProduct(sku: String) {
        buyProducts.value = sku
    }

    private fun launchDeeplink(deeplink: String) {
        launchDeeplinks.value = deeplink
    }

    private fun updateViewState(viewState: ViewState) {
        currentViewState = viewState
        this.viewState.value = viewState
    }

    private fun loadPoints() {
        disposables.add(
            dailyAwardPoints()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ points ->
                    postGotSubscriptionPointsEvent(points)
                }) {
                    Timber.e(it)
                }
        )
    }

    // Daily points shared by all non-ultimate premium subscriptions, or 0 if they differ
    private fun dailyAwardPoints() = storeManager.googleProductsRx()
        .map { products: List<GoogleProduct> ->
            var ultimate = true
            // points holds the last matching product's daily points, and ultimate turns false once
            // a product differs from the non-zero value before it. For example, 100 and 100 give
            // 100, while 100 and 200 give 0.
            var points = 0
            for (product in products) {
                if (product.product?.type == PurchaseType.SUBSCRIPTION_PREMIUM_V1 && product.price?.sku?.contains("ultimate") == false) {
                    if (points != 0) {
                        ultimate = ultimate && product.product.descriptors.subscription.dailyPoints?.toInt() == points
                    }
                    points = product.product.descriptors.subscription.dailyPoints.toInt()
                }
            }

            if (ultimate && points > 0) points else 0
        }

    /**
     * Zero means no matching product or differing values, so no event is posted.
     */
    internal fun postGotSubscriptionPointsEvent(points: Int) {
        if (points > 0) {
            val event = GotSubscriptionPointsEvent()
            event.points = points
            busProvider.post(event)
        }
    }

    /**
     * The url is the only field, and loadScreenStore replaces it through copy.
     */
    data class ViewState(val url: String = "")
}
