/*
 * Keeps DmSuggestion rows with a String key and adds two operations to the ORMLite base. One lists
 * all suggestions with the newest timestamp first. The other refreshes an existing suggestion
 * found by its message text.
 */
package com.solrolor.ormlite.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.solrolor.ormlite.entity.DmSuggestion;

import java.sql.SQLException;
import java.util.List;

public class DmSuggestionDao extends BaseDaoImpl<DmSuggestion, String> {

    public DmSuggestionDao(ConnectionSource connectionSource, DatabaseTableConfig<DmSuggestion> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public DmSuggestionDao(ConnectionSource connectionSource, Class dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public DmSuggestionDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, DmSuggestion.class);
    }
    
    public List<DmSuggestion> getAllSuggestions() throws SQLException {
        QueryBuilder<DmSuggestion, String> queryBuilder = queryBuilder();
        
        return queryBuilder.orderBy("timestamp",false).query();
    }
    
    /**
     * Sets message and timestamp on every row whose message matches the given one under SQL LIKE,
     * so any % or _ in the text acts as a wildcard. It returns the number of rows changed, which
     * is 0 when no suggestion has that message.
     */
    public int updateSuggestion(DmSuggestion suggestion) throws SQLException {
        UpdateBuilder<DmSuggestion, String> updateBuilder = updateBuilder();
        updateBuilder.updateColumnValue("message", suggestion.getMessage());
        updateBuilder.updateColumnValue("timestamp", suggestion.getTimestamp());
        updateBuilder.where().like("message", suggestion.getMessage());
        return updateBuilder.update();
    }
}
