/*
 * Holds the fragment and params it was built with and hands them out, together with a fresh
 * disposable container and a view model tied to that fragment.
 */
package com.solrolor.interest.phoenix.di

import androidx.lifecycle.ViewModelProviders
import com.solrolor.interest.phoenix.Interest
import com.solrolor.interest.phoenix.ui.InterestFragment
import com.solrolor.interest.phoenix.viewmodel.InterestViewModel
import com.solrolor.interest.phoenix.viewmodel.InterestViewModelFactory
import io.reactivex.disposables.CompositeDisposable

class InterestModule(
    private val interestFragment: InterestFragment,
    private val interestParams: Interest.Params
    ) {

    fun providesInterestFragment(): InterestFragment {
        return interestFragment
    }

    fun providesParams(): Interest.Params {
        return interestParams
    }

    /**
     * Each call creates a new CompositeDisposable; nothing is cached here.
     */
    fun providesDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    /**
     * ViewModelProviders stores the view model in the fragment's ViewModelStore, so later calls
     * for the same fragment return the existing instance instead of building a new one with the
     * factory.
     */
    fun providesInterestViewModel(interestViewModelFactory: InterestViewModelFactory): InterestViewModel {
        return ViewModelProviders.of(interestFragment, interestViewModelFactory).get(InterestViewModel::class.java)
    }
}
