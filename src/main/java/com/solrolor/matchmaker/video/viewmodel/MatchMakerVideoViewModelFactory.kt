package com.solrolor.matchmaker.video.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solrolor.matchmaker.video.model.MatchMakerVideoParams

/**
 * Builds the view model from the params. modelClass is ignored: this view model is always
 * returned.
 */
class MatchMakerVideoViewModelFactory(
    private val matchMakerVideoParams: MatchMakerVideoParams
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MatchMakerVideoViewModel(matchMakerVideoParams) as T
    }
}
