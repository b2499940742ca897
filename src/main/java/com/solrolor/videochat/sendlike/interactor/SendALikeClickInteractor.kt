/*
 * Handles the send-a-like click by liking the match from the last video chat, recording the like
 * in the repository and reporting it. With no match it does nothing but still completes.
 */
package com.solrolor.videochat.sendlike.interactor

import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.data.managers.MatchListManager
import com.solrolor.data.managers.model.MatchItem
import com.solrolor.videochat.VideoChatManager
import com.solrolor.videochat.model.VideoChat
import com.solrolor.videochat.sendlike.SendLike
import com.solrolor.videochat.sendlike.common.SendLikeReporter
import com.solrolor.videochat.sendlike.repository.LikeRepository
import io.reactivex.Completable

class SendALikeClickInteractor(
    private val matchListManager: MatchListManager,
    private val videoChatManager: VideoChatManager,
    private val likeRepository: LikeRepository,
    private val sendLikeReporter: SendLikeReporter
) : SolrolorArchitecture.Interactor<SendLike.Interaction.SendALikeClick> {

    private fun match(): VideoChat.BackendItem.Match? {
        // Returns null when there is no last chat.
        return videoChatManager.lastChat?.match
    }

    override fun execute(input: SendLike.Interaction.SendALikeClick): Completable {
        return Completable.create { completable ->
            match()?.let { match ->
                val matchItem = MatchItem()
                matchItem.userId = match.id.toLong()
                matchItem.swipeToken = match.swipeToken
                // The like, the repository record and the report run in this order on the
                // subscribing thread. An exception from any of them becomes the Completable's
                // error, and the later steps don't run.
                matchListManager.likeUser(matchItem)
                likeRepository.likeSent(match.id)
                sendLikeReporter.reportLike(match.id)
            }
            // Completes whether or not a match existed, so callers can't tell that a like was
            // skipped.
            completable.onComplete()
        }
    }
}
