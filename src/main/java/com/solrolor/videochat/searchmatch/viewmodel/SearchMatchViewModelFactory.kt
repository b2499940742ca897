/*
 * Supplies Android's ViewModelProvider with a SearchMatchViewModel built from dependencies
 * captured when the factory is constructed. create ignores the requested modelClass and always
 * builds a new SearchMatchViewModel cast to T. Every view model it creates therefore shares the
 * same params, reducer and interactor instances.
 */
package com.solrolor.videochat.searchmatch.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solrolor.videochat.searchmatch.SearchMatch
import com.solrolor.videochat.searchmatch.common.SearchMatchViewStateReducer
import com.solrolor.videochat.searchmatch.interactor.BackClickInteractor
import com.solrolor.videochat.searchmatch.interactor.GenderClickInteractor
import com.solrolor.videochat.searchmatch.interactor.RegionClickInteractor
import com.solrolor.videochat.searchmatch.interactor.SkipClickInteractor
import com.solrolor.videochat.searchmatch.interactor.StartClickInteractor
import com.solrolor.videochat.searchmatch.interactor.TryAgainClickInteractor

/**
 * Every constructor argument is forwarded unchanged to the view model.
 */
class SearchMatchViewModelFactory(
    private val params: SearchMatch.Params,
    private val reducer: SearchMatchViewStateReducer,
    private val backClickInteractor: BackClickInteractor,
    private val genderClickInteractor: GenderClickInteractor,
    private val regionClickInteractor: RegionClickInteractor,
    private val skipClickInteractor: SkipClickInteractor,
    private val startClickInteractor: StartClickInteractor,
    private val tryAgainClickInteractor: TryAgainClickInteractor
) : ViewModelProvider.Factory {

    /**
     * Because T is erased, the cast is not checked here. A request for a class that
     * SearchMatchViewModel does not satisfy fails only later, where the result is used as that
     * class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        SearchMatchViewModel(
            params = params,
            reducer = reducer,
            backClickInteractor = backClickInteractor,
            genderClickInteractor = genderClickInteractor,
            regionClickInteractor = regionClickInteractor,
            skipClickInteractor = skipClickInteractor,
            startClickInteractor = startClickInteractor,
            tryAgainClickInteractor = tryAgainClickInteractor
        ) as T
}
