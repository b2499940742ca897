/*
 * Streams the likes-me list mapped for display, re-emitting when either the premium-subscription
 * state or the likes list changes.
 */
package com.solrolor.connect.usecase

import com.solrolor.connect.mapper.LikesMapper
import com.solrolor.connect.model.item.LikesItem
import com.solrolor.data.managers.SubscriptionManager
import io.reactivex.Observable

class GetLikesMeForSubscriptionUseEvent(
    private val subscriptionManager: SubscriptionManager,
    private val likesMapper: LikesMapper,
    private val getLikesMeUseCase: GetLikesMeUseCase
) {

    fun execute(): Observable<Result> {
        return likesForSubscription()
            .map { likes ->
                likesMapper.map(likes, subscriptionManager.hasValidPremiumSubscription())
            }
            .map { likes ->
                Result(likes)
            }
    }

    private fun likesForSubscription() =
        Observable.combineLatest(
            subscriptionManager.hasValidPremiumSubscriptionRx(),
            getLikesMeUseCase.execute(),
            { _, result -> result.list }
        )

    data class Result(
        val likesItem: LikesItem
    )
}
