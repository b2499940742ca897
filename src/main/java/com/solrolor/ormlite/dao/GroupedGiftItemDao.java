/*
 * Reads and deletes grouped gift item rows through ORMLite, selecting by the receiverId column, on
 * top of the CRUD methods inherited from BaseDaoImpl. Every method builds a fresh builder, so
 * calls share no state and need no particular order. The constructors differ only in how the table
 * is described: a table config, a caller-supplied class, or the entity class fixed here.
 */
package com.solrolor.ormlite.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.solrolor.ormlite.entity.SolrolorGroupedGiftItem;

import java.sql.SQLException;
import java.util.List;

public class GroupedGiftItemDao extends BaseDaoImpl<SolrolorGroupedGiftItem, String> {

    public GroupedGiftItemDao(ConnectionSource connectionSource, DatabaseTableConfig<SolrolorGroupedGiftItem> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public GroupedGiftItemDao(ConnectionSource connectionSource, Class dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public GroupedGiftItemDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, SolrolorGroupedGiftItem.class);
    }

    /**
     * Returns every row whose receiverId equals the argument, in no set order; an empty list means
     * none matched.
     */
    public List<SolrolorGroupedGiftItem> getGroupedGiftItems(String receiverId) throws SQLException {
        final QueryBuilder<SolrolorGroupedGiftItem, String> queryBuilder = queryBuilder();
        queryBuilder.where().eq("receiverId", receiverId);
        final List<SolrolorGroupedGiftItem> solrolorGroupedGiftItems = queryBuilder.query();
        return solrolorGroupedGiftItems;
    }

    public int deleteGroupedGiftItems(String receiverXmppId) throws SQLException {
        final DeleteBuilder<SolrolorGroupedGiftItem, String> deleteBuilder = deleteBuilder();
        deleteBuilder.where().eq("receiverId", receiverXmppId);
        final int numRows = deleteBuilder.delete();
        return numRows;
    }

    /**
     * Without a where clause this deletes every row in the table; the count returned is 0 when it
     * was already empty.
     */
    public int deleteGroupedGiftItems() throws SQLException {
        final DeleteBuilder<SolrolorGroupedGiftItem, String> deleteBuilder = deleteBuilder();
        final int numRows = deleteBuilder.delete();
        return numRows;
    }

}
