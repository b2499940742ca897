/*
 * Collects the photo values of an Instagram model into a Result list.
 */
package com.solrolor.myprofile.usecase

import com.solrolor.ig.model.InstagramModel

import io.reactivex.Observable
import io.reactivex.Single

class GetInstagramPhotoListUseCase {
    data class Result(val list: List<String>)

    fun execute(instagramModel: InstagramModel): Single<Result> {
        /**
         * Order is kept. An empty photos list yields a Result with an empty list.
         */
        return Observable.fromIterable(instagramModel.photos)
                .map { it.photo }
                .toList()
                .map { Result(it) }
    }
}
