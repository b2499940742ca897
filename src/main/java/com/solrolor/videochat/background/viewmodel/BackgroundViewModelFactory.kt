/*
 * Builds a BackgroundViewModel from the params and reducer given at construction, whatever class
 * is requested.
 */
package com.solrolor.videochat.background.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solrolor.videochat.background.Background
import com.solrolor.videochat.background.common.BackgroundViewStateReducer

class BackgroundViewModelFactory(
    private val params: Background.Params,
    private val reducer: BackgroundViewStateReducer
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // The cast is unchecked, so asking for any other class still gets a BackgroundViewModel
        // and fails only where the caller uses it as that class.
        @Suppress("UNCHECKED_CAST")
        return BackgroundViewModel(
            params = params,
            reducer = reducer
        ) as T
    }
}
