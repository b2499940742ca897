/*
 * Turns typed text into a filtered school list. Input flows through a BehaviorProcessor, is
 * combined with the suggestions, filtered by prefix and stored as a ViewState that is both cached
 * and published through LiveData. Choosing a school or the typed text runs the load use case, then
 * pushes a close-screen event.
 */
package com.solrolor.pickschool.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solrolor.live.SingleLiveEvent
import com.solrolor.pickschool.PickSchoolUiEvent
import com.solrolor.pickschool.model.School
import com.solrolor.pickschool.usecase.GetSchoolSuggestionUseCase
import com.solrolor.pickschool.usecase.LoadSchoolUseCase
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import timber.log.Timber

class PickSchoolViewModel(
    private val getSchoolSuggestionUseCase: GetSchoolSuggestionUseCase,
    private val loadSchoolUseCase: LoadSchoolUseCase
) : ViewModel() {

    /**
     * Mirror of the last published state; onSelectCurrentText reads it, and each new state is
     * copied from it.
     */
    private var currentViewState: ViewState = ViewState()

    val viewState = MutableLiveData<ViewState>()
    val uiEvent: SingleLiveEvent<PickSchoolUiEvent> = SingleLiveEvent()

    private val disposables = CompositeDisposable()

    /**
     * Has no initial value, so userInput prepends "".
     */
    private val userTextInputProcessor: BehaviorProcessor<String> = BehaviorProcessor.create()

    init {
        // Subscribes at construction so suggestions are filtered before any input arrives; the
        // subscription lives until onCleared.
        observeSchoolSuggestions()
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    private fun schoolsSuggeston(): Observable<List<School>> =
        getSchoolSuggestionUseCase.execute()
            .map { (schools) -> schools }

    private fun userInput(): Observable<String> =
        userTextInputProcessor.toObservable().startWith("")

    /**
     * combineLatest waits for both sources, then filters the last suggestion list again on each
     * input. The match is a case-sensitive prefix: "" keeps all names, and "ciao" keeps the three
     * that start with it.
     */
    private fun schoolsFiltered(): Observable<Pair<List<School>, String>> =
        Observable.combineLatest(
            schoolsSuggeston()
                .doOnNext {
                    Timber.e("dev, pick school onNext")
                }
            , userInput().doOnNext {
                Timber.e("dev, pick input onNext: %s", it)
            },
            BiFunction { schoolsList, userInput ->
                Pair(schoolsList.filter {
                    it.name.startsWith(userInput)
                }, userInput)
            })

    private fun observeSchoolSuggestions() =
        disposables.add(
            schoolsFiltered().doOnNext {
                Timber.e("dev, pick filan onNext")
            }
                .doOnNext { (schoolsList, userInput) ->
                    updateViewState(currentViewState.copy(userInput, schoolsList))
                }.subscribe()
        )

    private fun loadSchoolAndFinish(school: School) =
        disposables.add(
            loadSchoolUseCase.execute(school)
                .doOnComplete { closeScreen() }
                .subscribe()
        )


    /**
     * The cache is written first so the cached state and LiveData agree; setValue must run on the
     * main thread.
     */
    private fun updateViewState(viewState: ViewState) {
        currentViewState = viewState
        this.viewState.value = viewState
    }

    private fun updateInputText(text: String) {
        userTextInputProcessor.onNext(text)
    }

    private fun pushUiEvent(uiEvent: PickSchoolUiEvent) {
        this.uiEvent.value = uiEvent
    }

    private fun closeScreen() {
        pushUiEvent(PickSchoolUiEvent.CloseScreen)
    }

    fun onUserInputChanged(text: String) {
        updateInputText(text)
    }

    fun onSchoolClick(school: School) = loadSchoolAndFinish(school)

    /**
     * Uses the text last reflected in the view state, which stays "" until suggestions have
     * arrived.
     */
    fun onSelectCurrentText() = loadSchoolAndFinish(
        School(
            currentViewState.searchInputText
        )
    )

    fun onBackClick() {
        closeScreen()
    }

    /**
     * Sends "", which matches every suggestion and so restores the full list.
     */
    fun onCancelTextClick() {
        updateInputText("")
    }

    data class ViewState(
        val searchInputText: String = "",
        val schoolSuggestions: List<School> = ArrayList()
    ) {
        fun showSuggestion() = schoolSuggestions.isNotEmpty()
        fun schoolSelectedText() = searchInputText
        /**
         * True when text is typed but no suggestion starts with it, for example "xyz".
         */
        fun showSchoolSelect() = schoolSelectedText().isNotEmpty() && !showSuggestion()
    }
}
