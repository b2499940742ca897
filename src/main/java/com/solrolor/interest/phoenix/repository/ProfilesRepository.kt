/*
 * Keeps two interest lists loaded from the API and republishes whichever list was loaded last
 * through one shared stream. Each load pushes its result into a processor for its own type and
 * also into dataProcessor, so data() subscribers get either UserAction or ShortUserProfile lists,
 * depending on which load succeeded most recently. An empty list is pushed at construction, so
 * subscribers and position lookups have a value from the start.
 */
package com.solrolor.interest.phoenix.repository

import com.solrolor.api.ThriftConnector
import com.solrolor.data.managers.ProfileManager
import com.solrolor.interest.phoenix.ui.profiles.InterestTab
import com.solrolor.sdk.v2.ShortUserProfile
import com.solrolor.sdk.v2.UserAction
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.processors.BehaviorProcessor

class ProfilesRepository(
    private val profileManager: ProfileManager,
    private val thriftConnector: ThriftConnector
) {

    private val profilesProcessor = BehaviorProcessor.create<List<UserAction>>()
    private val likesProcessor = BehaviorProcessor.create<List<ShortUserProfile>>()
    /**
     * Typed as List<Any> because it carries both element types, so consumers must check what each
     * element is.
     */
    private val dataProcessor = BehaviorProcessor.create<List<Any>>()

    var selectedTab: InterestTab = InterestTab.WHO_LIKES_YOU

    init {
        pushProfiles(emptyList())
    }

    private fun pushProfiles(data: List<UserAction>) {
        profilesProcessor.onNext(data)
        dataProcessor.onNext(data)
    }

    private fun pushLikes(data: List<ShortUserProfile>) {
        likesProcessor.onNext(data)
        dataProcessor.onNext(data)
    }

    fun data(): Observable<List<Any>> {
        return dataProcessor.toObservable()
    }

    /**
     * Indexes into the latest combined emission, so the same position can give a UserAction or a
     * ShortUserProfile depending on which load finished last.
     */
    fun profilesAtPosition(pos: Int): Any? {
        return dataProcessor.value?.get(pos)
    }

    fun loadUserActions(): Completable {
        // An unsuccessful response or a null list completes without pushing, so subscribers keep
        // the previous list, while an error from the call itself reaches the caller as the
        // Completable's error.
        return thriftConnector.getUserActionHistoryRx(profileManager.token)
            .doOnSuccess { response ->
                if (response.isSuccessful) {
                    val actions = response.list
                    if (actions != null) {
                        pushProfiles(actions)
                    }
                }
            }.flatMapCompletable { Completable.complete() }
    }

    fun loadLikes(): Completable {
        // Success, failure and null handling match loadUserActions.
        return thriftConnector.likesRx(profileManager.token, 20, 0L)
            .doOnSuccess { response ->
                val likes = response.likes
                if (response.isSuccessful) {
                    val likes1 = response.likes
                    if (likes1 != null) {
                        pushLikes(likes1)
                    }
                }
            }.flatMapCompletable { Completable.complete() }
    }
}
