/*
 * Backs a purchase history screen as a lifecycle observer: on create it injects dependencies,
 * publishes an initial state and fetches history, and on resume it refreshes membership period and
 * points and registers on the event bus until pause. Every state change goes through
 * updateViewState, which replaces the single ViewState snapshot and pushes it to LiveData, so each
 * update is a copy of the latest snapshot. Bus events for subscription retrieval, account info and
 * new subscriptions trigger refreshes and history reloads. Promo code redemption reports success
 * or failure through a one-shot event.
 */
package com.solrolor.purchases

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
import com.solrolor.sdk.v2.AccountType
import com.solrolor.sdk.v2.PeriodUnit
import com.solrolor.sdk.v2.PurchaseType
import com.solrolor.sdk.v2.payments.PurchaseHistory
import com.solrolor.utils.SharedPreferenceUtils
import com.squareup.otto.Subscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class PurchaseHistoryViewModel : ViewModel(), LifecycleObserver {

    /**
     * Stays false until the first account info with a balance arrives, so that first balance never
     * triggers a history reload.
     */
    private var creditBalanceRetrieved = false

    /**
     * Updates build on this snapshot with copy, so fields set by other calls are kept.
     */
    private var currentState = ViewState()
    @Inject
    lateinit var profileManager: ProfileManager
    @Inject
    lateinit var thriftConnector: ThriftConnector
    @Inject
    lateinit var subscriptionManager: SubscriptionManager
    @Inject
    lateinit var bus: BusProvider

    internal val viewState = MutableLiveData<ViewState>()
    internal val claimPromoCode = SingleLiveEvent<Boolean>()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun init() {
        // Injection must come before any use of the lateinit fields, which loadPurchaseHistory
        // reads right after.
        Application.get(Application.getContext()).inject(this)
        updateViewState(currentState)
        loadPurchaseHistory()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun updateSubscriptionAndPoints() {
        // The current values are kept unless a valid premium subscription with subscription
        // descriptors exists.
        var membershipPeriodUnit = currentState.membershipPeriodUnit
        var membershipPeriodValue = currentState.membershipPeriodValue
        if (subscriptionManager.hasValidPremiumSubscription()) {
            val currentPremiumSubscription = subscriptionManager.currentPremiumSubscription
            if (currentPremiumSubscription.descriptors?.subscription != null) {
                membershipPeriodUnit = currentPremiumSubscription.descriptors.subscription.periodUnit
                membershipPeriodValue = currentPremiumSubscription.descriptors.subscription.periodValue.toInt()
            }
        }
        // Points come from shared preferences, not from the account info event.
        val points = SharedPreferenceUtils.getPoints(Application.getContext())

        updateViewState(currentState.copy(membershipPeriodUnit = membershipPeriodUnit, membershipPeriodValue = membershipPeriodValue, points = points))
    }

    private fun loadPurchaseHistory() {
        // doOnSubscribe sets isLoading before the request, and both outcomes clear it; on error
        // the previous list stays.
        thriftConnector.getPurchaseHistoryRx(profileManager.token, null, 50, null)
                .map { it.purchaseHistoryList }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { updateViewState(currentState.copy(isLoading = true)) }
                .subscribe({ purchaseHistoryList ->
                    processPurchaseHistoryList(purchaseHistoryList)
                    // The copy is taken from currentState when the result arrives, so points
                    // updated in the meantime are kept.
                    updateViewState(currentState.copy(purchaseHistoryList = purchaseHistoryList, isLoading = false))
                }, { updateViewState(currentState.copy(isLoading = false)) })
    }

    /**
     * Filters the list in place, then trims from the front until at most 50 remain; for example,
     * 53 kept entries lose the first three.
     */
    private fun processPurchaseHistoryList(purchaseHistories: MutableList<PurchaseHistory>) {
        val iterator = purchaseHistories.iterator()
        while (iterator.hasNext()) {
            val purchaseHistory = iterator.next()
            val isTypeValid = when (purchaseHistory.type) {
                PurchaseType.POINTS_PACK -> true
                PurchaseType.SUBSCRIPTION_PREMIUM_V1 -> true
                else -> false
            }

            if (!isTypeValid) {
                // Removing through the iterator avoids ConcurrentModificationException while
                // looping.
                iterator.remove()
            }
        }

        while (purchaseHistories.size > 50) {
            purchaseHistories.removeAt(0)
        }
    }

    internal fun redeemPromoCode(promoCode: String) {
        // An empty code sends no request and emits nothing on claimPromoCode.
        if (promoCode.isNotEmpty()) {
            thriftConnector.activatePromoCodeRx(profileManager.token, promoCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        claimPromoCode.value = true
                        // The results of these two calls arrive as bus events handled below, which
                        // refresh the state.
                        subscriptionManager.retrieveActiveSubscription()
                        thriftConnector.accountInfo(profileManager.token)
                    }, {
                        claimPromoCode.value = false
                    })
        }
    }

    private fun updateViewState(state: ViewState) {
        currentState = state
        // Setting value must happen on the main thread, which is where the Rx chains deliver.
        viewState.value = state
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun registerBus() {
        bus.register(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unregisterBus() {
        // Pairs with registerBus, so events are handled only while resumed.
        bus.unregister(this)
    }

    @Subscribe
    fun onRetrieveActiveSubscriptionEvent(event: RetrieveActiveSubscriptionEvent) {
        updateSubscriptionAndPoints()
    }

    @Subscribe
    fun onReceivedAccountInfo(event: ThriftConnector.AccountInfoResponse) {
        if (!event.isSuccessful) {
            return
        }
        val account = if (event.info != null) event.info[AccountType.CURRENT] else null

        if (account != null && account.balance != null) {
            // After the first response, history reloads only when the balance exceeds the stored
            // points. For example, with 100 points, a balance of 150 reloads it and a balance of
            // 100 does not.
            if (creditBalanceRetrieved && account.balance.toLong().toInt() > currentState.points) {
                loadPurchaseHistory()
            }
            updateSubscriptionAndPoints()
            creditBalanceRetrieved = true
        }
    }

    @Subscribe
    fun onJustNowSubscribed(event: StoreActivity.JustNowSubscribedEvent) {
        updateSubscriptionAndPoints()
        // The history is reloaded so the new subscription purchase can appear.
        loadPurchaseHistory()
    }

    /**
     * The defaults make up the first published state: MONTH, zero period and points, an empty list
     * and not loading.
     */
    data class ViewState(val membershipPeriodUnit: PeriodUnit = PeriodUnit.MONTH,
                         val membershipPeriodValue: Int = 0,
                         val points: Int = 0,
                         val purchaseHistoryList: MutableList<PurchaseHistory> = ArrayList(),
                         val isLoading: Boolean = false)
}
