/*
 * Holds the likes screen's state and events. load fetches likes through GetLikesUseCase, stores
 * them in currentViewState and publishes them through viewState. Clicks become a
 * NavigateToProfileEvent on navigation, and clicks, scrolls and screen visibility are reported to
 * MetricsReporter.
 */
package com.solrolor.likes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solrolor.likes.model.Like
import com.solrolor.likes.model.NavigateToProfileEvent
import com.solrolor.likes.usecase.GetLikesUseCase
import com.solrolor.live.SingleLiveEvent
import com.solrolor.report.MetricsReporter
import com.solrolor.report.model.Event
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class LikesViewModel(
        private val getLikesUseCase: GetLikesUseCase,
        private val metricsReporter: MetricsReporter
): ViewModel() {

    val viewState = MutableLiveData<ViewState>()
    val navigation = SingleLiveEvent<NavigateToProfileEvent>()

    /**
     * Holds the load subscriptions, which onCleared clears so that a pending request stops
     * delivering to this view model.
     */
    private val disposables = CompositeDisposable()

    /**
     * Starts empty, so viewState stays unset until the first successful load.
     */
    private var currentViewState = ViewState(ArrayList())

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun load() {
        // The work runs on the io scheduler and results return on the main thread, where setting a
        // LiveData value is allowed. Each call adds another subscription.
        val disposable = getLikesUseCase.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                updateViewState(
                    currentViewState.copy(
                        likes = it.likes
                    )
                )
            }, {
                // Errors are only recorded, and the view state is left unchanged.
                FirebaseCrashlytics.getInstance().recordException(it)
            })
        disposables.add(disposable)
    }

    fun onLikeClicked(like: Like) {
        reportLikedClicked()
        navigateToProfile(like.id)
    }

    fun onScrollLikeList() {
        metricsReporter.reportLikedScrollEvent()
    }

    fun showScreen() {
        metricsReporter.reportShowScreen(Event.EventScreen.LIKED_SCREEN)
    }

    fun leaveScreen() {
        metricsReporter.reportLeaveScreen(Event.EventScreen.LIKED_SCREEN)
    }

    private fun updateViewState(viewState: ViewState) {
        // Both are updated together so that later copy() calls build on what was last shown.
        this.currentViewState = viewState
        this.viewState.value = this.currentViewState
    }

    private fun navigateToProfile(userId: String) {
        navigation.value = NavigateToProfileEvent(userId)
    }

    private fun reportLikedClicked() {
        metricsReporter.reportButtonPress(Event.EventButton.LIKED)
    }

    data class ViewState(
        val likes: List<Like>
    )
}
