/*
 * Drives a web-based offline matchmaking screen. On construction it builds the URL for its screen
 * type and publishes it through viewState. The view passes loaded URLs to processUrl, which
 * returns true for the URLs it handles. A result deeplink saves the user's choice, reloads
 * visibility on an IO thread and emits close on the main thread once that completes, while an
 * overlay-close URL emits close at once. Subscriptions live in disposables until onCleared.
 */
package com.solrolor.offlinematchmaking.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.solrolor.live.SingleLiveEvent
import com.solrolor.offlinematchmaking.OfflineMatchmakingDeeplinkHandler
import com.solrolor.offlinematchmaking.OfflineMatchmakingSettings
import com.solrolor.offlinematchmaking.OfflineUrlCreator
import com.solrolor.offlinematchmaking.ScreenType
import com.solrolor.offlinematchmaking.usecase.ReloadOfflineMatchmakingVisibilityUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class OfflineMatchmakingViewModel(
    private val screenType: ScreenType,
    private val offlineUrlCreator: OfflineUrlCreator,
    private val offlineMatchmakingDeeplinkHandler: OfflineMatchmakingDeeplinkHandler,
    private val offlineMatchmakingSettings: OfflineMatchmakingSettings,
    private val reloadOfflineMatchmakingVisibilityUseCase: ReloadOfflineMatchmakingVisibilityUseCase
) : ViewModel() {

    /**
     * Copy of the last state posted, so updateUrl can compare without reading the LiveData.
     */
    private var currentViewState = ViewState()
    val viewState: MutableLiveData<ViewState> = MutableLiveData()
    val close: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private val disposables = CompositeDisposable()

    init {
        updateUrl(offlineUrlCreator.url(screenType))
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    private fun updateUrl(url: String) {
        // An unchanged URL posts nothing, so observers see each distinct URL once.
        if (currentViewState.url != url) {
            updateViewState(currentViewState.copy(url = url))
        }
    }

    private fun updateViewState(newViewState: ViewState) {
        this.currentViewState = newViewState
        // Assigning value runs on the calling thread, so this must be called from the main thread,
        // as init is when the view model is built there.
        viewState.value = newViewState
    }

    /**
     * True means the URL was consumed here, and false leaves it for the caller to handle.
     */
    fun processUrl(url: String): Boolean {
        return if (offlineMatchmakingDeeplinkHandler.isOfflineMatchmakingResult(url)) {
            if (offlineMatchmakingDeeplinkHandler.userAccepted(url)) {
                offlineMatchmakingSettings.saveUserHasSubscribed()
            } else {
                offlineMatchmakingSettings.saveUserHasUnsubscribed()
            }
            handleResult()
            true
        } else if (url.contains("overlay-close")) {
            handleOverlayClose()
            true
        } else {
            false
        }
    }

    private fun handleOverlayClose() {
        closeScreen()
    }

    private fun handleResult() {
        // Close fires only in doOnComplete, so if the reload fails the empty error handler
        // swallows it and the screen stays open.
        disposables.add(reloadOfflineMatchmakingVisibilityUseCase.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnComplete { closeScreen() }
            .subscribe({}, {}))
    }

    private fun closeScreen() {
        close.value = true
    }

    /**
     * Immutable, so each change goes through copy and updateViewState.
     */
    data class ViewState(
        val url: String = ""
    )
}
