/*
 * Routes each screen interaction to its own interactor and starts that interactor's work. The
 * interactor's stream is subscribed with no callbacks, and the resulting Disposable goes to the
 * inherited execute. params and the reducer pass straight through to the base ViewModel.
 */
package com.solrolor.videochat.sendlike.viewmodel

import com.solrolor.base.architecture.SolrolorArchitecture.Impl.ViewModel
import com.solrolor.videochat.sendlike.SendLike
import com.solrolor.videochat.sendlike.common.SendLikeViewStateReducer
import com.solrolor.videochat.sendlike.interactor.DoNotRemindMeClickInteractor
import com.solrolor.videochat.sendlike.interactor.SendALikeClickInteractor
import com.solrolor.videochat.sendlike.interactor.SkipClickInteractor

class SendLikeViewModel(
    params: SendLike.Params,
    reducer: SendLikeViewStateReducer,
    private val skipClickInteractor: SkipClickInteractor,
    private val sendALikeClickInteractor: SendALikeClickInteractor,
    private val doNotRemindMeClickInteractor: DoNotRemindMeClickInteractor
) : ViewModel(
    params = params,
    reducer = reducer
) {
    fun interaction(interaction: SendLike.Interaction) {
        when (interaction) {
            is SendLike.Interaction.SkipClick -> {
                // Subscribing here starts the work at once. Because no error callback is given, an
                // error from the stream goes to RxJava's global error handler.
                skipClickInteractor.execute(interaction)
                    .subscribe()
                    .also { execute(it) }
            }
            is SendLike.Interaction.SendALikeClick -> {
                sendALikeClickInteractor.execute(interaction)
                    .subscribe()
                    .also { execute(it) }
            }
            is SendLike.Interaction.DoNotRemindMeClick -> {
                doNotRemindMeClickInteractor.execute(interaction)
                    .subscribe()
                    .also { execute(it) }
            }
        }
    }
}
