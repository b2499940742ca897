/*
 * Keeps targeted card rows through ORMLite, reading or deleting them all at once, by the type
 * column holding a CardType, or by id. The delete methods return the number of rows removed, so
 * callers can tell whether anything matched.
 */
package com.solrolor.ormlite.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.solrolor.api.thrift.CardType;
import com.solrolor.ormlite.entity.SolrolorTargetedCard;

import java.sql.SQLException;
import java.util.List;

public class TargetedCardDao extends BaseDaoImpl<SolrolorTargetedCard, String> {

    public TargetedCardDao(ConnectionSource connectionSource, DatabaseTableConfig<SolrolorTargetedCard> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public TargetedCardDao(ConnectionSource connectionSource, Class dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public TargetedCardDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, SolrolorTargetedCard.class);
    }

    public List<SolrolorTargetedCard> getAll() throws SQLException {
        return queryBuilder().query();
    }

    public List<SolrolorTargetedCard> getAll(CardType cardType) throws SQLException {
        // Builds and runs the filtered query in one chain; no ordering is applied.
        return queryBuilder().where().eq("type", cardType).query();
    }

    public int deleteAll() throws SQLException {
        return deleteBuilder().delete();
    }

    /**
     * Removes only cards of the given type, leaving the others in place; returns 0 when none had
     * it.
     */
    public int deleteAllByType(CardType cardType) throws SQLException {
        DeleteBuilder<SolrolorTargetedCard, String> deleteBuilder = deleteBuilder();
        deleteBuilder.where().eq("type", cardType);
        return deleteBuilder.delete();
    }

    /**
     * Matches the id column against campaignId and returns the count deleted, 0 if no card has
     * that id.
     */
    public int delete(int campaignId) throws SQLException {
        DeleteBuilder<SolrolorTargetedCard, String> deleteBuilder = deleteBuilder();
        Where<SolrolorTargetedCard, String> where = deleteBuilder.where();
        where.eq("id", campaignId);
        return deleteBuilder.delete();
    }
}
