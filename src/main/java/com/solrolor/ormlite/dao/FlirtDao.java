/*
 * Data access for SolrolorFlirt rows keyed by a String id, offering three operations: list them
 * all, clear the table, or set the hasNewMessage flag of one flirt. The generic create, read,
 * update and delete calls come from ORMLite's BaseDaoImpl.
 */
package com.solrolor.ormlite.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.solrolor.ormlite.entity.SolrolorFlirt;

import java.sql.SQLException;
import java.util.List;

public class FlirtDao extends BaseDaoImpl<SolrolorFlirt, String> {

    public FlirtDao(ConnectionSource connectionSource, DatabaseTableConfig<SolrolorFlirt> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public FlirtDao(ConnectionSource connectionSource, Class dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public FlirtDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, SolrolorFlirt.class);
    }

    public List<SolrolorFlirt> getAllFlirts() throws SQLException {
        QueryBuilder<SolrolorFlirt, String> where = queryBuilder();
        // There is no where or orderBy clause, so all rows come back in whatever order the
        // database returns them.
        return where.query();
    }

    public void deleteAll() throws SQLException {
        DeleteBuilder<SolrolorFlirt, String> delete = deleteBuilder();
        // Without a where clause, the delete matches every row.
        delete.delete();
    }

    public void updateHasNewMessagesForContactWithId(String flirtId, boolean status) throws SQLException {
        UpdateBuilder<SolrolorFlirt, String> update = updateBuilder();
        // Only the row whose id equals flirtId is changed. An unknown id updates nothing and
        // raises no error.
        update.where().eq("id", flirtId);
        update.updateColumnValue("hasNewMessage", status);
        update.update();
    }
}
