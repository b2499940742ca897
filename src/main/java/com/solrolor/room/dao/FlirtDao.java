/*
 * Declares Room queries over the SolrolorFlirt table: insert and update rows, set one row's
 * hasNewMessage flag by id, delete one row or all rows, and read every row.
 */
package com.solrolor.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.solrolor.room.entity.SolrolorFlirt;

import java.util.List;

@Dao
public interface FlirtDao {

    @Insert
    void create(SolrolorFlirt flirt);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(SolrolorFlirt flirt);

    @Query("DELETE FROM SolrolorFlirt")
    void deleteAll() throws Exception;

    /**
     * An id that matches no row changes nothing and raises no error.
     */
    @Query("UPDATE SolrolorFlirt SET hasNewMessage = :hasNewMessage WHERE id = :id")
    void updateHasNewMessagesForContactWithId(String id, boolean hasNewMessage) throws Exception;

    @Query("DELETE FROM SolrolorFlirt WHERE id = :id")
    void deleteById(String id);

    /**
     * Runs the same query as queryForAll below, but declares throws Exception.
     */
    @Query("SELECT * FROM SolrolorFlirt")
    List<SolrolorFlirt> getAllFlirts() throws Exception;

    @Query("SELECT * FROM SolrolorFlirt")
    List<SolrolorFlirt> queryForAll();
}
