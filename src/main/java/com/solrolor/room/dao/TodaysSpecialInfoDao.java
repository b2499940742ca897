/*
 * Declares the Room operations on the SolrolorTodaysSpecialInfo table: a live stream of every row,
 * a single insert, a delete of all rows and a status change by id.
 */
package com.solrolor.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.solrolor.room.entity.SolrolorTodaysSpecialInfo;

import java.util.List;

import io.reactivex.Flowable;

@Dao
public interface TodaysSpecialInfoDao {

    /**
     * Emits the stored rows, and again whenever the table changes.
     */
    @Query("SELECT * FROM SolrolorTodaysSpecialInfo")
    Flowable<List<SolrolorTodaysSpecialInfo>> getAll();

    @Insert
    void create(SolrolorTodaysSpecialInfo info);

    @Query("DELETE FROM SolrolorTodaysSpecialInfo")
    void deleteAll();

    /**
     * An id that matches no row changes nothing and raises no error.
     */
    @Query("UPDATE SolrolorTodaysSpecialInfo SET status = :status WHERE id = :id")
    void updateStatus(String id, int status);
}
