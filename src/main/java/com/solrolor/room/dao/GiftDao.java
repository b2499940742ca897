/*
 * Declares Room access to the SolrolorGift table: insert or update one gift, and read gifts as the
 * whole table, ordered by ascending id, or filtered to a single id.
 */
package com.solrolor.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.solrolor.room.entity.SolrolorGift;

import java.util.List;

@Dao
public interface GiftDao {

    @Insert
    void create(SolrolorGift gift);

    @Update
    void update(SolrolorGift gift);

    @Query("SELECT * FROM SolrolorGift")
    List<SolrolorGift> queryForAll();

    @Query("SELECT * FROM SolrolorGift ORDER BY id ASC")
    List<SolrolorGift> getAllGiftsSorted();

    /**
     * Empty when no gift has this id.
     */
    @Query("SELECT * FROM SolrolorGift WHERE id = :giftId")
    List<SolrolorGift> getGift(String giftId);
}
