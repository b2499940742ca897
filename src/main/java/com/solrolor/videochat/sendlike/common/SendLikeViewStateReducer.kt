/*
 * Streams the send-like view state. Each sent flag emitted by the like repository is combined with
 * the last chat's match and mapped to a view state. Work is subscribed on the io scheduler, and
 * states are delivered on the main one.
 */
package com.solrolor.videochat.sendlike.common

import com.solrolor.SchedulerProvider
import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.videochat.VideoChatManager
import com.solrolor.videochat.model.VideoChat
import com.solrolor.videochat.sendlike.SendLike
import com.solrolor.videochat.sendlike.repository.LikeRepository
import io.reactivex.Observable
import timber.log.Timber

class SendLikeViewStateReducer(
    private val videoChatManager: VideoChatManager,
    private val likeRepository: LikeRepository,
    private val sendLikeViewStateMapper: SendLikeViewStateMapper,
    private val schedulerProvider: SchedulerProvider
) : SolrolorArchitecture.Reducer<SendLike.Params, SendLike.ViewState> {

    override fun reduce(params: SendLike.Params): Observable<SendLike.ViewState> =
        hasSentLike()
            .map { sendLikeViewStateMapper.map(match(), it) }
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
            .doOnNext { Timber.e("jdoe, videoChat state send viewState: %s", it) }


    /**
     * Keeps only the sent field of each repository emission; true selects the second screen in the
     * mapper.
     */
    private fun hasSentLike(): Observable<Boolean> =
        likeRepository.likeSentToMatch()
            .doOnNext { Timber.e("jdoe, videoChat state send hasSentLike1: %s", it) }
            .map { it.sent }
            .doOnNext { Timber.e("jdoe, videoChat state send hasSentLike2: %s", it) }


    /**
     * Yields null when there is no last chat or it has no match.
     */
    private fun match(): VideoChat.BackendItem.Match? = videoChatManager.lastChat?.match
}
