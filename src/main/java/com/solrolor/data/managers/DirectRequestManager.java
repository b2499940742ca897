/*
 * Tracks direct requests for the current user and passes a filtered list of them to the contacts
 * manager. Server replies arrive as bus events: each incoming reply replaces the incoming slice of
 * the shared list, and outgoing replies are paged until a short page arrives, then stored in the
 * local database and read back as the outgoing slice. Every change to either slice schedules
 * `updateDirectRequests` on a background thread. That method drops users who have gift
 * transactions or are already matches. All writes to the shared lists happen while holding this
 * manager's monitor.
 */
package com.solrolor.data.managers;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.model.DirectRequest;
import com.solrolor.data.managers.model.GiftTransaction;
import com.solrolor.data.managers.model.SolrolorContact;
import com.solrolor.objects.chat.StageMessage;
import com.solrolor.objects.chat.TypeMessage;
import com.solrolor.room.CommonOrmService;
import com.solrolor.room.entity.SolrolorDirectRequest;
import com.solrolor.room.entity.SolrolorMessage;
import com.solrolor.sdk.v2.DirectRequestStatus;
import com.solrolor.store.StoreManager;
import com.squareup.otto.Subscribe;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class DirectRequestManager {

    /**
     * Posting this on the bus triggers a full reload through `onReloadDirectRequests`.
     */
    public static class ReloadDirectRequestsEvent {
    }

    /**
     * Page size for both the incoming and outgoing requests. A reply smaller than this also marks
     * the last outgoing page.
     */
    private static int MAX_RESULTS = 20;

    private final BusProvider bus;
    private final CommonOrmService commonOrmService;
    private final MatchListManager matchListManager;
    private final ThriftConnector thriftConnector;
    private final GiftsManager giftsManager;
    private final String userId;
    private final StoreManager storeManager;
    private final ProfileManager profileManager;
    private final ContactsManager contactsManager;

    /**
     * Union of `inComingDirectRequests` and `outGoingDirectRequestsFromDb`. Each loader removes
     * its own previous slice (matched by `equals`) before adding the new one, so the two sources
     * refresh independently.
     */
    private List allDirectRequests = new ArrayList();
    private List inComingDirectRequests = new ArrayList();
    /**
     * Collects the kept requests across all pages of one outgoing load. It is cleared only when a
     * new load starts.
     */
    private List outGoingDirectRequestsFromServer = new ArrayList();
    /**
     * Built from the database rows. This is the only list `isPresentInOutGoingDirectRequests`
     * checks.
     */
    private List outGoingDirectRequestsFromDb = new ArrayList();

    private boolean isLastPageOfOutDr;
    private int outGoingFetchedCount;

    public DirectRequestManager(BusProvider bus, String userId, CommonOrmService commonOrmService, ContactsManager contactsManager, GiftsManager giftsManager,
                                ThriftConnector thriftConnector, MatchListManager matchListManager, ProfileManager profileManager, StoreManager storeManager) {
        this.bus = bus;
        this.userId = userId;
        this.profileManager = profileManager;
        this.contactsManager = contactsManager;
        this.giftsManager = giftsManager;
        this.thriftConnector = thriftConnector;
        this.commonOrmService = commonOrmService;
        this.bus.register(this);
        this.matchListManager = matchListManager;
        this.storeManager = storeManager;
        // Runs last, after every field is assigned, so the first replies see a complete manager.
        loadRequestsFromServer();
    }

    /**
     * Resets the outgoing paging state before asking for offset 0. Incoming requests are fetched
     * as a single page only. The database slice is loaded at once, so stored outgoing requests are
     * available before any server reply arrives.
     */
    public void loadRequestsFromServer() {
        outGoingDirectRequestsFromServer.clear();
        isLastPageOfOutDr = false;
        outGoingFetchedCount = 0;
        thriftConnector.incomingDirectRequests(profileManager.getToken(), 0, MAX_RESULTS);
        thriftConnector.outgoingDirectRequests(profileManager.getToken(), 0, MAX_RESULTS);
        loadDirectRequestsFromDb();
    }

    public void changeDirectRequestStatus(int id, DirectRequestStatus status) {
        changeDirectRequestStatus(id, status, null);
    }

    public void changeDirectRequestStatus(int id, DirectRequestStatus status, Object extraData) {
        // `extraData` is passed through unchanged. The two-argument overload passes null.
        thriftConnector.changeDirectRequestStatus(profileManager.getToken(), id, status, extraData);
    }

    /**
     * The answer comes on the bus as a SendDirectRequestResponse.
     */
    public void sendDirectRequest(long peerId, String directRequestText, String friendName) {
        thriftConnector.sendDirectRequest(profileManager.getToken(), storeManager.getDirectMessageProductCode(), peerId, directRequestText, friendName);
    }

    /**
     * The success value goes through the same handler as the bus reply, so a sent request is
     * stored as a chat message either way.
     */
    public Single sendDirectRequestRx(long peerId, String directRequestText, String attachedImage) {
        return thriftConnector.sendDirectRequestRx(profileManager.getToken(), storeManager.getDirectMessageProductCode(), peerId, directRequestText, attachedImage)
                .doOnSuccess(r -> onSendDirectRequestResponse(r));
    }

    @Subscribe
    public void onSendDirectRequestResponse(ThriftConnector.SendDirectRequestResponse response) {

        // A failed send stores nothing.
        if (!response.isSuccessful()) {
            return;
        }

        // Stores the sent text as a message from the current user to `response.userId`. It is
        // marked read and delivered, with an id made from the current time in milliseconds.
        SolrolorMessage solrolorMessage = new SolrolorMessage();
        solrolorMessage.setBody(response.text);
        solrolorMessage.setCreatedDate(new Date());
        solrolorMessage.setId(String.valueOf(System.currentTimeMillis()));
        solrolorMessage.setRead(true);
        solrolorMessage.setSenderId(String.valueOf(profileManager.getUserId()));
        solrolorMessage.setReceiverId(String.valueOf(response.userId));
        solrolorMessage.setTypeMessage(TypeMessage.NORMAL_MESSAGE);
        solrolorMessage.setStageMessage(StageMessage.DELIVERED);
        solrolorMessage.setTimestamp(System.currentTimeMillis());
        commonOrmService.insertMessage(solrolorMessage, profileManager.getUserId());
    }

    @Subscribe
    public void onReloadDirectRequests(ReloadDirectRequestsEvent e) {
        loadRequestsFromServer();
    }

    /**
     * For each incoming request: stores its message unless it repeats the newest one, flags unread
     * chats, and removes the sender from the match list.
     */
    @Subscribe
    public void onIncomingDirectRequest(ThriftConnector.IncomingDirectRequestsResponse response) {
        if (response.isSuccessful() && response.directRequests != null) {

            // The database calls in this loop run while the lock is held, so readers of the lists
            // wait until the whole slice is rebuilt.
            synchronized (DirectRequestManager.this) {

                // The old incoming entries must leave the union before the list is cleared.
                // Otherwise the union would keep stale copies.
                allDirectRequests.removeAll(inComingDirectRequests);
                inComingDirectRequests.clear();

                for (com.solrolor.sdk.v2.DirectRequest dr : response.directRequests) {
                    DirectRequest directRequest = new DirectRequest();
                    directRequest.setSolrolorData(dr, userId, true);

                    // Asks for a single message for this contact and treats the first entry as the
                    // most recent.
                    List<SolrolorMessage> existingMessages = commonOrmService.getMessagesForContactWithId("" + directRequest.getUserId(), 1, 0, profileManager.getSolrolorProfile().getUserId());
                    SolrolorMessage recentMessage = null;
                    if (existingMessages != null && existingMessages.size() >= 1) {
                        recentMessage = existingMessages.get(0);
                    }

                    // Example: if the newest stored body is "hi" and the request body is "hi",
                    // nothing is inserted. A null stored body or a different text causes an
                    // insert.
                    if (recentMessage == null || recentMessage.getBody() == null || !recentMessage.getBody().equals(directRequest.getMessage().getBody())) { // do not duplicate recent message
                        commonOrmService.insertMessage(directRequest.getMessage(), profileManager.getSolrolorProfile().getUserId());
                    }
                    // Re-read after any insert, so hasNewMessage reflects the read state of
                    // whatever is now newest.
                    List<SolrolorMessage> messages = commonOrmService.getMessagesForContactWithId("" + directRequest.getUserId(), 1, 0, profileManager.getSolrolorProfile().getUserId());

                    if (messages != null && messages.size() > 0) {
                        if (!messages.get(0).isRead()) {
                            directRequest.setHasNewMessage(true);
                        }
                    }
                    inComingDirectRequests.add(directRequest);

                    // `MatchListUpdated` is posted once for each request whose user was actually
                    // removed.
                    if (matchListManager.removeMatch(directRequest.getUserId())) {
                        bus.post(new MatchListManager.MatchListUpdated(true, true, ""));
                    }
                }

                allDirectRequests.addAll(inComingDirectRequests);
            }

            // The filter runs after the lock is released, on the computation scheduler.
            executeInBackground(this::updateDirectRequests);
        } else {
            Timber.e(response.error, "failed to retrieve incoming direct requests");
        }
    }

    /**
     * Copies the union under the lock, then filters the copy without the lock, so handlers can
     * replace slices while the filter runs.
     */
    public void updateDirectRequests() {
        List<DirectRequest> directRequestList = new ArrayList<>();
        List<DirectRequest> snapshot;
        synchronized (DirectRequestManager.this) {
            snapshot = new ArrayList<>((List<DirectRequest>) allDirectRequests);
        }

        // add only users having no gift transaction
        for (DirectRequest directRequest : snapshot) {
            boolean hasGiftTransaction = false;
            // A request is dropped if its user is the sender or receiver of any gift transaction.
            for (GiftTransaction giftTransaction : (List<GiftTransaction>) giftsManager.getAllGiftTransactions()) {
                if (giftTransaction.getSenderId() == directRequest.getUserId() || giftTransaction.getReceiverId() == directRequest.getUserId()) {
                    hasGiftTransaction = true;
                }
            }

            if (hasGiftTransaction) {
                continue;
            }

            // skip users who are already among the matches
            boolean containsInMatches = false;
            for (SolrolorContact contact : (List<SolrolorContact>) contactsManager.getMatches()) {
                // Contact ids are strings, so the user id is turned into text first. For example,
                // user 42 matches contact id "42".
                if (contact.getId().equals("" + directRequest.getUserId())) {
                    containsInMatches = true;
                    break;
                }
            }

            if (containsInMatches) {
                continue;
            }

            directRequestList.add(directRequest);
        }
        // Receives only the requests that passed both filters.
        contactsManager.updateDirectRequest(directRequestList);
    }

    @Subscribe
    public void onGiftsListUpdated(GiftsManager.GiftsListUpdatedEvent e) {
        // A change in gifts can change which users the filter drops, so the list is rebuilt.
        executeInBackground(this::updateDirectRequests);
    }

    /**
     * Keeps only requests whose status is none of PENDING, ACCEPTED, REJECTED or TIMEOUT. Example:
     * page 1 keeps all 20, so offset 20 is requested; page 2 keeps 7, so 27 are written. A page
     * with fewer than 20 requests from the server ends paging.
     */
    @Subscribe
    public void onOutGoingDirectRequests(ThriftConnector.OutGoingDirectRequestsResponse response) {
        if (response.isSuccessful() && response.directRequests != null) {

            int expiredStatusCount = 0;
            List<DirectRequest> tempList = new ArrayList<>();
            for (com.solrolor.sdk.v2.DirectRequest dr : response.directRequests) {
                if (dr.status.getValue() == DirectRequestStatus.PENDING.getValue() || dr.status.getValue() == DirectRequestStatus.ACCEPTED.getValue()
                        || dr.status.getValue() == DirectRequestStatus.REJECTED.getValue() || dr.status.getValue() == DirectRequestStatus.TIMEOUT.getValue()) {
                    continue;
                }
                expiredStatusCount++;

                DirectRequest directRequest = new DirectRequest();
                directRequest.setSolrolorData(dr, userId, false);

                tempList.add(directRequest);

            }

            // Only kept requests are stored, but the offset grows by the full page size, so it
            // counts server rows. For example, a page of 20 with 5 kept still moves the offset to
            // 20.
            outGoingDirectRequestsFromServer.addAll(tempList);
            outGoingFetchedCount += response.directRequests.size();

            // A short or empty page ends paging. The collected list is then synchronized into the
            // database and read back as the outgoing slice.
            if (response.directRequests.size() < MAX_RESULTS) {
                isLastPageOfOutDr = true;
                writeDirectRequestIntoDb();
                loadDirectRequestsFromDb();
            } else {     // load next page
                // The next page is asked for only when a full page arrived, and starts after the
                // number already fetched.
                thriftConnector.outgoingDirectRequests(profileManager.getToken(), outGoingFetchedCount, MAX_RESULTS);
            }

        } else {
            Timber.e(response.error, "failed to retrieve incoming direct requests");
        }
    }

    @Subscribe
    public void onNewContactEntry(ContactsManager.ContactListNewEntry event) {
        // A new contact's stored direct request is deleted, and the reload reruns the filter
        // without that user.
        if (event != null && event.contact != null) {
            commonOrmService.deleteDirectRequestById("" + event.contact.getUserId());
            loadDirectRequestsFromDb();
        }
    }

    /**
     * Reads the database outside the lock, then swaps the outgoing slice of the union under it.
     */
    private void loadDirectRequestsFromDb() {
        List<SolrolorDirectRequest> responseList = commonOrmService.getDirectRequests();
        synchronized (DirectRequestManager.this) {
            allDirectRequests.removeAll(outGoingDirectRequestsFromDb);
            outGoingDirectRequestsFromDb.clear();
            for (SolrolorDirectRequest d : responseList) {
                DirectRequest directRequest = new DirectRequest();
                directRequest.setSolrolorData(d, userId, false);
                outGoingDirectRequestsFromDb.add(directRequest);
            }

            allDirectRequests.addAll(outGoingDirectRequestsFromDb);
        }
        executeInBackground(this::updateDirectRequests);
    }

    private void writeDirectRequestIntoDb() {
        List<SolrolorDirectRequest> tempList = new ArrayList<>();
        // The whole collected server list is converted and handed over in one synchronization
        // call.
        for (DirectRequest directRequest : (List<DirectRequest>) outGoingDirectRequestsFromServer) {
            tempList.add(directRequest.convertToDaoObject());
        }
        commonOrmService.synchronizeDirectRequests(tempList, profileManager);
    }

    private void executeInBackground(BackgroundTask backgroundTask) {
        // `fromCallable` needs a return value; the `Observable.empty()` result is ignored because
        // the `Completable` only signals completion.
        Completable.fromCallable(() -> {
            backgroundTask.execute();
            return Observable.empty();
        })
                .subscribeOn(Schedulers.computation()).observeOn(Schedulers.computation()).subscribe();
    }

    private interface BackgroundTask {
        void execute();
    }

    /**
     * Locks on the same monitor as the handlers' synchronized blocks. Only the database-sourced
     * outgoing list is searched.
     */
    public synchronized boolean isPresentInOutGoingDirectRequests(long id) {
        for (DirectRequest directRequest : (List<DirectRequest>) outGoingDirectRequestsFromDb) {
            if (directRequest.getUserId() == id) {
                return true;
            }
        }
        return false;
    }
}
