package com.solrolor.ormlite.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.solrolor.ormlite.entity.SolrolorContact;

import java.sql.SQLException;
import java.util.List;

/**
 * DAO for contacts, keyed by a String id. Every update below matches rows on the "id" column and
 * only changes existing rows. When nothing matches, no row is created and nothing is reported.
 */
public class ContactDao extends BaseDaoImpl<SolrolorContact, String> {

    public ContactDao(ConnectionSource connectionSource, DatabaseTableConfig<SolrolorContact> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    protected ContactDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, SolrolorContact.class);
    }

    public ContactDao(ConnectionSource connectionSource, Class dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Descending "index" puts the contact with the largest index first.
     */
    public List<SolrolorContact> getContactsSorted() throws SQLException {
        QueryBuilder<SolrolorContact, String> where = queryBuilder();
        return where.orderBy("index", false).query();
    }


    public void updateLastMessage(String lastMessage, String oppositeId, long index, boolean newMessageStatus) throws SQLException {
        UpdateBuilder<SolrolorContact, String> update = updateBuilder();
        update.where().eq("id", oppositeId);
        // Passing the text through SelectArg binds it as a ? parameter, so quotes in the message
        // are never written into the SQL text.
        SelectArg arg = new SelectArg(lastMessage);
        update.updateColumnValue("lastMessage", arg);
        // All three columns are written in one UPDATE statement.
        update.updateColumnValue("hasNewMessage", newMessageStatus);
        update.updateColumnValue("index", index);
        update.update();
    }

    /**
     * Writes friendId into the lastMessage column and moves the index. Unlike updateLastMessage,
     * hasNewMessage is left as it was.
     */
    public void updateHa(String friendId, String oppositeId, long index) throws SQLException {
        UpdateBuilder<SolrolorContact, String> update = updateBuilder();
        update.where().eq("id", oppositeId);
        SelectArg arg = new SelectArg(friendId);
        update.updateColumnValue("lastMessage", arg);
        update.updateColumnValue("index", index);
        update.update();
    }

    /**
     * Returns null when no contact has this id.
     */
    public SolrolorContact findByUserId(String oppositeId) throws SQLException {
        QueryBuilder<SolrolorContact, String> where = queryBuilder();
        where.where().eq("id", oppositeId);
        return where.queryForFirst();
    }

    public void deleteAll() throws SQLException {
        DeleteBuilder<SolrolorContact, String> delete = deleteBuilder();
        delete.delete();
    }

    /**
     * Same effect as updateHasNewMessagesForContactWithId(oppositeId, false).
     */
    public void markReadMessagesFromUser(String oppositeId) throws SQLException {
        UpdateBuilder<SolrolorContact, String> update = updateBuilder();
        update.where().eq("id", oppositeId);
        update.updateColumnValue("hasNewMessage", false);
        update.update();
    }

    public void updateHasNewMessagesForContactWithId(String oppositeId, boolean status) throws SQLException {
        UpdateBuilder<SolrolorContact, String> update = updateBuilder();
        update.where().eq("id", oppositeId);
        update.updateColumnValue("hasNewMessage", status);
        update.update();
    }

    /**
     * Exactly one column is changed. isOposite true writes oppositeHiddenParts, false writes
     * hiddenParts.
     */
    public void updateHiddenParts(String oppositeId, String hiddenParts, boolean isOposite) throws SQLException {
        UpdateBuilder<SolrolorContact, String> update = updateBuilder();
        update.where().eq("id", oppositeId);
        if (isOposite)
            update.updateColumnValue("oppositeHiddenParts", hiddenParts);
        else
            update.updateColumnValue("hiddenParts", hiddenParts);
        update.update();
    }


}
