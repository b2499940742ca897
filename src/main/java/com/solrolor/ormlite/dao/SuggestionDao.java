/*
 * Reads and clears suggestion rows through ORMLite with no filtering: one method returns the whole
 * table and one empties it, both on fresh builders, next to the inherited BaseDaoImpl operations.
 */
package com.solrolor.ormlite.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.solrolor.ormlite.entity.SolrolorSuggestion;

import java.sql.SQLException;
import java.util.List;

public class SuggestionDao extends BaseDaoImpl<SolrolorSuggestion, String> {


    public SuggestionDao(ConnectionSource connectionSource, DatabaseTableConfig<SolrolorSuggestion> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public SuggestionDao(ConnectionSource connectionSource, Class dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public SuggestionDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, SolrolorSuggestion.class);
    }

    /**
     * Returns every row in database order; an empty table gives an empty list.
     */
    public List<SolrolorSuggestion> getAllSuggestions() throws SQLException {
        return queryBuilder().query();
    }

    /**
     * A delete with no where clause, so it removes all rows.
     */
    public void deleteAll() throws SQLException {
        deleteBuilder().delete();
    }
}
