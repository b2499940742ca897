/*
 * Turns a like deeplink into a swipe. The profile with the deeplink id is fetched over Thrift on
 * the io scheduler. When the response reports success, its profile is copied into a MatchItem and
 * passed to MatchListManager.likeUser on the main thread. Disposing the caller's
 * CompositeDisposable cancels a pending fetch.
 */
package com.solrolor.deeplink.handler

import com.solrolor.SchedulerProvider
import com.solrolor.activity.MainActivity
import com.solrolor.api.ThriftConnector
import com.solrolor.data.managers.MatchListManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.model.MatchItem
import com.solrolor.deeplink.Deeplink
import com.solrolor.sdk.v2.FullUserProfile
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class LikeDeeplink(
    private val profileManager: ProfileManager,
    private val matchListManager: MatchListManager,
    private val thriftConnector: ThriftConnector,
    private val schedulerProvider: SchedulerProvider
) {

    fun handle(deeplink: Deeplink.Like, mainActivity: MainActivity, disposable: CompositeDisposable) {
        disposable.add(
            profile(deeplink.id)
                .filter { it.success }
                .map { it.fullUserProfile }
                .observeOn(schedulerProvider.main())
                .subscribeOn(schedulerProvider.io())
                .doOnSuccess { likeProfile(it) }
                .subscribe({ }, { })
        )
    }

    private fun profile(id: String): Single<ThriftConnector.FullUserProfileResponse> =
        thriftConnector.profileRx(profileManager.token, id.toLong(), null, null)

    private fun likeProfile(profile: FullUserProfile) {
        val matchItem = MatchItem()
        matchItem.userId = profile.userId.toLong()
        matchItem.swipeToken = profile.swipeToken
        matchItem.sendSwipeImmediately = profile.sendSwipeImmediately
        matchListManager.likeUser(matchItem, true)
    }
}
