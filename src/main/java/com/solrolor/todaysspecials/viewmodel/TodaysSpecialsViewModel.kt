/*
 * Drives the today's specials screen: on creation it reports the screen as shown, publishes an
 * empty state, subscribes to the specials stream and triggers a load. Each list from the stream
 * replaces the profiles in an immutable ViewState, which is held in currentViewState and pushed to
 * the viewState LiveData. A click either opens an unselected profile through a one-shot event or
 * runs a like, after which the liked model is written back into the list. ViewState derives four
 * slots and a message kind from its profiles.
 */
package com.solrolor.todaysspecials.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solrolor.live.SingleLiveEvent
import com.solrolor.report.MetricsReporter
import com.solrolor.report.model.Event
import com.solrolor.todaysspecials.model.TodaysSpecialModel
import com.solrolor.todaysspecials.usecase.GetTodaysSpecialsUseCase
import com.solrolor.todaysspecials.usecase.LikeTodaysSpecialUseCase
import com.solrolor.todaysspecials.usecase.LoadTodaysSpecialUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class TodaysSpecialsViewModel(
    private val metricsReporter: MetricsReporter,
    private val likeTodaysSpecialUseCase: LikeTodaysSpecialUseCase,
    private val getTodaysSpecialsUseCase: GetTodaysSpecialsUseCase,
    private val loadTodaysSpecialUseCase: LoadTodaysSpecialUseCase
) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Kept beside the LiveData so each copy-based update starts from the last state set, without
     * reading viewState.value.
     */
    private var currentViewState = ViewState()
    val viewState = MutableLiveData<ViewState>()
    val openProfileEvent = SingleLiveEvent<TodaysSpecialModel>()

    init {
        metricsReporter.reportShowScreen(Event.EventScreen.TODAYS_SPECIALS)
        // Publishes the default empty ViewState so observers get a value before the stream's first
        // list.
        updateViewState(currentViewState)
        observe()
        load()
    }

    override fun onCleared() {
        metricsReporter.reportLeaveScreen(Event.EventScreen.TODAYS_SPECIALS)
        // clear disposes the specials and like subscriptions held in disposables.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Sets value directly, so it must run on the main thread; the use cases deliver on the main
     * scheduler for that reason.
     */
    private fun updateViewState(newState: ViewState) {
        currentViewState = newState
        viewState.value = currentViewState
    }

    fun observe() {
        disposables.add(getTodaysSpecialsUseCase.execute()
            .doOnNext { postViews ->
                updateViewState(
                    currentViewState.copy(
                        profiles = postViews
                    )
                )
            }
            .subscribe())
    }

    fun load() {
        loadTodaysSpecialUseCase.execute()
            .subscribe()
    }

    private fun likeTodaysSpecial(todaysSpecialModel: TodaysSpecialModel) = disposables
        .add(
            likeTodaysSpecialUseCase.execute(todaysSpecialModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnComplete {
                    // Runs on the main thread because of observeOn, so updateViewState can set the
                    // LiveData.
                    todaysSpecialsLiked(todaysSpecialModel)
                }
                .subscribe()
        )

    /**
     * Swaps in the given model for every entry with the same userId and keeps the order; e.g.
     * profiles [A(1), B(2)] with a liked B'(2) give [A, B']. With no match the list is unchanged.
     */
    private fun todaysSpecialsLiked(todaysSpecial: TodaysSpecialModel) {
        val newState = currentViewState.copy(
            profiles = currentViewState.profiles.map {
                if (it.userId == todaysSpecial.userId) {
                    todaysSpecial
                } else {
                    it
                }
            }
        )

        updateViewState(newState)
    }

    private fun openProfile(todaysSpecial: TodaysSpecialModel) {
        openProfileEvent.setValue(todaysSpecial)
    }

    fun onProfileClick(todaysSpecial: TodaysSpecialModel?) {
        // A null or non-UNSELECTED special is ignored; only an unselected one fires
        // openProfileEvent.
        todaysSpecial?.takeIf { it.status == TodaysSpecialModel.STATUS.UNSELECTED }?.run {
            openProfile(this)
        }
    }

    fun onLikeProfileClick(todaysSpecial: TodaysSpecialModel?) {
        todaysSpecial?.run {
            likeTodaysSpecial(this)
        }
    }

    data class ViewState(
        val profiles: List<TodaysSpecialModel> = ArrayList()
    ) {

        val isEmpty: Boolean
            get() = profiles.isEmpty()

        fun first(): TodaysSpecialModel? =
            getTodaysSpecial(0)

        fun second(): TodaysSpecialModel? =
            getTodaysSpecial(1)

        fun third(): TodaysSpecialModel? =
            getTodaysSpecial(2)

        fun forth(): TodaysSpecialModel? =
            getTodaysSpecial(3)

        /**
         * An empty list gives EMPTY; otherwise COMPLETED when no profile is UNSELECTED, and NORMAL
         * when at least one is.
         */
        fun messageText(): MessageText = when {
            isEmpty -> MessageText.EMPTY
            else -> {
                val remainingProfiles = profiles.filter {
                    it.status == TodaysSpecialModel.STATUS.UNSELECTED
                }
                if (remainingProfiles.isEmpty()) {
                    MessageText.COMPLETED
                } else {
                    MessageText.NORMAL
                }
            }
        }

        /**
         * Returns null past the end: with two profiles, third() asks for index 2, size 2 <= 2, so
         * null.
         */
        private fun getTodaysSpecial(index: Int): TodaysSpecialModel? =
            if (profiles.size <= index) {
                null
            } else {
                profiles[index]
            }
    }

    enum class MessageText {
        EMPTY,
        NORMAL,
        COMPLETED
    }
}
