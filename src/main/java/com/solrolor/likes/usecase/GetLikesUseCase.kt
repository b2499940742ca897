/*
 * Turns each emission from the likes manager into a mapped list of Like values wrapped in a
 * Result.
 */
package com.solrolor.likes.usecase

import com.solrolor.data.managers.LikesManager
import com.solrolor.likes.LikesMapper
import com.solrolor.likes.model.Like
import io.reactivex.Observable

class GetLikesUseCase (
    private val likesManager: LikesManager,
    private val likesMapper: LikesMapper) {

    fun execute(): Observable<Result> {
        // The mapping runs on every emission, so each new list from the manager yields a new
        // Result; Rx errors pass downstream unchanged.
        return likesManager.likes().map { likesMapper.map(it) }.map { Result(it)}
    }

    data class Result(val likes: List<Like>)
}
