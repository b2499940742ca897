/*
 * Keeps the current user's list of likes in a BehaviorProcessor and loads it from the server. It
 * loads once on creation, and again each time the bus delivers a LikeUsersResponse. Observers of
 * likes() get the latest list at once, and then every later one.
 */
package com.solrolor.data.managers

import com.solrolor.api.ThriftConnector
import com.solrolor.bus.BusProvider
import com.solrolor.sdk.v2.ShortUserProfile
import com.squareup.otto.Subscribe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

class LikesManager(private val thriftConnector: ThriftConnector, private val profileManager: ProfileManager, busProvider: BusProvider) {

    private val likesProcessor: BehaviorProcessor<List<ShortUserProfile>> = BehaviorProcessor.create()

    init {
        busProvider.register(this)
        // The empty list means subscribers get a value straight away, before the first server
        // response arrives.
        likesProcessor.onNext(ArrayList())
        loadRemote()
    }

    fun likes(): Observable<List<ShortUserProfile>> = likesProcessor.toObservable()

    private fun loadRemote() {
        // Both handlers are empty, so a failed request is ignored and the last pushed list stays
        // current.
        loadLikesFromServer().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({ }, { })
    }

    fun loadLikesFromServer(): Single<ThriftConnector.LikesResponse> {
        // doOnSuccess sits upstream of any observeOn. Every caller that subscribes to this Single
        // pushes the result, and the push runs on the thread the request emits on.
        return thriftConnector.likesRx(profileManager.getToken(), 100, System.currentTimeMillis()).doOnSuccess { likesResponse -> pushLikes(likesResponse.likes) }
    }

    private fun pushLikes(likes: List<ShortUserProfile>) {
        likesProcessor.onNext(likes)
    }

    @Subscribe
    fun onLikeUsersResponse(likeUsersResponse: ThriftConnector.LikeUsersResponse) {
        loadRemote()
    }
}
