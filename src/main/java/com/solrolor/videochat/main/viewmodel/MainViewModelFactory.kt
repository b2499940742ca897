/*
 * Builds MainViewModel instances for the lifecycle ViewModelProvider from the four dependencies
 * held at construction.
 */
package com.solrolor.videochat.main.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solrolor.videochat.main.Main
import com.solrolor.videochat.main.common.MainViewStateReducer
import com.solrolor.videochat.main.interactor.GenderPreferenceSelectedInteractor
import com.solrolor.videochat.main.interactor.RegionPreferenceSelectedInteractor

class MainViewModelFactory(
        private val params: Main.Params,
        private val reducer: MainViewStateReducer,
        private val genderPreferenceSelectedInteractor: GenderPreferenceSelectedInteractor,
        private val regionPreferenceSelectedInteractor: RegionPreferenceSelectedInteractor
) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted: each call returns a new MainViewModel sharing the same params,
     * reducer and interactors, cast unchecked to whatever T the caller asked for.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return MainViewModel(params, reducer, genderPreferenceSelectedInteractor, regionPreferenceSelectedInteractor) as T
    }

}
