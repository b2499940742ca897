/*
 * Adds nothing to the base view model and only hands it the background params and the reducer that
 * produces its view states.
 */
package com.solrolor.videochat.background.viewmodel

import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.videochat.background.Background
import com.solrolor.videochat.background.common.BackgroundViewStateReducer

class BackgroundViewModel(
    params: Background.Params,
    reducer: BackgroundViewStateReducer
) : SolrolorArchitecture.Impl.ViewModel(params, reducer)
