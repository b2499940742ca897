/*
 * Declares the database operations on stored targeted cards: insert one card, list every card of
 * one type, and delete either all cards of a type or one card by id, each delete returning its row
 * count.
 */
package com.solrolor.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.solrolor.room.entity.SolrolorTargetedCard;
import com.solrolor.sdk.v2.CardType;

import java.util.List;

@Dao
public interface TargetedCardDao {

    @Insert
    void create(SolrolorTargetedCard targetedCard);

    @Query("SELECT * FROM SolrolorTargetedCard WHERE type = :type")
    List<SolrolorTargetedCard> getAll(CardType type);

    /**
     * Returns how many cards were removed.
     */
    @Query("DELETE FROM SolrolorTargetedCard WHERE type = :type")
    int deleteAllByType(CardType type);

    @Query("DELETE FROM SolrolorTargetedCard WHERE id = :id")
    int delete(int id);
}
