/*
 * Sends a like for the current match through the video chat manager and also records it with the
 * match list manager. Whether a like was sent is exposed as a stream that starts at false.
 */
package com.solrolor.videochat.chat.repository

import com.solrolor.data.managers.MatchListManager
import com.solrolor.data.managers.model.MatchItem
import com.solrolor.videochat.VideoChatManager

import io.reactivex.Observable
import io.reactivex.processors.BehaviorProcessor

class LikeRepository(
        private val videoChatManager: VideoChatManager,
        private val matchListManager: MatchListManager
) {
    private val hasSentLikeProcessor = BehaviorProcessor.create<Boolean>()

    init {
        push(false)
    }

    private fun push(hasSentLike: Boolean) {
        hasSentLikeProcessor.onNext(hasSentLike)
    }

    fun hasSentLike(): Observable<Boolean> {
        return hasSentLikeProcessor.toObservable().distinctUntilChanged()
    }

    fun sendLike() {
        // This call runs even when there is no last chat or match; the match list call and the
        // flag need a match.
        videoChatManager.like()
        videoChatManager.lastChat?.let { chat ->
            chat.match?.let { match ->
                val matchItem = MatchItem().apply {
                    userId = match.id.toLong()
                    swipeToken = match.swipeToken
                }
                matchListManager.likeUser(matchItem, true)
                // The flag is never pushed back to false, and repeated likes emit only once
                // because of distinctUntilChanged.
                push(true)
            }
        }
    }
}
