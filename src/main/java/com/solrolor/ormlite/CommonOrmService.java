/*
 * Keeps the app's local database in line with the rest of the app by wrapping the ORMLite DAOs
 * from one DatabaseHelper behind a single service. Outside the constructor, nearly every method
 * catches the database exception, logs it, and returns a fallback such as false, null or an empty
 * list, so callers do not handle checked SQL errors. Most public methods are synchronized on the
 * instance, so multi-step writes like deleting a row and then its messages do not interleave with
 * other calls on the same service. The synchronize* methods share one reconcile pattern: index the
 * stored rows by key, update matches while carrying over locally kept fields, create unmatched
 * server rows, then keep, mark or delete the stored leftovers. Message rows are tied to contacts,
 * groups, direct requests and flirts by id strings, so deletes and read-flag updates often touch
 * two DAOs in sequence.
 */
package com.solrolor.ormlite;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.field.DataType;
import com.solrolor.api.thrift.CardType;
import com.solrolor.api.thrift.DirectRequestStatus;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.objects.chat.StageMessage;
import com.solrolor.objects.chat.TypeMessage;
import com.solrolor.ormlite.dao.ContactDao;
import com.solrolor.ormlite.dao.CountryDao;
import com.solrolor.ormlite.dao.DirectRequestDao;
import com.solrolor.ormlite.dao.DmSuggestionDao;
import com.solrolor.ormlite.dao.FlirtDao;
import com.solrolor.ormlite.dao.GiftDao;
import com.solrolor.ormlite.dao.GiftTransactionDao;
import com.solrolor.ormlite.dao.GroupDao;
import com.solrolor.ormlite.dao.GroupMemberDao;
import com.solrolor.ormlite.dao.GroupedGiftItemDao;
import com.solrolor.ormlite.dao.GuaranteedMatchDao;
import com.solrolor.ormlite.dao.MatchItemDao;
import com.solrolor.ormlite.dao.MessageDao;
import com.solrolor.ormlite.dao.SuggestionDao;
import com.solrolor.ormlite.dao.TargetedCardDao;
import com.solrolor.ormlite.entity.CountryGeo;
import com.solrolor.ormlite.entity.DmSuggestion;
import com.solrolor.ormlite.entity.SolrolorContact;
import com.solrolor.ormlite.entity.SolrolorDirectRequest;
import com.solrolor.ormlite.entity.SolrolorFlirt;
import com.solrolor.ormlite.entity.SolrolorGift;
import com.solrolor.ormlite.entity.SolrolorGiftTransaction;
import com.solrolor.ormlite.entity.SolrolorGroup;
import com.solrolor.ormlite.entity.SolrolorGroupMember;
import com.solrolor.ormlite.entity.SolrolorGroupedGiftItem;
import com.solrolor.ormlite.entity.SolrolorGuaranteedMatch;
import com.solrolor.ormlite.entity.SolrolorMatchItem;
import com.solrolor.ormlite.entity.SolrolorMessage;
import com.solrolor.ormlite.entity.SolrolorSuggestion;
import com.solrolor.ormlite.entity.SolrolorTargetedCard;
import com.solrolor.utils.Log;
import com.solrolor.utils.NumberUtils;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonOrmService {

    /**
     * Held only so getDatabaseHelper can hand it out; all queries in this class go through the DAO
     * fields below instead.
     */
    private DatabaseHelper databaseHelper;

    /**
     * Each DAO field is assigned once in the constructor and never reassigned, so every method
     * shares the same DAO instances.
     */
    private ContactDao contactDao;
    private MessageDao messageDao;
    private CountryDao countryDao;
    private GroupDao groupDao;
    private GroupMemberDao groupMemberDao;

    private MatchItemDao matchItemDao;
    private DirectRequestDao directRequestDao;

    private GiftDao giftDao;
    private GiftTransactionDao giftTransactionDao;
    private SuggestionDao suggestionDao;
    private GuaranteedMatchDao guaranteedMatchDao;
    private FlirtDao flirtDao;
    private DmSuggestionDao dmSuggestionDao;
    private TargetedCardDao targetedCardDao;
    private GroupedGiftItemDao groupedGiftItemDao;

    /**
     * Fetches every DAO up front so the methods below need no lazy lookup; a constructed service
     * has all its DAO fields assigned.
     */
    public CommonOrmService(DatabaseHelper databaseHelper) {
        try {
            this.databaseHelper = databaseHelper;

            contactDao = databaseHelper.getContactDao();
            messageDao = databaseHelper.getMessageDao();
            countryDao = databaseHelper.getCountryDao();
            groupDao = databaseHelper.getGroupDao();
            groupMemberDao = databaseHelper.getGroupMemberDao();

            matchItemDao = databaseHelper.getMatchItemDao();
            directRequestDao = databaseHelper.getDirectRequstDao();

            giftDao = databaseHelper.getGiftDao();
            giftTransactionDao = databaseHelper.getGiftTransactionDao();
            suggestionDao = databaseHelper.getSuggestionDao();
            guaranteedMatchDao = databaseHelper.getGuaranteedMatchDao();
            flirtDao = databaseHelper.getFlirtDao();
            dmSuggestionDao = databaseHelper.getDmSuggestionDao();
            targetedCardDao = databaseHelper.getTargetedCardDao();
            groupedGiftItemDao = databaseHelper.getGroupedGiftItemDao();


        } catch (SQLException e) {
            // A failing DAO lookup is logged and rethrown unchecked, so construction aborts
            // instead of leaving later DAO fields unassigned.
            Log.e(this, e.toString());
            throw new RuntimeException(e);
        }

        // limit ORMLite logging to errors only
        System.setProperty("com.j256.ormlite.logger.level", "ERROR");
    }

    public static void upgradeDatabase(final int version, final int latestVersion) {
    }

    /**
     * Copies contacts and messages from the older im.db store into the current tables when
     * data.sql is absent and im.db exists, then deletes im.db so the copy cannot run a second
     * time.
     */
    public void cloneOldDatabase(Context context) {
        // check if we have data.sql
        try {
            // If data.sql already exists the method returns before looking at im.db; an
            // SQLiteException here is only logged and the check falls through to the next step.
            File dataSql = context.getDatabasePath("data.sql");
            if (dataSql.exists())
                return;
        } catch (SQLiteException e) {
            Log.e(this, e.getMessage());
        }

        // check if we have previous db
        try {
            // Without im.db there is nothing to copy; unlike the first check, an SQLiteException
            // here also ends the method.
            File im = context.getDatabasePath("im.db");
            if (!im.exists())
                return;
        } catch (SQLiteException e) {
            Log.e(this, e.getMessage());
            return;
        }

        // Both lists are read fully into memory from the old store before any row is written to
        // the new tables.
        List<SolrolorContact> listContact = MessageDB.getInstant().getContacts();
        List<SolrolorMessage> messages = MessageDB.getInstant().getAllMessages();

        // Each contact is created on its own; a failing create is logged and skipped, so one
        // duplicate or bad row does not stop the rest of the copy.
        for (SolrolorContact contact : listContact) {
            try {
                contactDao.create(contact);
            } catch (SQLException ignored) {
                Log.e(this, ignored.getMessage());
            }
        }

        // Messages are copied the same way, and im.db is deleted after both loops even if some
        // rows failed to copy.
        for (SolrolorMessage message : messages) {
            try {
                messageDao.create(message);
            } catch (SQLException ignored) {
                Log.e(this, ignored.getMessage());
            }
        }

        // finally delete the previous db
        context.deleteDatabase("im.db");
    }

    public DatabaseHelper getDatabaseHelper() {
        return databaseHelper;
    }

    /**
     * returns latest SolrolorMessages of given contact.
     *
     * @param contactId
     * @param count
     * @return
     */
    public synchronized List<SolrolorMessage> getMessagesForContactWithId(String contactId, int count, int offset,
                                                                        boolean isContactIdGroupId, long userId) {
        // Delegates with sorted fixed to true. On a query error the empty list from
        // Collections.emptyList is returned, which is immutable, so callers must not add to the
        // result.
        List<SolrolorMessage> messageList = Collections.emptyList();
        try {
            messageList = messageDao.getMessagesWithContactId(contactId, count, offset, isContactIdGroupId, true, userId);
        } catch (SQLException ignored) {
            Log.e(this, ignored.getMessage());
        }

        return messageList;
    }

    /**
     * returns all SolrolorMessages of given contact sorted.
     *
     * @param contactId
     * @return
     */
    public synchronized List<SolrolorMessage> getMessagesForContactWithId(String contactId, int count,
                                                                        int offset, boolean isContactIdGroupId,
                                                                        boolean sorted, long userId) {
        // Same as the overload above but lets the caller pick whether the DAO sorts; the error
        // fallback is again an immutable empty list.
        List<SolrolorMessage> messageList = Collections.emptyList();
        try {
            messageList = messageDao.getMessagesWithContactId(contactId, count, offset,
                    isContactIdGroupId, sorted, userId);
        } catch (SQLException ignored) {
            Log.e(this, ignored.getMessage());
        }

        return messageList;
    }

    /**
     * returns SolrolorMessages of given contact, limited by afterDate.
     *
     * @param contactId
     * @param count
     * @param offset
     * @param isContactIdGroupId
     * @param afterDate
     * @param userId
     * @return
     */
    public synchronized List<SolrolorMessage> getMessagesForContactWithId(String contactId, int count,
                                                                        int offset, boolean isContactIdGroupId,
                                                                        Date afterDate, long userId) {

        // Variant bounded by afterDate instead of a sort flag; how the date limits the rows is
        // decided inside the DAO.
        List<SolrolorMessage> messageList = Collections.emptyList();
        try {
            messageList = messageDao.getMessagesWithContactId(contactId, count, offset, isContactIdGroupId,
                    afterDate, userId);
        } catch (SQLException ignored) {
            Log.e(this, ignored.getMessage());
        }

        return messageList;
    }

    public synchronized List<SolrolorMessage> getMessagesWithRead(long receiverId, boolean read) {
        // An empty result stands both for no matching rows and for a failed query, since the error
        // is only logged.
        List<SolrolorMessage> messageList = Collections.emptyList();
        try {
            messageList = messageDao.getMessagesWithRead(receiverId, read);
        } catch (SQLException ignored) {
            Log.e(this, ignored.getMessage());
        }

        return messageList;
    }

    /**
     * Inserts message to database.
     *
     * @param solrolorMessage
     * @return
     */
    public synchronized boolean insertMessage(SolrolorMessage solrolorMessage, long userId) {
        // Returns false both when the duplicate guard below skips the message and when create
        // fails; true only after a successful create.
        boolean inserted = false;
        try {
            // The duplicate guard applies only when the sender id is the string "1"; for those,
            // the latest stored message of that same conversation is fetched first.
            if ("1".equals(solrolorMessage.getSenderId())) {
                SolrolorMessage lastMessage = getMostRecentMessage(solrolorMessage.getSenderId(), userId);
                // Both messages must carry a createdDate since both are dereferenced. Example:
                // stored body "Hi" at 10:00:00 and a new "Hi" at 10:00:40 differ by 40,000 ms,
                // under 60,000, so it is dropped; at 10:01:05 the gap is 65,000 and it is stored.
                if (lastMessage != null && lastMessage.getBody() != null
                        && lastMessage.getBody().equals(solrolorMessage.getBody())
                        && solrolorMessage.getCreatedDate().getTime() - lastMessage.getCreatedDate().getTime() < 1000 * 60) {
                    // Last Message and new message both with same content and timestamp difference is less than 1 minute, ignore
                    // To avoid duplicate
                    return inserted;
                }
            }

            // Reached for every other sender, and for sender "1" when the body differs or the gap
            // is at least one minute.
            messageDao.create(solrolorMessage);
            inserted = true;
        } catch (SQLException e) {
            Log.d(this, "failed to insert chat message: " + e.toString());
        }
        return inserted;
    }


    /**
     * Inserts message to database.
     *
     * @param text
     * @return
     */
    public synchronized boolean insertProfileRevealedMessage(String messageId, String text,
                                                             String senderId, String receiverId,
                                                             boolean isRead, boolean isSent) {

        // Builds the message itself, stamped with the current time and the
        // PROFILE_REVEALED_MESSAGE type; no duplicate check is made here.
        boolean inserted = false;
        try {
            SolrolorMessage solrolorMessage = new SolrolorMessage();
            solrolorMessage.setId(messageId);
            solrolorMessage.setSenderId(senderId);
            solrolorMessage.setReceiverId(receiverId);
            solrolorMessage.setTypeMessage(TypeMessage.PROFILE_REVEALED_MESSAGE);
            solrolorMessage.setCreatedDate(new Date());
            solrolorMessage.setRead(isRead);
            solrolorMessage.setBody(text);

            // isSent selects the stage: SENT_SUCCESS for an outgoing message, INCOME_MESSAGE for
            // one received.
            if (isSent) {
                solrolorMessage.setStageMessage(StageMessage.SENT_SUCCESS);
            } else {
                solrolorMessage.setStageMessage(StageMessage.INCOME_MESSAGE);
            }

            messageDao.create(solrolorMessage);

            inserted = true;
        } catch (SQLException e) {
            Log.d(this, "failed to insert chat message: " + e.toString());
        }

        return inserted;
    }

    /**
     * Inserts message to database.
     *
     * @param text
     * @return
     */
    public synchronized SolrolorMessage insertSimilarityMessage(String messageId, String text,
                                                              long senderId, long receiverId) {

        // Returns the stored message, or null when create fails, so a non-null result means the
        // row was written. Long ids are stored as decimal strings, e.g. 42 becomes "42".
        SolrolorMessage solrolorMessage = null;
        try {
            solrolorMessage = new SolrolorMessage();
            solrolorMessage.setId(messageId);
            solrolorMessage.setSenderId(senderId + "");
            solrolorMessage.setReceiverId(receiverId + "");
            solrolorMessage.setTypeMessage(TypeMessage.SIMILARITY_MESSAGE);
            solrolorMessage.setCreatedDate(new Date());
            // Stored already read and as SENT_SUCCESS regardless of which side is the sender.
            solrolorMessage.setRead(true);
            solrolorMessage.setBody(text);
            solrolorMessage.setStageMessage(StageMessage.SENT_SUCCESS);

            messageDao.create(solrolorMessage);
        } catch (SQLException e) {
            Log.d(this, "failed to insert chat message: " + e.toString());
            // Reset so an object that was built but never stored is not handed back to the caller.
            solrolorMessage = null;
        }

        return solrolorMessage;
    }

    /**
     * Updates stage for message with id.
     *
     * @param messageId
     * @param stageMessage
     * @return
     */
    public synchronized boolean updateStageForMessageWithId(String messageId, StageMessage stageMessage) {
        // updated becomes true whenever the DAO call does not throw; the number of rows changed is
        // not inspected, so an unknown id still reports true.
        boolean updated = false;
        try {
            messageDao.updateStageForMessageWithId(messageId, stageMessage);

            updated = true;
        } catch (SQLException ex) {
            Log.e(this, ex.getMessage());
        }

        return updated;
    }

    /**
     * marks all messages from which has a contact id as read (with chat or flirt)
     * Also updates hasNewMessages of given Contact.
     *
     * @param contactId
     * @param isRead
     * @return
     */
    public synchronized boolean updateReadForMessagesWithContactId(String contactId, boolean isRead, long userId) {
        // Sets the read flag on the conversation's messages and stores the opposite value in the
        // contact's hasNewMessages, so isRead=true clears the flag. The two writes are separate;
        // if the second throws, the first stays applied and false is returned.
        boolean updated = false;
        try {
            // false selects the one-to-one lookup of messages by contact id rather than the group
            // lookup.
            messageDao.updateReadForMessagesWithContactId(contactId, isRead, false, userId);
            contactDao.updateHasNewMessagesForContactWithId(contactId, !isRead);

            updated = true;
        } catch (SQLException ex) {
            Log.e(this, ex.getMessage());
        }

        return updated;
    }

    public synchronized boolean updateReadForMessagesWithGroupId(String groupContactId, String groupId, boolean isRead, long userId) {
        // The group row is keyed by groupContactId while messages are matched by groupId with the
        // group flag true, so both ids are needed.
        boolean updated = false;
        try {
            // Here the flag on the group row is written before the messages, the reverse of the
            // contact variant.
            groupDao.updateHasNewMessagesForContactWithId(groupContactId, !isRead);
            messageDao.updateReadForMessagesWithContactId(groupId, isRead, true, userId);
            updated = true;
        } catch (SQLException ex) {
            Log.e(this, ex.getMessage());
        }

        return updated;
    }

    public synchronized boolean updateReadForMessagesWithDirectRequestId(String contactId, boolean isRead, long userId) {
        // Same message update as the contact variant, but the unread flag is cleared on the direct
        // request row with the same id.
        boolean updated = false;
        try {
            messageDao.updateReadForMessagesWithContactId(contactId, isRead, false, userId);
            directRequestDao.updateHasNewMessagesForContactWithId(contactId, !isRead);

            updated = true;
        } catch (SQLException ex) {
            Log.e(this, ex.getMessage());
        }

        return updated;
    }

    public synchronized boolean updateReadForMessagesWithFlirtRequestId(String contactId, boolean isRead, long userId) {
        // Same pattern again, with the unread flag kept on the flirt row that shares the contact
        // id.
        boolean updated = false;
        try {
            messageDao.updateReadForMessagesWithContactId(contactId, isRead, false, userId);
            flirtDao.updateHasNewMessagesForContactWithId(contactId, !isRead);

            updated = true;
        } catch (SQLException ex) {
            Log.e(this, ex.getMessage());
        }

        return updated;
    }

    /**
     * Updates Text of a message with given messageID to newText
     *
     * @param text
     * @return
     */
    public synchronized boolean updateTextForMessageWithId(String messageId, String text) {
        // Reports success whenever the DAO does not throw; the row count is not checked.
        boolean updated = false;
        try {
            messageDao.updateTextForMessageWithId(messageId, text);

            updated = true;
        } catch (SQLException ex) {
            Log.e(this, ex.getMessage());
        }

        return updated;
    }

    public synchronized boolean deleteMessageWithId(String messageId) {
        // deleteById on a missing id does not throw, so true is returned even when nothing was
        // deleted.
        boolean deleted = false;
        try {
            messageDao.deleteById(messageId);

            deleted = true;
        } catch (SQLException ex) {
            Log.e(this, ex.getMessage());
        }

        return deleted;
    }

    public synchronized boolean deleteAllMessagesForContactId(String contactId, boolean isContactIdGroupId, long userId) {
        // isContactIdGroupId tells the DAO whether contactId is a group id or a one-to-one contact
        // id; userId is passed on to the DAO's lookup.
        boolean deleted = false;
        try {
            messageDao.deleteAllWithContactId(contactId, isContactIdGroupId, userId);

            deleted = true;
        } catch (SQLException ex) {
            Log.e(this, ex.getMessage());
        }

        return deleted;
    }

    public synchronized boolean deleteAllMessages() {
        // Delegates to the DAO's deleteAll; contacts, groups and other tables are left as they
        // are.
        boolean deleted = false;
        try {
            messageDao.deleteAll();

            deleted = true;
        } catch (SQLException ex) {
            Log.e(this, ex.getMessage());
        }

        return deleted;
    }

    public synchronized boolean deleteFlirt(SolrolorContact contact, long userId) {
        // Removes the flirt row first and then the one-to-one messages under the same id; if the
        // first delete throws, the messages are kept and false is returned.
        boolean deleted = false;
        try {
            flirtDao.deleteById(contact.getId());
            messageDao.deleteAllWithContactId(contact.getId(), false, userId);

            deleted = true;
        } catch (SQLException ignored) {
            Log.e(this, ignored.getMessage());
        }

        return deleted;
    }

    public synchronized boolean deleteAllFlirts() {
        // Clears flirt rows only; their messages stay in the message table.
        boolean deleted = false;
        try {
            flirtDao.deleteAll();

            deleted = true;
        } catch (SQLException ex) {
            Log.e(this, ex.getMessage());
        }

        return deleted;
    }

    public synchronized int getMessageCountWithRead(boolean isRead) {
        // Stays 0 when the query fails, so an error reads the same as no matching messages.
        int count = 0;
        try {
            // Table names come from the DAOs' table info so the SQL follows the entities'
            // configured names; the column names senderId, id and isRead are written literally.
            String messageTableName = messageDao.getTableInfo().getTableName();
            String contactTableName = contactDao.getTableInfo().getTableName();
            // Counts only messages whose sender has a contact row, because of the inner join. For
            // isRead=false the query is SELECT COUNT(*) FROM messages INNER JOIN contacts ON
            // messages.senderId = contacts.id WHERE isRead = 0, with the boolean written as 1 or
            // 0.
            String sql = "SELECT COUNT(*) "
                    + "FROM " + messageTableName + " INNER JOIN " + contactTableName + " ON "
                    + messageTableName + "." + "senderId" + " = "
                    + contactTableName + "." + "id" + " "
                    + "WHERE " + "isRead" + " = " + (isRead ? "1" : "0");
            // Declaring one INTEGER column makes ORMLite convert the single result column to an
            // Integer, which the cast below depends on.
            DataType[]
                    columns = new DataType[]{
                    DataType.INTEGER
            };
            // COUNT(*) yields exactly one row, so the first result holds the whole answer in
            // element 0.
            GenericRawResults<Object[]> rawResults = messageDao.queryRaw(sql, columns);
            Object[] firstResult = rawResults.getFirstResult();
            count = (Integer) firstResult[0];
            // Closing releases the underlying cursor once the count has been read.
            rawResults.close();
        } catch (SQLException ex) {
            Log.e(this, ex.getLocalizedMessage());
        }
        return count;
    }

    public synchronized List<SolrolorMessage> getAllMessagesWithStage(StageMessage stageMessage, Date afterDate) {
        // The stage and date filter are applied in the DAO; an error yields the immutable empty
        // list.
        List<SolrolorMessage> messageList = Collections.emptyList();
        try {
            messageList = messageDao.getMessagesWithStage(stageMessage, afterDate);
        } catch (SQLException ignored) {
            Log.e(this, ignored.getMessage());
        }

        return messageList;
    }

    public synchronized SolrolorMessage getMessagesWithId(String messageId) {
        // queryForId returns null when no row has that id, and null is also the error fallback, so
        // callers cannot tell the two apart.
        SolrolorMessage solrolorMessage = null;
        try {
            solrolorMessage = messageDao.queryForId(messageId);
        } catch (SQLException ignored) {
            Log.e(this, ignored.getMessage());
        }

        return solrolorMessage;
    }

    public synchronized SolrolorMessage getMostRecentMessage(String contactId, long userId) {
        // Takes the first element of the DAO's list as the most recent message; insertMessage uses
        // this for its duplicate guard.
        try {
            List<SolrolorMessage> paktormessage = messageDao.getMostRecentMessage(contactId, userId);
            // Null and empty lists both fall through to the null return below.
            if (paktormessage != null && paktormessage.size() > 0) {
                return paktormessage.get(0);
            }
        } catch (SQLException ignored) {
            Log.e(this, ignored.getMessage());
        }

        return null;
    }

    public synchronized SolrolorMessage getMostRecentGroupMessage(String groupId) {
        // Group counterpart of getMostRecentMessage, keyed by group id without a user id.
        try {
            List<SolrolorMessage> solrolorMessageList = messageDao.getMostRecentGroupMessage(groupId);
            if (solrolorMessageList != null && solrolorMessageList.size() > 0) {
                return solrolorMessageList.get(0);
            }
        } catch (SQLException ignored) {
            Log.e(this, ignored.getMessage());
        }

        return null;
    }

    public boolean hasTheUserSentAtLeastOneMessage(String groupXmppId, long userId) {
        // Delegates straight to the DAO with no catch or lock in this layer.
        return messageDao.hasTheUserSentAtLeastOneMessage(groupXmppId, userId);
    }

    public boolean isSimilarityMessagePresent(long senderId, long receiverId) {
        // The long ids are turned into decimal strings because the DAO compares them as strings.
        return messageDao.isSimilarityMessagePresent(senderId + "", receiverId + "");
    }

    /**
     * Inserts new SolrolorContact.
     *
     * @param solrolorContact
     * @return
     */
    public synchronized boolean insertContact(SolrolorContact solrolorContact) {
        // A zero index or matchedTime counts as unset and is filled with the current epoch millis.
        // Example: index 0 and matchedTime 1500 keep 1500 as matchedTime but get index = now.
        boolean inserted = false;
        try {
            if (solrolorContact.getIndex() == 0) {
                solrolorContact.setIndex(System.currentTimeMillis());
            }
            if (solrolorContact.getMatchedTime() == 0) {
                solrolorContact.setMatchedTime(System.currentTimeMillis());
            }

            // create returns the number of rows inserted; only a positive count reports success.
            if (contactDao.create(solrolorContact) > 0) {
                inserted = true;
            }
        } catch (SQLException ex) {
            Log.e(this, ex.getMessage());
        }

        return inserted;
    }

    /**
     * Deletes aquired SolrolorContact.
     *
     * @param solrolorContact
     * @return
     */
    public synchronized boolean deleteContact(SolrolorContact solrolorContact, long userId) {
        // Deletes the contact row, then its one-to-one messages for userId; if the row delete
        // throws, the messages remain and false is returned.
        boolean inserted = false;
        try {
            contactDao.delete(solrolorContact);
            messageDao.deleteAllWithContactId(solrolorContact.getId(), false, userId);
            inserted = true;
        } catch (SQLException ignored) {
            Log.e(this, ignored.getMessage());
        }
        return inserted;
    }

    /**
     * Updates aquired Contact.
     *
     * @param solrolorContact
     * @return
     */
    public synchronized boolean updateContact(SolrolorContact solrolorContact) {
        boolean updated = false;
        try {
            // Writes every field of the given object over the stored row with the same id.
            contactDao.update(solrolorContact);

            updated = true;
        } catch (SQLException ex) {
            Log.e(this, ex.getMessage());
        }
        return updated;
    }

    /**
     * Updates LastMessage, index, hasNewMessages for Contact with Id.
     *
     * @param text
     * @param id
     * @param index
     * @param hasNewMessages
     * @return
     */

    public synchronized boolean updateLastMessageForContact(String text, String id, long index, boolean hasNewMessages, boolean isGroup) {
        // isGroup routes the same four values to the group table instead of the contact table, so
        // id must belong to the table chosen.
        boolean updated = false;
        try {
            if (isGroup) {
                groupDao.updateLastMessage(text, id, index, hasNewMessages);
            } else {
                contactDao.updateLastMessage(text, id, index, hasNewMessages);
            }

            updated = true;
        } catch (SQLException ex) {
            Log.e(this, ex.getMessage());
        }
        return updated;
    }

    /**
     * Synchronizes Contacts with API Results.
     *
     * @param remoteContacts
     * @param profileManager
     * @return
     */
    public synchronized List<SolrolorContact> synchronizeContacts(List<SolrolorContact> remoteContacts, ProfileManager profileManager) {
        //gift transactions
        for (SolrolorContact c : remoteContacts) {
            // Reconciles contacts with the server list in three passes: gift transactions carried
            // on each remote contact, then the contact rows themselves, then stored contacts the
            // server no longer lists. Contact ids must parse as int here for the type-0 lookup.
            List<SolrolorGiftTransaction> localGiftTranactions = this.getGiftTransactions(Integer.parseInt(c.getId()), 0);
            Map<Long, SolrolorGiftTransaction> localGiftTransactionMap = new HashMap<Long, SolrolorGiftTransaction>();
            if (localGiftTranactions != null) {
                for (SolrolorGiftTransaction giftTransaction : localGiftTranactions) {
                    // Timestamp is the matching key; two stored transactions with the same
                    // timestamp collapse into one map entry and the later one wins.
                    localGiftTransactionMap.put(giftTransaction.getTimestamp(), giftTransaction);
                }
            }

            // A remote transaction whose timestamp is already stored is updated, otherwise
            // created. Stored transactions the server no longer lists are left in place by this
            // pass.
            if (c.getGiftTransactions() != null && c.getGiftTransactions().size() > 0) {
                for (SolrolorGiftTransaction remoteGiftTransaction : c.getGiftTransactions()) {
                    SolrolorGiftTransaction oldGift = localGiftTransactionMap.get(remoteGiftTransaction.getTimestamp());
                    if (oldGift != null) {
                        try {
                            giftTransactionDao.updateGiftTransaction(remoteGiftTransaction);
                        } catch (SQLException ignored) {
                            ignored.printStackTrace();
                        }
                        localGiftTransactionMap.remove(remoteGiftTransaction.getTimestamp());
                    } else {
                        try {
                            giftTransactionDao.create(remoteGiftTransaction);
                        } catch (SQLException ignored) {
                            Log.e(this, ignored.getMessage());
                        }
                        localGiftTransactionMap.remove(remoteGiftTransaction.getTimestamp());
                    }
                }
            }

        }

        // A failed load leaves localContacts null, so every remote contact is then treated as new.
        List<SolrolorContact> localContacts = null;
        try {
            localContacts = contactDao.queryForAll();
        } catch (SQLException ignored) {
            Log.e(this, ignored.getMessage());
        }
        // Keyed by contact id; matched ids are removed during the loop so the leftovers can be
        // deleted afterwards.
        Map<String, SolrolorContact> localContactsMap = new HashMap<String, SolrolorContact>();
        if (localContacts != null) {
            for (SolrolorContact contact : localContacts) {
                localContactsMap.put(contact.getId(), contact);
            }
        }

        List<SolrolorContact> newContacts = new ArrayList<SolrolorContact>();
        for (SolrolorContact remoteContact : remoteContacts) {
            SolrolorContact oldContact = localContactsMap.get(remoteContact.getId());
            if (oldContact != null) {
                // For a known contact the server copy replaces the row, but index, hasNewMessage
                // and lastMessage are copied from the stored row first so the update does not wipe
                // them.
                remoteContact.setIndex(oldContact.getIndex());
                remoteContact.setHasNewMessage(oldContact.isHasNewMessage());
                remoteContact.setLastMessage(oldContact.getLastMessage());
                try {
                    contactDao.update(remoteContact);
                } catch (SQLException ignored) {
                    Log.e(this, ignored.getMessage());
                }
                // Removing the matched id leaves only contacts missing from the server list in the
                // map.
                localContactsMap.remove(remoteContact.getId());
            } else {
                // A contact new to the device takes its matched time as index and starts without
                // the unread flag.
                remoteContact.setIndex(remoteContact.getMatchedTime());
                remoteContact.setHasNewMessage(false);

                List<SolrolorMessage> messages = Collections.emptyList();
                try {
                    // Fetches one stored message for the contact (count 1, offset 0, unsorted,
                    // non-group) to seed the preview text and unread flag.
                    messages = messageDao.getMessagesWithContactId(remoteContact.getId(), 1, 0,
                            false, false, profileManager.getSolrolorProfile().getUserId());
                } catch (SQLException ignored) {
                    Log.e(this, ignored.getMessage());
                }

                if (messages.size() > 0) {
                    SolrolorMessage lastMessage = messages.get(0);
                    remoteContact.setLastMessage(lastMessage.getBody());
                    // Unread when the message's receiver id equals the current user's id, i.e. the
                    // message came in. Example: receiver "77" and user id 77 give true. The
                    // receiver id must parse as a long.
                    remoteContact.setHasNewMessage(Long.parseLong(lastMessage.getReceiverId()) == profileManager.getSolrolorProfile().getUserId());
                }

                try {
                    contactDao.create(remoteContact);
                } catch (SQLException ignored) {
                    Log.e(this, ignored.getMessage());
                }
                // Added after the create attempt, so the result lists every new server contact
                // even if its create failed.
                newContacts.add(remoteContact);
            }
        }

        // Leftovers are stored contacts that the server list did not include.
        for (SolrolorContact localContact : localContactsMap.values()) {

            // contact with id 1 is kept locally
            if (Long.parseLong(localContact.getId()) == 1) {
                // The id-1 contact is appended to the caller's remoteContacts list, so that list
                // must be modifiable and changes for the caller.
                remoteContacts.add(localContact);
                continue;
            }

            try {
                // Otherwise the contact row and gift transactions between it and the current user
                // are removed; the user id is narrowed to int for that call, and the contact's
                // messages stay.
                contactDao.deleteById(localContact.getId());
                //delete sent and received gift transactions
                giftTransactionDao.deleteSentReceivedGiftTransactions((int) profileManager.getSolrolorProfile().getUserId(),
                        Integer.parseInt(localContact.getId()));
            } catch (SQLException ignored) {

                Log.e(this, ignored.getMessage());
            } catch (NumberFormatException ex) {
                Log.e(this, ex.getMessage());
            }
        }

        // With nothing stored before, the call is a first load: rows are created but an empty list
        // is returned rather than reporting every contact as new. Example: empty table, 5 remote
        // contacts → 5 creates, empty result.
        if (null == localContacts || localContacts.isEmpty()) {
            newContacts = Collections.emptyList();
        } else if (1 == localContacts.size() && 1 == Long.parseLong(localContacts.get(0).getId())) {
            if (newContacts.isEmpty()) {
                newContacts = Collections.emptyList();
            }
        }

        return newContacts;
    }

    /**
     * Returns all SolrolorContacts sorted by timestamp.
     *
     * @return
     */
    public List<SolrolorContact> getContactsSorted() {
        // Each contact gets its type-0 gift transactions attached; a failure for one contact, such
        // as a non-numeric id, is logged and that contact is kept without them.
        List<SolrolorContact> contacts = Collections.emptyList();
        try {
            contacts = contactDao.getContactsSorted();
            if (contacts != null && contacts.size() > 0) {
                for (SolrolorContact contact : contacts) {
                    try {
                        contact.setGiftTransactions(this.getGiftTransactions(Integer.parseInt(contact.getId()), 0));
                    } catch (Exception e) {
                        Log.e(this, e.getMessage());
                    }
                }
            }
        } catch (SQLException ignored) {
            Log.e(this, ignored.getMessage());
        }

        return contacts;
    }

    public synchronized boolean updateHiddenParts(String contactId, String blurredParts, boolean isUserBlurred) {
        // Starts true and turns false only when the DAO throws; the exception is not passed on.
        boolean updated = true;
        try {
            contactDao.updateHiddenParts(contactId, blurredParts, isUserBlurred);
        } catch (SQLException e) {
            updated = false;
        }
        return updated;
    }

    /**
     * Synchronizes Groups with API Results.
     *
     * @param remoteGroups
     * @param profileManager
     * @return
     */
    public synchronized List<SolrolorGroup> synchronizeGroups(List<SolrolorGroup> remoteGroups, ProfileManager profileManager) {
        // Reconciles stored groups with the server list by id, like synchronizeContacts, but also
        // backfills zero timestamps and, for groups dropped by the server, deletes their messages
        // and members. New groups are returned even on a first load.
        List<SolrolorGroup> localGroups = null;
        try {
            localGroups = groupDao.queryForAll();
        } catch (SQLException ignored) {
            Log.e(this, ignored.getMessage());
        }
        Map<String, SolrolorGroup> localGroupsMap = new HashMap<>();
        if (localGroups != null) {
            for (SolrolorGroup contact : localGroups) {
                localGroupsMap.put(contact.getId(), contact);
            }
        }

        List<SolrolorGroup> newGroups = new ArrayList<SolrolorGroup>();
        for (SolrolorGroup remoteGroup : remoteGroups) {
            SolrolorGroup oldContact = localGroupsMap.get(remoteGroup.getId());
            if (oldContact != null) {

                // Zero timestamps on the stored copy are set to now before they are copied, so an
                // updated group does not end up with a zero index. Only the in-memory object
                // changes; the row is overwritten by the remote one below.
                if (oldContact.getIndex() == 0) {
                    oldContact.setIndex(System.currentTimeMillis());
                }
                if (oldContact.getMatchedTime() == 0) {
                    oldContact.setMatchedTime(System.currentTimeMillis());
                }
                if (oldContact.getLastActiveTime() == 0) {
                    oldContact.setLastActiveTime(System.currentTimeMillis());
                }

                // Index, unread flag and last message always come from the stored copy, keeping
                // what the device maintains.
                remoteGroup.setIndex(oldContact.getIndex());
                remoteGroup.setHasNewMessage(oldContact.isHasNewMessage());
                remoteGroup.setLastMessage(oldContact.getLastMessage());
                // Server timestamps win when non-zero; zero falls back to the stored value.
                // Example: remote lastActiveTime 0 and stored 1700 give 1700.
                if (remoteGroup.getLastActiveTime() == 0) {
                    remoteGroup.setLastActiveTime(oldContact.getLastActiveTime());
                }
                if (remoteGroup.getMatchedTime() == 0) {
                    remoteGroup.setMatchedTime(oldContact.getMatchedTime());
                }

                try {
                    groupDao.update(remoteGroup);
                } catch (SQLException ignored) {
                    Log.e(this, ignored.getMessage());
                }
                localGroupsMap.remove(remoteGroup.getId());
            } else {
                // A new group gets now as matchedTime when the server sent 0, and index and
                // lastActiveTime both copy that value.
                if (remoteGroup.getMatchedTime() == 0) {
                    remoteGroup.setMatchedTime(System.currentTimeMillis());
                }
                remoteGroup.setIndex(remoteGroup.getMatchedTime());
                remoteGroup.setLastActiveTime(remoteGroup.getMatchedTime());
                remoteGroup.setHasNewMessage(false);

                List<SolrolorMessage> messages = Collections.emptyList();
                try {
                    // Group messages are stored under the group's getXmppId() value with the group
                    // flag set, not under the group id.
                    messages = messageDao.getMessagesWithContactId(remoteGroup.getXmppId(), 1, 0, true, true, profileManager.getSolrolorProfile().getUserId());
                } catch (SQLException ignored) {
                    Log.e(this, ignored.getMessage());
                }

                if (messages.size() > 0) {
                    SolrolorMessage lastMessage = messages.get(0);
                    remoteGroup.setLastMessage(lastMessage.getBody());
                    // The receiver id is parsed only when NumberUtils.isLong accepts it; otherwise
                    // the group is not flagged unread.
                    remoteGroup.setHasNewMessage(NumberUtils.isLong(lastMessage.getReceiverId()) && (Long.parseLong(lastMessage.getReceiverId()) == profileManager.getSolrolorProfile().getUserId()));
                }

                try {
                    groupDao.create(remoteGroup);
                } catch (SQLException ignored) {
                    Log.e(this, ignored.getMessage());
                }
                // As with contacts, the group is listed as new whether or not its create
                // succeeded.
                newGroups.add(remoteGroup);
            }

        }

        for (SolrolorGroup localGroup : localGroupsMap.values()) {

            // group with id 1 is kept locally
            if (Long.parseLong(localGroup.getId()) == 1) {
                // The id-1 group is appended to the caller's remoteGroups list, so that list must
                // be modifiable.
                remoteGroups.add(localGroup);
                continue;
            }

            try {
                // Messages go first, by xmpp id, then the group row and its members; a throw skips
                // the remaining deletes for that group only.
                messageDao.deleteAllWithContactId(localGroup.getXmppId(), true, profileManager.getSolrolorProfile().getUserId());
                groupDao.deleteById(localGroup.getId());
                groupMemberDao.deleteByGroupId(localGroup.getId());
            } catch (SQLException ignored) {
                Log.e(this, ignored.getMessage());
            }
        }

        return newGroups;
    }

    /**
     * Returns all SolrolorGroup sorted by timestamp.
     *
     * @return
     */
    public List<SolrolorGroup> getGroupsSorted() {
        List<SolrolorGroup> groups = Collections.emptyList();
        try {
            // Sorting is done by the DAO; an error gives the immutable empty list.
            groups = groupDao.getGroupsSorted();
        } catch (SQLException ignored) {
            Log.e(this, ignored.getMessage());
        }

        return groups;
    }

    /**
     * Deletes aquired SolrolorGroup.
     *
     * @return
     */
    public synchronized boolean deleteGroup(String groupId, String groupXmppId, long userId) {
        // Needs both ids because the group row and members are keyed by groupId while messages are
        // keyed by groupXmppId.
        boolean inserted = false;

        try {
            // The three deletes run in order and stop at the first exception, leaving later ones
            // undone and returning false.
            groupDao.deleteById(groupId);
            messageDao.deleteAllWithContactId(groupXmppId, true, userId);
            groupMemberDao.deleteByGroupId(groupId);

            inserted = true;
        } catch (SQLException ignored) {
            Log.e(this, ignored.getMessage());
        }

        return inserted;
    }

    public synchronized void addGroupMember(SolrolorGroupMember solrolorGroupMember) {
        // Upsert keyed by contact id and group id. An existing member only has its index refreshed
        // to the incoming matched time, other incoming fields are discarded; otherwise the new
        // member is created with its index set the same way.
        SolrolorGroupMember oldMember = groupMemberDao.getGroupMember(solrolorGroupMember.getContactId(),
                solrolorGroupMember.getGroupId());

        if (oldMember != null) {
            oldMember.setIndex(solrolorGroupMember.getMatchedTime());
            try {
                groupMemberDao.update(oldMember);
            } catch (SQLException e) {
                Log.e(this, e.getMessage());
                Log.e(this, "failed to update group member: " + e.toString());
            }
        } else {
            solrolorGroupMember.setIndex(solrolorGroupMember.getMatchedTime());
            try {
                groupMemberDao.create(solrolorGroupMember);
            } catch (SQLException ignored) {
                Log.e(this, "failed to add group member: " + ignored.toString());
            }
        }
    }

    /**
     * Synchronizes GroupMembers with API Results.
     *
     * @param remoteGroupMembers
     * @param groupId
     * @return
     */
    public synchronized List<SolrolorGroupMember> synchronizeGroupMembers(String groupId, List<SolrolorGroupMember> remoteGroupMembers) {
        // Reconciles one group's members, keyed by contact id within that group, and returns only
        // members created in this call.
        List<SolrolorGroupMember> localGroupMembers = this.getMembersForGroupId(groupId);
        Map<String, SolrolorGroupMember> localGroupMembersMap = new HashMap<>();
        if (localGroupMembers != null) {
            for (SolrolorGroupMember contact : localGroupMembers) {
                localGroupMembersMap.put(contact.getContactId(), contact);
            }
        }

        List<SolrolorGroupMember> newGroupMembers = new ArrayList<>();
        for (SolrolorGroupMember remoteGroupMember : remoteGroupMembers) {
            SolrolorGroupMember oldContact = localGroupMembersMap.get(remoteGroupMember.getContactId());
            if (oldContact != null) {

                // The stored row id replaces the remote object's id so update targets the existing
                // row; index, unread flag and last message are carried over too.
                remoteGroupMember.setId(oldContact.getId());
                remoteGroupMember.setIndex(oldContact.getIndex());
                remoteGroupMember.setHasNewMessage(oldContact.isHasNewMessage());
                remoteGroupMember.setLastMessage(oldContact.getLastMessage());

                try {
                    groupMemberDao.update(remoteGroupMember);
                } catch (SQLException ignored) {
                    Log.e(this, ignored.getMessage());
                }
                localGroupMembersMap.remove(remoteGroupMember.getContactId());
            } else {
                // New members use their matched time as index, as in addGroupMember.
                remoteGroupMember.setIndex(remoteGroupMember.getMatchedTime());

                try {
                    groupMemberDao.create(remoteGroupMember);
                } catch (SQLException ignored) {
                    Log.e(this, ignored.getMessage());
                }
                newGroupMembers.add(remoteGroupMember);
            }

        }

        // Leftovers are stored members of this group the server no longer lists.
        for (SolrolorGroupMember localGroupMember : localGroupMembersMap.values()) {

            // member with id 1 is kept locally
            if (Long.parseLong(localGroupMember.getId()) == 1) {
                // The check uses the member's row id, not its contact id; a row with id 1 is
                // appended to the caller's list and kept.
                remoteGroupMembers.add(localGroupMember);
                continue;
            }

            try {
                groupMemberDao.deleteById(localGroupMember.getId());
            } catch (SQLException ignored) {
                Log.e(this, ignored.getMessage());
            }
        }

        // A first load returns an empty list even though rows were created. Here the case of one
        // stored id-1 member empties the result unconditionally, unlike synchronizeContacts.
        if (null == localGroupMembers || localGroupMembers.isEmpty()) {
            newGroupMembers = Collections.emptyList();
        } else if (1 == localGroupMembers.size() && 1 == Long.parseLong(localGroupMembers.get(0).getId())) {
            newGroupMembers = Collections.emptyList();
        }

        return newGroupMembers;
    }

    /**
     * Returns all SolrolorGroupMembers of a Group.
     *
     * @param groupId
     * @return
     */
    public List<SolrolorGroupMember> getMembersForGroupId(String groupId) {
        List<SolrolorGroupMember> members = Collections.emptyList();
        try {
            // Also the local side of synchronizeGroupMembers; the error fallback is the immutable
            // empty list.
            members = groupMemberDao.getMembersForGroupId(groupId);
        } catch (SQLException e) {
            Log.e(this, e.getMessage());
        }

        return members;
    }

    /**
     * Updates the like status of a SolrolorGroupMember.
     *
     * @param id
     * @param likeStatus
     */
    public synchronized void updateGroupMemberLikeStatus(String id, int likeStatus) {
        try {
            // Catches any Exception, not only SQLException, and reports nothing back.
            groupMemberDao.updateGroupMemberLikeStatus(id, likeStatus);
        } catch (Exception e) {
            Log.e(this, e.getMessage());
        }
    }

    /**
     * update countries table.
     * delete all and reinsert countries again.
     *
     * @param countries
     */
    public synchronized boolean updateCountries(List<CountryGeo> countries) {
        // Replace-all: the table is emptied, then each country created. A null list leaves the
        // table empty and still returns true. A failing create ends the loop, keeping only the
        // countries before it, and returns false.
        boolean updated = false;
        try {
            countryDao.deleteAll();

            if (countries != null) {
                for (CountryGeo country : countries) {
                    countryDao.create(country);
                }
            }

            updated = true;
        } catch (SQLException ex) {
            Log.e(this, ex.getMessage());
        }

        return updated;
    }

    public synchronized List<CountryGeo> getAllCountries() {
        List<CountryGeo> countries = Collections.emptyList();
        try {
            countries = countryDao.getAll();
        } catch (SQLException ignored) {
            Log.e(this, ignored.getMessage());
        }

        return countries;
    }

    public synchronized List<SolrolorMatchItem> getMatchItems() {
        // Each match item is enriched with its type-3 gift transactions and its grouped gift
        // items; a failing lookup is logged and the item is kept without that data.
        List<SolrolorMatchItem> matchItems = Collections.emptyList();
        try {
            matchItems = matchItemDao.getMatchItemsSorted();
            if (matchItems != null && matchItems.size() > 0) {
                for (SolrolorMatchItem matchItem : matchItems) {
                    try {
                        // The match item's user id must parse as an int for the gift transaction
                        // lookup.
                        matchItem.setGiftTransactions(this.getGiftTransactions(Integer.parseInt(matchItem.getUserId()), 3));
                    } catch (Exception e) {
                        Log.e(this, e.getMessage());
                    }
                    try {
                        matchItem.setGroupedGiftItems(this.getGroupedGiftItems(matchItem.getUserId()));
                    } catch (Exception e) {
                        Log.e(this, e.getMessage());
                    }
                }
            }
        } catch (SQLException ignored) {
            Log.e(this, ignored.getMessage());
        }

        return matchItems;
    }

    public synchronized boolean insertMatchItem(SolrolorMatchItem matchItem) {
        // Creates the match item, then replaces its stored type-3 gift transactions with the ones
        // it carries by deleting the old ones for that user first. Returns true once the item row
        // exists, even if gift rows fail.
        boolean inserted = false;
        try {
            matchItemDao.create(matchItem);

            try {
                // Runs before the creates so repeated inserts for the same user do not keep
                // earlier transactions; a non-numeric user id is logged and the delete skipped.
                giftTransactionDao.deleteGiftTranactions(Integer.parseInt(matchItem.getUserId()), 3);
            } catch (Exception e) {
                Log.e(this, e.getMessage());
            }
            if (matchItem.getGiftTransactions() != null && matchItem.getGiftTransactions().size() > 0) {

                for (SolrolorGiftTransaction pgt : matchItem.getGiftTransactions()) {
                    try {
                        giftTransactionDao.create(pgt);
                    } catch (SQLException e) {
                        Log.e(this, e.getMessage());
                    }
                }
            }

            // process grouped gift items
            if (matchItem.groupedGiftItems != null && matchItem.groupedGiftItems.size() > 0) {
                // Grouped gift items are only created here; deleteMatchItem and
                // deleteAllMatchItems remove them.
                for (SolrolorGroupedGiftItem groupedGiftItem : matchItem.groupedGiftItems) {
                    try {
                        groupedGiftItemDao.create(groupedGiftItem);
                    } catch (SQLException e) {
                        Log.e(this, e.getMessage());
                    }
                }
            }

            inserted = true;
        } catch (SQLException ex) {
            Log.e(this, ex.getMessage());
        }

        return inserted;
    }

    public synchronized void updateLoadedTimeForMatchItem(long userId, long loadedTime) {
        try {
            // Sets the loaded time of the item for that user id; a failure is logged only.
            matchItemDao.updateLoadedTimeForMatchItem(userId, loadedTime);
        } catch (SQLException e) {
            Log.e(this, e.getMessage());
        }
    }

    public synchronized boolean deleteMatchItem(String userId) {
        // The match item is keyed by user id. Its dependent rows are removed after it; a
        // non-numeric id makes parseInt throw, which skips both dependent deletes but still
        // returns true.
        boolean deleted = false;
        try {
            matchItemDao.deleteById(userId);

            try {
                giftTransactionDao.deleteGiftTranactions(Integer.parseInt(userId), 3); //type is match
                groupedGiftItemDao.deleteGroupedGiftItems(userId);
            } catch (Exception e) {
                Log.e(this, e.getMessage());
            }

            deleted = true;
        } catch (SQLException ex) {
            Log.e(this, ex.getMessage());
        }
        return deleted;
    }

    public synchronized boolean deleteAllMatchItems() {
        // Empties the match item table and all type-3 gift transactions and grouped gift items; a
        // failure in the dependent deletes still returns true.
        boolean deleted = false;
        try {
            matchItemDao.deleteAll();

            try {
                giftTransactionDao.deleteGiftTranactions(3);
                groupedGiftItemDao.deleteGroupedGiftItems();
            } catch (Exception e) {
                Log.e(this, e.getMessage());
            }

            deleted = true;
        } catch (SQLException ex) {
            Log.e(this, ex.getMessage());
        }

        return deleted;
    }


    /**
     * returns SolrolorContact for corresponding SolrolorUserId.
     *
     * @param userId
     * @return
     */
    public synchronized SolrolorContact getContactForUserId(long userId) {
        // Looks in contacts first and falls back to groups with the same id string, so a group can
        // be returned through this contact-typed result.
        SolrolorContact solrolorContact = null;
        try {
            solrolorContact = contactDao.findByUserId(userId + "");
            if (solrolorContact == null) {
                solrolorContact = groupDao.findByGroupId(userId + "");
            }
        } catch (SQLException ex) {
            Log.e(this, ex.getMessage());
            solrolorContact = null;
        }

        return solrolorContact;
    }

    public synchronized SolrolorContact getContactForUserId(String userId) {
        // String form of the lookup above; the id string is passed unchanged to both DAOs.
        SolrolorContact solrolorContact = null;
        try {
            solrolorContact = contactDao.findByUserId(userId);
            if (solrolorContact == null) {
                solrolorContact = groupDao.findByGroupId(userId);
            }
        } catch (SQLException ex) {
            Log.e(this, ex.getMessage());
            solrolorContact = null;
        }

        return solrolorContact;
    }

    /**
     * returns wheter a SolrolorContac with SolrolorUserId is present or not.
     *
     * @param userId
     * @return
     */
    public synchronized boolean isContactPresent(long userId) {
        // Checks contacts only; a group with this id is not counted.
        boolean present = false;
        try {
            SolrolorContact solrolorContact = contactDao.findByUserId(userId + "");
            if (solrolorContact != null) {
                present = true;
            }
        } catch (SQLException ex) {
            Log.e(this, ex.getMessage());
        }

        return present;
    }

    public synchronized boolean isContactPresent(String userId) {
        boolean present = false;
        // Null or empty id returns false without querying.
        if (userId != null && !userId.equals("")) {
            try {
                SolrolorContact solrolorContact = contactDao.findByUserId(userId);
                if (solrolorContact != null) {
                    present = true;
                }
            } catch (SQLException ex) {
                Log.e(this, ex.getMessage());
            }
        }

        return present;
    }

    public synchronized boolean deleteAllContacts() {
        // Clears contact rows only; messages and gift transactions are left as they are.
        boolean deleted = false;
        try {
            contactDao.deleteAll();

            deleted = true;
        } catch (SQLException ex) {
            Log.e(this, ex.getMessage());
        }

        return deleted;
    }


    /**
     * Synchronizes direct requests with API Results.
     *
     * @param remoteDRs
     * @return
     */
    public synchronized List<SolrolorDirectRequest> synchronizeDirectRequests(List<SolrolorDirectRequest> remoteDRs, ProfileManager profileManager) {
        // Reconciles stored direct requests with the server list by id, with the same carry-over
        // and backfill rules as synchronizeGroups, then decides what happens to requests the
        // server no longer lists. Returns requests created here plus recently dropped ones marked
        // rejected.
        List<SolrolorDirectRequest> localDRs = null;
        try {
            localDRs = directRequestDao.queryForAll();
        } catch (SQLException ignored) {
            Log.e(this, ignored.getMessage());
        }
        Map<String, SolrolorDirectRequest> localDRMap = new HashMap<>();
        if (localDRs != null) {
            for (SolrolorDirectRequest contact : localDRs) {
                localDRMap.put(contact.getId(), contact);
            }
        }

        List<SolrolorDirectRequest> newDRs = new ArrayList<>();
        for (SolrolorDirectRequest remoteDR : remoteDRs) {
            SolrolorDirectRequest oldDR = localDRMap.get(remoteDR.getId());
            if (oldDR != null) {

                // Zero timestamps on the stored copy are set to now before copying, as for groups.
                if (oldDR.getIndex() == 0) {
                    oldDR.setIndex(System.currentTimeMillis());
                }
                if (oldDR.getMatchedTime() == 0) {
                    oldDR.setMatchedTime(System.currentTimeMillis());
                }
                if (oldDR.getLastActiveTime() == 0) {
                    oldDR.setLastActiveTime(System.currentTimeMillis());
                }

                // Index, unread flag and last message come from the stored copy; non-zero server
                // timestamps win over the stored ones.
                remoteDR.setIndex(oldDR.getIndex());
                remoteDR.setHasNewMessage(oldDR.isHasNewMessage());
                remoteDR.setLastMessage(oldDR.getLastMessage());
                if (remoteDR.getLastActiveTime() == 0) {
                    remoteDR.setLastActiveTime(oldDR.getLastActiveTime());
                }
                if (remoteDR.getMatchedTime() == 0) {
                    remoteDR.setMatchedTime(oldDR.getMatchedTime());
                }

                try {
                    directRequestDao.update(remoteDR);
                } catch (SQLException ignored) {
                    Log.e(this, ignored.getMessage());
                }
                localDRMap.remove(remoteDR.getId());
            } else {
                // New requests take now when the server gave no matched time; index and
                // lastActiveTime copy it.
                if (remoteDR.getMatchedTime() == 0) {
                    remoteDR.setMatchedTime(System.currentTimeMillis());
                }
                remoteDR.setIndex(remoteDR.getMatchedTime());
                remoteDR.setLastActiveTime(remoteDR.getMatchedTime());
                remoteDR.setHasNewMessage(false);

                List<SolrolorMessage> messages = Collections.emptyList();
                try {
                    // Messages for a request are looked up by its getXmppId() value with the group
                    // flag set.
                    messages = messageDao.getMessagesWithContactId(remoteDR.getXmppId(), 1, 0, true, true, profileManager.getSolrolorProfile().getUserId());
                } catch (SQLException ignored) {
                    Log.e(this, ignored.getMessage());
                }

                if (messages.size() > 0) {
                    SolrolorMessage lastMessage = messages.get(0);
                    remoteDR.setLastMessage(lastMessage.getBody());
                    // Unlike synchronizeGroups there is no NumberUtils.isLong check, so the
                    // receiver id must parse as a long.
                    remoteDR.setHasNewMessage(Long.parseLong(lastMessage.getReceiverId()) == profileManager.getSolrolorProfile().getUserId());
                }

                try {
                    directRequestDao.create(remoteDR);
                } catch (SQLException ignored) {
                    Log.e(this, ignored.getMessage());
                }
                newDRs.add(remoteDR);
            }

        }

        // Each leftover ends one of three ways: deleted because a contact took its place, kept as
        // REJECTED, or deleted after its messages are marked read.
        for (SolrolorDirectRequest localDR : localDRMap.values()) {
            if (isContactPresent(localDR.getId())) {
                // direct request turned into a chat contact
                try {
                    // Only the request row is removed; its messages stay for the contact's chat.
                    directRequestDao.deleteById(localDR.getId());
                } catch (SQLException ignored) {
                    Log.e(this, ignored.getMessage());
                }
            } else {
                // A request matched less than 24 hours (86,400,000 ms) ago is kept and marked
                // REJECTED. Example: matched 10 hours ago → REJECTED; 30 hours ago → deleted in
                // the branch below.
                if ((System.currentTimeMillis() - localDR.getMatchedTime()) < (24 * 60 * 60 * 1000)) {
                    localDR.setStatus(DirectRequestStatus.REJECTED.getValue());
                    try {
                        directRequestDao.update(localDR);
                    } catch (SQLException ignored) {
                        Log.e(this, ignored.getMessage());
                    }
                    // Returned together with newly created requests so the caller learns of the
                    // status change.
                    newDRs.add(localDR);
                } else {
                    try {
                        // Messages under the xmpp id are marked read unless a contact with that
                        // xmpp id exists, then the request row is deleted.
                        if (!isContactPresent(localDR.getXmppId())) {
                            messageDao.updateReadForMessagesWithContactId(localDR.getXmppId(), true, false, profileManager.getSolrolorProfile().getUserId());
                        }
                        directRequestDao.deleteById(localDR.getId());
                    } catch (SQLException ignored) {
                        Log.e(this, ignored.getMessage());
                    }
                }
            }
        }

        return newDRs;
    }

    /**
     * Returns all SolrolorDirectRequests sorted.
     *
     * @return
     */
    public synchronized List<SolrolorDirectRequest> getDirectRequests() {
        List<SolrolorDirectRequest> directRequests;
        try {
            // Catches any Exception; the fallback is a new mutable ArrayList rather than the
            // immutable empty list used elsewhere.
            directRequests = directRequestDao.getGroupsSorted();
        } catch (Exception e) {
            Log.e(this, e.getMessage());
            directRequests = new ArrayList<SolrolorDirectRequest>();
        }
        return directRequests;
    }

    public synchronized void deleteDirectRequestById(String id) {
        try {
            // Any exception is logged and swallowed; the caller gets no result.
            directRequestDao.deleteById(id);
        } catch (Exception e) {
            Log.e(this, e.getMessage());
        }
    }

    /**
     * Removes all direct requests from table
     *
     * @return
     */
    public synchronized boolean deleteAllDirectRequests() {
        boolean deleted = false;
        try {
            // Empties the direct request table; messages linked to the requests are not touched.
            directRequestDao.deleteAll();

            deleted = true;
        } catch (SQLException ex) {
            Log.e(this, ex.getMessage());
        }

        return deleted;
    }

    public synchronized void synchronizeGifts(List<SolrolorGift> remoteGifts) {
        //all gifts
        List<SolrolorGift> localGifts = null;
        // Upserts the gift catalogue by id: known ids are updated, new ones created. Stored gifts
        // missing from the list are never deleted here.
        try {
            localGifts = giftDao.queryForAll();
        } catch (SQLException ignored) {
            Log.e(this, ignored.getMessage());
        }
        Map<String, SolrolorGift> localGiftMap = new HashMap<>();
        if (localGifts != null) {
            for (SolrolorGift gift : localGifts) {
                localGiftMap.put(gift.getId(), gift);
            }
        }

        for (SolrolorGift remoteGift : remoteGifts) {
            SolrolorGift oldGift = localGiftMap.get(remoteGift.getId());
            if (oldGift != null) {
                try {
                    giftDao.update(remoteGift);
                } catch (SQLException ignored) {
                    Log.e(this, ignored.getMessage());
                }
                localGiftMap.remove(remoteGift.getId());
            } else {
                try {
                    giftDao.create(remoteGift);
                } catch (SQLException ignored) {
                    Log.e(this, ignored.getMessage());
                }
            }
        }
    }

    public synchronized List<SolrolorGift> getGifts() {
        List<SolrolorGift> gifts;
        try {
            // Order is decided in the DAO; errors yield a fresh mutable empty list.
            gifts = giftDao.getAllGiftsSorted();
        } catch (Exception e) {
            Log.e(this, e.getMessage());
            gifts = new ArrayList<SolrolorGift>();
        }
        return gifts;
    }

    public SolrolorGift getGift(String id) {
        SolrolorGift gift = null;
        try {
            // Takes the first row for the id; an empty list makes get(0) throw, which the broad
            // catch turns into a null return.
            gift = giftDao.getGift(id).get(0);
        } catch (Exception e) {
            Log.e(this, e.getMessage());
        }
        return gift;
    }

    /**
     * Synchronizes gift transactions of the given type with API results
     *
     * @param remoteGiftTransactions remote gift transactions
     * @return List of newly created gift transactions
     */
    public List<SolrolorGiftTransaction> synchronizeGiftTransactions(List<SolrolorGiftTransaction> remoteGiftTransactions, int type) {
        // Reconciles stored gift transactions of one type with the server list, keyed by
        // timestamp, and returns only those newly created.
        List<SolrolorGiftTransaction> newList = new ArrayList<SolrolorGiftTransaction>();
        // A null list skips all work, so no stored transaction is deleted and an empty list is
        // returned.
        if (remoteGiftTransactions != null) {
            //first synch gifts of those transactions
            List<SolrolorGift> gifts = new ArrayList<SolrolorGift>();
            // The gifts embedded in the transactions are upserted first, so the gift rows exist
            // before transaction rows that refer to them are written.
            for (SolrolorGiftTransaction giftTransaction : remoteGiftTransactions) {
                gifts.add(giftTransaction.getGift());
            }
            this.synchronizeGifts(gifts);

            //all gift transactions
            List<SolrolorGiftTransaction> localGiftTransactions = null;
            try {
                localGiftTransactions = giftTransactionDao.getGiftTranactions(type);
            } catch (SQLException ignored) {
                Log.e(this, ignored.getMessage());
            }
            // Timestamp is the key within the type; two stored rows with the same timestamp
            // collapse into one entry.
            Map<Long, SolrolorGiftTransaction> localGiftTransactionMap = new HashMap<Long, SolrolorGiftTransaction>();
            if (localGiftTransactions != null) {
                for (SolrolorGiftTransaction giftTransaction : localGiftTransactions) {
                    localGiftTransactionMap.put(giftTransaction.getTimestamp(), giftTransaction);
                }
            }

            for (SolrolorGiftTransaction remoteGiftTransaction : remoteGiftTransactions) {
                SolrolorGiftTransaction oldGift = localGiftTransactionMap.get(remoteGiftTransaction.getTimestamp());
                if (oldGift != null) {
                    try {
                        giftTransactionDao.updateGiftTransaction(remoteGiftTransaction);
                    } catch (SQLException ignored) {
                        Log.e(this, ignored.getMessage());
                    }
                    localGiftTransactionMap.remove(remoteGiftTransaction.getTimestamp());
                } else {
                    try {
                        giftTransactionDao.create(remoteGiftTransaction);
                        // Added only after create succeeds, unlike synchronizeContacts, which
                        // lists new rows even when create fails.
                        newList.add(remoteGiftTransaction);
                    } catch (SQLException ignored) {
                        Log.e(this, ignored.getMessage());
                    }
                    localGiftTransactionMap.remove(remoteGiftTransaction.getTimestamp());
                }
            }

            // Leftovers are stored transactions of this type absent from the server list; they are
            // deleted by timestamp and type unless the status check below keeps them.
            for (SolrolorGiftTransaction localGiftTransaction : localGiftTransactionMap.values()) {
                try {
                    // transactions with status 5 or 6 are kept
                    if (localGiftTransaction.getStatus() != 5 && localGiftTransaction.getStatus() != 6) {
                        giftTransactionDao.deleteGiftTranactions(localGiftTransaction.getTimestamp(), type, 0);
                    }
                } catch (SQLException ignored) {
                    Log.e(this, ignored.getMessage());
                }
            }
        }

        return newList;
    }

    public synchronized void updateGiftTransaction(SolrolorGiftTransaction giftTransaction) {
        try {
            // Delegates to the DAO's own update; a failure is logged and not reported.
            giftTransactionDao.updateGiftTransaction(giftTransaction);
        } catch (SQLException e) {
            Log.e(this, e.getMessage());
        }
    }

    public synchronized List<SolrolorGiftTransaction> getGiftTransactions(int type) {
        List<SolrolorGiftTransaction> giftTransactions;
        try {
            // Each transaction's gift is loaded from the gift table by gift id; a missing gift
            // leaves that transaction's gift unset while the rest still load.
            giftTransactions = giftTransactionDao.getGiftTranactions(type);
            for (SolrolorGiftTransaction giftTransaction : giftTransactions) {
                try {
                    giftTransaction.setGift(giftDao.getGift(giftTransaction.getGiftId()).get(0));
                } catch (Exception e1) {
                    Log.e(this, e1.getMessage());
                }
            }
        } catch (Exception e) {
            Log.e(this, e.getMessage());
            giftTransactions = new ArrayList<SolrolorGiftTransaction>();
        }
        return giftTransactions;
    }

    public synchronized List<SolrolorGiftTransaction> getGiftTransactions(int userId, int type) {
        List<SolrolorGiftTransaction> giftTransactions;
        try {
            // Same gift attachment as the type-only overload, narrowed to one user id; any failure
            // in the query yields a fresh empty list.
            giftTransactions = giftTransactionDao.getGiftTranactions(userId, type);
            for (SolrolorGiftTransaction giftTransaction : giftTransactions) {
                try {
                    giftTransaction.setGift(giftDao.getGift(giftTransaction.getGiftId()).get(0));
                } catch (Exception e1) {
                    Log.e(this, e1.getMessage());
                }
            }
        } catch (Exception e) {
            Log.e(this, e.getMessage());
            giftTransactions = new ArrayList<SolrolorGiftTransaction>();
        }
        return giftTransactions;
    }

    public synchronized SolrolorGiftTransaction getGiftTransaction(long timestamp) {
        SolrolorGiftTransaction giftTransaction = null;
        try {
            // First row with that timestamp, or null when none exists or the query fails.
            giftTransaction = giftTransactionDao.getGiftTransaction(timestamp).get(0);
        } catch (Exception e) {
            Log.e(this, e.getMessage());
        }
        return giftTransaction;
    }

    public synchronized void deleteGiftTransaction(long timestamp, int type) {
        try {
            // Deletes by timestamp within the given type; errors are logged only.
            giftTransactionDao.deleteGiftTranactions(timestamp, type, 0);
        } catch (SQLException ignored) {
            Log.e(this, ignored.getMessage());
        }
    }

    public synchronized void deleteGiftTransactionsByStatus(int status) {
        try {
            // Deletes every transaction with the given status.
            giftTransactionDao.deleteGiftTransactionsByStatus(status);
        } catch (SQLException ignored) {
            Log.e(this, ignored.getMessage());
        }
    }

    public synchronized List<SolrolorGroupedGiftItem> getGroupedGiftItems(String localPhoneUserId) {
        List<SolrolorGroupedGiftItem> groupedGiftItems = null;
        try {
            // A new ArrayList is returned on error; a null from the DAO is passed through as is.
            groupedGiftItems = groupedGiftItemDao.getGroupedGiftItems(localPhoneUserId);
        } catch (SQLException e) {
            Log.e(this, e.getMessage());
            groupedGiftItems = new ArrayList<SolrolorGroupedGiftItem>();
        }

        return groupedGiftItems;
    }

    public synchronized List<SolrolorGiftTransaction> getSentOrReceivedGiftTransactions(int userId, int matchId) {
        List<SolrolorGiftTransaction> giftTransactions;
        try {
            // Loads the transactions between the two users and attaches each one's gift as in the
            // other getters.
            giftTransactions = giftTransactionDao.getSentOrReceivedGiftTransactions(userId, matchId);
            for (SolrolorGiftTransaction giftTransaction : giftTransactions) {
                try {
                    giftTransaction.setGift(giftDao.getGift(giftTransaction.getGiftId()).get(0));
                } catch (Exception e1) {
                    Log.e(this, e1.getMessage());
                }
            }
        } catch (Exception e) {
            Log.e(this, e.getMessage());
            giftTransactions = new ArrayList<SolrolorGiftTransaction>();
        }
        return giftTransactions;
    }

    public synchronized boolean isItAMatch(int userId, int matchId) {
        boolean isMatch = false;
        try {
            // True only when the transactions between the two users include at least one of type 1
            // and at least one of type 2. Example: types [1, 1] give false, [1, 2] give true. Any
            // exception yields false.
            List<SolrolorGiftTransaction> giftTransactions = giftTransactionDao.getSentOrReceivedGiftTransactions(userId, matchId);
            boolean isSentGiftPresent = false, isReceivedGiftPresent = false;
            for (SolrolorGiftTransaction pgt : giftTransactions) {
                // Gifts are not loaded here because only the type field is read.
                if (pgt.getType() == 1)
                    isSentGiftPresent = true;
                if (pgt.getType() == 2)
                    isReceivedGiftPresent = true;
            }
            if (isSentGiftPresent && isReceivedGiftPresent) isMatch = true;
        } catch (Exception e) {
            Log.e(this, e.getMessage());
        }
        return isMatch;
    }

    public synchronized List<SolrolorGiftTransaction> getGiftFromOthers(int userId, int matchId) {
        List<SolrolorGiftTransaction> giftTransactions;
        try {
            // Runs the same query and gift attachment as getSentOrReceivedGiftTransactions, so
            // both return the same list for the same arguments.
            giftTransactions = giftTransactionDao.getSentOrReceivedGiftTransactions(userId, matchId);
            for (SolrolorGiftTransaction giftTransaction : giftTransactions) {
                try {
                    giftTransaction.setGift(giftDao.getGift(giftTransaction.getGiftId()).get(0));
                } catch (Exception e1) {
                    Log.e(this, e1.getMessage());
                }
            }
        } catch (Exception e) {
            Log.e(this, e.getMessage());
            giftTransactions = new ArrayList<SolrolorGiftTransaction>();
        }
        return giftTransactions;
    }

    public boolean insertGiftTransaction(SolrolorGiftTransaction giftTransaction) {
        boolean inserted = false;
        try {
            // Inserts the row as given; no duplicate check by timestamp is made here.
            giftTransactionDao.create(giftTransaction);
            inserted = true;
        } catch (SQLException ex) {
            Log.e(this, ex.getMessage());
        }
        return inserted;
    }

    public void synchronizeSuggestions(List<SolrolorSuggestion> pSuggestions) {
        // Replace-all, guarded by a non-empty list: a null or empty list leaves stored suggestions
        // untouched. A failed deleteAll is logged and the creates still run.
        if (pSuggestions != null && !pSuggestions.isEmpty()) {
            //first remove previously retrieved Suggestions
            try {
                suggestionDao.deleteAll();


            } catch (SQLException ex) {
                Log.e(this, ex.getMessage());
            }

            for (SolrolorSuggestion suggestion : pSuggestions) {
                try {
                    suggestionDao.create(suggestion);
                } catch (SQLException ex) {
                    Log.e(this, ex.getMessage());
                }
            }
        }
    }

    public List<SolrolorSuggestion> getSuggestions() {
        List<SolrolorSuggestion> suggestions = Collections.emptyList();
        try {
            suggestions = suggestionDao.getAllSuggestions();
        } catch (SQLException ignored) {
            Log.e(this, ignored.getMessage());
        }

        return suggestions;
    }

    /**
     * Stores list of SolrolorGuaranteedMatches coming from external API.
     *
     * @param guaranteedMatches
     */
    public synchronized void synchronizeGuaranteedMatches(List<SolrolorGuaranteedMatch> guaranteedMatches) {
        // Only creates rows; nothing stored is updated or removed. A null or empty list does
        // nothing.
        if (guaranteedMatches != null && !guaranteedMatches.isEmpty()) {
            for (SolrolorGuaranteedMatch pgm : guaranteedMatches) {
                try {
                    // shownTime and index both get the current time, from two separate clock
                    // reads.
                    pgm.setShownTime(System.currentTimeMillis());
                    pgm.setIndex(System.currentTimeMillis());

                    guaranteedMatchDao.create(pgm);
                } catch (SQLException ex) {
                    Log.e(this, ex.getMessage());
                }
            }
        }
    }

    public synchronized List<SolrolorGuaranteedMatch> getGuaranteedMatches(int limit) {
        List<SolrolorGuaranteedMatch> guaranteedMatches = Collections.emptyList();
        try {
            /*
             * Show matches not shown for more than 24 hours
             */
            long judgeTime = System.currentTimeMillis() - (24 * 60 * 60 * 1000);
            // judgeTime is now minus 86,400,000 ms; the DAO selects up to limit matches relative
            // to it. Example: now = 100,000,000 gives judgeTime 13,600,000.
            guaranteedMatches = guaranteedMatchDao.getEligibleGuaranteedMatches(judgeTime, limit);
        } catch (SQLException ignored) {
            Log.e(this, ignored.getMessage());
        }

        return guaranteedMatches;
    }

    public synchronized void deleteGuaranteedMatch(String userId) {
        // A null id is skipped without a query.
        if (userId != null) {
            try {
                guaranteedMatchDao.delete(userId);
            } catch (SQLException ignored) {
                Log.e(this, ignored.getMessage());
            }
        }
    }

    /**
     * Synchronizes Flirts with API Results.
     *
     * @param remoteFlirts
     * @param profileManager
     * @return
     */
    public List<SolrolorFlirt> synchronizeFlirts(List<SolrolorFlirt> remoteFlirts,
                                               ProfileManager profileManager) {
        // Returns null, not an empty list, for a null input, so callers must check before
        // iterating.
        if (remoteFlirts == null) {
            return null;
        }

        List<SolrolorFlirt> localFlirts = null;
        List<SolrolorFlirt> newFlirts = new ArrayList<SolrolorFlirt>();

        // A failed load is treated as no stored flirts, so every remote flirt is then created and
        // returned as new.
        try {
            localFlirts = flirtDao.queryForAll();
        } catch (SQLException ignored) {
        }

        Map<String, SolrolorFlirt> localFlirtMap = new HashMap<String, SolrolorFlirt>();
        if (localFlirts != null) {
            for (SolrolorFlirt flirt : localFlirts) {
                localFlirtMap.put(flirt.getId(), flirt);
            }
        }

        for (SolrolorFlirt remoteFlirt : remoteFlirts) {
            SolrolorFlirt oldFlirt = localFlirtMap.get(remoteFlirt.getId());
            if (oldFlirt != null) {
                // Known flirts keep their stored unread flag and index; unlike contacts,
                // lastMessage is taken from the server copy.
                try {
                    remoteFlirt.setHasNewMessage(oldFlirt.isHasNewMessage());
                    remoteFlirt.setIndex(oldFlirt.getIndex());

                    flirtDao.update(remoteFlirt);
                } catch (SQLException ignored) {
                    Log.e(this, ignored.getMessage());
                }
                localFlirtMap.remove(remoteFlirt.getId());
            } else {
                try {
                    flirtDao.create(remoteFlirt);

                    // Added only after a successful create.
                    newFlirts.add(remoteFlirt);
                } catch (SQLException ignored) {
                    Log.e(this, ignored.getMessage());
                }
            }
        }

        // check local contacts to delete
        for (SolrolorFlirt localContact : localFlirtMap.values()) {
            // For flirts the server dropped, messages are marked read unless a contact with the
            // same id now exists, then the flirt row is deleted.
            try {
                if (!isContactPresent(localContact.getId())) {
                    messageDao.updateReadForMessagesWithContactId(localContact.getId(), true, false,
                            profileManager.getSolrolorProfile().getUserId());
                }

                flirtDao.deleteById(localContact.getId());
            } catch (SQLException ignored) {
                Log.e(this, ignored.getMessage());
            }
        }

        return newFlirts;
    }

    public synchronized List<SolrolorFlirt> getFlirts() {
        List<SolrolorFlirt> flirts = Collections.emptyList();
        try {
            flirts = flirtDao.getAllFlirts();
        } catch (SQLException ignored) {
            Log.e(this, ignored.getMessage());
        }

        return flirts;
    }

    public synchronized void insertDmSuggestion(DmSuggestion suggestion) {

        // Null suggestions and suggestions without a message are ignored.
        if (suggestion == null) {
            return;
        }

        if (suggestion.getMessage() == null) {
            return;
        }

        boolean updated = false;
        try {
            // Upsert: the update is tried first and create runs only when no row changed or the
            // update threw. Example: 0 rows updated → create; 1 row → done.
            int rows = dmSuggestionDao.updateSuggestion(suggestion);
            if (rows > 0) {
                updated = true;
            }
        } catch (SQLException e) {
            Log.e(this, e.getMessage());
        }

        if (!updated) {
            try {
                dmSuggestionDao.create(suggestion);
            } catch (SQLException e) {
                Log.e(this, e.getMessage());
            }
        }
    }

    public synchronized void insertDmSuggestions(List<DmSuggestion> suggestions) {
        if (suggestions == null || suggestions.isEmpty()) {
            return;
        }

        for (DmSuggestion suggestion : suggestions) {
            // Each element goes through the single-item upsert; calling that synchronized method
            // from here is allowed because Java monitors are reentrant.
            insertDmSuggestion(suggestion);
        }
    }

    public synchronized void trimDmSuggestions(int start) {
        // Keeps the first start suggestions in the order getDmSuggestions returns them and deletes
        // the rest one by one. Example: 8 stored, start 5 deletes indices 5, 6 and 7; start at or
        // above size deletes nothing.
        List<DmSuggestion> suggestions = getDmSuggestions();
        int size = suggestions.size();

        if (size > start) {
            for (int i = start; i < size; i++) {
                try {
                    dmSuggestionDao.delete(suggestions.get(i));
                } catch (SQLException e) {
                    Log.e(this, e.getMessage());
                }
            }
        }
    }

    public synchronized List<DmSuggestion> getDmSuggestions() {
        List<DmSuggestion> suggestions = Collections.emptyList();
        try {
            suggestions = dmSuggestionDao.getAllSuggestions();
        } catch (SQLException ignored) {
            Log.e(this, ignored.getMessage());
        }

        return suggestions;
    }

    public synchronized boolean isDmSuggestionsLoaded() {
        List<DmSuggestion> suggestions = getDmSuggestions();
        // A failed query also reads as not loaded, since getDmSuggestions returns an empty list on
        // error.
        return !suggestions.isEmpty();
    }

    public synchronized boolean deleteTargetedCard(int id) {
        boolean updated = false;
        try {
            // True only when the DAO reports at least one deleted row.
            int rows = targetedCardDao.delete(id);
            if (rows > 0) {
                updated = true;
            }
        } catch (SQLException ignored) {
            Log.e(this, ignored.getMessage());
        }

        return updated;
    }

    public void synchronizeTargetedCards(List<SolrolorTargetedCard> cards, CardType cardType) {
        if (cards != null) {
            try {
                // Replaces cards of one type: all stored cards of cardType are deleted, then the
                // given cards created. A null list leaves that type untouched; an empty one clears
                // it.
                targetedCardDao.deleteAllByType(cardType);
            } catch (SQLException ex) {
                Log.e(this, ex.getMessage());
            }

            for (SolrolorTargetedCard card : cards) {
                try {
                    targetedCardDao.create(card);
                } catch (SQLException ex) {
                    Log.e(this, ex.getMessage());
                }
            }
        }
    }

    public synchronized List<SolrolorTargetedCard> getTargetedCards(CardType cardType) {
        List<SolrolorTargetedCard> cards = Collections.emptyList();
        try {
            // Cards are read for the given type only; an error yields the immutable empty list.
            cards = targetedCardDao.getAll(cardType);
        } catch (SQLException ignored) {
            Log.e(this, ignored.getMessage());
        }

        return cards;
    }

}
