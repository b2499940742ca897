/*
 * Reads and clears targeted card description rows through ORMLite: the whole table comes back in
 * one query or is removed in one unfiltered delete, while single-row work uses the inherited
 * BaseDaoImpl methods.
 */
package com.solrolor.ormlite.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.solrolor.ormlite.entity.SolrolorTargetedCardDesc;

import java.sql.SQLException;
import java.util.List;

public class TargetedCardDescDao extends BaseDaoImpl<SolrolorTargetedCardDesc, String> {

    public TargetedCardDescDao(ConnectionSource connectionSource, DatabaseTableConfig<SolrolorTargetedCardDesc> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public TargetedCardDescDao(ConnectionSource connectionSource, Class dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public TargetedCardDescDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, SolrolorTargetedCardDesc.class);
    }

    public List<SolrolorTargetedCardDesc> getAll() throws SQLException {
        return queryBuilder().query();
    }

    /**
     * The deleted count is dropped, so an empty table and a full one look the same to the caller.
     */
    public void deleteAll() throws SQLException {
        deleteBuilder().delete();
    }
}
