/*
 * Supplies the send-like screen's dependencies from the fragment and params it was built with.
 * Each provider returns those constructor values, except the disposable, which is a new instance
 * on every call.
 */
package com.solrolor.videochat.sendlike.di

import androidx.lifecycle.ViewModelProviders
import com.solrolor.videochat.sendlike.SendLike
import com.solrolor.videochat.sendlike.ui.SendLikeFragment
import com.solrolor.videochat.sendlike.viewmodel.SendLikeViewModel
import com.solrolor.videochat.sendlike.viewmodel.SendLikeViewModelFactory
import io.reactivex.disposables.CompositeDisposable

class SendLikeModule(
    private val sendLikeFragment: SendLikeFragment,
    private val params: SendLike.Params
) {

    fun providesParams(): SendLike.Params = params

    fun providesDisposable() = CompositeDisposable()

    fun providesSendLikeFragment() = sendLikeFragment

    /**
     * The view model is scoped to the fragment through the given factory, so repeated calls for
     * the same live fragment return the same instance.
     */
    fun providesSendLikeViewModel(sendLikeViewModelFactory: SendLikeViewModelFactory): SendLikeViewModel =
        ViewModelProviders.of(sendLikeFragment, sendLikeViewModelFactory).get(SendLikeViewModel::class.java)
}
