/*
 * Declares the Room data-access contract for SolrolorMessage rows: inserts, lookups by id, paged
 * and date-filtered conversation reads, read-flag and stage queries, counts, updates and deletes.
 * MessageDao_Impl binds and runs each annotated query text. The conversation queries all repeat
 * the same two-direction senderId/receiverId filter, so any change to that filter has to be copied
 * into each of them.
 */
package com.solrolor.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.solrolor.objects.chat.StageMessage;
import com.solrolor.objects.chat.TypeMessage;
import com.solrolor.room.entity.SolrolorMessage;

import java.util.Date;
import java.util.List;

import io.reactivex.Flowable;

/**
 * A conversation is every message between contactId and userId, in either direction. TypeMessage
 * is stored as its ordinal (TypeMessageConverter), so 5 below is SIMILARITY_MESSAGE.
 */
@Dao
public interface MessageDao {

    /**
     * Plain insert with Room's default abort strategy. A constraint conflict, such as a repeated
     * key, makes the call throw, and nothing is written.
     */
    @Insert
    void create(SolrolorMessage message);

    /**
     * On a conflict the existing row is deleted and this message is inserted in its place. Every
     * column therefore comes from the given object, not only the fields that changed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void createOrUpdate(SolrolorMessage message);

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM SolrolorMessage WHERE id = :id")
    SolrolorMessage queryForId(String id);

    /**
     * Newest first, paged by limit and offset.
     */
    @Query("SELECT * FROM SolrolorMessage WHERE (senderId = :contactId AND receiverId = :userId) "
            + "OR (receiverId = :contactId AND senderId = :userId) ORDER BY createdDate DESC LIMIT :limit OFFSET :offset")
    List<SolrolorMessage> getMessagesWithContactId(String contactId, int limit, int offset, long userId);

    /**
     * The query text is identical to the four-argument getMessagesWithContactId, so this also
     * returns newest first, with the same paging.
     */
    @Query("SELECT * FROM SolrolorMessage WHERE (senderId = :contactId AND receiverId = :userId) "
            + "OR (receiverId = :contactId AND senderId = :userId) ORDER BY createdDate DESC LIMIT :limit OFFSET :offset")
    List<SolrolorMessage> getMessagesWithContactIdDesc(String contactId, int limit, int offset, long userId);

    /**
     * Same rows as getMessagesWithContactId, emitted again whenever the message table changes.
     */
    @Query("SELECT * FROM SolrolorMessage WHERE (senderId = :contactId AND receiverId = :userId) "
            + "OR (receiverId = :contactId AND senderId = :userId) ORDER BY createdDate DESC LIMIT :limit OFFSET :offset")
    Flowable<List<SolrolorMessage>> getMessagesWithContactIdRx(String contactId, int limit, int offset, long userId);

    /**
     * Only messages created strictly after the given date, oldest first.
     */
    @Query("SELECT * FROM SolrolorMessage WHERE ((senderId = :contactId AND receiverId = :userId) "
            + "OR (receiverId = :contactId AND senderId = :userId)) AND createdDate > :after "
            + "ORDER BY createdDate ASC LIMIT :limit OFFSET :offset")
    List<SolrolorMessage> getMessagesWithContactId(String contactId, int limit, int offset, Date after, long userId);

    /**
     * Covers every conversation of the user in either direction. There is no ORDER BY, so callers
     * must not rely on row order.
     */
    @Query("SELECT * FROM SolrolorMessage WHERE `read` = :isRead AND (senderId = :userId OR receiverId = :userId)")
    List<SolrolorMessage> getMessagesWithRead(long userId, boolean isRead);

    /**
     * Counts one TypeMessage within the conversation and returns 0 when none match.
     */
    @Query("SELECT COUNT(*) FROM SolrolorMessage WHERE ((senderId = :contactId AND receiverId = :userId) "
            + "OR (receiverId = :contactId AND senderId = :userId)) AND typeMessage = :typeMessage")
    long getMessageCountForContactWithId(String contactId, long userId, TypeMessage typeMessage);

    /**
     * Messages in this stage created at or after the given date.
     */
    @Query("SELECT * FROM SolrolorMessage WHERE stageMessage = :stageMessage AND createdDate >= :afterDate")
    List<SolrolorMessage> getMessagesWithStage(StageMessage stageMessage, Date afterDate);

    /**
     * At most one message, the newest of the conversation that is not a similarity message.
     */
    @Query("SELECT * FROM SolrolorMessage WHERE ((senderId = :contactId AND receiverId = :userId) "
            + "OR (receiverId = :contactId AND senderId = :userId)) AND typeMessage != 5 "
            + "ORDER BY createdDate DESC LIMIT 1")
    List<SolrolorMessage> getMostRecentMessage(String contactId, long userId);

    /**
     * Null when senderId has sent receiverId no similarity message.
     */
    @Query("SELECT * FROM SolrolorMessage WHERE senderId = :senderId AND receiverId = :receiverId AND typeMessage = 5 LIMIT 1")
    SolrolorMessage isSimilarityMessagePresent(String senderId, String receiverId);

    /**
     * An id that matches no row changes nothing and raises no error.
     */
    @Query("UPDATE SolrolorMessage SET stageMessage = :stageMessage WHERE id = :id")
    void updateStageForMessageWithId(String id, StageMessage stageMessage);

    /**
     * Sets the flag on both sent and received messages of the conversation, not only on incoming
     * ones.
     */
    @Query("UPDATE SolrolorMessage SET `read` = :isRead WHERE (senderId = :contactId AND receiverId = :userId) "
            + "OR (receiverId = :contactId AND senderId = :userId)")
    void updateReadForMessagesWithContactId(String contactId, boolean isRead, long userId);

    /**
     * Replaces only the body column; every other field stays as stored.
     */
    @Query("UPDATE SolrolorMessage SET body = :text WHERE id = :id")
    void updateTextForMessageWithId(String id, String text);

    @Query("DELETE FROM SolrolorMessage WHERE id = :id")
    void deleteById(String id);

    /**
     * Removes the whole conversation in both directions, leaving other contacts' rows untouched.
     */
    @Query("DELETE FROM SolrolorMessage WHERE (senderId = :contactId AND receiverId = :userId) "
            + "OR (receiverId = :contactId AND senderId = :userId)")
    void deleteAllWithContactId(String contactId, long userId);

    /**
     * Empties the table for every user, not just the current one.
     */
    @Query("DELETE FROM SolrolorMessage")
    void deleteAll();
}
