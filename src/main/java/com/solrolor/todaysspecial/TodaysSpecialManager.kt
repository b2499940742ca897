/*
 * Combines remotely loaded user profiles with locally stored per-user info rows into a stream of
 * TodaysSpecial items. load() fetches profiles and compares them with the first emission of local
 * rows. When the user sets differ, it wipes the local rows, generates and saves fresh ones, and
 * only then publishes the profiles. todaysSpecials() emits nothing until load() has published
 * profiles at least once, because combineLatest waits for both sources. Like and dislike write a
 * status into the local row keyed by user id.
 */
package com.solrolor.todaysspecial

import com.solrolor.room.entity.SolrolorTodaysSpecialInfo
import com.solrolor.sdk.v2.FullUserProfile
import com.solrolor.todaysspecial.local.RoomTodaysSpecialInfoRepository
import com.solrolor.todaysspecial.mapper.TodaysSpecialsMapper
import com.solrolor.todaysspecial.remote.ThriftTodaysSpecialRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor

class TodaysSpecialManager(
    private val roomTodaysSpecialInfoRepository: RoomTodaysSpecialInfoRepository,
    private val thriftTodaysSpecialRepository: ThriftTodaysSpecialRepository,
    private val todaysSpecialsMapper: TodaysSpecialsMapper,
    private val todaysSpecialInfoCreator: TodaysSpecialInfoCreator
) {

    /**
     * Replays the latest profile list to new subscribers, so a todaysSpecials() subscription made
     * after load() still receives profiles.
     */
    private val profilesProcessor: BehaviorProcessor<List<FullUserProfile>> = BehaviorProcessor.create()
    private val localInfoProcessor: BehaviorProcessor<List<SolrolorTodaysSpecialInfo>> = BehaviorProcessor.create()

    private fun loadProfiles(): Single<List<FullUserProfile>> = thriftTodaysSpecialRepository.profiles()

    private fun loadLocalInfo(): Observable<List<SolrolorTodaysSpecialInfo>> =
        roomTodaysSpecialInfoRepository.todaysSpecials().doOnNext { localInfoProcessor.onNext(it) }

    private fun deleteLocalInfo(): Completable = roomTodaysSpecialInfoRepository.deleteAll()

    internal fun saveLocalInfo(solrolorTodaysSpecialInfo: List<SolrolorTodaysSpecialInfo>): Completable =
        roomTodaysSpecialInfoRepository.saveAll(solrolorTodaysSpecialInfo)

    private fun pushProfileList(profiles: List<FullUserProfile>) = profilesProcessor.onNext(profiles)

    private fun loadProfileList(): Observable<List<FullUserProfile>> = profilesProcessor.toObservable()

    /**
     * Each local-row emission is mapped against the most recent profile list, and each new profile
     * push is mapped against the most recent local rows.
     */
    fun todaysSpecials(): Observable<List<TodaysSpecial>> =
        Observable
            .combineLatest(loadProfileList(), loadLocalInfo(), BiFunction { profiles, infos ->
                return@BiFunction todaysSpecialsMapper.map(profiles, infos)
            })

    /**
     * Zip produces a Completable that describes the work, and flatMapCompletable runs it, so
     * nothing is deleted or saved until the caller subscribes.
     */
    fun load(): Completable {
        return Single.zip(
            loadProfiles(),
            loadLocalInfo().firstOrError(),
            BiFunction<List<FullUserProfile>, List<SolrolorTodaysSpecialInfo>, Completable> { profiles, infos ->
                if (profilesChanged(profiles, infos)) {
                    // Delete runs before save so rows of removed users are gone. Profiles are
                    // pushed only after the save completes, so mapping sees rows for every new
                    // user.
                    return@BiFunction deleteLocalInfo()
                        .andThen(
                            generateInfos(profiles)
                                .flatMapCompletable { saveLocalInfo(it) }
                        ).doOnComplete { pushProfileList(profiles) }
                } else {
                    // Unchanged users still push profiles, because the first load must publish
                    // them for todaysSpecials() to emit.
                    return@BiFunction Completable.fromAction { pushProfileList(profiles) }
                }
            }).flatMapCompletable { it }
    }

    fun likeTodaysSpecial(userId: String) =
        roomTodaysSpecialInfoRepository.updateStatus(userId, TodaysSpecial.Status.LIKED.value)

    fun dislikeTodaysSpecial(userId: String) =
        roomTodaysSpecialInfoRepository.updateStatus(userId, TodaysSpecial.Status.DISLIKED.value)

    private fun generateInfos(profiles: List<FullUserProfile>): Single<List<SolrolorTodaysSpecialInfo>> =
        todaysSpecialInfoCreator.createTodaysSpecialInfo(profiles)

    /**
     * Lists of different sizes count as changed. With equal sizes, only profile ids are checked
     * against info ids, not the reverse. Example: profiles 1,2 and infos "1","3" have equal sizes,
     * but "2" is missing, so the result is true.
     */
    private fun profilesChanged(
        profiles: List<FullUserProfile>,
        infos: List<SolrolorTodaysSpecialInfo>
    ): Boolean {
        if (profiles.size != infos.size) {
            return true
        } else {
            // Ids are converted to strings so they compare with the String ids of the info rows.
            val userIds = profiles.map { it.userId.toString() }.toSet()
            val infoIds = infos.map { it.id }.toSet()

            userIds.forEach { userId ->
                if (!infoIds.contains(userId)) {
                    return true
                }
            }
        }
        return false
    }
}
