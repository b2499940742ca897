/*
 * Declares Room access to the SolrolorGiftTransaction table. It inserts rows and rewrites every
 * other field on rows found by type plus timestamp. It reads or deletes rows by type, receiver,
 * timestamp or status. It also reads the gifts exchanged between two users, either once or as a
 * stream that refreshes.
 */
package com.solrolor.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.solrolor.room.entity.SolrolorGiftTransaction;

import java.util.List;

import io.reactivex.Flowable;

@Dao
public interface GiftTransactionDao {

    @Insert
    void create(SolrolorGiftTransaction giftTransaction);

    /**
     * Rewrites the row with this type and timestamp.
     */
    @Query("UPDATE SolrolorGiftTransaction SET receiverId = :receiverId, senderId = :senderId, giftId = :giftId, "
            + "friendName = :friendName, friendImageUrl = :friendImageUrl, status = :status, recordId = :recordId, "
            + "expiresAt = :expiresAt, transactionId = :transactionId WHERE type = :type AND timestamp = :timestamp")
    void updateGiftTransaction(int receiverId, int senderId, String giftId, String friendName, String friendImageUrl,
                               int status, int recordId, long expiresAt, String transactionId, int type, long timestamp);

    /**
     * Newest first.
     */
    @Query("SELECT * FROM SolrolorGiftTransaction WHERE type = :type ORDER BY timestamp DESC")
    List<SolrolorGiftTransaction> getGiftTranactions(int type);

    /**
     * Same as the type-only read, narrowed to one receiver and still newest first.
     */
    @Query("SELECT * FROM SolrolorGiftTransaction WHERE receiverId = :receiverId AND type = :type ORDER BY timestamp DESC")
    List<SolrolorGiftTransaction> getGiftTranactions(int receiverId, int type);

    /**
     * Returns how many rows were deleted, or 0 when none match.
     */
    @Query("DELETE FROM SolrolorGiftTransaction WHERE receiverId = :receiverId AND type = :type")
    int deleteGiftTranactions(int receiverId, int type);

    /**
     * Ignores receiverId, so rows of this type are removed for every receiver.
     */
    @Query("DELETE FROM SolrolorGiftTransaction WHERE type = :type")
    int deleteGiftTranactions(int type);

    /**
     * Removes only rows matching both timestamp and type, the same pair updateGiftTransaction uses
     * to find a row.
     */
    @Query("DELETE FROM SolrolorGiftTransaction WHERE timestamp = :timestamp AND type = :type")
    int deleteGiftTranactionsByTimeStamp(long timestamp, int type);

    /**
     * Deletes across every type and returns the number of rows removed.
     */
    @Query("DELETE FROM SolrolorGiftTransaction WHERE status = :status")
    int deleteGiftTransactionsByStatus(int status);

    /**
     * Gifts between the two users, oldest first: received by userId from userId2 (type 2) and sent
     * by userId to userId2 (type 1).
     */
    @Query("SELECT * FROM SolrolorGiftTransaction WHERE (receiverId = :userId AND senderId = :userId2 AND type = 2) "
            + "OR (senderId = :userId AND receiverId = :userId2 AND type = 1) ORDER BY timestamp ASC")
    List<SolrolorGiftTransaction> getSentOrReceivedGiftTransactions(int userId, int userId2);

    /**
     * Same rows as getSentOrReceivedGiftTransactions, emitted again whenever the table changes.
     */
    @Query("SELECT * FROM SolrolorGiftTransaction WHERE (receiverId = :userId AND senderId = :userId2 AND type = 2) "
            + "OR (senderId = :userId AND receiverId = :userId2 AND type = 1) ORDER BY timestamp ASC")
    Flowable<List<SolrolorGiftTransaction>> getSentOrReceivedGiftTransactionsRx(int userId, int userId2);
}
