/*
 * Wraps the Room DAO in RxJava types so the manager can chain local reads and writes. Each write
 * runs lazily inside fromAction when subscribed.
 */
package com.solrolor.todaysspecial.local

import com.solrolor.room.dao.TodaysSpecialInfoDao
import com.solrolor.room.entity.SolrolorTodaysSpecialInfo
import io.reactivex.Completable
import io.reactivex.Observable

class RoomTodaysSpecialInfoRepository(private val todaysSpecialInfoDao: TodaysSpecialInfoDao) {

    fun todaysSpecials(): Observable<List<SolrolorTodaysSpecialInfo>> {
        return todaysSpecialInfoDao.getAll().toObservable()
    }

    fun insert(solrolorTodaysSpecialInfo: SolrolorTodaysSpecialInfo): Completable =
        Completable.fromAction { todaysSpecialInfoDao.create(solrolorTodaysSpecialInfo) }

    fun deleteAll(): Completable =
        Completable.fromAction { todaysSpecialInfoDao.deleteAll() }

    /**
     * Inserts rows one at a time in list order. An empty list completes at once, and the first
     * failing insert stops the remaining ones.
     */
    fun saveAll(infos: List<SolrolorTodaysSpecialInfo>): Completable =
        Completable.concat(infos.map { insert(it) })

    fun updateStatus(id: String, status: Int): Completable =
        Completable.fromAction { todaysSpecialInfoDao.updateStatus(id, status) }
}
