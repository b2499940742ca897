/*
 * Holds everything AllowAccessViewModel needs and builds it when a ViewModelProvider asks for one.
 */
package com.solrolor.videochat.allowaccess.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solrolor.videochat.allowaccess.AllowAccess
import com.solrolor.videochat.allowaccess.common.AllowAccessViewStateReducer
import com.solrolor.videochat.allowaccess.interactor.AllowAllClickInteractor
import com.solrolor.videochat.allowaccess.interactor.BackClickInteractor

class AllowAccessViewModelFactory(private val params: AllowAccess.Params,
                                  private val reducer: AllowAccessViewStateReducer,
                                  private val backClickInteractor: BackClickInteractor,
                                  private val allowAllClickInteractor: AllowAllClickInteractor) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AllowAccessViewModel(params, reducer, backClickInteractor, allowAllClickInteractor) as T
    }
}
