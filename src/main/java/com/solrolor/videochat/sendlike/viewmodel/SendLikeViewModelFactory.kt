/*
 * Creates SendLikeViewModel for Android's ViewModelProvider from dependencies given once to the
 * factory. As a result, every view model it creates receives the same params, reducer and
 * interactor instances.
 */
package com.solrolor.videochat.sendlike.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solrolor.videochat.sendlike.SendLike
import com.solrolor.videochat.sendlike.common.SendLikeViewStateReducer
import com.solrolor.videochat.sendlike.interactor.DoNotRemindMeClickInteractor
import com.solrolor.videochat.sendlike.interactor.SendALikeClickInteractor
import com.solrolor.videochat.sendlike.interactor.SkipClickInteractor

class SendLikeViewModelFactory(
    private val params: SendLike.Params,
    private val reducer: SendLikeViewStateReducer,
    private val skipClickInteractor: SkipClickInteractor,
    private val sendALikeClickInteractor: SendALikeClickInteractor,
    private val doNotRemindMeClickInteractor: DoNotRemindMeClickInteractor
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and the result is cast to T without a check, so callers must only
     * request SendLikeViewModel. Asking for any other class fails with a ClassCastException at the
     * point where the result is used.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        SendLikeViewModel(
            params = params,
            reducer = reducer,
            skipClickInteractor = skipClickInteractor,
            sendALikeClickInteractor = sendALikeClickInteractor,
            doNotRemindMeClickInteractor = doNotRemindMeClickInteractor
        ) as T
}
