package com.solrolor.videochat.searchmatch.di

import androidx.lifecycle.ViewModelProviders
import com.solrolor.videochat.searchmatch.SearchMatch
import com.solrolor.videochat.searchmatch.ui.SearchMatchFragment
import com.solrolor.videochat.searchmatch.viewmodel.SearchMatchViewModel
import com.solrolor.videochat.searchmatch.viewmodel.SearchMatchViewModelFactory
import io.reactivex.disposables.CompositeDisposable

class SearchMatchModule(private val params: SearchMatch.Params, private val searchMatchFragment: SearchMatchFragment) {

    fun providesParams(): SearchMatch.Params {
        return params
    }

    fun providesDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    fun providesSearchMatchFragment(): SearchMatchFragment {
        return searchMatchFragment
    }

    fun providesSearchMatchViewModel(searchMatchViewModelFactory: SearchMatchViewModelFactory): SearchMatchViewModel {
        return ViewModelProviders.of(searchMatchFragment, searchMatchViewModelFactory)[SearchMatchViewModel::class.java]
    }
}
