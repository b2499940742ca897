/*
 * Lets ViewModelProvider build a ChatViewModel, which needs constructor arguments the default
 * factory cannot supply. It only stores the params, reducer and six interactors and passes them on
 * unchanged, in constructor order, on each create call.
 */
package com.solrolor.videochat.chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solrolor.videochat.chat.Chat
import com.solrolor.videochat.chat.common.ChatViewStateReducer
import com.solrolor.videochat.chat.interactor.BackClickInteractor
import com.solrolor.videochat.chat.interactor.DisableAudioClickInteractor
import com.solrolor.videochat.chat.interactor.EnableAudioClickInteractor
import com.solrolor.videochat.chat.interactor.LikeClickInteractor
import com.solrolor.videochat.chat.interactor.ProfileSwipeInteractor
import com.solrolor.videochat.chat.interactor.ReportClickInteractor

class ChatViewModelFactory constructor(
    private val params: Chat.Params,
    private val reducer: ChatViewStateReducer,
    private val backClickInteractor: BackClickInteractor,
    private val reportClickInteractor: ReportClickInteractor,
    private val disableAudioClickInteractor: DisableAudioClickInteractor,
    private val enableAudioClickInteractor: EnableAudioClickInteractor,
    private val likeClickInteractor: LikeClickInteractor,
    private val profileSwipeInteractor: ProfileSwipeInteractor
) : ViewModelProvider.Factory {
    /**
     * Returns a ChatViewModel whatever modelClass is, cast unchecked to T, so request only
     * ChatViewModel from this factory; the provider calls create only when its owner has no
     * instance yet.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        ChatViewModel(params, reducer, backClickInteractor, reportClickInteractor, disableAudioClickInteractor, enableAudioClickInteractor, likeClickInteractor, profileSwipeInteractor) as T
}
