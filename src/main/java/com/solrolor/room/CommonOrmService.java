/*
 * Keeps the app's local copy of chat messages, contacts, countries, match items, direct requests,
 * gifts, gift transactions, grouped gift items, flirts and targeted cards, with one DAO for each,
 * all fetched from the database once in the constructor. Most methods make a single DAO call
 * inside a try block, log any exception with Timber, and return false, null, zero or an empty
 * list, so callers learn of failure only through the return value. The synchronize methods merge a
 * server list into the local rows. They index the local rows in a HashMap by id or timestamp,
 * update or create a row for each server item, remove matched keys, and then act on whatever keys
 * are left. The class keeps no state beyond the DAO references and does no locking of its own.
 */
package com.solrolor.room;

import com.solrolor.data.managers.ProfileManager;
import com.solrolor.objects.chat.StageMessage;
import com.solrolor.objects.chat.TypeMessage;
import com.solrolor.room.dao.ContactDao;
import com.solrolor.room.dao.CountryDao;
import com.solrolor.room.dao.DirectRequestDao;
import com.solrolor.room.dao.FlirtDao;
import com.solrolor.room.dao.GiftDao;
import com.solrolor.room.dao.GiftTransactionDao;
import com.solrolor.room.dao.GroupedGiftItemDao;
import com.solrolor.room.dao.MatchItemDao;
import com.solrolor.room.dao.MessageDao;
import com.solrolor.room.dao.TargetedCardDao;
import com.solrolor.room.entity.CountryGeo;
import com.solrolor.room.entity.SolrolorContact;
import com.solrolor.room.entity.SolrolorDirectRequest;
import com.solrolor.room.entity.SolrolorFlirt;
import com.solrolor.room.entity.SolrolorGift;
import com.solrolor.room.entity.SolrolorGiftTransaction;
import com.solrolor.room.entity.SolrolorGroupedGiftItem;
import com.solrolor.room.entity.SolrolorMatchItem;
import com.solrolor.room.entity.SolrolorMessage;
import com.solrolor.room.entity.SolrolorTargetedCard;
import com.solrolor.sdk.v2.CardType;
import com.solrolor.sdk.v2.DirectRequestStatus;
import com.solrolor.utils.NumberUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class CommonOrmService {

    private final AppDatabase database;
    private ContactDao contactDao;
    private MessageDao messageDao;
    private CountryDao countryDao;
    private MatchItemDao matchItemDao;
    private DirectRequestDao directRequestDao;
    private GiftDao giftDao;
    private GiftTransactionDao giftTransactionDao;
    private FlirtDao flirtDao;
    private TargetedCardDao targetedCardDao;
    private GroupedGiftItemDao groupedGiftItemDao;

    /**
     * Pulls every DAO out of the database here, so all methods share the same DAO instances for
     * the life of this service.
     */
    public CommonOrmService(AppDatabase database) {
        this.database = database;
        this.contactDao = database.getContactDao();
        this.messageDao = database.getMessageDao();
        this.countryDao = database.getCountryDao();
        this.matchItemDao = database.getMatchItemDao();
        this.directRequestDao = database.getDirectRequstDao();
        this.giftDao = database.getGiftDao();
        this.giftTransactionDao = database.getGiftTransactionDao();
        this.flirtDao = database.getFlirtDao();
        this.targetedCardDao = database.getTargetedCardDao();
        this.groupedGiftItemDao = database.getGroupedGiftItemDao();
    }

    /************************ MESSAGES **************************/
    public List<SolrolorMessage> getMessagesForContactWithId(String contactId, int fetchCount,
                                                           int offset, long userId) {
        // Starts as Collections.emptyList(), so a failed query still returns a non-null list; that
        // list is immutable, so callers must not add to it.
        List<SolrolorMessage> messages = Collections.emptyList();
        try {
            // fetchCount and offset page through the conversation with contactId, and userId
            // scopes the query to the current user's messages.
            messages = messageDao.getMessagesWithContactId(contactId, fetchCount,
                    offset, userId);
        } catch (Exception e) {
            Timber.e(e);
        }
        return messages;
    }

    /**
     * Unlike the blocking overload, no exception is caught here: query errors reach the subscriber
     * through the Observable, and toObservable adapts whatever reactive type the DAO returns.
     */
    public Observable<List<SolrolorMessage>> getMessagesForContactWithIdRx(String contactId, int fetchCount,
                                                    int offset, long userId) {
        return messageDao.getMessagesWithContactIdRx(contactId, fetchCount,
                offset, userId).toObservable();
    }

    /**
     * Same paging as the first overload, with the extra 'after' date passed straight to the DAO to
     * limit which messages come back.
     */
    public List<SolrolorMessage> getMessagesForContactWithId(String contactId, int fetchCount,
                                                           int offset, Date after, long userId) {
        List<SolrolorMessage> messages = Collections.emptyList();
        try {
            messages = messageDao.getMessagesWithContactId(contactId, fetchCount,
                    offset, after, userId);
        } catch (Exception e) {
            Timber.e(e);
        }
        return messages;
    }

    /**
     * Returns the messages of userId whose read flag equals 'read', or an empty list on failure.
     */
    public List<SolrolorMessage> getMessagesWithRead(long userId, boolean read) {
        List<SolrolorMessage> messages = Collections.emptyList();
        try {
            messages = messageDao.getMessagesWithRead(userId, read);
        } catch (Exception e) {
            Timber.e(e);
        }
        return messages;
    }

    /**
     * Returns 0 when the query throws, so a failure looks the same as an empty conversation;
     * isMatchWithNoConversation relies on this count.
     */
    public long getMessageCountForContactWithId(String contactId, long userId, TypeMessage typeMessage) {
        long count = 0;
        try {
            count = messageDao.getMessageCountForContactWithId(contactId, userId, typeMessage);
        } catch (Exception e) {
            Timber.e(e);
        }
        return count;
    }

    /**
     * Stores a message but drops repeats from sender id "1": if that conversation's newest stored
     * message has the same body and the new one is less than 60000 ms newer, nothing is written
     * and false is returned. Example: last created at 1000000 ms and new at 1045000 ms gives a gap
     * of 45000 < 60000, so the message is dropped; at 1060000 ms the gap is 60000, which is not
     * below the limit, so it is stored.
     */
    public boolean insertMessage(SolrolorMessage message, long userId) {
        try {
            if ("1".equals(message.getSenderId())) {
                // Get latest message
                SolrolorMessage lastMessage = getMostRecentMessage(message.getSenderId(), userId);
                if (lastMessage != null && lastMessage.getBody() != null && lastMessage.getBody().equals(message.getBody())) {
                    // A null created date on either message throws here, and the catch below turns
                    // that into a false return.
                    if (message.getCreatedDate().getTime() - lastMessage.getCreatedDate().getTime() < 60000) {
                        return false;
                    }
                }
            }

            // Every message from other senders, and every non-repeat from sender "1", reaches this
            // write.
            messageDao.createOrUpdate(message);

            return true;
        } catch (Exception e) {
            // Logged at debug level with only the exception's text, unlike the Timber.e(e) used in
            // most other methods.
            Timber.d("failed to insert chat message: %s", e.toString());
        }
        return false;
    }

    /**
     * Creates and stores a similarity message that is already read and marked as sent.
     */
    public SolrolorMessage insertSimilarityMessage(String messageId, String messageText, long senderId, long receiverId) {
        try {
            SolrolorMessage similarityMessage = new SolrolorMessage();
            similarityMessage.setId(messageId);
            similarityMessage.setSenderId("" + senderId);
            similarityMessage.setReceiverId("" + receiverId);
            similarityMessage.setTypeMessage(TypeMessage.SIMILARITY_MESSAGE);
            similarityMessage.setCreatedDate(new Date());
            similarityMessage.setRead(true);
            similarityMessage.setBody(messageText);
            similarityMessage.setStageMessage(StageMessage.SENT_SUCCESS);
            messageDao.create(similarityMessage);
            return similarityMessage;
        } catch (Exception e) {
            Timber.d("failed to insert chat message: %s", e.toString());
        }
        return null;
    }

    /**
     * Sets the delivery stage of one message by id, and returns false only when the DAO call
     * throws.
     */
    public boolean updateStageForMessageWithId(String messageId, StageMessage stageMessage) {
        try {
            messageDao.updateStageForMessageWithId(messageId, stageMessage);
            return true;
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    /**
     * Makes two separate writes: first the read flag of the messages with contactId, then the
     * contact's new-messages flag, set to the opposite of isRead so that marking read clears it.
     * If the second write throws, the messages stay updated but the method returns false.
     */
    public boolean updateReadForMessagesWithContactId(String contactId, boolean isRead, long userId) {
        try {
            messageDao.updateReadForMessagesWithContactId(contactId, isRead, userId);
            contactDao.updateHasNewMessagesForContactWithId(contactId, !isRead);
            return true;
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    /**
     * Same two-step pattern as above, but the new-messages flag is cleared or set on the direct
     * request with this id rather than on a contact.
     */
    public boolean updateReadForMessagesWithDirectRequestId(String contactId, boolean isRead, long userId) {
        try {
            messageDao.updateReadForMessagesWithContactId(contactId, isRead, userId);
            directRequestDao.updateHasNewMessagesForContactWithId(contactId, !isRead);
            return true;
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    /**
     * Same two-step pattern again, applied to the flirt whose id matches contactId.
     */
    public boolean updateReadForMessagesWithFlirtRequestId(String contactId, boolean isRead, long userId) {
        try {
            messageDao.updateReadForMessagesWithContactId(contactId, isRead, userId);
            flirtDao.updateHasNewMessagesForContactWithId(contactId, !isRead);
            return true;
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    /**
     * Replaces the body text of one message by id, and returns false only when the DAO call
     * throws.
     */
    public boolean updateTextForMessageWithId(String messageId, String newText) {
        try {
            messageDao.updateTextForMessageWithId(messageId, newText);
            return true;
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    public boolean deleteMessageWithId(String messageId) {
        try {
            messageDao.deleteById(messageId);
            return true;
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    /**
     * Completable.fromAction defers the delete until subscription, and an exception goes to the
     * subscriber instead of being logged here.
     */
    public Completable deleteMessageWithIdRx(String messageId) {
        return Completable.fromAction(() -> messageDao.deleteById(messageId));
    }

    /**
     * Removes only the messages between contactId and userId, leaving the contact row itself in
     * place.
     */
    public boolean deleteAllMessagesForContactId(String contactId, long userId) {
        try {
            messageDao.deleteAllWithContactId(contactId, userId);
            return true;
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    public boolean deleteAllMessages() {
        try {
            messageDao.deleteAll();
            return true;
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    /**
     * Deletes the flirt row first and then its messages, both keyed by the contact's id; if the
     * first delete throws, the messages are not touched.
     */
    public boolean deleteFlirt(SolrolorContact contact, long userId) {
        try {
            flirtDao.deleteById(contact.getId());
            messageDao.deleteAllWithContactId(contact.getId(), userId);
            return true;
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    public boolean deleteAllFlirts() {
        try {
            flirtDao.deleteAll();
            return true;
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    /**
     * Passes the stage and the cutoff date to the DAO, and returns an empty list on failure.
     */
    public List<SolrolorMessage> getAllMessagesWithStage(StageMessage stage, Date beforeDate) {
        List<SolrolorMessage> messages = Collections.emptyList();
        try {
            messages = messageDao.getMessagesWithStage(stage, beforeDate);
        } catch (Exception e) {
            Timber.e(e);
        }
        return messages;
    }

    /**
     * Returns null both when no message has this id and when the query throws.
     */
    public SolrolorMessage getMessagesWithId(String messageId) {
        SolrolorMessage message = null;
        try {
            message = messageDao.queryForId(messageId);
        } catch (Exception e) {
            Timber.e(e);
        }
        return message;
    }

    /**
     * The DAO returns a list, and only its first element is used; a null or empty list, or an
     * exception, gives null.
     */
    public SolrolorMessage getMostRecentMessage(String contactId, long userId) {
        try {
            List<SolrolorMessage> messages = messageDao.getMostRecentMessage(contactId, userId);
            if (messages != null && messages.size() > 0) {
                return messages.get(0);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    /**
     * The ids are passed as strings with the receiver first. On an exception 'message' stays null,
     * so the answer is false, and the trace goes to printStackTrace rather than Timber.
     */
    public boolean isSimilarityMessagePresent(long receiverId, long senderId) {
        SolrolorMessage message = null;
        try {
            message = messageDao.isSimilarityMessagePresent(receiverId +"", senderId+"");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message != null;
    }

    /************************ CONTACTS **************************/
    public boolean insertContact(SolrolorContact contact) {
        try {
            if (contact.getIndex() == 0) {
                contact.setIndex(System.currentTimeMillis());
            }

            if (contact.getMatchedTime() == 0) {
                contact.setMatchedTime(System.currentTimeMillis());
            }

            if(contactDao.create(contact) > 0)
                return true;

        } catch (Exception e) {
            Timber.e(e);
            return false;
        }
        return false;
    }

    /**
     * Deletes the contact row, then all messages between that contact and userId; a throw from the
     * first delete skips the second.
     */
    public boolean deleteContact(SolrolorContact contact, long userId) {
        try {
            contactDao.delete(contact.getId());
            messageDao.deleteAllWithContactId(contact.getId(), userId);
            return true;
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    public boolean updateContact(SolrolorContact contact) {
        try {
            contactDao.update(contact);
            return true;
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    /**
     * Convenience overload that records the last message as TypeMessage.NORMAL_MESSAGE.
     */
    public boolean updateLastMessageForContact(String xmppUser, String lastMessage, long lastMessageTime, boolean hasNewMessage) {
        return updateLastMessageForContact(xmppUser, lastMessage, lastMessageTime, hasNewMessage, TypeMessage.NORMAL_MESSAGE);
    }

    /**
     * The contact is found by xmppUser, and its last-message preview, time, new-message flag and
     * type are written in one DAO call.
     */
    public boolean updateLastMessageForContact(String xmppUser, String lastMessage, long lastMessageTime, boolean hasNewMessage, TypeMessage typeMessage) {
        try {
            contactDao.updateLastMessage(xmppUser, lastMessage, lastMessageTime, hasNewMessage, typeMessage);
            return true;
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    /**
     * Works in three phases. First it merges each server contact's gift transactions into the
     * local table by timestamp. Then it merges the contacts themselves by id, keeping local
     * display state for known contacts and creating unknown ones. Finally it decides which list to
     * return.
     */
    public List<SolrolorContact> synchronizeContacts(List<SolrolorContact> serverContactList, ProfileManager profileManager) {
        // sync gifttransactions first


            for (SolrolorContact serverContact : serverContactList) {
                // get the list of local gift transactions against a contact
                List<SolrolorGiftTransaction> localGiftTransactions = getGiftTransactions(Integer.parseInt(serverContact.getId()), 0);

                // now create a map for these local transactions
                Map<Long, SolrolorGiftTransaction> localGiftTransactionMap = new HashMap<>();
                if(localGiftTransactions != null) {
                    for (SolrolorGiftTransaction giftTransaction: localGiftTransactions) {
                        localGiftTransactionMap.put(giftTransaction.getTimestamp(), giftTransaction);
                    }
                }

                // also if the received contact has transactions and they are atleast 1, then sync them with local
                if(serverContact.getGiftTransactions() != null && serverContact.getGiftTransactions().size() > 0) {

                    // get the list of matched contact's transactions
                    List<SolrolorGiftTransaction> remoteGiftTransactionsList = serverContact.getGiftTransactions();
                    for (SolrolorGiftTransaction remoteGiftTransaction: remoteGiftTransactionsList) {
                        // get the matching transaction from local list using timestamp. either we will get null or actual transaction
                        SolrolorGiftTransaction remoteTransaction = localGiftTransactionMap.get(remoteGiftTransaction.getTimestamp());
                        if(remoteTransaction != null) {
                            // update local transaction with reference to server object remoteGiftTransaction
                            try {
                                // Writes every server field onto the local row, passing the
                                // timestamp last, the same value that found the match.
                                giftTransactionDao.updateGiftTransaction(remoteGiftTransaction.getReceiverId(), remoteGiftTransaction.getSenderId(), remoteGiftTransaction.getGiftId(),
                                        remoteGiftTransaction.getFriendName(), remoteGiftTransaction.getFriendImageUrl(), remoteGiftTransaction.getStatus(),
                                        remoteGiftTransaction.getRecordId(), remoteGiftTransaction.expiresAt, remoteGiftTransaction.getTransactionId(),
                                        remoteGiftTransaction.getType(), remoteGiftTransaction.getTimestamp());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            localGiftTransactionMap.remove(remoteGiftTransaction.getTimestamp());
                        } else {
                            // if the transacation is not available locally, then add it, as it is coming from server
                            try {
                                // A server transaction whose timestamp has no local match is
                                // inserted as a new row.
                                giftTransactionDao.create(remoteGiftTransaction);
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                            localGiftTransactionMap.remove(remoteGiftTransaction.getTimestamp());
                        }
                    }
                }
            }


        // first get all contacts and create a map out of it
        List<SolrolorContact> localContactList = null;
        try {
            // If this read fails, the list stays null and every server contact below takes the
            // create path.
            localContactList = contactDao.queryForAll();
        } catch (Exception e) {
            Timber.e(e);
        }

        Map<String, SolrolorContact> contactsMap = new HashMap<>();
        if (localContactList != null) {
            for (SolrolorContact contact : localContactList) {
                contactsMap.put(contact.getId(), contact);
            }
        }

        List<SolrolorContact> addedContacts = new ArrayList<>();

        // now for each contact received, lets merge it with local contact, if it is already present
        for (SolrolorContact severContact : serverContactList) {
            SolrolorContact contact = contactsMap.get(severContact.getId());
            if (contact != null) {
                // For a known contact the local index, new-message flag, last message and last
                // message type are kept, and all other fields come from the server copy.
                severContact.setIndex(contact.getIndex());
                severContact.setHasNewMessage(contact.isHasNewMessage());
                severContact.setLastMessage(contact.getLastMessage());
                severContact.setLastMessageType(contact.getLastMessageType());

                try {
                    contactDao.update(severContact);
                } catch (Exception e) {
                    Timber.e(e);
                }
                contactsMap.remove(severContact.getId());
            } else {
                // A new contact is ordered by its matched time and starts with no new messages,
                // unless its newest stored message says otherwise below.
                severContact.setIndex(severContact.getMatchedTime());
                severContact.setHasNewMessage(false);

                List<SolrolorMessage> lastMessages = Collections.emptyList();
                try {
                    // A count of 1 at offset 0 from the descending query fetches the newest
                    // message with this contact.
                    lastMessages = messageDao.getMessagesWithContactIdDesc(severContact.getId(), 1, 0,
                            profileManager.getSolrolorProfile().getUserId());
                } catch (Exception e) {
                    Timber.e(e);
                }

                if (lastMessages.size() > 0) {
                    SolrolorMessage lastMessage = lastMessages.get(0);
                    severContact.setLastMessage(lastMessage.getBody());
                    // The receiver id is parsed without a guard, so it must be numeric. The flag
                    // is true only when the newest message was addressed to the current user.
                    severContact.setHasNewMessage(Long.parseLong(lastMessage.getReceiverId()) == profileManager.getSolrolorProfile().getUserId());
                }

                try {
                    contactDao.create(severContact);
                } catch (Exception e) {
                    Timber.e(e);
                }

                // Only server contacts that had no local row are collected here; updated contacts
                // are not reported.
                addedContacts.add(severContact);
            }
        }

        // The loop returns on its first pass, so only the local list and addedContacts matter.
        // Example: local ["1"] with server ["1"] adds nothing and returns an empty list; local
        // ["1"] with server ["1","42"] returns the contact 42; local ["5"] with server ["5","42"]
        // also returns 42. An empty or unreadable local table returns an empty list.
        if (localContactList != null && !localContactList.isEmpty()) {
            for (SolrolorContact contact : localContactList) {
                if (1 == localContactList.size() && Long.parseLong(contact.getId()) == 1 && addedContacts.isEmpty()) {
                    return Collections.emptyList();
                } else {
                    return addedContacts;
                }
            }
        }
        return Collections.emptyList();
    }

    /**
     * For each stored contact, attaches the gift transactions between userId and that contact,
     * whose id is parsed as an int. A failed parse or lookup only skips that contact's gifts, and
     * whatever list the DAO returned is passed back.
     */
    public List<SolrolorContact> getContactsSorted(int userId) {
        List<SolrolorContact> contacts = Collections.emptyList();
        try {
            contacts = contactDao.getContactsSorted();
            if (contacts != null && contacts.size() > 0) {
                for (SolrolorContact contact : contacts) {
                    try {
                        contact.setGiftTransactions(getSentOrReceivedGiftTransactions(userId, Integer.parseInt(contact.getId())));
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return contacts;
    }


    /************************ COUNTRIES **************************/
    public boolean updateCountries(List<CountryGeo> countries){
        try {
            countryDao.deleteAll();
            if (countries != null) {
                for (CountryGeo country : countries) {
                    countryDao.create(country);
                }
            }
            return true;
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    /**
     * Returns all stored countries, or an immutable empty list if the query throws.
     */
    public List<CountryGeo> getAllCountries() {
        List<CountryGeo> countries = Collections.emptyList();
        try {
            countries = countryDao.getAll();
        } catch (Exception e) {
            Timber.e(e);
        }
        return countries;
    }

    /************************ MATCH ITEMS **************************/
    public List<SolrolorMatchItem> getMatchItems() {
        List<SolrolorMatchItem> items = Collections.emptyList();
        try {
            items = matchItemDao.getMatchItemsSorted();
            if (items != null && items.size() > 0) {
                for (SolrolorMatchItem item : items) {
                    try {
                        item.setGiftTransactions(getGiftTransactions(Integer.parseInt(item.getUserId()), 3));
                    } catch (Exception e) {
                        Timber.e(e);
                    }

                    try {
                        item.setGroupedGiftItems(getGroupedGiftItems(item.getUserId()));
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return items;
    }

    /**
     * Only a failure of the match item insert returns false. After it, the user's type-3 gift
     * transactions are replaced: the old ones are deleted, then the item's own are inserted one by
     * one, and each failure is logged and skipped.
     */
    public boolean insertMatchItem(SolrolorMatchItem item) {
        try {
            matchItemDao.create(item);

            try {
                giftTransactionDao.deleteGiftTranactions(Integer.parseInt(item.getUserId()), 3);
            } catch (Exception e) {
                Timber.e(e);
            }

            if(item.getGiftTransactions() != null && item.getGiftTransactions().size() > 0) {
                for (SolrolorGiftTransaction giftTransaction: item.getGiftTransactions()) {
                    try {
                        giftTransactionDao.create(giftTransaction);
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
            }

            // Grouped gift items are read from the public field and inserted without first
            // removing the user's earlier ones.
            if(item.groupedGiftItems != null && item.groupedGiftItems.size() > 0) {
                for (SolrolorGroupedGiftItem groupedGiftItem: item.groupedGiftItems) {
                    try {
                        groupedGiftItemDao.create(groupedGiftItem);
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
            }

            return true;
        } catch (Exception e) {
            Timber.e(e);
            return false;
        }
    }

    /**
     * Errors are logged and swallowed, so callers cannot tell whether the loaded time was saved.
     */
    public void updateLoadedTimeForMatchItem(long userId, long loadedTime) {
        try {
            matchItemDao.updateLoadedTimeForMatchItem(userId, loadedTime);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Returns false only if the match item row cannot be deleted. The gift cleanup that follows is
     * best effort, and because both deletes share one try, a failure in the first (for example a
     * non-numeric userId) skips the grouped gift items.
     */
    public boolean deleteMatchItem(String userId) {
        try {
            matchItemDao.deleteById(userId);
        } catch (Exception e) {
            Timber.e(e);
            return false;
        }

        try {
            giftTransactionDao.deleteGiftTranactions(Integer.parseInt(userId), 3);
            groupedGiftItemDao.deleteGroupedGiftItems(userId);
        } catch (Exception e) {
            Timber.e(e);
        }

        return true;
    }

    /**
     * Wraps each stored contact in the manager model type so that its isAdmin, isChatRequest and
     * gift checks can be used. The (int) cast keeps only the low 32 bits of userId.
     */
    private boolean needDeleteAllMatchItems(long userId) {
        List<SolrolorContact> solrolorContacts = getContactsSorted((int)userId);
        List<com.solrolor.data.managers.model.SolrolorContact> contacts = new ArrayList<>();

        for (SolrolorContact content : solrolorContacts) {
            com.solrolor.data.managers.model.SolrolorContact pC = new com.solrolor.data.managers.model.SolrolorContact();
            pC.setSolrolorData(content);
            contacts.add(pC);
        }

        return isAllValidChatAreNoConversation(contacts, userId);
    }

    /**
     * Returns false as soon as a non-admin contact has a conversation, and otherwise true, except
     * for a list holding exactly one admin contact. Traces: [] gives true; [admin] gives false;
     * [admin, X with no messages or gifts] gives true; [Y with two normal messages] gives false.
     */
    private boolean isAllValidChatAreNoConversation(List<com.solrolor.data.managers.model.SolrolorContact> contacts, long userId) {
        for (com.solrolor.data.managers.model.SolrolorContact contact : contacts) {
            if (!contact.isAdmin() && !isMatchWithNoConversation(contact, userId)) {
                return false;
            }
        }

        return !(contacts.size() == 1 && contacts.get(0).isAdmin());
    }

    /**
     * True only for a contact that is neither admin nor chat request, has zero NORMAL_MESSAGE
     * messages under its xmppUser, and has no sent or received gifts. A failed count reads as 0,
     * so it counts as no conversation.
     */
    private boolean isMatchWithNoConversation(com.solrolor.data.managers.model.SolrolorContact contact, long userId) {
        return !contact.isAdmin() && !contact.isChatRequest()
                && getMessageCountForContactWithId(contact.getXmppUser(), userId, TypeMessage.NORMAL_MESSAGE) == 0
                && !contact.isSentOrReceivedGiftsAvailable();
    }

    /**
     * Contacts, match items and flirts are wiped only when needDeleteAllMatchItems agrees. Type-3
     * gift transactions and all grouped gift items are cleared in either case. deleteAllContacts
     * and deleteAllFlirts catch their own errors, so only the check or matchItemDao.deleteAll can
     * make this return false, and that early return also skips the gift cleanup.
     */
    public boolean deleteAllMatchItems(long userId) {
        try {
            if (needDeleteAllMatchItems(userId)) {
                deleteAllContacts();
                matchItemDao.deleteAll();
                deleteAllFlirts();
            }
        } catch (Exception e) {
            Timber.e(e);
            return false;
        }

        try {
            giftTransactionDao.deleteGiftTranactions(3);
            groupedGiftItemDao.deleteGroupedGiftItems();
        } catch (Exception e) {
            Timber.e(e);
        }

        return true;
    }

    /**
     * The numeric id is converted to a string for the lookup, and null means either not found or a
     * failed query.
     */
    public SolrolorContact getContactForUserId(long userId) {
        try {
            return contactDao.findByUserId(userId + "");
        } catch (Exception e) {
            Timber.e(e);
        }

        return null;
    }

    /**
     * String overload of the same lookup, passed to the DAO unchanged.
     */
    public SolrolorContact getContactForUserId(String userId) {
        try {
            return contactDao.findByUserId(userId);
        } catch (Exception e) {
            Timber.e(e);
        }

        return null;
    }

    /**
     * A failed query reports the contact as absent.
     */
    public boolean isContactPresent(long userId) {
        try {
            return contactDao.findByUserId(userId + "") != null;
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    /**
     * A null or empty id returns false without touching the database; the direct request and flirt
     * syncs call this to decide what to delete.
     */
    public boolean isContactPresent(String userId) {
        if (userId == null || userId.equals("")) {
            return false;
        }

        try {
            return contactDao.findByUserId(userId) != null;
        } catch (Exception e) {
            Timber.e(e);
        }

        return false;
    }

    /**
     * Clears the whole contact table, and returns false only if the DAO call throws.
     */
    public boolean deleteAllContacts() {
        try {
            contactDao.deleteAll();
            return true;
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    /************************ DIRECT REQUESTS **************************/

    public java.util.List<SolrolorDirectRequest> synchronizeDirectRequests(java.util.List<SolrolorDirectRequest> serverDirectRequests, ProfileManager profileManager) {
        // first get all direct requests and create a map out of it
        java.util.List<SolrolorDirectRequest> localDirectRequests = null;
        // A failed read leaves this null, so every server request below is treated as new.
        try {
            localDirectRequests = directRequestDao.queryForAll();
        } catch (Exception e) {
            Timber.e(e);
        }

        Map<String, SolrolorDirectRequest> directRequestMap = new HashMap<>();
        if (localDirectRequests != null) {
            for (SolrolorDirectRequest directRequest : localDirectRequests) {
                directRequestMap.put(directRequest.getId(), directRequest);
            }
        }

        java.util.List<SolrolorDirectRequest> addedDirectRequests = new ArrayList<>();

        // now for each direct request received, lets merge it with local direct request, if it is already present
        for (SolrolorDirectRequest serverDirectRequest : serverDirectRequests) {
            SolrolorDirectRequest localDirectRequest = directRequestMap.get(serverDirectRequest.getId());
            if (localDirectRequest != null) {
                // Zero index, matched time or last-active time on the local row are first filled
                // with the current time, so none of these copied values is zero.
                if (localDirectRequest.getIndex() == 0) {
                    localDirectRequest.setIndex(System.currentTimeMillis());
                }

                if (localDirectRequest.getMatchedTime() == 0) {
                    localDirectRequest.setMatchedTime(System.currentTimeMillis());
                }

                if (localDirectRequest.getLastActiveTime() == 0) {
                    localDirectRequest.setLastActiveTime(System.currentTimeMillis());
                }

                // The index, new-message flag and last message always come from the local row. The
                // last-active and matched times come from it only when the server sent 0: with
                // local matched time T, a server value of 0 becomes T, while a server value of 500
                // stays 500.
                serverDirectRequest.setIndex(localDirectRequest.getIndex());
                serverDirectRequest.setHasNewMessage(localDirectRequest.isHasNewMessage());
                serverDirectRequest.setLastMessage(localDirectRequest.getLastMessage());
                if (serverDirectRequest.getLastActiveTime() == 0) {
                    serverDirectRequest.setLastActiveTime(localDirectRequest.getLastActiveTime());
                }
                if (serverDirectRequest.getMatchedTime() == 0) {
                    serverDirectRequest.setMatchedTime(localDirectRequest.getMatchedTime());
                }

                try {
                    directRequestDao.update(serverDirectRequest);
                } catch (Exception e) {
                    Timber.e(e);
                }
                directRequestMap.remove(serverDirectRequest.getId());
            } else {
                // For a new request, the matched time defaults to now, and both the index and the
                // last-active time are set equal to it.
                if (serverDirectRequest.getMatchedTime() == 0) {
                    serverDirectRequest.setMatchedTime(System.currentTimeMillis());
                }
                serverDirectRequest.setIndex(serverDirectRequest.getMatchedTime());
                serverDirectRequest.setLastActiveTime(serverDirectRequest.getMatchedTime());
                serverDirectRequest.setHasNewMessage(false);

                java.util.List<SolrolorMessage> lastMessages = Collections.emptyList();
                try {
                    // Takes the single first row the DAO returns for the request's xmpp id, which
                    // serves as the conversation key.
                    lastMessages = messageDao.getMessagesWithContactId(serverDirectRequest.getXmppId(), 1, 0,
                            profileManager.getSolrolorProfile().getUserId());
                } catch (Exception e) {
                    Timber.e(e);
                }

                if (lastMessages.size() > 0) {
                    SolrolorMessage lastMessage = lastMessages.get(0);
                    // the last message preview is only taken when the receiver id is numeric
                    if (NumberUtils.isLong(lastMessage.getReceiverId())) {
                        serverDirectRequest.setLastMessage(lastMessage.getBody());
                        serverDirectRequest.setHasNewMessage(Long.parseLong(lastMessage.getReceiverId()) == profileManager.getSolrolorProfile().getUserId());
                    }
                }

                try {
                    directRequestDao.create(serverDirectRequest);
                } catch (Exception e) {
                    Timber.e(e);
                }

                addedDirectRequests.add(serverDirectRequest);
            }
        }

        // Whatever is left in the map is stored locally but was not sent by the server. Example
        // with now at 100,000,000 ms: a request matched at 20,000,000 is 80,000,000 ms old, under
        // 86,400,000, so it is marked rejected and returned; one matched at 10,000,000 is
        // 90,000,000 ms old and is deleted.
        for (SolrolorDirectRequest extraDirectRequest : directRequestMap.values()) {
            if (isContactPresent(extraDirectRequest.getId())) { // a contact already exists, so drop the request
                try {
                    directRequestDao.deleteById(extraDirectRequest.getId());
                } catch (Exception e) {
                    Timber.e(e);
                }
            } else {
                // requests matched within the last day are kept as rejected, older ones are deleted
                if (System.currentTimeMillis() - extraDirectRequest.getMatchedTime() < 86400000L) {
                    // The status is stored as the enum's integer value.
                    extraDirectRequest.setStatus(DirectRequestStatus.REJECTED.getValue());

                    try {
                        directRequestDao.update(extraDirectRequest);
                    } catch (Exception e) {
                        Timber.e(e);
                    }

                    addedDirectRequests.add(extraDirectRequest);
                } else {
                    try {
                        if (!isContactPresent(extraDirectRequest.getXmppId())) { // no contact for it, so mark its messages as read
                            messageDao.updateReadForMessagesWithContactId(extraDirectRequest.getXmppId(), true, profileManager.getSolrolorProfile().getUserId());
                        }
                        // The delete runs in the same try as the read update, so it is skipped if
                        // marking messages read throws.
                        directRequestDao.deleteById(extraDirectRequest.getId());
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }

            }
        }

        // Holds the newly created requests and the ones just marked rejected; requests that were
        // only updated are not included.
        return addedDirectRequests;
    }

    /**
     * Returns a fresh, mutable ArrayList when the query throws.
     */
    public java.util.List<SolrolorDirectRequest> getDirectRequests() {
        try {
            return directRequestDao.getGroupsSorted();
        } catch (Exception e) {
            Timber.e(e);
        }

        return new ArrayList<>();
    }

    /**
     * Errors are logged and swallowed, so callers cannot tell whether the request was removed.
     */
    public void deleteDirectRequestById(String id) {
        try {
            directRequestDao.deleteById(id);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public boolean deleteAllDirectRequests() {
        try {
            directRequestDao.deleteAll();
            return true;
        } catch (Exception e) {
            Timber.e(e);
        }

        return false;
    }

    /************************ GIFT ITEMS **************************/
    public void synchronizeGifts(java.util.List<SolrolorGift> serverGifts) {
        // first get all gifts and create a map out of it
        java.util.List<SolrolorGift> localGifts = null;
        try {
            localGifts = giftDao.queryForAll();
        } catch (Exception e) {
            Timber.e(e);
        }

        Map<String, SolrolorGift> giftMap = new HashMap<>();
        if (localGifts != null) {
            for (SolrolorGift gift : localGifts) {
                giftMap.put(gift.getId(), gift);
            }
        }

        // now for each gift item received, lets merge it with local gift item, if it is already present
        for (SolrolorGift serverGift : serverGifts) {
            SolrolorGift localGift = giftMap.get(serverGift.getId());
            if (localGift != null) {
                try {
                    giftDao.update(serverGift);
                } catch (Exception e) {
                    Timber.e(e);
                }
                giftMap.remove(serverGift.getId());
            } else {
                try {
                    giftDao.create(serverGift);
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }
    }

    public java.util.List<SolrolorGift> getGifts() {
        try {
            return giftDao.getAllGiftsSorted();
        } catch (Exception e) {
            Timber.e(e);
        }

        return new ArrayList<>();
    }

    public SolrolorGift getGift(String giftId) {
        try {
            // get(0) on an empty result throws, and the catch turns that into null, so both a
            // missing gift and a failed query return null.
            return giftDao.getGift(giftId).get(0);
        } catch (Exception e) {
            Timber.e(e);
        }

        return null;
    }

    /************************ GIFT TRANSACTIONS **************************/
    public java.util.List<SolrolorGiftTransaction> synchronizeGiftTransactions(java.util.List<SolrolorGiftTransaction> serverGiftTransactions, int type) {

        java.util.List<SolrolorGiftTransaction> addedGiftTransactions = new ArrayList<>();

        if (serverGiftTransactions == null)
            return addedGiftTransactions;

        java.util.List<SolrolorGift> giftsToBeSaved = new ArrayList<>();

        for (SolrolorGiftTransaction giftTransaction : serverGiftTransactions) {
            giftsToBeSaved.add(giftTransaction.getGift());
        }

        synchronizeGifts(giftsToBeSaved);

        // first get all gift transactions and create a map out of it
        java.util.List<SolrolorGiftTransaction> localGiftTransactions = null;
        try {
            localGiftTransactions = giftTransactionDao.getGiftTranactions(type);
        } catch (Exception e) {
            Timber.e(e);
        }

        Map<Long, SolrolorGiftTransaction> localGiftTransactionMap = new HashMap<>();
        if (localGiftTransactions != null) {
            for (SolrolorGiftTransaction localGiftTransaction : localGiftTransactions) {
                localGiftTransactionMap.put(localGiftTransaction.getTimestamp(), localGiftTransaction);
            }
        }

        // now for each gift transaction received, lets merge it with local gift transaction, if it is already present
        for (SolrolorGiftTransaction serverGiftTransaction : serverGiftTransactions) {
            SolrolorGiftTransaction localGiftTransaction = localGiftTransactionMap.get(serverGiftTransaction.getTimestamp());

            if (localGiftTransaction != null) {
                try {
                    giftTransactionDao.updateGiftTransaction(serverGiftTransaction.getReceiverId(), serverGiftTransaction.getSenderId(), serverGiftTransaction.getGiftId(),
                            serverGiftTransaction.getFriendName(), serverGiftTransaction.getFriendImageUrl(), serverGiftTransaction.getStatus(),
                            serverGiftTransaction.getRecordId(), serverGiftTransaction.expiresAt, serverGiftTransaction.getTransactionId(),
                            serverGiftTransaction.getType(), serverGiftTransaction.getTimestamp());
                } catch (Exception e) {
                    Timber.e(e);
                }
                localGiftTransactionMap.remove(serverGiftTransaction.getTimestamp());
            } else {
                try {
                    giftTransactionDao.create(serverGiftTransaction);
                    // Added only after create returns without throwing, so the result lists only
                    // rows actually inserted.
                    addedGiftTransactions.add(serverGiftTransaction);
                } catch (Exception e) {
                    Timber.e(e);
                }
                localGiftTransactionMap.remove(serverGiftTransaction.getTimestamp());
            }
        }

        // whatever remains in the local map was not returned by the server;
        // delete it unless its status is 5 or 6
        for (SolrolorGiftTransaction extraGiftTransaction : localGiftTransactionMap.values()) {
            try {
                if(extraGiftTransaction.getStatus() != 5 &&
                        extraGiftTransaction.getStatus() != 6) {
                    // Deletes by timestamp together with type, so a transaction of another type
                    // with the same timestamp is not affected.
                    giftTransactionDao.deleteGiftTranactionsByTimeStamp(extraGiftTransaction.getTimestamp(), type);
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        return addedGiftTransactions;
    }

    /**
     * The local row is matched by the transaction's timestamp, passed last, and every other field
     * is overwritten with the given values.
     */
    public void updateGiftTransaction(SolrolorGiftTransaction serverGiftTransaction) {
        try {
            giftTransactionDao.updateGiftTransaction(serverGiftTransaction.getReceiverId(), serverGiftTransaction.getSenderId(), serverGiftTransaction.getGiftId(),
                    serverGiftTransaction.getFriendName(), serverGiftTransaction.getFriendImageUrl(), serverGiftTransaction.getStatus(),
                    serverGiftTransaction.getRecordId(), serverGiftTransaction.expiresAt, serverGiftTransaction.getTransactionId(),
                    serverGiftTransaction.getType(), serverGiftTransaction.getTimestamp());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Attaches each transaction's gift by looking it up by gift id; a transaction whose gift is
     * missing keeps no gift but stays in the list. A failed query, or a null result from the DAO,
     * returns an empty ArrayList.
     */
    public java.util.List<SolrolorGiftTransaction> getGiftTransactions(int type) {
        try {
            java.util.List<SolrolorGiftTransaction> giftTransactions = giftTransactionDao.getGiftTranactions(type);

            for(SolrolorGiftTransaction giftTransaction: giftTransactions) {
                try {
                    giftTransaction.setGift(giftDao.getGift(giftTransaction.getGiftId()).get(0));
                } catch (Exception e) {
                    Timber.e(e);
                }
            }

            return giftTransactions;
        } catch (Exception e) {
            Timber.e(e);
        }

        return new ArrayList<>();
    }

    /**
     * In this file the first argument is a user id parsed as an int, and the second is a type,
     * such as 0 or 3.
     */
    public java.util.List<SolrolorGiftTransaction> getGiftTransactions(int forGiftType, int type) {
        try {
            java.util.List<SolrolorGiftTransaction> giftTransactions = giftTransactionDao.getGiftTranactions(forGiftType, type);

            for(SolrolorGiftTransaction giftTransaction: giftTransactions) {
                try {
                    giftTransaction.setGift(giftDao.getGift(giftTransaction.getGiftId()).get(0));
                } catch (Exception e) {
                    Timber.e(e);
                }
            }

            return giftTransactions;
        } catch (Exception e) {
            Timber.e(e);
        }

        return new ArrayList<>();
    }

    /**
     * Removes the rows matching this timestamp and type, and logs any error without reporting it.
     */
    public void deleteGiftTransaction(long timestamp, int type) {
        try {
            giftTransactionDao.deleteGiftTranactionsByTimeStamp(timestamp, type);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Removes every gift transaction with this status, and logs any error without reporting it.
     */
    public void deleteGiftTransactionsByStatus(int status) {
        try {
            giftTransactionDao.deleteGiftTransactionsByStatus(status);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /************************ GROUPED GIFT ITEMS **************************/
    public java.util.List<SolrolorGroupedGiftItem> getGroupedGiftItems(String userId) {
        try {
            return groupedGiftItemDao.getGroupedGiftItems(userId);
        } catch (Exception e) {
            Timber.e(e);
        }

        return new ArrayList<>();
    }

    /************************ SENT OR RECEIVED GIFT TRANSACTIONS **************************/
    public java.util.List<SolrolorGiftTransaction> getSentOrReceivedGiftTransactions(int userId, int userId2) {
        try {
            java.util.List<SolrolorGiftTransaction> giftTransactions = giftTransactionDao.getSentOrReceivedGiftTransactions(userId, userId2);

            for(SolrolorGiftTransaction giftTransaction: giftTransactions) {
                try {
                    giftTransaction.setGift(giftDao.getGift(giftTransaction.getGiftId()).get(0));
                } catch (Exception e) {
                    Timber.e(e);
                }
            }

            return giftTransactions;
        } catch (Exception e) {
            Timber.e(e);
        }

        return new ArrayList<>();
    }

    /**
     * The gift lookups run inside map on whatever thread the source emits on, and errors from the
     * source itself reach the subscriber instead of being logged.
     */
    public Observable<List<SolrolorGiftTransaction>> getSentOrReceivedGiftTransactionsRx(int userId, int userId2) {
        return giftTransactionDao.getSentOrReceivedGiftTransactionsRx(userId, userId2).toObservable()
                .map(giftTransactions -> {
                    // The same list instance is returned with gifts attached.
                    java.util.List<SolrolorGiftTransaction> trxs = giftTransactions;
                    for (SolrolorGiftTransaction giftTransaction : trxs) {
                        try {
                            giftTransaction.setGift(giftDao.getGift(giftTransaction.getGiftId()).get(0));
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    }

                    return giftTransactions;
                });
    }

    /**
     * True only when the transactions between the two users include at least one of type 1 and at
     * least one of type 2. Example: types [1,1] give false, and [2,1] give true. Any exception
     * gives false.
     */
    public boolean isItAMatch(int userId, int userId2) {
        try {
            java.util.List<SolrolorGiftTransaction> giftTransactions = giftTransactionDao.getSentOrReceivedGiftTransactions(userId, userId2);

            boolean sentGiftExits = false;
            boolean receivedGiftExists = false;
            for(SolrolorGiftTransaction giftTransaction: giftTransactions) {
                if(giftTransaction.getType() == 1) {
                    sentGiftExits = true;
                }
                if(giftTransaction.getType() == 2) {
                    receivedGiftExists = true;
                }
            }

            if(sentGiftExits && receivedGiftExists) {
                return true;
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        return false;
    }

    /**
     * Inserts one gift transaction, and returns false if the insert throws.
     */
    public boolean insertGiftTransaction(SolrolorGiftTransaction solrolorGiftTransaction) {
        try {
            giftTransactionDao.create(solrolorGiftTransaction);
            return true;
        } catch (Exception e) {
            Timber.e(e);
            return false;
        }
    }

    /************************ FLIRTS **************************/

    public List<SolrolorFlirt> synchronizeFlirts(List<SolrolorFlirt> flirtList, ProfileManager profileManager) {

        if(flirtList == null)
            return null;

        List<SolrolorFlirt> addedFlirts = new ArrayList<>();

        // get all local flirts first and make a map
        List<SolrolorFlirt> localFlirts = null;
        try {
            localFlirts = flirtDao.queryForAll();
        } catch (Exception e) {
        }
        Map<String, SolrolorFlirt> flirtMap = new HashMap<>();
        if(localFlirts != null) {
            for (SolrolorFlirt solrolorFlirt: localFlirts) {
                flirtMap.put(solrolorFlirt.getId(), solrolorFlirt);
            }
        }

        // now lets put a check on each one of the flirt received, if it is already present in DB, update it
        // else add to the table
        for (SolrolorFlirt solrolorFlirt: flirtList) {
            SolrolorFlirt localFlirt = flirtMap.get(solrolorFlirt.getId());
            if(localFlirt != null) {
                try {
                    solrolorFlirt.setHasNewMessage(localFlirt.isHasNewMessage());
                    solrolorFlirt.setIndex(localFlirt.getIndex());
                    flirtDao.update(solrolorFlirt);
                } catch (Exception e) {
                    Timber.e(e);
                }
                flirtMap.remove(solrolorFlirt.getId());
            } else {
                try {
                    flirtDao.create(solrolorFlirt);
                    // Added only when create returns without throwing.
                    addedFlirts.add(solrolorFlirt);
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }

        // whichever is remaining in local map, delete it from DB
        for (SolrolorFlirt solrolorFlirt: flirtMap.values()) {
            try {
                // without a contact, mark the flirt's messages as read before deleting
                if (!isContactPresent(solrolorFlirt.getId())) {
                    // This runs in the same try as the delete below, so if it throws, the flirt
                    // row is not deleted.
                    messageDao.updateReadForMessagesWithContactId(solrolorFlirt.getId(), true, profileManager.getSolrolorProfile().getUserId());
                }
                flirtDao.deleteById(solrolorFlirt.getId());
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        return addedFlirts;
    }

    /**
     * Returns all stored flirts, or an immutable empty list if the query throws.
     */
    public List<SolrolorFlirt> getFlirts() {
        List<SolrolorFlirt> flirts = Collections.emptyList();
        try {
            flirts = flirtDao.getAllFlirts();
        } catch (Exception e) {
            Timber.e(e);
        }
        return flirts;
    }

    /************************ TARGETED CARDS **************************/
    public boolean deleteTargetedCard(int id) {
        // True only when the DAO reports at least one row removed.
        try {
            return targetedCardDao.delete(id) > 0;
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    /**
     * Replaces the stored cards of one type: a null list leaves them untouched, while an empty
     * list clears that type. If the delete throws, the inserts still run, and each failed insert
     * is logged and skipped.
     */
    public void synchronizeTargetedCards(List<SolrolorTargetedCard> targetedCards, CardType type) {
        if (targetedCards == null) {
            return;
        }

        try {
            // delete all targeted card of same type.
            targetedCardDao.deleteAllByType(type);
        } catch (Exception e) {
            Timber.e(e);
        }

        for (SolrolorTargetedCard targetedCard : targetedCards) {
            try {
                targetedCardDao.create(targetedCard);
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Returns the stored cards of the given type, or an immutable empty list if the query throws.
     */
    public List<SolrolorTargetedCard> getTargetedCards(CardType type) {
        List<SolrolorTargetedCard> targetedCards = Collections.emptyList();
        try {
            targetedCards = targetedCardDao.getAll(type);
        } catch (Exception e) {
            Timber.e(e);
        }
        return targetedCards;
    }
}
