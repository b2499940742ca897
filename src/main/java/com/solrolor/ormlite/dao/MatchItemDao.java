/*
 * Reads, clears and patches match item rows through ORMLite, including a targeted update of the
 * loadedTime column by userId.
 */
package com.solrolor.ormlite.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.solrolor.ormlite.entity.SolrolorMatchItem;

import java.sql.SQLException;
import java.util.List;

public class MatchItemDao extends BaseDaoImpl<SolrolorMatchItem, String> {

    public MatchItemDao(ConnectionSource connectionSource, DatabaseTableConfig<SolrolorMatchItem> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public MatchItemDao(ConnectionSource connectionSource, Class dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public MatchItemDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, SolrolorMatchItem.class);
    }

    /**
     * Applies no ORDER BY, so rows come back in whatever order the database yields.
     */
    public List<SolrolorMatchItem> getMatchItemsSorted() throws SQLException {
        return queryBuilder().query();
    }

    /**
     * An unfiltered delete that empties the table.
     */
    public void deleteAll() throws SQLException {
        deleteBuilder().delete();
    }


    /**
     * Writes loadedTime into every row whose userId matches, in one UPDATE; the affected-row count
     * is ignored, so zero matches raise no error.
     */
    public void updateLoadedTimeForMatchItem(long userId, long loadedTime) throws SQLException {
        UpdateBuilder<SolrolorMatchItem, String> updateBuilder = updateBuilder();
        updateBuilder.where().eq("userId", userId);
        updateBuilder.updateColumnValue("loadedTime", loadedTime);
        updateBuilder.update();
    }

}
