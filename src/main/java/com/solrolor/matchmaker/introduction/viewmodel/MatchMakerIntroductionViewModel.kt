/*
 * Drives the match maker introduction popup. On construction it marks the popup as shown in
 * settings for the params' userId, then subscribes to the reducer's state stream for that id. Each
 * emitted state is stored, mapped to a view state and pushed into viewState. watchIntroduction
 * uses the latest stored state to navigate to its video and then fires the one-shot dismiss event;
 * onCleared releases the subscription.
 */
package com.solrolor.matchmaker.introduction.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.solrolor.live.SingleLiveEvent
import com.solrolor.matchmaker.MatchMakerSettings
import com.solrolor.matchmaker.introduction.MatchMakerIntroductionNavigator
import com.solrolor.matchmaker.introduction.mapper.MatchMakerIntroductionViewStateMapper
import com.solrolor.matchmaker.introduction.model.MatchMakerIntroductionParams
import com.solrolor.matchmaker.introduction.model.MatchMakerIntroductionState
import com.solrolor.matchmaker.introduction.model.MatchMakerIntroductionViewState
import com.solrolor.matchmaker.introduction.reducer.MatchMakerIntroductionStateReducer

import io.reactivex.disposables.CompositeDisposable

class MatchMakerIntroductionViewModel(
    private val matchMakerIntroductionParams: MatchMakerIntroductionParams,
    private val matchMakerIntroductionStateReducer: MatchMakerIntroductionStateReducer,
    private val matchMakerIntroductionViewStateMapper: MatchMakerIntroductionViewStateMapper,
    private val matchMakerIntroductionNavigator: MatchMakerIntroductionNavigator,
    private val matchMakerSettings: MatchMakerSettings
) : ViewModel() {

    /**
     * Stays null until the reducer's first emission, and watchIntroduction does nothing while it
     * is null.
     */
    private var currentState: MatchMakerIntroductionState? = null

    val viewState = MutableLiveData<MatchMakerIntroductionViewState>()
    val dismiss = SingleLiveEvent<Unit>()

    private val disposables = CompositeDisposable()

    private fun setIntroductionPopupShown(matchMakerId: String) = matchMakerSettings.setMatchmakerPopupShown(matchMakerId)

    /**
     * The state is stored before it is mapped, so currentState always matches the view state last
     * shown; the work happens in doOnNext, and the disposable is kept so onCleared can stop it.
     */
    private fun observeState() =
        disposables.add(matchMakerIntroductionStateReducer.reduce(matchMakerIntroductionParams.userId)
            .doOnNext(::updateState)
            .map(matchMakerIntroductionViewStateMapper::map)
            .doOnNext(::updateViewState)
            .subscribe())

    private fun updateState(currentState: MatchMakerIntroductionState) {
        this.currentState = currentState
    }

    private fun updateViewState(state: MatchMakerIntroductionViewState) {
        // Assigning value is only allowed on the main thread, so the reducer's stream must emit
        // there.
        viewState.value = state
    }

    fun watchIntroduction() {
        currentState?.let { state ->
            matchMakerIntroductionNavigator.navigateToMatchmakerVideo(state.matchMakerVideo)
            // Navigation comes first, then the dismiss event closes the popup.
            dismiss()
        }
    }

    private fun dismiss() {
        SingleLiveEvent.callNotifyUnit(dismiss)
    }

    /**
     * This block runs after the property initializers above it, so disposables already exists when
     * observeState adds to it; moving it higher would leave disposables null.
     */
    init {
        setIntroductionPopupShown(matchMakerIntroductionParams.userId)
        observeState()
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
