/*
 * Builds a likes item from the latest likes whenever either the premium status stream or the likes
 * stream emits. combineLatest emits nothing until both have emitted at least once. The combined
 * Boolean is ignored. The mapper instead reads the current premium status synchronously, so a
 * status change re-maps the latest likes.
 */
package com.solrolor.connect.usecase

import com.solrolor.connect.mapper.LikesMapper
import com.solrolor.connect.model.item.LikesItem
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.sdk.v2.ShortUserProfile
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class GetLikeForSubscriptionUseEvent(private val subscriptionManager: SubscriptionManager,
                                     private val likesMapper: LikesMapper,
                                     private val getLikesUseCase: GetLikesUseCase) {

    data class Result(val likesItem: LikesItem)

    fun execute(): Observable<Result> {
        return likesForSubscription()
                .map { likesMapper.map(it, subscriptionManager.hasValidPremiumSubscription()) }
                .map { Result(it) }
    }

    private fun likesForSubscription(): Observable<List<ShortUserProfile>> {
        return Observable.combineLatest(subscriptionManager.hasValidPremiumSubscriptionRx(),
                getLikesUseCase.execute(),
                BiFunction<Boolean, GetLikesUseCase.Result, List<ShortUserProfile>> { _, result -> result.likes })
    }
}
