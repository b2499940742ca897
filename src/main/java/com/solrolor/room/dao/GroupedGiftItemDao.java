/*
 * Stores and fetches grouped gift rows keyed by receiverId. Callers can insert one row, list a
 * receiver's rows, delete a receiver's rows or clear the table, and both deletes return how many
 * rows they removed.
 */
package com.solrolor.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.solrolor.room.entity.SolrolorGroupedGiftItem;

import java.util.List;

@Dao
public interface GroupedGiftItemDao {

    @Insert
    void create(SolrolorGroupedGiftItem groupedGiftItem);

    @Query("SELECT * FROM SolrolorGroupedGiftItem WHERE receiverId = :receiverId")
    List<SolrolorGroupedGiftItem> getGroupedGiftItems(String receiverId);

    @Query("DELETE FROM SolrolorGroupedGiftItem WHERE receiverId = :receiverId")
    int deleteGroupedGiftItems(String receiverId);

    @Query("DELETE FROM SolrolorGroupedGiftItem")
    int deleteGroupedGiftItems();
}
