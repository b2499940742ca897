/*
 * Wraps each likes list emitted by the manager in a Result, passing errors and completion through
 * unchanged.
 */
package com.solrolor.connect.usecase

import com.solrolor.data.managers.LikesManager
import com.solrolor.sdk.v2.ShortUserProfile
import io.reactivex.Observable

class GetLikesUseCase(private val likesManager: LikesManager) {

    data class Result(val likes: List<ShortUserProfile>)

    fun execute(): Observable<Result> {
        return likesManager.likes().map { Result(it) }
    }
}
