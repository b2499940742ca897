/*
 * Wraps each list emitted by the likes manager in a Result, producing one Result per emission.
 */
package com.solrolor.connect.usecase

import com.solrolor.data.managers.LikesMeManager

import io.reactivex.Observable

class GetLikesMeUseCase(
        private val likesMeManager: LikesMeManager
) {

    fun execute(): Observable<Result> {

        return likesMeManager.likes().map { Result(it) }
    }

    data class Result(val list: List<LikesItemBase>)
}
