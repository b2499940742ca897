/*
 * Builds and publishes the state of a slot-machine screen: an avatar URL and a slot-machine URL
 * that is generated from the reward points passed to load. Both values are merged into one
 * ViewState and pushed through viewState. A page URL containing the claim-reward marker starts the
 * reward claim and fires dismissSlotMachine. All Rx work is held in one CompositeDisposable, which
 * onCleared clears.
 */
package com.solrolor.slotmachine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.solrolor.Application
import com.solrolor.api.ThriftConnector
import com.solrolor.data.managers.ClaimManager
import com.solrolor.data.managers.ContactsManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.report.MetricsReporter
import com.solrolor.sdk.v2.RewardType

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SlotMachineViewModel : ViewModel() {

    /**
     * Both URLs travel in one value, so an observer always receives the pair together.
     */
    data class ViewState(val avatarUrl: String, val slotMachineUrl: String)

    val viewState = MutableLiveData<ViewState>()
    val dismissSlotMachine = MutableLiveData<Boolean>()

    @Inject
    lateinit var thriftConnector: ThriftConnector

    @Inject
    lateinit var profileManager: ProfileManager

    @Inject
    lateinit var slotMachineHelper: SlotMachineHelper

    @Inject
    lateinit var slotMachineUrlCreator: SlotMachineUrlCreator

    @Inject
    lateinit var slotMachineStatusProvider: SlotMachineStatusProvider

    @Inject
    lateinit var claimManager: ClaimManager

    @Inject
    lateinit var metricsReporter: MetricsReporter

    /**
     * Latest state sent to viewState; updates copy it, so setting one URL keeps the other.
     */
    private var currentViewState = ViewState("", "")
    private var rewardPoints = Constants.POINTS.POINTS_0

    private val disposables = CompositeDisposable()

    init {
        // Injection runs in init, so the lateinit fields are set before any public method can be
        // called.
        Application.get(Application.getContext()).inject(this)
    }

    override fun onCleared() {
        // Clearing disposes pending streams, so no callback updates LiveData after the ViewModel
        // is gone.
        disposables.clear()
    }

    private fun updateViewState(currentViewState: ViewState) {
        this.currentViewState = currentViewState
        // Uses setValue, so this has to run on the main thread.
        viewState.value = currentViewState
    }

    fun load(rewardPoints: Int) {
        this.rewardPoints = rewardPoints

        loadAvatar()
        loadSlotMachine(rewardPoints)
    }

    private fun loadAvatar() {
        // When isUserFemale() is true, ADMIN_AVATAR_MALE1 is picked; otherwise
        // ADMIN_AVATAR_FEMALE1.
        val avatarUrl: String = if (profileManager.isUserFemale()) {
            ContactsManager.ADMIN_AVATAR_MALE1
        } else {
            ContactsManager.ADMIN_AVATAR_FEMALE1
        }

        updateViewState(currentViewState.copy(avatarUrl = avatarUrl))
    }

    private fun loadSlotMachine(rewardPoints: Int) {
        // Observable.just takes an already computed value, so the URL is built on the calling
        // thread; subscribeOn does not move that work, and observeOn delivers the result on the
        // main thread.
        val observable = Observable.just(getSlotMachineUrlForRewardPoints(slotMachineUrlCreator, rewardPoints))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        disposables.add(observable.subscribe { url -> updateViewState(currentViewState.copy(slotMachineUrl = url)) })
    }

    private fun getSlotMachineUrlForRewardPoints(creator: SlotMachineUrlCreator, rewardPoints: Int): String {
        return creator.url(rewardPoints)

    }

    fun setSlotMachineShown() {
        // Both outcomes of markAsShown are ignored; the subscription exists only so the work runs.
        disposables.add(slotMachineHelper.markAsShown()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { }));
    }

    fun handleUrl(url: String): Boolean {
        // This is a substring test, so the marker can appear anywhere in the URL. True tells the
        // caller the URL was handled here.
        if (url.contains(Constants.URL.CLAIM_REWARD)) {
            collectRewardAndDismissSlotMachine();
            return true;
        }
        return false
    }

    private fun collectRewardAndDismissSlotMachine() {
        // Collection only starts async work, so dismissal fires at once and does not wait for the
        // claim to finish.
        collectReward()
        dismissSlotMachine()
    }

    private fun collectReward() {
        val availablePoints = slotMachineStatusProvider.getAvailablePoints(claimManager)

        // Each value availablePoints emits starts its own claim chain on the io scheduler.
        disposables.add(availablePoints
            .flatMapCompletable { t -> collectReward(t) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { }));
    }

    private fun collectReward(points: Int): Completable {
        // The steps run in order: mark the reward collected, claim it, report the metric once the
        // claim completes, then reload status. A failure at any step stops the steps after it.
        return slotMachineHelper.markAsRewardCollected()
            .andThen(claimManager.claimReward(RewardType.SLOT_MACHINE, points))
            .doOnComplete {
                metricsReporter.reportSlotMachineResultEvent(points)
            }
            .andThen(slotMachineStatusProvider.loadStatus())
    }

    // Emits a one-shot dismiss event, then resets it
    private fun dismissSlotMachine() {
        // On the main thread setValue notifies active observers at once, so they see true and then
        // false; an observer that becomes active later gets only false and so does not dismiss
        // again.
        dismissSlotMachine.value = true;
        dismissSlotMachine.value = false;
    }
}
