/*
 * Stores SolrolorDirectRequest rows keyed by a String id. Callers can list requests by their index
 * column with the highest first, set the hasNewMessage flag of a single request, or wipe the
 * table. All other operations come from ORMLite's BaseDaoImpl.
 */
package com.solrolor.ormlite.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.solrolor.ormlite.entity.SolrolorDirectRequest;

import java.sql.SQLException;
import java.util.List;

public class DirectRequestDao extends BaseDaoImpl<SolrolorDirectRequest, String> {

    public DirectRequestDao(ConnectionSource connectionSource, DatabaseTableConfig<SolrolorDirectRequest> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public DirectRequestDao(ConnectionSource connectionSource, Class dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public DirectRequestDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, SolrolorDirectRequest.class);
    }

    public List<SolrolorDirectRequest> getGroupsSorted() throws SQLException {
        QueryBuilder<SolrolorDirectRequest, String> where = queryBuilder();
        // Passing false gives descending order, so the largest index value is returned first.
        return where.orderBy("index", false).query();
    }

    public void updateHasNewMessagesForContactWithId(String directRequestId, boolean status) throws SQLException {
        UpdateBuilder<SolrolorDirectRequest, String> update = updateBuilder();
        // The where clause and the set clause can be added in either order, because the SQL is
        // only built when update runs. If no row has this id, the statement changes nothing and
        // raises no error.
        update.where().eq("id", directRequestId);
        update.updateColumnValue("hasNewMessage", status);
        update.update();
    }

    public void deleteAll() throws SQLException {
        DeleteBuilder<SolrolorDirectRequest, String> delete = deleteBuilder();
        // There is no where clause, so every row is removed.
        delete.delete();
    }
}
