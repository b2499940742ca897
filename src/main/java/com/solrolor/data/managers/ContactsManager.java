/*
 * Keeps one combined, sorted list of chat entries in memory: matches loaded from the local
 * database together with direct requests, gift transactions, flirt requests and an admin entry
 * with user id 1. The list is published through bus events and a BehaviorProcessor. Construction
 * loads matches from the database, starts paging matches from the server and makes sure the admin
 * entry exists. Server pages arrive in onMatchesResponse, which follows a referenceCreated cursor
 * until a page of fewer than 100 comes back, then hands the deduplicated profiles to syncProfiles.
 * syncProfiles writes them to the database on an io thread and reloads from it. Chat events for
 * messages, presence and typing update entries in place on background threads and emit the list
 * again.
 */
package com.solrolor.data.managers;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.ReloadContactFromServerEvent;
import com.solrolor.chat.ChatStatus;
import com.solrolor.chat.events.ChatTypingEvent;
import com.solrolor.chat.events.PresenceEvent;
import com.solrolor.chat.events.ReceivedMessageEvent;
import com.solrolor.chat.events.SentMessageEvent;
import com.solrolor.common.Application;
import com.solrolor.common.R;
import com.solrolor.data.managers.model.DirectRequest;
import com.solrolor.data.managers.model.GiftTransaction;
import com.solrolor.data.managers.model.SolrolorContact;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.objects.chat.TypeMessage;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;
import com.solrolor.room.MigrationHelper;
import com.solrolor.room.entity.SolrolorGiftTransaction;
import com.solrolor.sdk.v2.DirectRequestStatus;
import com.solrolor.sdk.v2.InvisibilityReason;
import com.solrolor.sdk.v2.ReceivedGift;
import com.solrolor.sdk.v2.ShortUserProfile;
import com.solrolor.sdk.v2.UserGiftsInfo;
import com.solrolor.utils.SharedPreferenceUtils;
import com.squareup.otto.Subscribe;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

public class ContactsManager {
    private boolean isNewMatchMonitored;
    private static String ADMIN_AVATAR_URL_PREFIX = "https://cdn.example/android/";
    /**
     * Of these avatar constants this class reads only MALE1 and FEMALE1; the rest are public for
     * other code.
     */
    public static String ADMIN_AVATAR_MALE1 = ADMIN_AVATAR_URL_PREFIX + "img_guy_1.png";
    public static String ADMIN_AVATAR_MALE2 = ADMIN_AVATAR_URL_PREFIX + "img_guy_2.png";
    public static String ADMIN_AVATAR_MALE3 = ADMIN_AVATAR_URL_PREFIX + "img_guy_3.png";
    public static String ADMIN_AVATAR_MALE4 = ADMIN_AVATAR_URL_PREFIX + "img_guy_4.png";
    public static String ADMIN_AVATAR_FEMALE1 = ADMIN_AVATAR_URL_PREFIX + "img_girl_1.png";
    public static String ADMIN_AVATAR_FEMALE2 = ADMIN_AVATAR_URL_PREFIX + "img_girl_2.png";
    public static String ADMIN_AVATAR_FEMALE3 = ADMIN_AVATAR_URL_PREFIX + "img_girl_3.png";
    public static String ADMIN_AVATAR_FEMALE4 = ADMIN_AVATAR_URL_PREFIX + "img_girl_4.png";
    private final BusProvider bus;
    private final ProfileManager profileManager;
    private final SolrolorProfile profile;
    private final GAManager gaManager;
    private final CommonOrmService ormService;
    /**
     * User ids (as Long) whose full-profile response should become a new contact; onGetProfile
     * reads and removes them under a lock on this list.
     */
    private final List newContactIds = new ArrayList();
    /**
     * Matches only. CopyOnWriteArrayList lets the io-thread tasks iterate while other threads add
     * or remove without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList contacts;
    /**
     * Union of contacts, directRequests, giftTransactions, flirtRequests and the admin entry, kept
     * sorted by order with the highest first, except for entries moved to index 0. Every lookup
     * and every emission uses this list.
     */
    private CopyOnWriteArrayList allContactsAndGroups;
    /**
     * The last batch passed to each update method is kept so that the next update can remove
     * exactly those entries from the combined list before adding the new ones.
     */
    private List directRequests;
    private List giftTransactions;
    private List flirtRequests;
    /**
     * Long user ids currently typing; mutated from io-thread tasks and emitted through
     * typersProcessor.
     */
    private List typers = new ArrayList();
    /**
     * Long user ids currently online, maintained by setOnLineStatus and emitted through
     * contactsOnLineProcessor.
     */
    private List contactsOnLine = new ArrayList();

    /**
     * Static accumulator of profiles across paged match responses; cleared whenever a fresh load
     * starts from cursor 0.
     */
    private static List remoteProfileList = new ArrayList();
    /**
     * Paging cursor: the referenceCreated of the last profile in the previous page, with 0 meaning
     * the first page.
     */
    private long lastReference;
    private final ThriftConnector thriftConnector;
    private final MetricsReporter metricsReporter;
    /**
     * The sync task that is running; a newer syncProfiles call disposes it before starting its
     * own.
     */
    private Disposable syncingDisposable = null;
    /**
     * BehaviorProcessors replay their latest value, so a new subscriber gets the current list or
     * id set at once.
     */
    private BehaviorProcessor contactsProcessor = BehaviorProcessor.create();
    private BehaviorProcessor typersProcessor = BehaviorProcessor.create();
    private BehaviorProcessor contactsOnLineProcessor = BehaviorProcessor.create();
    /**
     * Matches the literal 100 used by loadMatches, newContactWithNoId and the end-of-paging check
     * in onMatchesResponse; those must change together.
     */
    public final int PAGE_SIZE = 100;
    private final MatchListManager matchListManager;

    public ContactsManager(BusProvider bus, CommonOrmService ormService, SolrolorProfile profile, ProfileManager profileManager, GAManager gaManager, ThriftConnector thriftConnector, MetricsReporter metricsReporter, MatchListManager matchListManager) {
        this.bus = bus;
        this.profileManager = profileManager;
        this.profile = profile;
        this.gaManager = gaManager;
        this.ormService = ormService;
        this.thriftConnector = thriftConnector;
        this.contacts = new CopyOnWriteArrayList();
        this.allContactsAndGroups = new CopyOnWriteArrayList();
        this.directRequests = new ArrayList();
        this.giftTransactions = new ArrayList();
        this.flirtRequests = new ArrayList();
        this.metricsReporter = metricsReporter;
        this.matchListManager = matchListManager;
        // Registration comes before loadContactsFromServer so that the MatchesResponse can reach
        // onMatchesResponse.
        this.bus.register(this);

        // The database load runs first, on the calling thread, so the admin lookup below can find
        // an admin entry stored earlier.
        loadContactsFromDB();
        loadContactsFromServer();

        // Hack to add the admin user
        if (getContactForUserId(1L) == null) {
            // No admin entry yet: a new one is built and inserted through addContact, which also
            // persists it.
            addAdmin();
        } else {
            SolrolorContact solrolorContact = getContactForUserId(1L);
            // The admin avatar is corrected to the opposite gender. For example, a male user whose
            // stored admin avatar is MALE1 matches the first clause and gets FEMALE1. A user who
            // is neither male nor female matches neither clause, so the stored avatar is kept.
            if ((profileManager.isUserMale() && !ADMIN_AVATAR_FEMALE1.equals(solrolorContact.getAvatar()))
                    || (profileManager.isUserFemale() && !ADMIN_AVATAR_MALE1.equals(solrolorContact.getAvatar()))) {
                setAvatarForAdmin(solrolorContact);
                // Persists the corrected avatar so the next database load does not bring back the
                // old one.
                ormService.updateContact(solrolorContact.toDaoObject());
            }
        }

        // Seeds both processors so isUserTypingRx and isUserOnlineRx subscribers get an initial
        // false straight away.
        pushTypers(this.typers);
        pushContactsOnLine(this.contactsOnLine);
    }


    /**
     * Unit of work run on the io scheduler by executeInBackground.
     */
    private interface BackgroundTask {
        void execute();
    }

    /**
     * Converts server profiles into database entities, synchronizes them with the stored contacts,
     * rebuilds the in-memory matches from the database, then reports new matches and removes them
     * from the match list. The whole body runs on an io thread, so the bus events it posts come
     * from that thread.
     */
    private void syncProfiles(final List profiles) {
        // A sync still running is disposed so that a newer profile list supersedes it.
        if (syncingDisposable != null && !syncingDisposable.isDisposed()) {
            syncingDisposable.dispose();
        }
        syncingDisposable = executeInBackground(() -> {
            if (Application.getContext() != null) {
                // Runs the one-time migration of messages and contacts before anything is written,
                // only when a context exists and the preference says it is not done yet.
                if (!SharedPreferenceUtils.isDbMigrated(Application.getContext())) {
                    new MigrationHelper().migrateMessagesAndContacts(Application.getContext(), ormService, profileManager.getUserId());
                }
            }

            List<com.solrolor.room.entity.SolrolorContact> solrolorContacts = new ArrayList<>();

            if (profiles != null && profiles.size() > 0) {
                for (ShortUserProfile shortUserProfile : (List<ShortUserProfile>) profiles) {
                    com.solrolor.room.entity.SolrolorContact solrolorContact = new com.solrolor.room.entity.SolrolorContact();

                    // The numeric user id, as a string, serves as both the entity id and its xmpp
                    // id.
                    String socialIdAsString = "" + shortUserProfile.userId;
                    solrolorContact.setId(socialIdAsString);
                    solrolorContact.setName(shortUserProfile.firstName);
                    solrolorContact.setXmppId(socialIdAsString);

                    solrolorContact.setAvatarUrl(shortUserProfile.getAvatar());
                    solrolorContact.setMatchedTime(shortUserProfile.referenceCreated);
                    solrolorContact.setLastActiveTime(shortUserProfile.lastActive);
                    // The index is the same referenceCreated value as the matched time.
                    solrolorContact.setIndex(shortUserProfile.referenceCreated);

                    solrolorContact.matchExpiryTime = shortUserProfile.referenceExpire;
                    solrolorContact.matchExpiryTimeReference = shortUserProfile.oppositeReferenceExpire;
                    solrolorContact.referenceFade = shortUserProfile.referenceFade;
                    solrolorContact.oppositeReferenceFade = shortUserProfile.oppositeReferenceFade;

                    solrolorContact.pubnubChannel = shortUserProfile.pubnubChannel;

                    solrolorContact.invisibilityReasons = shortUserProfile.invisibilityReasons;
                    solrolorContact.visibleAnywhere = shortUserProfile.visibleAnywhere;


                    UserGiftsInfo giftsInfo = shortUserProfile.giftsInfo;

                    if (giftsInfo != null && giftsInfo.latestGifts != null && giftsInfo.latestGifts.size() > 0) {
                        List<SolrolorGiftTransaction> giftTransactionList = new ArrayList<>();

                        for (ReceivedGift gift : giftsInfo.latestGifts) {
                            // If this gift was sent by us then not to display it
                            if (gift.senderId.intValue() == profileManager.getUserId()) {
                                continue;
                            }
                            // Each kept gift is tied to the profile's user id, which is the
                            // receiving contact.
                            giftTransactionList.add(new SolrolorGiftTransaction(gift, shortUserProfile.userId.intValue(), 0));
                        }
                        solrolorContact.setGiftTransactions(giftTransactionList);
                    }
                    solrolorContacts.add(solrolorContact);
                }
            }

            // The list returned here is treated below as the contacts newly added by this sync.
            List<com.solrolor.room.entity.SolrolorContact> newContacts = ormService.synchronizeContacts(solrolorContacts, profileManager);

            // Replaces the in-memory matches with the freshly synchronized database content.
            loadContactsFromDB();

            //Filter removed matches (are being removed from server list)
            SolrolorContact latestContact = null;
            boolean fetchMatchlistAfterFinishing = false;
            for (com.solrolor.room.entity.SolrolorContact contact : newContacts) {
                // The admin entry (id 1) is never reported as a match or removed from the match
                // list.
                if (1L == Long.parseLong(contact.getId())) continue;

                // Only the first non-admin new contact becomes latestContact. If a sync adds users
                // 7 and 9 in that order, only 7 is reported and posted, but both are removed from
                // the match list.
                if (latestContact == null) {
                    latestContact = new com.solrolor.data.managers.model.SolrolorContact();
                    latestContact.setSolrolorData(contact);
                }

                //Remove match if exist in the list, return the remove result
                fetchMatchlistAfterFinishing = matchListManager.removeMatch(Long.parseLong(contact.getId())) ? true : fetchMatchlistAfterFinishing;
            }

            //Do not report match or post match event on initial sync contact
            if (SharedPreferenceUtils.getBooleanValue(Application.getContext(), "IsContactsSyncedAtleastOnce")) {
                if (latestContact != null) {
                    metricsReporter.reportMatch("" + latestContact.getUserId());
                    bus.post(new ContactListNewEntry(latestContact));
                }
            } else {
                SharedPreferenceUtils.saveBooleanValue(Application.getContext(), "IsContactsSyncedAtleastOnce", true);
            }

            //if above removeMatch remove any match return true, fetch match list if not null
            if (fetchMatchlistAfterFinishing){
                // A single refresh is posted however many matches were removed.
                bus.post(new MatchListManager.MatchListUpdated(true, true, ""));
            }
        });
    }

    /**
     * Runs the task on the io scheduler and returns the subscription so callers can dispose it.
     * subscribe() has no error consumer, so an exception thrown by a task goes to RxJavaPlugins'
     * global error handler.
     */
    private Disposable executeInBackground(BackgroundTask task){
        return Completable.fromCallable(() -> {
            task.execute();
            // The value is ignored; Completable only signals completion.
            return Observable.empty();
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Sorts by getOrder, highest first: orders 5 and 9 put the 9 entry first. List.sort is stable,
     * so entries with equal order keep their relative position.
     */
    private Comparator lastActiveComparaor = new Comparator<SolrolorContact>() {
        @Override
        public int compare(SolrolorContact o1, SolrolorContact o2) {
            return o2.getOrder() < o1.getOrder() ? -1 : (o2.getOrder() == o1.getOrder() ? 0 : 1);
        }
    };

    /**
     * Swaps the matches category of the combined list. removeAll uses SolrolorContact.equals, so
     * entries equal to an old match are removed even when they are different objects.
     */
    private void updateContacts(List contactList) {
         this.allContactsAndGroups.removeAll(this.contacts);

        this.allContactsAndGroups.addAll(contactList);
        this.allContactsAndGroups.sort(lastActiveComparaor);

        this.contacts.clear();
        this.contacts.addAll(contactList);
        // MatchListChanged is posted only when matches change, here and in addContact; the other
        // categories post ContactListChanged alone.
        bus.post(new MatchListChanged());
        bus.post(new ContactListChanged(true, null));
        pushAllContactsAndGroups();
    }

    /**
     * Same swap-and-sort pattern as updateContacts, applied to direct requests.
     */
    void updateDirectRequest(List drs) {
        this.allContactsAndGroups.removeAll(this.directRequests);

        this.allContactsAndGroups.addAll(drs);

        this.allContactsAndGroups.sort(lastActiveComparaor);

        this.directRequests.clear();
        this.directRequests.addAll(drs);

        bus.post(new ContactListChanged(true, null));
        pushAllContactsAndGroups();
    }

    /**
     * Same swap-and-sort pattern, applied to gift transactions.
     */
    public void updateGiftTransactions(List transactions){
        allContactsAndGroups.removeAll(giftTransactions);

        allContactsAndGroups.addAll(transactions);
        allContactsAndGroups.sort(lastActiveComparaor);

        giftTransactions.clear();
        giftTransactions.addAll(transactions);

        bus.post(new ContactListChanged(true, null));
        pushAllContactsAndGroups();
    }

    /**
     * Same swap-and-sort pattern, applied to flirt requests.
     */
    void updateFlirtRequests(List flirtRequests){
        allContactsAndGroups.removeAll(this.flirtRequests);

        allContactsAndGroups.addAll(flirtRequests);
        allContactsAndGroups.sort(lastActiveComparaor);

        this.flirtRequests.clear();
        this.flirtRequests.addAll(flirtRequests);

        bus.post(new ContactListChanged(true, null));
        pushAllContactsAndGroups();
    }

    /**
     * Emits the current combined list again without changing it.
     */
    public void refreshContactsRx() {
        pushAllContactsAndGroups();
    }

    private void pushAllContactsAndGroups() {
        // The same list instance is emitted each time rather than a snapshot; subscribers read its
        // content as it stands when they iterate.
        contactsProcessor.onNext(allContactsAndGroups == null ? new ArrayList() : allContactsAndGroups);
    }


    /**
     * Returns null for a null or non-numeric id, because Long.parseLong throws and the exception
     * is swallowed; "abc" gives null.
     */
    public SolrolorContact getContactForUserId(String socialId) {
        try {
            return getContactForUserId(Long.parseLong(socialId));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Linear scan of the combined list. When one user id appears in several categories, the entry
     * earliest in the list is returned; the className overload selects a particular type.
     */
    public SolrolorContact getContactForUserId(long userId) {
        for (SolrolorContact contact : (CopyOnWriteArrayList<SolrolorContact>) this.allContactsAndGroups) {
            if (contact.getUserId() == userId) {
                return contact;
            }
        }

        return null;
    }

    /**
     * className is compared with getClass().getName(), the fully qualified name of the exact
     * class, so an entry of a subclass does not match its parent's name.
     */
    public SolrolorContact getContactForUserId(long userId, String className) {
        for (SolrolorContact contact : (CopyOnWriteArrayList<SolrolorContact>) this.allContactsAndGroups) {
            if (contact.getUserId() == userId && contact.getClass().getName().equals(className)) {
                return contact;
            }
        }

        return null;
    }

    /**
     * Matches by equals on the xmpp user string; a null argument finds nothing because
     * String.equals(null) is false.
     */
    public SolrolorContact getContactForXmppUser(String xmppUser) {
        for (SolrolorContact contact : (CopyOnWriteArrayList<SolrolorContact>) this.allContactsAndGroups) {
            if (contact.getXmppUser().equals(xmppUser)) {
                return contact;
            }
        }

        return null;
    }

    /**
     * Reads the stored contacts for the current user (id cast to int) in the order the database
     * returns them. Each entity is wrapped in a model contact, and the result replaces the matches
     * category. It runs on the caller's thread from the constructor and on io threads from
     * syncProfiles and handleBlock.
     */
    public void loadContactsFromDB() {
        List<SolrolorContact> dbContacts = new ArrayList<>();

        List<com.solrolor.room.entity.SolrolorContact> contacts = ormService.getContactsSorted((int) profileManager.getUserId());

        SolrolorContact solrolorContact;
        for (com.solrolor.room.entity.SolrolorContact entity : contacts) {
            solrolorContact = new SolrolorContact();
            solrolorContact.setSolrolorData(entity);

            dbContacts.add(solrolorContact);
        }

        updateContacts(dbContacts);
    }


    /**
     * Restarts paging from the first page. The result arrives asynchronously in onMatchesResponse,
     * which keeps requesting pages until one is short.
     */
    public void loadContactsFromServer() {
        remoteProfileList.clear();
        lastReference = 0;

        loadMatches();
    }


    /**
     * Requests up to 100 matches after the lastReference cursor.
     */
    private void loadMatches() {
        thriftConnector.matches(profileManager.getToken(), 100, lastReference);
    }


    /**
     * Set by sacrificeContact and again by onSacrifice; consumed and cleared by handleBlock;
     * exposed through getRecentlyRemovedContact.
     */
    private SolrolorContact contactToRemove = null;

    /**
     * Only sends the request; onSacrifice looks the contact up again by the id in the response
     * before removing it.
     */
    public void sacrificeContact(SolrolorContact contact, int pktBalance) {
        contactToRemove = contact;
        thriftConnector.sacrifice(profileManager.getToken(), contact.getUserId(), contact.getFirstName(), pktBalance);
    }

    /**
     * Only sends the decline; the entry is removed when the DeclineFlirtResponse reaches
     * onDeleteWink. The user id is cast to int.
     */
    public void deleteWinkContact(SolrolorContact flirtRequestContact) {
        int withUserId = (int) flirtRequestContact.getUserId();
        thriftConnector.declineFlirt(profileManager.getToken(), withUserId);
    }

    /**
     * Removes the entry from memory only; the database is not touched, so the next database load
     * brings stored matches back.
     */
    public void removeFromList(SolrolorContact contact) {
        contacts.remove(contact);
        allContactsAndGroups.remove(contact);
        bus.post(new ContactListChanged(true, null));
        pushAllContactsAndGroups();
    }

    /**
     * The in-memory removal matches on user id only, while the database delete uses the passed
     * transaction's timestamp and type.
     */
    public void removeGiftTransaction(GiftTransaction giftTransaction, boolean shouldDeleteFromDb) {
        if (giftTransaction == null) {
            return;
        }

        // Removing by index inside the loop is fine because the loop breaks right after the
        // removal.
        for (int i = 0; i < allContactsAndGroups.size(); i++) {
            SolrolorContact contact = (SolrolorContact) allContactsAndGroups.get(i);
            // Matches gift entries by user id. The first gift entry for that user in the combined
            // list is removed, and at most one entry per list.
            if (contact instanceof GiftTransaction && contact.getUserId() == giftTransaction.getUserId()) {
                allContactsAndGroups.remove(i);
                break;
            }
        }
        // This list holds only gift entries, so no instanceof check is needed.
        for (int i = 0; i < giftTransactions.size(); i++) {
            SolrolorContact contact = (SolrolorContact) giftTransactions.get(i);
            if (contact.getUserId() == giftTransaction.getUserId()) {
                giftTransactions.remove(i);
                break;
            }
        }
        if (shouldDeleteFromDb) {
            ormService.deleteGiftTransaction(giftTransaction.getTimestamp(), giftTransaction.getType());
        }
        bus.post(new ContactListChanged(true, null));
        pushAllContactsAndGroups();
    }


    /**
     * The user id is not used; any new contact triggers a full paged reload from the first page.
     */
    public void newContactWithId(long userId) {
        loadContactsFromServer();
    }


    public void newContactWithNoId() {
        // Resets the cursor and the accumulated profiles, then requests the first page.
        remoteProfileList.clear();
        lastReference = 0;
        thriftConnector.matches(profileManager.getToken(), 100, 0);
    }

    /**
     * Runs on an io thread. It returns early when the user id is already among the matches. It
     * also returns early when an equal entry is already in the combined list and check is false.
     * With check true, a user who is in the combined list only as another category (for example, a
     * direct request) is still added as a match.
     */
    public void addContact(final SolrolorContact contact, boolean check) {
        executeInBackground(() -> {
            if (this.allContactsAndGroups.contains(contact)) {
                if (!check || isContactPresent("" + contact.getUserId())) {
                    return;
                }
            }

            if (isContactPresent("" + contact.getUserId())) {
                return;
            }

            // The contact joins the matches before the match-list removal, so the two lists never
            // both lack it.
            this.contacts.add(contact);

            //remove match if duplicated and then fetch new match and sort list again
            if (matchListManager.removeMatch(contact.getUserId())) {
                bus.post(new MatchListManager.MatchListUpdated(true, true, ""));
            }

            // Inserted at index 0 without sorting, so it shows first until the next update
            // re-sorts the list.
            this.allContactsAndGroups.add(0, contact);

            // Events are posted only when the database insert reports success; the in-memory lists
            // are changed either way.
            if (ormService.insertContact(contact.toDaoObject())) {
                // The admin entry produces no new-entry event and no match metric.
                if (contact.getUserId() != 1L) {
                    bus.post(new ContactListNewEntry(contact));
                    metricsReporter.reportMatch("" + contact.getUserId());
                }
                bus.post(new MatchListChanged());
                pushAllContactsAndGroups();
            }
        });

    }


    /**
     * Online sets lastActive to 0 and offline sets it to the current time. An event is posted only
     * when the value changes, so repeated online presences post once, while every offline presence
     * almost always posts.
     */
    public void setContactStatus(long userId, boolean isOnline) {
        executeInBackground(() -> {
            SolrolorContact contact = getContactForUserId(userId);
            int idx = -1;
            if (contact != null) {
                long lastActive = isOnline ? 0 : System.currentTimeMillis();
                // indexOf uses equals and returns the first equal entry, which is the one
                // getContactForUserId also finds.
                idx = this.allContactsAndGroups.indexOf(contact);
                if (idx != -1) {
                    SolrolorContact entry = (SolrolorContact) this.allContactsAndGroups.get(idx);
                    if (entry.getLastActive() != lastActive) {
                        entry.setLastActive(lastActive);
                    } else {
                        idx = -1;
                    }
                }
            }

            if (idx > -1) {
                bus.post(new ContactListEntryChanged(idx, contact));
                pushAllContactsAndGroups();
            }
        });
    }

    /**
     * Uses NORMAL_MESSAGE as the message type.
     */
    public void setNewMessage(String messageText, boolean isNewMessage, long orderTimestamp, long userId) {
        setNewMessage(messageText, isNewMessage, orderTimestamp, userId, TypeMessage.NORMAL_MESSAGE);
    }

    /**
     * Updates the last-message fields, moves the entry to index 0, stores the fields in the
     * database and emits the list. Users not in the combined list are ignored without any database
     * write.
     */
    public void setNewMessage(String messageText, boolean isNewMessage, long orderTimestamp, long userId, TypeMessage typeMessage) {
        executeInBackground(() -> {
            SolrolorContact contact = getContactForUserId(userId);
            if (contact != null && this.allContactsAndGroups.contains(contact)) {
                contact.setLastMessage(messageText);
                contact.setHasNewMessage(isNewMessage);
                contact.setOrder(orderTimestamp);
                contact.setLastMessageType(typeMessage);
                // Remove and re-insert are two separate writes, so a reader in between sees the
                // entry missing. setOrder above keeps it at the top after the next sort.
                this.allContactsAndGroups.remove(contact);
                this.allContactsAndGroups.add(0, contact);

                ormService.updateLastMessageForContact(messageText, String.valueOf(userId), orderTimestamp, isNewMessage, typeMessage);

                bus.post(new ContactListChanged(true, null));
                pushAllContactsAndGroups();
            }
        });
    }

    public void clearSelectedContactEntry() {
        bus.post(new ClearSelectedContactEntry());
    }

    /**
     * Clears the unread flag in memory only; an event is posted only when the flag was set.
     */
    public void setReadAllMessagesFromContact(SolrolorContact contact) {
        executeInBackground(() -> {
            int idx = this.allContactsAndGroups.indexOf(contact);
            if (idx != -1) {
                SolrolorContact contact1 = (SolrolorContact) this.allContactsAndGroups.get(idx);
                if (contact1.isHasNewMessage()) {
                    contact1.setHasNewMessage(false);
                } else {
                    idx = -1;
                }
            }

            if (idx > -1) {
                bus.post(new ContactListEntryChanged(idx, contact));
                pushAllContactsAndGroups();
            }
        });

    }


    /**
     * Builds the admin entry. The name comes from a string resource, so Application.getContext()
     * must be non-null. Matched and order are set to now so the entry sorts first.
     */
    private SolrolorContact createAdmin() {
        SolrolorContact adminContact = new SolrolorContact();
        adminContact.setSocialId("0");
        adminContact.setUserId(1L);
        adminContact.setFirstName(Application.getContext().getString(R.string.admin_name));
        adminContact.setXmppUser("1");
        long time = System.currentTimeMillis();
        adminContact.setMatched(time);
        adminContact.setOrder(time);
        setAvatarForAdmin(adminContact);
        return adminContact;
    }

    /**
     * The female avatar is the default and is replaced with the male one for every user who is not
     * male, including users whose gender is unknown.
     */
    private void setAvatarForAdmin(SolrolorContact adminContact) {
        adminContact.setAvatar(ADMIN_AVATAR_FEMALE1);
        adminContact.setAvatarThumbnail(ADMIN_AVATAR_FEMALE1);
        //Set Admin avatar opposite gender
        if (!profileManager.isUserMale()) {
            adminContact.setAvatar(ADMIN_AVATAR_MALE1);
            adminContact.setAvatarThumbnail(ADMIN_AVATAR_MALE1);
        }
    }

    /**
     * Called from the constructor only when no admin entry exists, so a fresh one is created.
     * addContact with check false then inserts and persists it.
     */
    public void addAdmin() {
        SolrolorContact adminContact = getContactForUserId(1L);
        if (adminContact == null) {
            adminContact = createAdmin();
        }
        // Uses the same monitor as the synchronized getters and the admin insertion in
        // onMessageReceived.
        synchronized (this) {
            this.allContactsAndGroups.remove(adminContact);
        }
        addContact(adminContact, false);
    }


    public void reportDmReceived(String userId, String msgType) {
        if (this.metricsReporter != null) {
            this.metricsReporter.reportDmReceived(userId, msgType);
        }
    }

    /**
     * Keeps contactsOnLine as a set of ids and posts an entry change only when membership actually
     * changes. Ids not in the combined list are ignored, but the id set is still emitted.
     */
    private void setOnLineStatus(long userId, boolean isOnLine) {
        executeInBackground(() -> {
            SolrolorContact contact = getContactForUserId(userId);
            int idx = -1;
            if (contact != null) {
                idx = this.allContactsAndGroups.indexOf(contact);

                if (idx != -1) {
                    if (isOnLine) {
                        // userId is autoboxed to Long here, so contains compares Long values.
                        if (!contactsOnLine.contains(userId)) {
                            contactsOnLine.add(userId);
                        } else {
                            idx = -1;
                        }
                    } else {
                        if (contactsOnLine.contains(userId)) {
                            // Long.valueOf selects remove(Object); a bare long would widen to int
                            // and call remove(int index).
                            contactsOnLine.remove(Long.valueOf(userId));
                        } else {
                            idx = -1;
                        }
                    }
                }
            }

            if (idx > -1) {
                bus.post(new ContactListEntryChanged(idx, contact));
                pushAllContactsAndGroups();
            }

            // Emitted on every call, even when nothing changed, so each isUserOnlineRx subscriber
            // re-evaluates.
            pushContactsOnLine(contactsOnLine);
        });
    }

    public Observable isUserOnlineRx(long userId) {
        // Maps every emission of the id list to whether userId is in it; repeated equal values are
        // not filtered out.
        return contactsOnLineProcessor.toObservable().map((Function<List, Boolean>) userIds -> userIds.contains(userId));
    }

    private void pushContactsOnLine(List contactsOnLine){
        this.contactsOnLineProcessor.onNext(contactsOnLine);
    }

    private void setTypingStatus(long userId, boolean isTyping) {
        executeInBackground(() -> {
            SolrolorContact contact = getContactForUserId(userId);
            int idx = -1;
            if (contact != null) {
                idx = this.allContactsAndGroups.indexOf(contact);

                if (idx != -1) {
                    if (isTyping) {
                        if (!typers.contains(userId)) {
                            typers.add(userId);
                        } else {
                            idx = -1;
                        }
                    } else {
                        if (typers.contains(userId)) {
                            // As in setOnLineStatus, Long.valueOf makes this remove by value
                            // rather than by index.
                            typers.remove(Long.valueOf(userId));
                        } else {
                            idx = -1;
                        }
                    }
                }
            }

            if (idx > -1) {
                bus.post(new ContactListEntryChanged(idx, contact));
                pushAllContactsAndGroups();
            }

            pushTypers(typers);
        });
    }

    /**
     * Reads the current typers directly, without subscribing.
     */
    public boolean isUserTyping(long userId){
        return typers.contains(userId);
    }

    public Observable isUserTypingRx(long userId) {
        return typersProcessor.toObservable().map((Function<List, Boolean>) userIds -> userIds.contains(userId));
    }


    private void pushTypers(List users) {
        typersProcessor.onNext(users);
    }


    @Subscribe
    public void onMatchesResponse(ThriftConnector.MatchesResponse response) {
        if (!response.isSuccessful()) {
            return;
        }

        if (response.matches != null) {

            for (ShortUserProfile profile : response.matches){
                // The logged reasons read "null", "empty" or the enum names, each followed by ",
                // ".
                StringBuilder sb = new StringBuilder();
                if (profile.invisibilityReasons == null){
                    sb.append("null");
                } else if (profile.invisibilityReasons.isEmpty()){
                    sb.append("empty");
                } else {
                    for (InvisibilityReason reason : profile.invisibilityReasons){
                        sb.append(reason.name()).append(", ");
                    }
                }

                Timber.e("gei, connect ccontact: %s, invisibilityies: %s",
                        profile.firstName,
                        sb.toString());
            }


            if (isNewMatchMonitored){
                //If the new contact has coming, it should be already in the full match list
                for (ShortUserProfile profile : response.matches) {
                    SolrolorContact contact = new SolrolorContact();
                    contact.setUserId(profile.userId.intValue());
                    contact.setAvatar(profile.getAvatar());

                    contact.setFirstName(profile.firstName);
                    contact.setAvatarThumbnail(profile.getThumbnail());

                    contact.setOrder(profile.referenceCreated);

                    if (!this.allContactsAndGroups.contains(contact)) {
                        break;
                    }
                }

                isNewMatchMonitored = false;
            }

            if (response.matches.size() > 0) {
                // The cursor for the next request is the referenceCreated of the last profile in
                // this page.
                lastReference = response.matches.get(response.matches.size() - 1).referenceCreated;
            }

            // Accumulated before the size check so the last, short page is included in the sync.
            remoteProfileList.addAll(response.matches);

            if (response.matches.size() < 100) {
                List<ShortUserProfile> finalRemoteProfiles = new ArrayList<>();
                for (ShortUserProfile remoteProfile : (List<ShortUserProfile>) remoteProfileList) {
                    boolean exists = false;
                    for (ShortUserProfile singleProfile : finalRemoteProfiles) {
                        // userId is compared with equals; the first occurrence of each id is kept,
                        // so the earliest page wins for duplicates.
                        if (singleProfile.userId.equals(remoteProfile.userId)) {
                            exists = true;
                        }
                    }
                    if (!exists) {
                        finalRemoteProfiles.add(remoteProfile);
                    }
                }
                syncProfiles(finalRemoteProfiles);
            } else {
                loadMatches();
            }
        }
    }

    @Subscribe
    public void onGetProfile(ThriftConnector.FullUserProfileResponse response) {
        // Acts only on profiles whose id was registered in newContactIds. The id is removed under
        // the same lock, so a second response for that id is ignored.
        if (!response.isSuccessful()) {
            return;
        }

        boolean matchedWithSelectedPerson = false;

        synchronized (newContactIds) {
            // The int value is widened to long and boxed to Long to match the stored ids.
            matchedWithSelectedPerson = newContactIds.contains((long) response.fullUserProfile.userId.intValue());

            if (matchedWithSelectedPerson) {
                newContactIds.remove(Long.valueOf(response.fullUserProfile.userId.intValue()));
            }
        }

        if (matchedWithSelectedPerson) {
            SolrolorContact contact = new SolrolorContact();
            contact.setUserId(response.fullUserProfile.userId.intValue());
            contact.setFirstName(response.fullUserProfile.firstName);
            contact.setAvatar(response.fullUserProfile.getAvatar());
            contact.setAvatarThumbnail(response.fullUserProfile.getThumbnail());
            contact.setLastActive(response.fullUserProfile.lastActive);
            contact.setMatched(response.fullUserProfile.timeMatched);
            contact.setXmppUser(response.fullUserProfile.xmppUser);
            contact.setMatched(response.fullUserProfile.timeMatched);

            // addContact runs on an io thread, while removeMatch and the reload below run right
            // away on the bus thread.
            addContact(contact, false);
            if (matchListManager.removeMatch(contact.getUserId())) {
                bus.post(new MatchListManager.MatchListUpdated(true,true, ""));
            }

            loadContactsFromServer();
        }
    }

    @Subscribe
    public void onDeleteWink(ThriftConnector.DeclineFlirtResponse response) {
        if (!response.isSuccessful())
            return;

        executeInBackground(() -> {
            SolrolorContact solrolorContact = getContactForUserId(response.senderId);
            if(solrolorContact != null) {
                allContactsAndGroups.remove(solrolorContact);
                ormService.deleteFlirt(solrolorContact.toDaoObject(), profileManager.getSolrolorProfile().getUserId());

                bus.post(new ContactListEntryRemoved(solrolorContact));
                pushAllContactsAndGroups();
            }
        });
    }

    /**
     * Removes contactToRemove from the combined list and, only when that removal succeeded, from
     * the matches. It then reloads matches from the database, clears the field and re-posts the
     * given event. Nothing happens while contactToRemove is null.
     */
    private void handleBlock(Object event) {
        if (contactToRemove == null) {
            return;
        }

        if (allContactsAndGroups.remove(contactToRemove)) {
            if (contacts != null) {
                contacts.remove(contactToRemove);
            }
        }

        loadContactsFromDB();

        contactToRemove = null;

        if (event != null) {
            bus.post(event);
        }
    }

    @Subscribe
    public void onSacrifice(ThriftConnector.SacrificeResponse response) {
        if (!response.isSuccessful()) {
            return;
        }
        this.metricsReporter.reportSacrificeContact(response.contactId, response.price);

        // Looked up on the bus thread before the background step. It is null when the id is not in
        // the combined list, and then handleBlock returns without posting MatchSacrificed.
        contactToRemove = getContactForUserId(response.contactId);

        executeInBackground(() -> {
            handleBlock(new MatchSacrificed(response.contactId, response.contactName));
        });
    }

    @Subscribe
    public void onSentMessageEvent(SentMessageEvent event) {
        long toXmppId = 0;
        try {
            toXmppId = Long.parseLong(event.toId);
        } catch (Exception e) {
        }
        if (toXmppId > 0) {
            setNewMessage(event.body, false, System.currentTimeMillis(), toXmppId);
        }
    }

    @Subscribe
    public void onMessageReceived(final ReceivedMessageEvent event) {
        executeInBackground(() -> {
            long fromId = 0;
            try {
                fromId = Long.parseLong(event.message.getSenderId());
            } catch (Exception e) {
            }

            if (fromId == 1L) {
                if (getContactForUserId(1L) == null) {
                    SolrolorContact contactAdmin = createAdmin();
                    boolean posted = false;
                    synchronized (this) {
                        // contains uses equals, so a concurrent insertion of an equal admin entry
                        // is not duplicated while both hold this monitor.
                        if (!allContactsAndGroups.contains(contactAdmin)) {
                            allContactsAndGroups.add(0, contactAdmin);
                            posted = true;
                        }
                    }
                    if (posted) {
                        bus.post(new ContactListChanged(true, null));
                        pushAllContactsAndGroups();
                    }
                }
            }

            if (fromId > 0) {
                // Handle DR messages.
                for (DirectRequest contact : (List<DirectRequest>) directRequests) {
                    if (contact.getUserId() == fromId) {
                        contact.setStatus(DirectRequestStatus.ACCEPTED);
                        bus.post(new DRAccepted(true, ""));
                        break;
                    }
                }
                setNewMessage(event.message.getBody(), true, System.currentTimeMillis(), fromId);
            }
        });
    }

    @Subscribe
    public void onPresenceReceived(PresenceEvent presenceEvent) {
        long fromId = 0;
        try {
            fromId = Long.parseLong(presenceEvent.userId);
        } catch (Exception e) {
        }
        if (fromId > 0) {
            setContactStatus(fromId, presenceEvent.status == ChatStatus.AVAILABLE);
        }
    }

    @Subscribe
    public void onTypingReceived(ChatTypingEvent typingEvent) {
        long fromId = 0;
        try {
            fromId = Long.parseLong(typingEvent.senderId);
        } catch (Exception e) {
        }
        if (fromId > 0) {
            setTypingStatus(fromId, typingEvent.typing);
        }
    }

    @Subscribe
    public void onPresenceEvent(PresenceEvent presenceEvent) {
        long fromId = 0;
        try {
            fromId = Long.parseLong(presenceEvent.userId);
        } catch (Exception e) {
        }
        if (fromId > 0) {
            setOnLineStatus(fromId, presenceEvent.status == ChatStatus.AVAILABLE);
        }
    }


    /**
     * Returns the live combined list, not a copy; synchronized only guards reading the field.
     */
    public synchronized List<SolrolorContact> getContacts() {
        return this.allContactsAndGroups;
    }

    public Observable<List<SolrolorContact>> getContactsRx() {
        return this.contactsProcessor.toObservable();
    }

    /**
     * Returns the live matches list.
     */
    public synchronized List getMatches() {
        return this.contacts;
    }

    public synchronized SolrolorContact getRecentlyRemovedContact() {
        return contactToRemove;
    }

    /**
     * Checks the matches only, not the other categories, by comparing the string form of each user
     * id. "42" matches user 42, but "042" does not.
     */
    public synchronized boolean isContactPresent(String userId) {
        if (userId == null) {
            return false;
        }
        if (this.contacts != null && this.contacts.size() > 0) {
            for (SolrolorContact match : (CopyOnWriteArrayList<SolrolorContact>) this.contacts) {
                if (match != null && userId.equals("" + match.getUserId())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Subscribe
    public void onReloadContactFromServerEvent(ReloadContactFromServerEvent event) {
        loadContactsFromServer();
    }

    /**
     * Events
     */

    public static class ClearSelectedContactEntry {
    }

    /**
     * Posted by syncProfiles for the first new non-admin contact and by addContact after a
     * successful insert.
     */
    public static class ContactListNewEntry {
        public SolrolorContact contact;

        public ContactListNewEntry(SolrolorContact contact) {
            this.contact = contact;
        }
    }

    /**
     * idx is the entry's position in the combined list when the event was built; later insertions
     * or sorts can move it.
     */
    public static class ContactListEntryChanged {
        public int idx;
        public SolrolorContact contact;

        public ContactListEntryChanged(int idx, SolrolorContact contact) {
            this.idx = idx;
            this.contact = contact;
        }
    }

    /**
     * Posted by onDeleteWink after a declined flirt is removed.
     */
    public static class ContactListEntryRemoved {
        public SolrolorContact contact;

        public ContactListEntryRemoved(SolrolorContact contact) {
            this.contact = contact;
        }
    }

    /**
     * Posted through handleBlock once a sacrificed contact has been removed.
     */
    public static class MatchSacrificed {
        public long contactId;
        public String contactName;

        public MatchSacrificed(long contactId, String contactName) {
            this.contactId = contactId;
            this.contactName = contactName;
        }
    }

    /**
     * Posted by this class only from onMessageReceived, with success true and an empty message.
     */
    public static class DRAccepted {
        public boolean success;
        public String errorMessage;

        public DRAccepted(boolean success, String errorMessage) {
            this.success = success;
            this.errorMessage = errorMessage;
        }
    }

    /**
     * Posted when the matches category changes, from updateContacts and addContact.
     */
    public static class MatchListChanged {

    }

    /**
     * Every post in this class uses success true and a null message.
     */
    public static class ContactListChanged {
        public boolean success;
        public String errorMessage;

        public ContactListChanged(boolean success, String errorMessage) {
            this.success = success;
            this.errorMessage = errorMessage;
        }
    }
}
