package com.solrolor.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.solrolor.objects.chat.TypeMessage;
import com.solrolor.room.entity.SolrolorContact;

import java.util.List;

@Dao
public interface ContactDao {

    /**
     * Returns the new row id.
     */
    @Insert
    long create(SolrolorContact contact);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(SolrolorContact contact);

    @Query("DELETE FROM SolrolorContact WHERE id = :id")
    void delete(String id);

    @Query("DELETE FROM SolrolorContact")
    void deleteAll();

    @Query("SELECT * FROM SolrolorContact")
    List<SolrolorContact> queryForAll();

    @Query("SELECT * FROM SolrolorContact ORDER BY `index` DESC")
    List<SolrolorContact> getContactsSorted();

    /**
     * Null when no contact has this id.
     */
    @Query("SELECT * FROM SolrolorContact WHERE id = :id LIMIT 1")
    SolrolorContact findByUserId(String id);

    @Query("UPDATE SolrolorContact SET hasNewMessage = :hasNewMessage WHERE id = :id")
    void updateHasNewMessagesForContactWithId(String id, boolean hasNewMessage);

    /**
     * Sets the preview, its type and the unread flag of one contact, and moves it to position index.
     */
    @Query("UPDATE SolrolorContact SET lastMessage = :lastMessage, `index` = :index, hasNewMessage = :hasNewMessage, lastMessageType = :lastMessageType WHERE id = :id")
    void updateLastMessage(String lastMessage, String id, long index, boolean hasNewMessage, TypeMessage lastMessageType);
}
