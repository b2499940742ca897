/*
 * Queries and clears guaranteed match rows through ORMLite, with a threshold read on the shownTime
 * column and deletes either by id or of the whole table. Each call builds its own statement, so no
 * state is kept between calls and they may run in any order.
 */
package com.solrolor.ormlite.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.solrolor.ormlite.entity.SolrolorGuaranteedMatch;

import java.sql.SQLException;
import java.util.List;

public class GuaranteedMatchDao extends BaseDaoImpl<SolrolorGuaranteedMatch, String> {


    public GuaranteedMatchDao(ConnectionSource connectionSource, DatabaseTableConfig<SolrolorGuaranteedMatch> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public GuaranteedMatchDao(ConnectionSource connectionSource, Class dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public GuaranteedMatchDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, SolrolorGuaranteedMatch.class);
    }

    public List<SolrolorGuaranteedMatch> getAllGuaranteedMatches() throws SQLException {
        return queryBuilder().query();
    }

    /**
     * Keeps rows with shownTime at or above the threshold, sorts them newest-first by shownTime
     * and caps the count at limit; e.g. threshold 100, limit 2 and shownTime values 90, 120, 150,
     * 130 give 150 then 130.
     */
    public List<SolrolorGuaranteedMatch> getEligibleGuaranteedMatches(long shownHoursThreshold, long limit) throws SQLException {
        QueryBuilder<SolrolorGuaranteedMatch, String> queryBuilder = queryBuilder();
        Where<SolrolorGuaranteedMatch, String> where = queryBuilder.where();
        where.ge("shownTime", shownHoursThreshold);
        queryBuilder.limit(limit);
        queryBuilder.orderBy("shownTime", false);
        return queryBuilder.query();
    }

    public void deleteAll() throws SQLException {
        deleteBuilder().delete();
    }

    /**
     * Deletes the row whose id column equals userId; the removed count is dropped, so a missing id
     * passes silently.
     */
    public void delete(String userId) throws SQLException {
        DeleteBuilder<SolrolorGuaranteedMatch, String> deleteBuilder = deleteBuilder();
        deleteBuilder.where().eq("id", userId);
        deleteBuilder.delete();
    }
}
