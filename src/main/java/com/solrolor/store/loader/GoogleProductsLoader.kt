/*
 * Reloads all available store products once neither a location update nor a client-info update is
 * waiting for its response. Lifecycle callbacks register on the Otto bus and push lifecycle events
 * into a processor, while bus events and direct calls feed Action states into two more processors.
 * loadGoogleProducts combines these with the registration status, and each new distinct value
 * re-checks for pending requests. Nothing loads until that stream is subscribed.
 */
package com.solrolor.store.loader

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.solrolor.api.ThriftConnector
import com.solrolor.bus.BusProvider
import com.solrolor.bus.CountryCodeUpdatedEvent
import com.solrolor.clientinfo.ClientInfoManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.store.StoreManager
import com.squareup.otto.Subscribe

import io.reactivex.Observable
import io.reactivex.processors.BehaviorProcessor

import timber.log.Timber

class GoogleProductsLoader(
    private val profileManager: ProfileManager,
    private val storeManager: StoreManager,
    private val clientInfoManager: ClientInfoManager,
    private val busProvider: BusProvider
) : LifecycleObserver {

    /**
     * Holds the latest location-update Action. As a BehaviorProcessor it replays the current state
     * to each new subscriber, so a late subscriber still sees a pending request.
     */
    private val updateLocationProcessor =
        BehaviorProcessor.create<Action>()
    private val updateClientInfoProcessor =
        BehaviorProcessor.create<Action>()
    /**
     * This processor has no starting value, so combineLatest in shouldLoad emits nothing until
     * create, resume, pause or destroy has pushed an event.
     */
    private val activityLifecycleProcessor =
        BehaviorProcessor.create<Lifecycle.Event>()

    /**
     * Drops false results and calls load for each true one. A load can therefore repeat, for
     * example on every ON_RESUME/ON_PAUSE switch while nothing is pending.
     */
    fun loadGoogleProducts(): Observable<Boolean> =
        shouldLoad()
            .filter { it }
            .doOnNext { load() }

    // Emits true whenever no location or client info update is still pending
    private fun shouldLoad(): Observable<Boolean> =
        Observable.combineLatest(
            registrationStatus(),
            updateLocation(),
            updateClientInfo(),
            activityLifecycle()
        ) { status, updateLocation, updateClientInfo, activityLifecycle ->
            !requestsStillLoading(listOf(updateLocation, updateClientInfo))
        }

    private fun load() {
        storeManager.loadAllAvailableProducts()
    }

    /**
     * Example: location REQUESTED and client info IDLE gives true, so shouldLoad emits false. Once
     * location turns SUCCESS or ERROR, this gives false again.
     */
    private fun requestsStillLoading(requestActions: List<Action>) =
        requestActions.filter { it == Action.REQUESTED }.isNotEmpty()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun register() = busProvider.register(this)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregister() = busProvider.unregister(this)

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun create() = activityLifecycleProcessor.onNext(Lifecycle.Event.ON_CREATE)

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() = activityLifecycleProcessor.onNext(Lifecycle.Event.ON_RESUME)

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() = activityLifecycleProcessor.onNext(Lifecycle.Event.ON_PAUSE)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() = activityLifecycleProcessor.onNext(Lifecycle.Event.ON_DESTROY)

    /**
     * distinctUntilChanged stops repeated identical statuses from re-triggering a load. shouldLoad
     * ignores the status value itself.
     */
    private fun registrationStatus() =
        profileManager.registrationStatusRx()
            .distinctUntilChanged()
            .doOnNext { Timber.e("gei, priceLoader status onNext: %s", it) }
            .doOnError {
                Timber.e(
                    it,
                    "gei, priceLoader status onError: %s", it
                )
            }

    /**
     * startWith(IDLE) gives combineLatest a value before any location event arrives.
     * distinctUntilChanged makes repeated REQUESTED events count once.
     */
    private fun updateLocation() =
        updateLocationProcessor
            .toObservable()
            .distinctUntilChanged()
            .startWith(Action.IDLE)
            .doOnNext { Timber.e("gei, priceLoader updateLocation onNext: %s", it) }
            .doOnError {
                Timber.e(
                    it,
                    "gei, priceLoader updateeLocation onError: %s", it
                )
            }

    private fun updateClientInfo() =
        updateClientInfoProcessor
            .toObservable()
            .distinctUntilChanged()
            .startWith(Action.IDLE)
            .doOnNext { Timber.e("gei, priceLoader updateClientInfo onNext: %s", it) }
            .doOnError {
                Timber.e(
                    it,
                    "gei, priceLoader updateClientInfo onError: %s", it
                )
            }

    private fun activityLifecycle() =
        activityLifecycleProcessor
            .toObservable()
            .distinctUntilChanged()
            .doOnNext { Timber.e("gei, priceLoader activityLifecycle onNext: %s", it) }
            .doOnError {
                Timber.e(
                    it,
                    "gei, priceLoader activityLifecycle onError: %s", it
                )
            }

    private fun pushUpdateLocation(action: Action) = updateLocationProcessor.onNext(action)

    @Subscribe
    fun onUpdateLocationRequested(event: CountryCodeUpdatedEvent) = pushUpdateLocation(Action.REQUESTED)

    /**
     * Both outcomes clear the pending state, so ERROR unblocks loading just as SUCCESS does.
     */
    @Subscribe
    fun onUpdateLocationResponse(response: ThriftConnector.UpdateUserLocationResponse) =
        pushUpdateLocation(
            when (response.success) {
                true ->
                    Action.SUCCESS
                false ->
                    Action.ERROR
            }
        )

    fun onUpdateClientInfoRequested() = pushUpdateClientInfo(Action.REQUESTED)

    @Subscribe
    fun onUpdateClientInfoResponse(response: ThriftConnector.UpdateClientInformationResponse) =
        pushUpdateClientInfo(
            when (response.success) {
                true ->
                    Action.SUCCESS

                false ->
                    Action.ERROR
            }
        )

    private fun pushUpdateClientInfo(action: Action) = updateClientInfoProcessor.onNext(action)

    /**
     * Only REQUESTED holds back a load. IDLE is the starting state, and SUCCESS and ERROR both
     * count as finished.
     */
    private enum class Action {
        IDLE,
        REQUESTED,
        SUCCESS,
        ERROR
    }
}
