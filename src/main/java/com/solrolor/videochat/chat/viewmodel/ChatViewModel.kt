/*
 * Turns chat-screen interactions into work done by one interactor per interaction type. The
 * constructor hands params and reducer to the base ViewModel and keeps the six interactors;
 * interaction picks one by the interaction's runtime type, starts its stream with an empty
 * subscribe, and passes the resulting Disposable to the inherited execute.
 */
package com.solrolor.videochat.chat.viewmodel

import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.videochat.chat.Chat
import com.solrolor.videochat.chat.common.ChatViewStateReducer
import com.solrolor.videochat.chat.interactor.BackClickInteractor
import com.solrolor.videochat.chat.interactor.DisableAudioClickInteractor
import com.solrolor.videochat.chat.interactor.EnableAudioClickInteractor
import com.solrolor.videochat.chat.interactor.LikeClickInteractor
import com.solrolor.videochat.chat.interactor.ProfileSwipeInteractor
import com.solrolor.videochat.chat.interactor.ReportClickInteractor

class ChatViewModel constructor(
    params: Chat.Params,
    reducer: ChatViewStateReducer,
    private val backClickInteractor: BackClickInteractor,
    private val reportClickInteractor: ReportClickInteractor,
    private val disableAudioClickInteractor: DisableAudioClickInteractor,
    private val enableAudioClickInteractor: EnableAudioClickInteractor,
    private val likeClickInteractor: LikeClickInteractor,
    private val profileSwipeInteractor: ProfileSwipeInteractor
) : SolrolorArchitecture.Impl.ViewModel(params, reducer) {

    /**
     * Each call starts a fresh subscription, so repeated clicks of the same kind run the matching
     * interactor again every time.
     */
    fun interaction(interaction: Chat.Interaction) {
        when (interaction) {
            is Chat.Interaction.BackClick -> {
                // The empty subscribe starts the interactor's stream and ignores every item it
                // emits, so any visible effect must come from the interactor itself.
                val disposable = backClickInteractor.execute(interaction)
                    .subscribe()
                // Passing the Disposable to execute leaves its lifetime to the base ViewModel
                // instead of dropping the only handle to the stream here.
                execute(disposable)
            }
            is Chat.Interaction.ReportClick -> {
                val disposable = reportClickInteractor.execute(interaction)
                    .subscribe()
                execute(disposable)
            }
            is Chat.Interaction.DisableAudioClick -> {
                val disposable = disableAudioClickInteractor.execute(interaction)
                    .subscribe()
                execute(disposable)
            }
            is Chat.Interaction.EnableAudioClick -> {
                val disposable = enableAudioClickInteractor.execute(interaction)
                    .subscribe()
                execute(disposable)
            }
            is Chat.Interaction.LikeClick -> {
                val disposable = likeClickInteractor.execute(interaction)
                    .subscribe()
                execute(disposable)
            }
            is Chat.Interaction.ProfileSwipe -> {
                val disposable = profileSwipeInteractor.execute(interaction)
                    .subscribe()
                execute(disposable)
            }
            else -> TODO("not yet imeplemented")
        }
    }
}
