/*
 * Reads and writes SolrolorMatchItem rows. Callers can insert one item, read every row, delete all
 * rows or just those matching a userId, and set loadedTime on the rows that match a userId.
 */
package com.solrolor.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.solrolor.room.entity.SolrolorMatchItem;

import java.util.List;

@Dao
public interface MatchItemDao {

    @Insert
    void create(SolrolorMatchItem item);

    @Query("SELECT * FROM SolrolorMatchItem")
    List<SolrolorMatchItem> getMatchItemsSorted();

    @Query("DELETE FROM SolrolorMatchItem")
    void deleteAll();

    @Query("DELETE FROM SolrolorMatchItem WHERE userId = :userId")
    void deleteById(String userId);

    @Query("UPDATE SolrolorMatchItem SET loadedTime = :loadedTime WHERE userId = :userId")
    void updateLoadedTimeForMatchItem(long userId, long loadedTime);
}
