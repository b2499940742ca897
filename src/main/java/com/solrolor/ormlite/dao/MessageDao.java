/*
 * Stores and queries chat messages through ORMLite, where a conversation is found from the
 * senderId and receiverId columns. For a group chat any message with the group id on either side
 * belongs to it; for a one-to-one chat only messages between the contact and the local user, in
 * either direction, count, so most methods branch on isGroupChat and rebuild that same filter.
 * Reads add ordering on createdDate, paging or a limit of one; writes patch single columns by
 * messageId or for a whole conversation. Every method builds its own statement and keeps no state.
 */
package com.solrolor.ormlite.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.solrolor.objects.chat.StageMessage;
import com.solrolor.objects.chat.TypeMessage;
import com.solrolor.ormlite.entity.SolrolorMessage;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public class MessageDao extends BaseDaoImpl<SolrolorMessage, String> {

  public MessageDao(ConnectionSource connectionSource, DatabaseTableConfig<SolrolorMessage> tableConfig) throws SQLException {
    super(connectionSource, tableConfig);
  }

  public MessageDao(ConnectionSource connectionSource, Class dataClass) throws SQLException {
    super(connectionSource, dataClass);
  }

  public MessageDao(ConnectionSource connectionSource) throws SQLException {
    super(connectionSource, SolrolorMessage.class);
  }

  /**
   * Pages through one conversation sorted by createdDate, ascending when order is true and
   * descending otherwise; e.g. limit 20 and offset 40 skip the first 40 sorted rows and return at
   * most the next 20.
   */
  public List<SolrolorMessage> getMessagesWithContactId(String contactId, int limit, int offset, boolean isGroupChat, boolean order, long myXmppUserId) throws SQLException {
    QueryBuilder<SolrolorMessage, String> queryBuilder = queryBuilder();
    Where<SolrolorMessage, String> messageWhere = queryBuilder.where();
    if (isGroupChat) {
      messageWhere.eq("senderId", contactId).or().eq("receiverId", contactId);
    } else {
      // Each eq call pushes a clause onto the same Where, and or(left, right) pops the two AND
      // groups it was given, giving (senderId = contact AND receiverId = me) OR (receiverId =
      // contact AND senderId = me).
      messageWhere.or(messageWhere.eq("senderId", contactId).and().eq("receiverId", myXmppUserId), messageWhere.eq("receiverId", contactId).and().eq("senderId", myXmppUserId));
    }
    queryBuilder.orderBy("createdDate", order);
    queryBuilder.offset((long) offset).limit((long) limit);
    return queryBuilder.query();
  }

  /**
   * Returns messages created strictly after lastMessageSentAt, oldest first, paged by offset and
   * limit like the other overload.
   */
  public List<SolrolorMessage> getMessagesWithContactId(String contactId, int limit, int offset, boolean isGroupChat, Date lastMessageSentAt, long myXmppUserId) throws SQLException {
    QueryBuilder<SolrolorMessage, String> queryBuilder = queryBuilder();
    Where<SolrolorMessage, String> messageWhere = queryBuilder.where();
    if (isGroupChat) {
      messageWhere.and(messageWhere.eq("senderId", contactId).or().eq("receiverId", contactId), messageWhere.gt("createdDate", lastMessageSentAt));
    } else {
      // The createdDate bound is repeated inside both directions because it must hold on each side
      // of the OR.
      messageWhere.or(messageWhere.eq("senderId", contactId).and().eq("receiverId", myXmppUserId).and().gt("createdDate", lastMessageSentAt), messageWhere.eq("receiverId", contactId).and().eq("senderId", myXmppUserId).and().gt("createdDate", lastMessageSentAt));
    }
    queryBuilder.orderBy("createdDate", true);
    queryBuilder.offset((long) offset).limit((long) limit);
    return queryBuilder.query();
  }

  /**
   * Sets stageMessage only for rows with this messageId; the where clause is applied when update
   * runs, whatever order the builder calls come in.
   */
  public void updateStageForMessageWithId(String messageId, StageMessage messageStage) throws SQLException {
    UpdateBuilder<SolrolorMessage, String> updateBuilder = updateBuilder();
    updateBuilder.updateColumnValue("stageMessage", messageStage);
    updateBuilder.where().eq("messageId", messageId);
    updateBuilder.update();
  }

  /**
   * Sets isRead on every message of the conversation, using the same group or one-to-one filter as
   * the reads.
   */
  public void updateReadForMessagesWithContactId(String contactId, boolean isRead, boolean isGroupChat, long myXmppUserId) throws SQLException {
    UpdateBuilder<SolrolorMessage, String> updateBuilder = updateBuilder();
    updateBuilder.updateColumnValue("isRead", isRead);
    Where<SolrolorMessage, String> chatWhere = updateBuilder.where();
    if (isGroupChat) {
      chatWhere.eq("senderId", contactId).or().eq("receiverId", contactId);
    } else {
      chatWhere.or(chatWhere.eq("senderId", contactId).and().eq("receiverId", myXmppUserId), chatWhere.eq("receiverId", contactId).and().eq("senderId", myXmppUserId));
    }
    updateBuilder.update();
  }

  public void updateTextForMessageWithId(String messageId, String messageText) throws SQLException {
    UpdateBuilder<SolrolorMessage, String> updateBuilder = updateBuilder();
    updateBuilder.updateColumnValue("body", messageText);
    updateBuilder.where().eq("messageId", messageId);
    updateBuilder.update();
  }

  /**
   * Deletes the whole conversation with the shared filter; the removed count is dropped.
   */
  public void deleteAllWithContactId(String contactId, boolean isGroupChat, long myXmppUserId) throws SQLException {
    DeleteBuilder<SolrolorMessage, String> deleteBuilder = deleteBuilder();
    Where<SolrolorMessage, String> where = deleteBuilder.where();
    if (isGroupChat) {
      where.eq("senderId", contactId).or().eq("receiverId", contactId);
    } else {
      where.or(where.eq("senderId", contactId).and().eq("receiverId", myXmppUserId), where.eq("receiverId", contactId).and().eq("senderId", myXmppUserId));
    }
    deleteBuilder.delete();
  }

  /**
   * The createdDate bound is inclusive, so a message created exactly at afterDate is returned.
   */
  public List<SolrolorMessage> getMessagesWithStage(StageMessage stageMessage, Date afterDate) throws SQLException {
    QueryBuilder<SolrolorMessage, String> queryBuilder = queryBuilder();
    Where<SolrolorMessage, String> messageWhere = queryBuilder.where();
    messageWhere.eq("stageMessage", stageMessage).and().ge("createdDate", afterDate);
    return queryBuilder.query();
  }

  public List<SolrolorMessage> getMessagesWithRead(long xmppUserId, boolean isRead) throws SQLException {
    QueryBuilder<SolrolorMessage, String> queryBuilder = queryBuilder();
    Where<SolrolorMessage, String> messageWhere = queryBuilder.where();
    // Combines the read flag with an OR on either side, giving isRead = flag AND (senderId = user
    // OR receiverId = user).
    messageWhere.and(messageWhere.eq("isRead", isRead), messageWhere.eq("senderId", xmppUserId).or().eq("receiverId", xmppUserId));
    return queryBuilder.query();
  }

  /**
   * Returns a list of at most one element: the newest one-to-one message between the contact and
   * the local user, skipping SIMILARITY_MESSAGE rows, or an empty list if there is none.
   */
  public List<SolrolorMessage> getMostRecentMessage(String contactId, long myXmppUserId) throws SQLException {
    QueryBuilder<SolrolorMessage, String> queryBuilder = queryBuilder();
    Where<SolrolorMessage, String> messageWhere = queryBuilder.where();
    messageWhere.or(
        messageWhere.eq("senderId", contactId).and().eq("receiverId", myXmppUserId).and().ne("typeMessage", TypeMessage.SIMILARITY_MESSAGE),
        messageWhere.eq("receiverId", contactId).and().eq("senderId", myXmppUserId).and().ne("typeMessage", TypeMessage.SIMILARITY_MESSAGE)
    );

    queryBuilder.orderBy("createdDate", false);
    queryBuilder.limit(1L);
    return queryBuilder.query();
  }

  /**
   * Same newest-first, limit-one read for a group, with no message type excluded.
   */
  public List<SolrolorMessage> getMostRecentGroupMessage(String groupXmppId) throws SQLException {
    QueryBuilder<SolrolorMessage, String> queryBuilder = queryBuilder();
    Where<SolrolorMessage, String> messageWhere = queryBuilder.where();
    messageWhere.eq("senderId", groupXmppId).or().eq("receiverId", groupXmppId);
    queryBuilder.orderBy("createdDate", false);
    queryBuilder.limit(1L);
    return queryBuilder.query();
  }

  /**
   * Checks for any message from the local user to the group; any exception is printed and reported
   * as false, so a database failure looks the same as no message.
   */
  public boolean hasTheUserSentAtLeastOneMessage(String groupXmppId, long myXmppUserId) {
    boolean atLeastOneSent = false;
    try {
      QueryBuilder<SolrolorMessage, String> queryBuilder = queryBuilder();
      Where<SolrolorMessage, String> messageWhere = queryBuilder.where();
      messageWhere.eq("senderId", myXmppUserId).and().eq("receiverId", groupXmppId);
      queryBuilder.orderBy("createdDate", false);
      queryBuilder.limit(1L);
      List<SolrolorMessage> result = queryBuilder.query();
      atLeastOneSent = (result != null && result.size() > 0);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return atLeastOneSent;
  }

  public void deleteAll() throws SQLException {
    deleteBuilder().delete();
  }

  /**
   * Looks only in the senderId to receiverId direction, so a similarity message sent the other way
   * is not found; errors are printed and give false.
   */
  public boolean isSimilarityMessagePresent(String senderId, String receiverId) {
    boolean similarityMessagePresent = false;
    try {
      QueryBuilder<SolrolorMessage, String> queryBuilder = queryBuilder();
      Where<SolrolorMessage, String> messageWhere = queryBuilder.where();
      messageWhere.eq("senderId", senderId).and().eq("receiverId", receiverId).and().eq("typeMessage", TypeMessage.SIMILARITY_MESSAGE);
      queryBuilder.limit(1L);
      List<SolrolorMessage> result = queryBuilder.query();
      similarityMessagePresent = (result != null && result.size() > 0);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return similarityMessagePresent;
  }
}
