/*
 * Reads and clears the CountryGeo table, which has an Integer key. getAll lists every country
 * ordered by its order column, and deleteAll empties the table through TableUtils rather than
 * through a delete builder.
 */
package com.solrolor.ormlite.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;
import com.solrolor.ormlite.entity.CountryGeo;

import java.sql.SQLException;
import java.util.List;

public class CountryDao extends BaseDaoImpl<CountryGeo, Integer> {
    
    public CountryDao(ConnectionSource connectionSource, DatabaseTableConfig<CountryGeo> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    /**
     * Because this constructor is protected, only subclasses or code in the same package can build
     * the DAO from the entity class alone.
     */
    protected CountryDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, CountryGeo.class);
    }
    
    public List<CountryGeo> getAll() throws SQLException {
        QueryBuilder<CountryGeo, Integer> queryBuilder = queryBuilder();
        // Passing true sorts in ascending order, so the lowest order value is listed first.
        queryBuilder.orderBy("order", true);
        return queryBuilder.query();
    }
   
    public void deleteAll() throws SQLException {
        TableUtils.clearTable(connectionSource, tableConfig);
    }
}
