/*
 * Keeps the latest list of user actions from the server in a BehaviorProcessor, so each subscriber
 * gets the current list at once and then every later update. Construction seeds an empty list and
 * starts a background fetch. Each successful response from loadLikesFromServer replaces the whole
 * list rather than merging into it.
 */
package com.solrolor.data.managers

import com.solrolor.api.ThriftConnector
import com.solrolor.sdk.v2.UserAction
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

class LikesMeManager(
    private val thriftConnector: ThriftConnector,
    private val profileManager: ProfileManager
) {
    private val likesMeProcessor = BehaviorProcessor.create<List<UserAction>>()

    init {
        // Seeding before the fetch means observers see an empty list, never nothing, until the
        // first response arrives.
        likesMeProcessor.onNext(ArrayList())
        loadRemote()
    }

    fun likes(): Observable<List<UserAction>> {
        return likesMeProcessor.toObservable()
    }

    private fun loadRemote() {
        loadLikesFromServer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { })
    }

    /**
     * The push runs only when the returned Single is subscribed, so the caller owns that
     * subscription and its scheduling.
     */
    fun loadLikesFromServer(): Single<ThriftConnector.UserActionHistoryResponse> {
        return thriftConnector.getUserActionHistoryRx(profileManager.token).doOnSuccess { response ->
            val list = response.list
            pushLikes(list)
        }
    }

    private fun pushLikes(list: List<UserAction>) {
        likesMeProcessor.onNext(list)
    }
}
