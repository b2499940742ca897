/*
 * Turns a like click into a Completable that sends the like through the repository only when
 * subscribed. Completion and errors are both logged, and doOnError still passes any error on to
 * the subscriber.
 */
package com.solrolor.videochat.chat.interactor

import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.videochat.chat.Chat
import com.solrolor.videochat.chat.repository.LikeRepository
import io.reactivex.Completable
import timber.log.Timber

class LikeClickInteractor(
    private val likeRepository: LikeRepository
) : SolrolorArchitecture.Interactor<Chat.Interaction.LikeClick> {
    override fun execute(input: Chat.Interaction.LikeClick): Completable {
        return Completable.fromAction { likeRepository.sendLike() }
            .doOnComplete { Timber.e("gei, like inteeraction compellte") }
            .doOnError { Timber.e(it, "gei, like inteeraction onError: %s", it) }
    }
}
