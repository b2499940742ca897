package com.solrolor.videochat.chat.repository

import io.reactivex.Observable
import io.reactivex.processors.BehaviorProcessor

/**
 * To keep track of when the countdown animation is playing.
 */
class CountdownAnimationRepository {

    /**
     * There is no initial value, so subscribers receive nothing until setAnimating is first
     * called.
     */
    private val isAnimating = BehaviorProcessor.create<Boolean>()

    fun isAnimating(): Observable<Boolean> =
            isAnimating.toObservable().distinctUntilChanged()

    fun setAnimating(animating: Boolean) {
        isAnimating.onNext(animating)
    }
}
