/*
 * Declares Room queries over the SolrolorDirectRequest table. It inserts and updates whole rows,
 * sets the hasNewMessage flag on the row whose id matches, deletes one row or all rows, and reads
 * every row either unordered or by descending `index`.
 */
package com.solrolor.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.solrolor.room.entity.SolrolorDirectRequest;

import java.util.List;

@Dao
public interface DirectRequestDao {

    @Insert
    void create(SolrolorDirectRequest obj);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(SolrolorDirectRequest obj);

    @Query("UPDATE SolrolorDirectRequest SET hasNewMessage = :hasNewMessage WHERE id = :contactId")
    void updateHasNewMessagesForContactWithId(String contactId, boolean hasNewMessage) throws Exception;

    @Query("DELETE FROM SolrolorDirectRequest")
    void deleteAll() throws Exception;

    @Query("DELETE FROM SolrolorDirectRequest WHERE id = :id")
    void deleteById(String id);

    /**
     * `index` is wrapped in backticks because INDEX is an SQL keyword, and DESC puts the largest
     * index first.
     */
    @Query("SELECT * FROM SolrolorDirectRequest ORDER BY `index` DESC")
    List<SolrolorDirectRequest> getGroupsSorted() throws Exception;

    @Query("SELECT * FROM SolrolorDirectRequest")
    List<SolrolorDirectRequest> queryForAll();
}
