/*
 * Keeps the latest like-sent state: it starts as not sent, likeSent records a match, and each
 * subscriber first receives the current state.
 */
package com.solrolor.videochat.sendlike.repository

import io.reactivex.Observable
import io.reactivex.processors.BehaviorProcessor

class LikeRepository {
    data class LikeSent(
        val sent: Boolean,
        val matchId: String? = null
    )

    private val likeSentToMatch: BehaviorProcessor<LikeSent> =
        BehaviorProcessor.create()

    init {
        likeSentToMatch.onNext(LikeSent(false))
    }

    fun likeSent(matchId: String) {
        likeSentToMatch.onNext(
            LikeSent(true, matchId)
        )
    }

    /**
     * Repeated likeSent calls with the same matchId produce equal LikeSent values, so only the
     * first of them is emitted.
     */
    fun likeSentToMatch(): Observable<LikeSent> =
        likeSentToMatch.toObservable()
            .distinctUntilChanged()
}
