/*
 * Runs the filters screen: each FiltersState from the reducer is cached, mapped to a
 * FiltersViewState and published through viewState. The view sends FiltersInteractionEvent values
 * to onFiltersInteractionEvent, which passes them to a use case, to the navigator for premium
 * routes, or to the age and height processors. Slider changes update the view at once, but they
 * are saved only after input pauses for DEBOUNCE_INTERVAL seconds, using the cached state's
 * preferences. Most handlers do nothing until the first state arrives, and every subscription is
 * held in one CompositeDisposable that onCleared clears.
 */
package com.solrolor.filters.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solrolor.filters.FiltersNavigator
import com.solrolor.filters.mapper.FiltersViewStateMapper
import com.solrolor.filters.model.FiltersInteractionEvent
import com.solrolor.filters.model.FiltersState
import com.solrolor.filters.model.FiltersUiEvent
import com.solrolor.filters.model.FiltersViewState
import com.solrolor.filters.reducer.FiltersStateReducer
import com.solrolor.filters.usecase.ChangeAgeUseCase
import com.solrolor.filters.usecase.ChangeCityUseCase
import com.solrolor.filters.usecase.ChangeCountryUseCase
import com.solrolor.filters.usecase.ChangeGenderUseCase
import com.solrolor.filters.usecase.ChangeHeightUseCase
import com.solrolor.filters.usecase.ShowSelectCityUseCase
import com.solrolor.filters.usecase.ShowSelectCountryUseCase
import com.solrolor.filters.usecase.ShowSelectGenderUseCase
import com.solrolor.live.SingleLiveEvent
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Takes a reducer, a mapper, a navigator and one use case for each selection or change action.
 */
class FiltersViewModel(
    private val filtersStateReducer: FiltersStateReducer,
    private val filtersViewStateMapper: FiltersViewStateMapper,
    private val filtersNavigator: FiltersNavigator,
    private val showSelectGenderUseCase: ShowSelectGenderUseCase,
    private val changeGenderUseCase: ChangeGenderUseCase,
    private val changeAgeUseCase: ChangeAgeUseCase,
    private val changeHeightUseCase: ChangeHeightUseCase,
    private val showSelectCountryUseCase: ShowSelectCountryUseCase,
    private val changeCountryUseCase: ChangeCountryUseCase,
    private val showSelectCityUseCase: ShowSelectCityUseCase,
    private val changeCityUseCase: ChangeCityUseCase
) : ViewModel() {

    /**
     * Written only through pushViewState, so it always matches currentViewState.
     */
    val viewState = MutableLiveData<FiltersViewState>()
    /**
     * Events that the three show-select use cases emit on success are published here.
     */
    val uiEvent = SingleLiveEvent<FiltersUiEvent>()

    /**
     * Holds every stream this view model starts, including each use case call. Clearing it in
     * onCleared stops them all.
     */
    private val disposables = CompositeDisposable()

    // Slider input is debounced before the preference change is saved
    private val ageInputProcessor = PublishProcessor.create<FiltersInteractionEvent.AgeChanged>()
    /**
     * Works the same way as the age processor: it feeds observeHeightChanged's debounced save.
     */
    private val heightInputProcessor =
        PublishProcessor.create<FiltersInteractionEvent.HeightChanged>()

    /**
     * Holds the last state the reducer emitted and stays null until the first emission. Handlers
     * wrapped in currentState?.let ignore events until then.
     */
    private var currentState: FiltersState? = null
    /**
     * The last view state pushed. Slider updates use it as their base so that only the changed
     * bound is replaced.
     */
    private var currentViewState = FiltersViewState()

    /**
     * The streams start at construction, so state observation is already running before the view
     * can send any event.
     */
    init {
        observeState()
        observeAgeChanged()
        observeHeightChanged()
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Only the last AgeChanged in a burst reaches the use case, because debounce waits for 2 quiet
     * seconds. For example, if drags emit 20, 21 and 22 within one second, only 22 is saved. If no
     * state exists by then, the event is dropped by completing empty.
     */
    private fun observeAgeChanged() {
        disposables.add(
            ageInputProcessor
                .toObservable()
                .debounce(DEBOUNCE_INTERVAL, TimeUnit.SECONDS)
                .flatMapCompletable {
                    if (currentState == null) Completable.complete() else {
                        changeAgeUseCase.execute(
                            ageChanged = it,
                            currentPreferences = currentState!!.preferences
                        )
                    }
                }
                .subscribe()
        )
    }

    /**
     * Works like observeAgeChanged, with the same two-second debounce and the same skip when no
     * state exists.
     */
    private fun observeHeightChanged() {
        disposables.add(
            heightInputProcessor
                .toObservable()
                .debounce(DEBOUNCE_INTERVAL, TimeUnit.SECONDS)
                .flatMapCompletable {
                    if (currentState == null) Completable.complete() else {
                        changeHeightUseCase.execute(
                            heightChanged = it,
                            currentPreferences = currentState!!.preferences
                        )
                    }
                }
                .subscribe()
        )
    }

    /**
     * Each reduced state is stored before it is mapped and pushed, so a handler that reads
     * currentState sees the state behind the view currently shown.
     */
    private fun observeState() =
        disposables.add(
            filtersStateReducer
                .reduce()
                .doOnNext(::updateState)
                .map(filtersViewStateMapper::map)
                .doOnNext(::pushViewState)
                .subscribe()
        )

    /**
     * A null bound keeps the current view value. For example, updateAge(min = 25) with ageMax 40
     * passes 25 and 40 to the mapper.
     */
    private fun updateAge(min: Int? = null, max: Int? = null) {
        pushViewState(
            filtersViewStateMapper.updateAge(
                min ?: currentViewState.ageMin,
                max ?: currentViewState.ageMax,
                currentViewState
            )
        )
    }

    private fun updateHeight(min: Int? = null, max: Int? = null) {
        pushViewState(
            filtersViewStateMapper.updateHeight(
                min ?: currentViewState.heightMin,
                max ?: currentViewState.heightMax,
                currentViewState
            )
        )
    }

    private fun updateState(currentState: FiltersState) {
        this.currentState = currentState
    }

    /**
     * Keeps the cached copy and the LiveData in step. Setting value must happen on the main
     * thread.
     */
    private fun pushViewState(currentViewState: FiltersViewState) {
        this.currentViewState = currentViewState
        viewState.value = currentViewState
    }

    private fun pushUiEvent(event: FiltersUiEvent) {
        uiEvent.value = event
    }

    /**
     * Clicks on non-premium height or country skip the use cases and open the go-premium screen
     * with a route naming that filter.
     */
    fun onFiltersInteractionEvent(filtersInteractionEvent: FiltersInteractionEvent) {
        Timber.e("gei, filters interactionEvent: %s", filtersInteractionEvent)
        when (filtersInteractionEvent) {
            FiltersInteractionEvent.GenderClick -> showSelectGender()
            is FiltersInteractionEvent.GenderChanged -> changeGender(filtersInteractionEvent)
            is FiltersInteractionEvent.AgeChanged -> changeAge(filtersInteractionEvent)
            FiltersInteractionEvent.HeightNonPremiumClick -> openFilterGoPremium(FILTER_HEIGHT_ROUTE)
            is FiltersInteractionEvent.HeightChanged -> changeHeight(filtersInteractionEvent)
            FiltersInteractionEvent.CountryNonPremiumClick -> openFilterGoPremium(FILTER_COUNTRY_ROUTE)
            FiltersInteractionEvent.CountryClick -> showSelectCountry()
            is FiltersInteractionEvent.CountryChanged -> changeCountry(filtersInteractionEvent)
            FiltersInteractionEvent.CityClick -> showSelectCity()
            is FiltersInteractionEvent.CityChanged -> changeCity(filtersInteractionEvent)
        }
    }

    /**
     * Builds the selection from the cached gender and pushes the result to uiEvent when the use
     * case succeeds.
     */
    private fun showSelectGender() = currentState?.let {
        disposables.add(
            showSelectGenderUseCase
                .execute(gender = it.preferences.gender)
                .doOnError { Timber.e("gei, filters, selectGender error: %s", it) }
                .doOnSuccess { Timber.d("gei, filters, selectGenderr success: %s", it) }
                .doOnSuccess(::pushUiEvent)
                .subscribe()
        )
    }

    /**
     * Does not read currentState, so it runs even before the first state. It does not update the
     * view itself.
     */
    private fun changeGender(changed: FiltersInteractionEvent.GenderChanged) =
        disposables.add(
            changeGenderUseCase
                .execute(genderChanged = changed)
                .subscribe()
        )

    /**
     * Moves the sliders at once and queues the value for the debounced save. Both steps are
     * skipped while no state exists.
     */
    private fun changeAge(changed: FiltersInteractionEvent.AgeChanged) = currentState?.let {
        updateAge(min = changed.min, max = changed.max)
        ageInputProcessor.onNext(changed)
    }

    private fun changeHeight(changed: FiltersInteractionEvent.HeightChanged) = currentState?.let {
        updateHeight(min = changed.min, max = changed.max)
        heightInputProcessor.onNext(changed)
    }

    private fun openFilterGoPremium(route: String) {
        filtersNavigator.navigateToGoPremiumFilter(route)
    }

    /**
     * Passes the cached country list and the selected codes from preferences. The resulting event
     * goes to uiEvent.
     */
    private fun showSelectCountry() = currentState?.let {
        disposables.add(
            showSelectCountryUseCase
                .execute(countries = it.countries, countryCodes = it.preferences.countryCodes)
                .doOnSuccess(::pushUiEvent)
                .subscribe()
        )
    }

    /**
     * Gives the use case the change, the cached country list and the previous codes. It is skipped
     * when no state exists.
     */
    private fun changeCountry(changed: FiltersInteractionEvent.CountryChanged) = currentState?.let {
        disposables.add(
            changeCountryUseCase
                .execute(
                    countryChanged = changed,
                    countries = it.countries,
                    prevCodes = it.preferences.countryCodes
                )
                .subscribe()
        )
    }

    /**
     * Passes the cached cities and the selected city ids. The resulting event goes to uiEvent.
     */
    private fun showSelectCity() = currentState?.let {
        disposables.add(
            showSelectCityUseCase
                .execute(cities = it.cities, selectedCityIds = it.preferences.cityIds)
                .doOnSuccess(::pushUiEvent)
                .subscribe()
        )
    }

    /**
     * Unlike changeCountry, it has no currentState guard and passes only the change event. The log
     * line runs after the subscription is added.
     */
    private fun changeCity(changed: FiltersInteractionEvent.CityChanged) =
        disposables.add(
            changeCityUseCase
                .execute(cityChanged = changed)
                .subscribe()
        ).also { Timber.e("gei, filtersCityChange -> %s", changed.items.joinToString()) }

    private companion object {
        /**
         * Seconds without slider input before age or height is saved.
         */
        private const val DEBOUNCE_INTERVAL : Long = 2
        /**
         * Route strings passed to the navigator to say which premium filter was tapped.
         */
        private const val FILTER_HEIGHT_ROUTE = "filter_height"
        private const val FILTER_COUNTRY_ROUTE = "filter_country"
    }
}
