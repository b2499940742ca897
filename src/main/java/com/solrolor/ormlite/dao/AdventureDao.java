/*
 * Data access for SolrolorAdventure rows keyed by a Long id, built on ORMLite's BaseDaoImpl, which
 * supplies the generic create, query and update calls. The added methods list every adventure with
 * the newest id first, delete one adventure by id, or empty the table.
 */
package com.solrolor.ormlite.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.solrolor.ormlite.entity.SolrolorAdventure;

import java.sql.SQLException;
import java.util.List;

public class AdventureDao extends BaseDaoImpl<SolrolorAdventure, Long> {

    public AdventureDao(ConnectionSource connectionSource, DatabaseTableConfig<SolrolorAdventure> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public AdventureDao(ConnectionSource connectionSource, Class dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public AdventureDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, SolrolorAdventure.class);
    }

    public List<SolrolorAdventure> getAvailableAdventures() throws SQLException {
        QueryBuilder<SolrolorAdventure, Long> where = queryBuilder();
        // Passing false to orderBy sorts in descending order, so the highest id comes first.
        return where.orderBy("id", false).query();
    }

    public boolean deleteAdventure(long id) throws SQLException {
        int status = deleteById(id);
        // deleteById returns the number of rows it removed, so false means no row had that id.
        return status > 0;
    }

    public void deleteAll() throws SQLException {
        DeleteBuilder<SolrolorAdventure, Long> delete = deleteBuilder();
        // With no where clause, the delete statement matches every row.
        delete.delete();
    }
}
