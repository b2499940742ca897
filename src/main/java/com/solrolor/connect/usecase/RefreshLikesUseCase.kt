/*
 * Reloads likes from the server and exposes only completion or error, dropping any loaded value.
 */
package com.solrolor.connect.usecase

import com.solrolor.data.managers.LikesManager

import io.reactivex.Completable

class RefreshLikesUseCase(
    private val likesManager: LikesManager,
) {

    fun execute(): Completable = likesManager.loadLikesFromServer().toCompletable()

}
