/*
 * Supplies the background screen's dependencies from the fragment and params given at
 * construction. Each providesDisposable call returns a new CompositeDisposable.
 */
package com.solrolor.videochat.background.di

import androidx.lifecycle.ViewModelProviders
import com.solrolor.videochat.background.Background
import com.solrolor.videochat.background.ui.BackgroundFragment
import com.solrolor.videochat.background.viewmodel.BackgroundViewModel
import com.solrolor.videochat.background.viewmodel.BackgroundViewModelFactory
import io.reactivex.disposables.CompositeDisposable

class BackgroundModule(
    private val backgroundFragment: BackgroundFragment,
    private val params: Background.Params
) {
    fun providesParams() = params

    fun providesDisposable() = CompositeDisposable()

    fun providesBackgroundFragment() = backgroundFragment

    /**
     * The view model is scoped to the fragment through ViewModelProviders, so repeat calls return
     * the same BackgroundViewModel while that fragment lives.
     */
    fun providesBackgroundViewModel(backgroundViewModelFactory: BackgroundViewModelFactory) =
        ViewModelProviders.of(backgroundFragment, backgroundViewModelFactory)
            .get(BackgroundViewModel::class.java)

}
