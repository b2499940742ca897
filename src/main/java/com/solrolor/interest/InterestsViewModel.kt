/*
 * Drives the interests screen as a lifecycle observer: dependencies are injected on create, and
 * each resume recomputes the locked flag and fetches the user action history and the boost status.
 * Every change goes through updateViewState, which replaces currentState and pushes it to
 * viewState, so later copies keep fields they do not name. Fetched actions are kept only if they
 * have a profile, reduced to one per user id, sorted, and split by text header rows at the
 * last-seen timestamp. onViewShown stores that timestamp. Bus events arrive only between resume
 * and pause, and they rerun the resume refresh.
 */
package com.solrolor.interest

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.solrolor.Application
import com.solrolor.api.ThriftConnector
import com.solrolor.boost.Status
import com.solrolor.boost.usecase.GetBoostScheduleUseCase
import com.solrolor.boost.usecase.GetBoostStatusUseCase
import com.solrolor.boost.usecase.GetBoostSummaryUseCase
import com.solrolor.bus.BusProvider
import com.solrolor.bus.RetrieveActiveSubscriptionEvent
import com.solrolor.bus.RevealInterestTabEvent
import com.solrolor.bus.ShowTabEvent
import com.solrolor.bus.UnseenInterestItemsCountUpdatedEvent
import com.solrolor.data.managers.BoostManager
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.RecentSwipeCountManager
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.live.SingleLiveEvent
import com.solrolor.sdk.v2.UserAction
import com.solrolor.utils.SharedPreferenceUtils
import com.squareup.otto.Subscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import javax.inject.Inject

class InterestsViewModel : ViewModel(), LifecycleObserver {

    @Inject
    lateinit var thriftConnector: ThriftConnector

    @Inject
    lateinit var profileManager: ProfileManager

    @Inject
    lateinit var bus: BusProvider

    @Inject
    lateinit var boostManager: BoostManager

    @Inject
    lateinit var recentSwipeCountManager: RecentSwipeCountManager

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var subscriptionManager: SubscriptionManager

    /**
     * Lazy, so it is built on first use after init has injected subscriptionManager and
     * configManager.
     */
    private val interestScreenLockedHelper by lazy { InterestScreenLockedHelper(subscriptionManager, configManager) }

    /**
     * Action time of the first real row after the leading header; it is set by processInterestList
     * and stays 0 until a list has loaded.
     */
    private var lastActionTimeStamp: Long = 0L
    private var requiredSwipesCount = 0

    val viewState = MutableLiveData<ViewState>()
    /**
     * Last state pushed; every update copies it, so it must stay in step with viewState.
     */
    private var currentState = ViewState()

    val blockInterestTab = SingleLiveEvent<Boolean>()
    private var headerEarlyList = ""
    private var headerNewList = ""

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun init() {
        // Must run before any lateinit field is read, including the configManager read on the next
        // line.
        Application.get(Application.getContext()).inject(this)
        requiredSwipesCount = configManager.numberOfRequiredSwipesToViewInterest
        updateViewState(currentState)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun checkAndUpdateState() {
        updateViewState(
            currentState.copy(locked = !isInterestScreenUnlocked()))
        loadInterests()
        loadBoostStatus()
    }

    private fun isInterestScreenUnlocked(): Boolean = interestScreenLockedHelper.isInterestScreenUnlocked()

    fun onViewShown() {
        // The next load treats actions at or before this saved time as already seen.
        SharedPreferenceUtils.saveLongValue(Application.getContext(),
            "latest_interest_seen_timestamp",
            lastActionTimeStamp)
        bus.post(UnseenInterestItemsCountUpdatedEvent(0))
        recentSwipeCountManager.recentSwipeCount
        blockInterestTab.setValue(false)
    }

    fun setListHeaders(headerEarlyList: String?, headerNewList: String?) {
        this.headerEarlyList = headerEarlyList ?: ""
        this.headerNewList = headerNewList ?: ""
    }

    fun loadInterests() {
        thriftConnector.getUserActionHistoryRx(profileManager.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { updateViewState(currentState.copy(isLoading = true)) }
            .subscribe({ response ->
                updateViewState(currentState.copy(isLoading = false))

                // Example: A(user 1), B(no profile), C(user 1), D(user 2) becomes [A, D], because
                // distinctBy keeps the first entry per user id.
                val list = response.list
                    ?.filter { it.profile != null }
                    ?.distinctBy { it.profile?.userId }
                    ?.toMutableList()
                    ?: mutableListOf()

                // Inserts header rows into the list in place before it is published.
                processInterestList(list)
                updateViewState(currentState.copy(userActions = list))
            },
                { exception ->
                    updateViewState(currentState.copy(isLoading = false))
                    exception.printStackTrace()
                })
    }

    private fun processInterestList(list: MutableList<UserAction>) {
        if (list.isEmpty()) {
            return
        }
        // Index of the first already seen interest; every item is new if none was seen
        var indexForDivider = list.size
        val currentSwipesCount = recentSwipeCountManager.recentSwipeCount

        val latestSeenMessageTimeStamp = SharedPreferenceUtils.getLongValue(Application.getContext(),
            "latest_interest_seen_timestamp")
        // Uses UserAction's own ordering; the loop below stops at the first action not newer than
        // the saved timestamp, so it relies on this order.
        Collections.sort(list)
        for (i in list.indices) {
            val actionTime = list[i].actionTime
            // Example: saved time 100 and sorted times [300, 200, 100, 50] give indexForDivider 2.
            if (latestSeenMessageTimeStamp >= actionTime) {
                indexForDivider = i
                break
            }
        }
        // Continuing: the new header goes in at 0 (size 5), then 2 < 4 puts the early header at 3,
        // giving [new, 300, 200, early, 100, 50]. If none are seen, the index equals the old size
        // and no early header is added.
        if (indexForDivider > 0) {
            list.add(0, TextUserAction(headerNewList))
            if (indexForDivider < list.size - 1) {
                list.add(indexForDivider + 1, TextUserAction(headerEarlyList))
            }

            // The unseen count is posted only when swipes strictly exceed the configured
            // requirement.
            if (currentSwipesCount > requiredSwipesCount) {
                bus.post(UnseenInterestItemsCountUpdatedEvent(indexForDivider))
            }
        } else {
            // Index 0 means even the first sorted action is already seen, so only the early header
            // is shown.
            list.add(0, TextUserAction(headerEarlyList))
        }
        // Index 1 is the first action after the leading header.
        if (list.size > 1) {
            lastActionTimeStamp = list[1].actionTime
        }
    }

    /**
     * Sole writer of both currentState and viewState; it must be called on the main thread,
     * because it sets LiveData.value.
     */
    fun updateViewState(state: ViewState) {
        currentState = state
        viewState.value = state
    }

    private fun loadBoostStatus() {
        // Runs only for female users with boost v2 enabled; otherwise showActiveBoost keeps its
        // previous value.
        if (profileManager.isUserFemale && configManager.enableBoostV2) {
            disposables.add(
                GetBoostStatusUseCase(GetBoostSummaryUseCase(boostManager), GetBoostScheduleUseCase(boostManager)).execute()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnNext { result ->
                        updateBoostStatus(result.status)
                    }
                    .subscribe({ }, { exception -> exception.printStackTrace() })
            )
        }
    }

    private fun updateBoostStatus(status: Status) {
        // Any status other than ACTIVE hides the boost indicator.
        updateViewState(currentState.copy(showActiveBoost = status == Status.ACTIVE))
    }

    fun swipeMoreProfileOnClick() {
        bus.post(ShowTabEvent(0, true))
    }

    /**
     * Pairs with unregisterBus, so the subscribers below receive events only while the screen is
     * resumed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun registerBus() {
        bus.register(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unregisterBus() {
        bus.unregister(this)
    }

    @Subscribe
    fun onRetrieveActiveSubscriptionEvent(event: RetrieveActiveSubscriptionEvent) {
        checkAndUpdateState()
    }

    @Suppress("unused")
    @Subscribe
    fun onRevealInterestTabEvent(event: RevealInterestTabEvent) {
        blockInterestTab.value = false
        checkAndUpdateState()
    }

    data class ViewState(
        val locked: Boolean = false,
        val isLoading: Boolean = false,
        val userActions: MutableList<UserAction> = mutableListOf(),
        val showActiveBoost: Boolean = false,
    ) {
        /**
         * Header rows count too, so a processed non-empty list is never empty.
         */
        fun isEmpty(): Boolean = userActions.isEmpty()
        fun isNotEmpty(): Boolean = !isEmpty()
    }
}
