/*
 * Maintains SolrolorGroup rows keyed by a String id. Groups are listed by index with the largest
 * first. updateLastMessage writes the latest message text, unread flag and index of one group in a
 * single statement, while a lighter update changes only the unread flag. findByGroupId reads one
 * group by its id.
 */
package com.solrolor.ormlite.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.solrolor.ormlite.entity.SolrolorContact;
import com.solrolor.ormlite.entity.SolrolorGroup;

import java.sql.SQLException;
import java.util.List;

public class GroupDao extends BaseDaoImpl<SolrolorGroup, String> {

    public GroupDao(ConnectionSource connectionSource, DatabaseTableConfig<SolrolorGroup> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public GroupDao(ConnectionSource connectionSource, Class dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public GroupDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, SolrolorGroup.class);
    }

    public List<SolrolorGroup> getGroupsSorted() throws SQLException {
        QueryBuilder<SolrolorGroup, String> where = queryBuilder();
        return where.orderBy("index", false).query();
    }


    public void updateLastMessage(String lastMessage, String groupId, long index, boolean newMessageStatus) throws SQLException {
        UpdateBuilder<SolrolorGroup, String> update = updateBuilder();
        update.where().eq("id", groupId);
        // Wrapping lastMessage in a SelectArg binds it as a statement argument instead of writing
        // it into the SQL text. Quotes or other special characters in a message are therefore
        // passed as data.
        SelectArg arg = new SelectArg(lastMessage);
        update.updateColumnValue("lastMessage", arg);
        update.updateColumnValue("hasNewMessage", newMessageStatus);
        // The new index changes where the group appears in getGroupsSorted, which orders by index
        // in descending order.
        update.updateColumnValue("index", index);
        update.update();
    }

    public void updateHasNewMessagesForContactWithId(String groupId, boolean status) throws SQLException {
        UpdateBuilder<SolrolorGroup, String> update = updateBuilder();
        update.where().eq("id", groupId);
        update.updateColumnValue("hasNewMessage", status);
        update.update();
    }

    public SolrolorContact findByGroupId(String groupId) throws SQLException {
        QueryBuilder<SolrolorGroup, String> where = queryBuilder();
        where.where().eq("id", groupId);
        // queryForFirst returns null when no group has that id.
        return where.queryForFirst();
    }
}
