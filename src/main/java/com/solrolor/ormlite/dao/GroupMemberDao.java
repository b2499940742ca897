/*
 * Handles SolrolorGroupMember rows under a String key, each row carrying a contactId and a
 * groupId. Members can be listed by index, looked up by contact and group together, or listed for
 * one group. Their liked status can be changed, and all members of a group can be deleted at once.
 */
package com.solrolor.ormlite.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.solrolor.ormlite.entity.SolrolorGroupMember;

import java.sql.SQLException;
import java.util.List;

public class GroupMemberDao extends BaseDaoImpl<SolrolorGroupMember, String> {

    public GroupMemberDao(ConnectionSource connectionSource, DatabaseTableConfig<SolrolorGroupMember> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public GroupMemberDao(ConnectionSource connectionSource, Class dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public GroupMemberDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, SolrolorGroupMember.class);
    }

    public List<SolrolorGroupMember> getGroupMembersSorted() throws SQLException {
        QueryBuilder<SolrolorGroupMember, String> where = queryBuilder();
        return where.orderBy("index", false).query();
    }

    /**
     * Unlike the other methods here, this one declares no exception. It returns null both when no
     * member matches the pair and when building or running the query raises a SQLException, so a
     * null result covers both cases.
     */
    public SolrolorGroupMember getGroupMember(String contactId, String groupId){
        QueryBuilder<SolrolorGroupMember, String> queryBuilder = queryBuilder();
        SolrolorGroupMember member = null;
        try {
            // Both ids must match, so a contact that belongs to several groups still yields only
            // the membership for the requested group.
            queryBuilder.where().eq("contactId", contactId).and().eq("groupId", groupId);
            PreparedQuery<SolrolorGroupMember> prepare = queryBuilder.prepare();
            member = queryForFirst(prepare);
        } catch (SQLException e) {
        }
        return member;
    }

    public List<SolrolorGroupMember> getMembersForGroupId(String groupId) throws SQLException {
        QueryBuilder<SolrolorGroupMember, String> queryBuilder = queryBuilder();
        queryBuilder.where().eq("groupId", groupId);
        // No ordering is applied here, unlike getGroupMembersSorted.
        return queryBuilder.query();
    }

    public void updateGroupMemberLikeStatus(String groupMember, int status) throws SQLException {
        UpdateBuilder<SolrolorGroupMember, String> update = updateBuilder();
        update.updateColumnValue("likedStatus", status);
        // Filters on contactId alone, so the liked status changes for that contact's rows in every
        // group, not just one.
        update.where().eq("contactId", groupMember);
        update.update();
    }

    public void deleteByGroupId(String groupId) throws SQLException {
        DeleteBuilder<SolrolorGroupMember, String> delete = deleteBuilder();
        delete.where().eq("groupId", groupId);
        delete.delete();
    }
}
