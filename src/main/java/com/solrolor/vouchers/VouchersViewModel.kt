/*
 * Loads the voucher products for the current profile token and publishes them as a ViewState
 * through viewState, and redeems promo codes, reporting the outcome through claimPromoCode. The
 * class is attached as a lifecycle observer. On ON_CREATE it injects its dependencies, emits the
 * initial state and starts loading. It joins the event bus on resume and leaves it on pause. Every
 * state change goes through updateViewState, which copies currentState, so changing one field
 * keeps the other.
 */
package com.solrolor.vouchers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.solrolor.Application
import com.solrolor.activity.StoreActivity
import com.solrolor.api.ThriftConnector
import com.solrolor.bus.BusProvider
import com.solrolor.bus.RetrieveActiveSubscriptionEvent
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.live.SingleLiveEvent
import com.solrolor.sdk.v2.payments.GoogleProduct
import com.solrolor.store.StoreManager
import com.squareup.otto.Subscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class VouchersViewModel : ViewModel(), LifecycleObserver {
    @Inject
    lateinit var thriftConnector: ThriftConnector
    @Inject
    lateinit var profileManager: ProfileManager
    @Inject
    lateinit var bus: BusProvider
    @Inject
    lateinit var storeManager: StoreManager
    @Inject
    lateinit var subscriptionManager: SubscriptionManager

    internal val viewState: MutableLiveData<ViewState> = MutableLiveData()
    /**
     * Holds the last published state, and each update is built as a copy of it.
     */
    private var currentState = ViewState()
    internal val claimPromoCode = SingleLiveEvent<Boolean>()
    internal val showSubscriptionPurchased = SingleLiveEvent<Boolean>()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun init() {
        // Injection must run before the two calls below, since loadVouchers reads the lateinit
        // thriftConnector and profileManager and would throw if they were unset.
        Application.get(Application.getContext()).inject(this)
        // Publishes the default state (an empty list, not loading) so that observers have a value
        // before the request returns.
        updateViewState(currentState)
        loadVouchers()
    }

    fun loadVouchers() {
        // The request runs on the IO scheduler and its results arrive on the main thread, where
        // LiveData.value may be set. On success the vouchers are replaced and loading is cleared.
        // On error only loading is cleared, so the previous list stays.
        thriftConnector.availableVoucherProductsRx(profileManager.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                updateViewState(currentState.copy(isLoading = true))
                // Store product loading starts alongside the voucher request, once per
                // subscription.
                storeManager.loadAllAvailableProducts()
            }
            .subscribe(
                { result ->
                    updateViewState(
                        currentState.copy(
                            vouchers = result.products,
                            isLoading = false
                        )
                    )
                },
                { error ->
                    updateViewState(currentState.copy(isLoading = false))                }
            )
    }

   internal fun redeemPromoCode(promoCode: String) {
        // An empty code sends no request and fires no event. A code made only of spaces is not
        // empty and is sent as it is.
        if (promoCode.isNotEmpty()) {
            thriftConnector.activatePromoCodeRx(profileManager.token, promoCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {result ->
                        claimPromoCode.value = true
                        // After a successful activation the list is fetched again, so it reflects
                        // the activated code.
                        loadVouchers()
                    },
                    {error ->
                        claimPromoCode.value = false
                    }
                )
        }
    }

    private fun updateViewState(state: ViewState) {
        // Both fields are assigned together, so later copies start from exactly what observers
        // last received.
        currentState = state
        viewState.value = state
    }

    /* BUS */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun registerBus() = bus.register(this)

    /**
     * Pairs with registerBus on ON_RESUME, so bus events are not delivered here while paused.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unregisterBus() = bus.unregister(this)

    @Subscribe
    fun onReceivedAccountInfo(accountInfoResponse: ThriftConnector.AccountInfoResponse) = Unit

    /**
     * Delegates to updateSubscriptionAndPoints, which also runs on every ON_RESUME.
     */
    @Subscribe
    fun onRetrieveActiveSubscriptionEvent(retrieveActiveSubscriptionEvent: RetrieveActiveSubscriptionEvent) = updateSubscriptionAndPoints()

    @Subscribe
    fun onJustNowSubscribed(event: StoreActivity.JustNowSubscribedEvent) {
        showSubscriptionPurchased.value = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun updateSubscriptionAndPoints() {}


    /**
     * The defaults describe the state before any load has started.
     */
    data class ViewState(
        val vouchers : List<GoogleProduct> = ArrayList(),
        val isLoading : Boolean = false
    )
}
