/*
 * Read-only queries over SolrolorGift rows keyed by a String id. One returns the full catalogue
 * sorted by id in ascending order; the other returns the rows matching a single id.
 */
package com.solrolor.ormlite.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.solrolor.ormlite.entity.SolrolorGift;

import java.sql.SQLException;
import java.util.List;

public class GiftDao extends BaseDaoImpl<SolrolorGift, String> {

    public GiftDao(ConnectionSource connectionSource, DatabaseTableConfig<SolrolorGift> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public GiftDao(ConnectionSource connectionSource, Class dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public GiftDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, SolrolorGift.class);
    }

    public List<SolrolorGift> getAllGiftsSorted() throws SQLException {
        QueryBuilder<SolrolorGift, String> where = queryBuilder();
        // Passing true sorts by id in ascending order.
        return where.orderBy("id", true).query();
    }

    /**
     * Returns a list rather than a single gift. The list is empty when no gift has giftId, so
     * callers must check its size before taking the first element.
     */
    public List<SolrolorGift> getGift(String giftId) throws SQLException {
        QueryBuilder<SolrolorGift, String> where = queryBuilder();
        where.where().eq("id", giftId);
        return where.query();
    }

}
