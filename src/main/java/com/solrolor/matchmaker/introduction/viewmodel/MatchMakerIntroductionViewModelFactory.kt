/*
 * Lets a ViewModelProvider build MatchMakerIntroductionViewModel, which has constructor arguments.
 * The factory holds the five dependencies and passes them on unchanged. create ignores modelClass
 * and always returns the introduction view model.
 */
package com.solrolor.matchmaker.introduction.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solrolor.matchmaker.MatchMakerSettings
import com.solrolor.matchmaker.introduction.MatchMakerIntroductionNavigator
import com.solrolor.matchmaker.introduction.mapper.MatchMakerIntroductionViewStateMapper
import com.solrolor.matchmaker.introduction.model.MatchMakerIntroductionParams
import com.solrolor.matchmaker.introduction.reducer.MatchMakerIntroductionStateReducer

class MatchMakerIntroductionViewModelFactory(
    private val matchMakerIntroductionParams: MatchMakerIntroductionParams,
    private val matchMakerIntroductionStateReducer: MatchMakerIntroductionStateReducer,
    private val matchMakerIntroductionViewStateMapper: MatchMakerIntroductionViewStateMapper,
    private val matchMakerIntroductionNavigator: MatchMakerIntroductionNavigator,
    private val matchMakerSettings: MatchMakerSettings
) : ViewModelProvider.Factory {

    /**
     * Because of erasure, the cast to T is unchecked. A request for any other class is not caught
     * here and only fails where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return MatchMakerIntroductionViewModel(
            matchMakerIntroductionParams,
            matchMakerIntroductionStateReducer,
            matchMakerIntroductionViewStateMapper,
            matchMakerIntroductionNavigator,
            matchMakerSettings
        ) as T
    }
}
