/*
 * Queries, updates and deletes SolrolorGiftTransaction rows, which hold a sender, receiver, gift
 * id, type, status and timestamp under a String primary key. No method here looks a row up by that
 * key. Instead, rows are matched by combinations of type, timestamp, sender, receiver and status.
 * Per-type reads return the newest timestamp first, while reads between two users return the
 * oldest first. Delete methods return the number of rows removed, so callers can tell whether
 * anything matched.
 */
package com.solrolor.ormlite.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.solrolor.ormlite.entity.SolrolorGiftTransaction;

import java.sql.SQLException;
import java.util.List;

public class GiftTransactionDao extends BaseDaoImpl<SolrolorGiftTransaction, String> {

    public GiftTransactionDao(ConnectionSource connectionSource,
                              DatabaseTableConfig<SolrolorGiftTransaction> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public GiftTransactionDao(ConnectionSource connectionSource, Class dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public GiftTransactionDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, SolrolorGiftTransaction.class);
    }

    /**
     * Finds the target rows by type and timestamp rather than by primary key, then copies seven
     * columns from pgt onto every row that matches. If no row matches, nothing changes, and the
     * row count from update is discarded.
     */
    public void updateGiftTransaction(SolrolorGiftTransaction pgt) throws SQLException {
        UpdateBuilder<SolrolorGiftTransaction, String> update = updateBuilder();
        update.updateColumnValue("receiverId", pgt.getReceiverId());
        update.updateColumnValue("senderId", pgt.getSenderId());
        update.updateColumnValue("giftId", pgt.getGiftId());
        update.updateColumnValue("friendName", pgt.getFriendName());
        update.updateColumnValue("friendImageUrl", pgt.getFriendImageUrl());
        update.updateColumnValue("status", pgt.getStatus());
        update.updateColumnValue("recordId", pgt.getRecordId());
        Where<SolrolorGiftTransaction, String> where = update.where();
        where.eq("type", pgt.getType()).and().eq("timestamp", pgt.getTimestamp());
        update.update();
    }

    public List<SolrolorGiftTransaction> getGiftTranactions(int type)
            throws SQLException {
        QueryBuilder<SolrolorGiftTransaction, String> qb = queryBuilder();
        Where<SolrolorGiftTransaction, String> where = qb.where();
        where.eq("type", type);
        // Descending timestamp order puts the newest transaction first.
        qb.orderBy("timestamp", false);
        return qb.query();
    }

    public List<SolrolorGiftTransaction> getGiftTranactions(int receiverId, int type)
            throws SQLException {
        QueryBuilder<SolrolorGiftTransaction, String> qb = queryBuilder();
        Where<SolrolorGiftTransaction, String> where = qb.where();
        where.eq("receiverId", receiverId).and().eq("type", type);
        qb.orderBy("timestamp", false);
        return qb.query();
    }

    public int deleteGiftTranactions(int receiverId, int type) throws SQLException {
        DeleteBuilder<SolrolorGiftTransaction, String> delete = deleteBuilder();
        Where<SolrolorGiftTransaction, String> where = delete.where();
        where.eq("receiverId", receiverId).and()
                .eq("type", type);
        return delete.delete();
    }

    public int deleteGiftTranactions(int type) throws SQLException {
        DeleteBuilder<SolrolorGiftTransaction, String> delete = deleteBuilder();
        Where<SolrolorGiftTransaction, String> where = delete.where();
        where.eq("type", type);
        return delete.delete();
    }

    /**
     * Rows are matched on timestamp and type only; the status argument takes no part in the
     * filter.
     */
    public int deleteGiftTranactions(long timestamp, int type, int status) throws SQLException {
        DeleteBuilder<SolrolorGiftTransaction, String> delete = deleteBuilder();
        Where<SolrolorGiftTransaction, String> where = delete.where();
        where.eq("timestamp", timestamp).and().eq("type", type);
        return delete.delete();
    }

    /**
     * Removes every transaction in the given status, whatever its type, sender or receiver.
     */
    public int deleteGiftTransactionsByStatus(int status) throws SQLException {
        DeleteBuilder<SolrolorGiftTransaction, String> delete = deleteBuilder();
        Where<SolrolorGiftTransaction, String> where = delete.where();
        where.eq("status", status);
        return delete.delete();
    }

    public List<SolrolorGiftTransaction> getSentOrReceivedGiftTransactions(int oppositeId,
                                                                         int myUserId) throws SQLException {
        QueryBuilder<SolrolorGiftTransaction, String> qb = queryBuilder();
        Where<SolrolorGiftTransaction, String> where = qb.where();
        where.or(
                where.eq("receiverId", oppositeId).and().eq("senderId", myUserId).and().eq("type", 2),
                where.eq("senderId", oppositeId).and().eq("receiverId", myUserId).and().eq("type", 1)
        );
        // Ascending order puts the oldest transaction first.
        qb.orderBy("timestamp", true);
        return qb.query();
    }

    /**
     * Builds the same OR filter and ascending order as getSentOrReceivedGiftTransactions, so both
     * methods return the same rows.
     */
    public List<SolrolorGiftTransaction> getSentAndReceivedGiftTransactions(int oppositeId,
                                                                         int myUserId) throws SQLException {
        QueryBuilder<SolrolorGiftTransaction, String> qb = queryBuilder();
        Where<SolrolorGiftTransaction, String> where = qb.where();
        where.or(
                where.eq("receiverId", oppositeId).and().eq("senderId", myUserId).and().eq("type", 2),
                where.eq("senderId", oppositeId).and().eq("receiverId", myUserId).and().eq("type", 1)
        );
        qb.orderBy("timestamp", true);
        return qb.query();
    }

    /**
     * Returns a list because nothing here stops several rows from sharing a timestamp. The list is
     * empty when no row has this timestamp.
     */
    public List<SolrolorGiftTransaction> getGiftTransaction( long timestamp
                                                          ) throws SQLException {
        QueryBuilder<SolrolorGiftTransaction, String> qb = queryBuilder();
        Where<SolrolorGiftTransaction, String> where = qb.where();
        where.eq("timestamp", timestamp);
        return qb.query();
    }

    /**
     * Unlike the reads above, this has no type filter. Every transaction between the two users, in
     * either direction, is removed, and the count is returned.
     */
    public int deleteSentReceivedGiftTransactions(int oppositeId, int myUserId) throws SQLException {
        DeleteBuilder<SolrolorGiftTransaction, String> delete = deleteBuilder();
        Where<SolrolorGiftTransaction, String> where = delete.where();
        where.or(
                where.eq("receiverId", myUserId).and().eq("senderId", oppositeId),
                where.eq("receiverId", oppositeId).and().eq("senderId", myUserId)
        );
        return delete.delete();
    }
}
