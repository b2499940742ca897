/*
 * Keeps the user's pending flirt requests in step across the server, a local database and
 * ContactsManager, and tracks mega-flirt opt-in state. The constructor registers on the Otto bus
 * and fires server requests whose answers arrive in the @Subscribe handlers.
 * onReceivedPendingFlirts trims and filters the server list, stores each flirt as an incoming
 * message plus a flirt row, then reloads from the database. loadAllFlirtsFromDB rebuilds the
 * in-memory list on an IO thread, leaving out senders already in contacts, and passes it to
 * ContactsManager; isLoadingFromServer keeps pending-flirt requests from overlapping.
 */
package com.solrolor.data.managers;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.FlirtOptInStatusReceivedEvent;
import com.solrolor.common.Application;
import com.solrolor.common.R;
import com.solrolor.data.managers.model.FlirtRequest;
import com.solrolor.data.managers.model.GiftTransaction;
import com.solrolor.data.managers.model.SolrolorContact;
import com.solrolor.objects.chat.StageMessage;
import com.solrolor.objects.chat.TypeMessage;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;
import com.solrolor.room.entity.SolrolorFlirt;
import com.solrolor.room.entity.SolrolorMessage;
import com.solrolor.sdk.v2.MegaflirtMessage;
import com.solrolor.sdk.v2.Flirt;
import com.solrolor.sdk.v2.FullUserProfile;
import com.solrolor.utils.SharedPreferenceUtils;
import com.squareup.otto.Subscribe;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class FlirtsManager {

    private final BusProvider bus;
    private final ContactsManager contactsManager;
    private final CommonOrmService commonOrmService;
    private final ThriftConnector thriftConnector;
    private final ProfileManager profileManager;
    private final ConfigManager configManager;
    private final MetricsReporter metricsReporter;
    private final GiftsManager giftsManager;
    private final MatchListManager matchListManager;

    /**
     * Parsed from the constructor string and left at 0 if parsing fails; used as the receiver id
     * of stored flirt messages.
     */
    private int userId;
    /**
     * FlirtRequest objects, replaced as a whole by loadAllFlirtsFromDB on an IO thread; null until
     * the first database load finishes.
     */
    private List flirts;
    private List messages;
    private int visibleFlirtsCount;
    private boolean isMegaFlirtOptIn;
    private boolean isLoadingFromServer;
    /**
     * Filled by addFlirtToAcceptedAfterSubscription and emptied by every call to
     * shouldFlirtBeAccepted.
     */
    private List flirtsToAcceptAfterSubsription = new ArrayList();

    public FlirtsManager(BusProvider bus, ContactsManager contactsManager, CommonOrmService commonOrmService,
                         ThriftConnector thriftConnector, ConfigManager configManager,
                         String userId, ProfileManager profileManager, MatchListManager matchListManager,
                         MetricsReporter metricsReporter, GiftsManager giftsManager) {
        this.bus = bus;
        this.contactsManager = contactsManager;
        this.commonOrmService = commonOrmService;
        this.thriftConnector = thriftConnector;
        this.matchListManager = matchListManager;
        try {
            this.userId = Integer.parseInt(userId);
        } catch (Exception ignore) {

        }
        this.profileManager = profileManager;
        this.configManager = configManager;
        this.metricsReporter = metricsReporter;
        this.giftsManager = giftsManager;
        // Registration comes before the requests below so their responses reach this object's
        // handlers.
        this.bus.register(this);

        // The server request is asynchronous, so the database load fills the list from stored rows
        // in the meantime.
        loadAllFlirtsFromServer();
        loadAllFlirtsFromDB();
        loadMegaFlirtMessages();
        checkFlirtOptInStatus();
        visibleFlirtsCount = configManager.getVisibleFlirtsCount();
        // A configured value of 0 is treated as unset and replaced by 2.
        if (visibleFlirtsCount == 0)
            visibleFlirtsCount = 2;

    }

    public void addFlirtToAcceptedAfterSubscription(FlirtRequest flirtRequest) {
        flirtsToAcceptAfterSubsription.add(flirtRequest);
    }

    /**
     * Returns true if any queued request has the same user id. The queue is cleared whatever the
     * result, so a second call with the same request returns false.
     */
    public boolean shouldFlirtBeAccepted(FlirtRequest flirtRequest) {
        boolean should = false;
        for (Object object : flirtsToAcceptAfterSubsription) {
            SolrolorContact contact = (FlirtRequest) object;
            if (flirtRequest.getUserId() == contact.getUserId()) {
                should = true;
                break;
            }
        }
        flirtsToAcceptAfterSubsription.clear();
        return should;
    }

    public void requestMegaFlirt(Set activeDraws, String message) {
        thriftConnector.requestMegaFlirt(profileManager.getToken(), activeDraws, message);
        // The flag is set before the server answers and is overwritten later by
        // onProfileInformationResponse.
        isMegaFlirtOptIn = true;
    }

    public void requestMegaFlirt(List<String> recentWinners) {
        thriftConnector.requestMegaFlirt(profileManager.getToken(), recentWinners);
        isMegaFlirtOptIn = true;
    }

    public void checkFlirtOptInStatus() {
        if (!profileManager.isUserMale()) {
            return;
        }
        // Request code 123 tags this call so that onProfileInformationResponse handles only its
        // own response. Non-male users skip the request and keep the current flag.
        thriftConnector.privateProfileInformation(profileManager.getToken(), 123);
    }

    public boolean isFlirtOptIn() {
        return isMegaFlirtOptIn;
    }

    public void loadAllFlirtsFromDB() {
        executeInBackground(() -> {
            List<SolrolorFlirt> daoFlirts = commonOrmService.getFlirts();
            List flirts = new ArrayList();
            for (SolrolorFlirt daoFlirt : daoFlirts) {
                boolean contactAddedToFriends = contactsManager.isContactPresent(daoFlirt.getId());
                // Senders already present as contacts are left out of the flirt list.
                if (contactAddedToFriends) continue;
                FlirtRequest flirtRequest = new FlirtRequest(daoFlirt);
                flirts.add(flirtRequest);
            }
            // Assigned only after the full list is built, so readers never see a partly filled
            // list.
            this.flirts = flirts;
            contactsManager.updateFlirtRequests(flirts);
        });
    }

    public void loadAllFlirtsFromServer() {
        // Ignores calls while a request is in flight; onReceivedPendingFlirts clears the flag.
        if (isLoadingFromServer) {
            return;
        }
        isLoadingFromServer = true;
        thriftConnector.pendingFlirts(profileManager.getToken());
    }

    private void loadMegaFlirtMessages() {
        thriftConnector.megaFlirtMessages(profileManager.getToken());
    }

    @Subscribe
    public void onMegaFlirtMessagesResponse(ThriftConnector.MegaFlirtMessagesResponse event) {
        // On failure the previous messages are kept, which stays null if none have arrived yet.
        if (!event.isSuccessful()) {
            return;
        }

        messages = event.messages;

    }

    @Subscribe
    public void onProfileInformationResponse(ThriftConnector.ProfileInformationResponse event) {
        if (!event.isSuccessful()) {
            return;
        }
        if (event.requestCode == 123) {
            isMegaFlirtOptIn = event.profileInformation.megaflirtRequested;
            FlirtOptInStatusReceivedEvent messagesEvent = new FlirtOptInStatusReceivedEvent();
            messagesEvent.isOptedIn = isMegaFlirtOptIn;
            bus.post(messagesEvent);
        }
    }

    @Subscribe
    public void onReceivedPendingFlirts(ThriftConnector.PendingFlirtsResponse event) {
        // Cleared before the other checks so a failed or ignored response still allows a new
        // request.
        isLoadingFromServer = false;
        if (!event.isSuccessful() || !profileManager.hasUser()) {
            return;
        }
        List daoFlirts = new ArrayList();
        //Ensure we dont accept more flirt then configured
        if (event.flirts.size() > visibleFlirtsCount) {
            // Example: visible count 2, server sends 5, persisted count 3. Since 5 > 3, up to 5 -
            // 2 = 3 flirts may be declined; the random draw picks 0 to 3, say 2, leaving 3, which
            // is saved. A later response of 3 then fails 3 > 3 and nothing is declined.
            int numberOfFlirtsPersisted = SharedPreferenceUtils.getIntValue(Application.getContext(), "FlirtsCount");
            if (event.flirts.size() > numberOfFlirtsPersisted) {
                int numberOfFlirtsToRandomize = event.flirts.size() - visibleFlirtsCount;
                Random random = new Random();
                int numberOfFlirtsToDecline = random.nextInt(numberOfFlirtsToRandomize + 1);
                for (int i = 0; i < numberOfFlirtsToDecline; i++) {
                    // Declines always take the last element, so flirts at the end of the server
                    // list are dropped first.
                    Flirt flirt = event.flirts.get(event.flirts.size() - 1);
                    thriftConnector.declineFlirt(profileManager.getToken(), flirt.sender.userId);
                    event.flirts.remove(event.flirts.size() - 1);
                }
            }
            SharedPreferenceUtils.saveIntValue(Application.getContext(), "FlirtsCount", event.flirts.size());
        }
        for (Flirt flirt : event.flirts) {
            // flirts older than 30 days are declined
            if (flirt.timestamp < (System.currentTimeMillis() - 2592000000L)) {
                thriftConnector.declineFlirt(profileManager.getToken(), flirt.sender.userId);
                continue;
            }
            SolrolorMessage message = new SolrolorMessage();
            message.setBody(flirt.message);
            message.setCreatedDate(new Date(flirt.timestamp));
            // The message id is the flirt timestamp as a string.
            message.setId(flirt.timestamp + "");
            message.setRead(false);
            message.setSenderId(flirt.sender.userId + "");
            message.setReceiverId(userId + "");
            message.setTypeMessage(TypeMessage.FLIRT_MESSAGE);
            message.setStageMessage(StageMessage.INCOME_MESSAGE);
            message.setTimestamp(flirt.timestamp);
            // When a wink gift transaction is returned, the body becomes a localized gift text,
            // and the flirt row below reuses that body as its last message.
            GiftTransaction giftTransaction = giftsManager.createWinkGiftTransaction(flirt.sender.userId, flirt.receiver.userId,
                    flirt.timestamp, flirt.sender.firstName, flirt.sender.getThumbnail());
            if (giftTransaction != null) {
                String bodyMessage = Application.getContext().getString(R.string.friend_gave_gift_with_points,
                        giftTransaction.getFriendName(), giftTransaction.getGift().getName());
                message.setBody(bodyMessage);
            }
            commonOrmService.insertMessage(message, profileManager.getSolrolorProfile().getUserId());

            daoFlirts.add(convertToDaoObject(flirt.sender, flirt.timestamp, message.getBody()));

        }
        // Each flirt returned by synchronizeFlirts is removed from the match list and, from the
        // second sync on, reported as a received wink. The flag saved at the end is still false
        // during the first run, so no winks are reported then.
        List<SolrolorFlirt> syncedList = commonOrmService.synchronizeFlirts(daoFlirts, profileManager);
        if (syncedList != null && syncedList.size() > 0) {
            boolean isFlirtsSyncedOnce = SharedPreferenceUtils.getBooleanValue(Application.getContext(),
                    "IsFlirtsSyncedAtleastOnce");
            boolean matchListUpdated = false;
            for (SolrolorFlirt solrolorFlirt : syncedList) {
                if (matchListManager.removeMatch(solrolorFlirt.getId())) {
                    matchListUpdated = true;
                }
                if (isFlirtsSyncedOnce) {
                    metricsReporter.reportWinkReceived(solrolorFlirt.getId());
                }
            }
            if (matchListUpdated) {
                MatchListManager.MatchListUpdated matchListUpdatedEvent = new MatchListManager.MatchListUpdated(true, true, "");
                // One event is posted for the whole batch, and only when at least one match was
                // removed.
                bus.post(matchListUpdatedEvent);
            }
        }
        // Rebuilds the in-memory list and ContactsManager's copy from the rows just synchronized.
        loadAllFlirtsFromDB();
        SharedPreferenceUtils.saveBooleanValue(Application.getContext(), "IsFlirtsSyncedAtleastOnce", true);
    }


    /**
     * The id is the sender's user id as a string; both the matched time and the index are the
     * flirt timestamp, and each converted row is marked as having a new message.
     */
    public SolrolorFlirt convertToDaoObject(FullUserProfile profile, long time, String lastMessage) {
        SolrolorFlirt daoContact = new SolrolorFlirt();
        daoContact.setId(Long.toString(profile.userId.intValue()));
        daoContact.setName(profile.firstName);

        daoContact.setAvatarUrl(profile.getAvatar());
        daoContact.setAvatarThumbnailUrl(profile.getThumbnail());

        daoContact.setMatchedTime(time);
        daoContact.setLastActiveTime(profile.lastActive);
        daoContact.setLastMessage(lastMessage);
        daoContact.setHasNewMessage(true);
        daoContact.setXmppId(profile.xmppUser);
        daoContact.setIndex(time);

        return daoContact;
    }

    @Subscribe
    public synchronized void onMatchListUpdate(ContactsManager.MatchListChanged event) {
        loadAllFlirtsFromDB();
    }

    public List<MegaflirtMessage> getMessages() {
        return messages;
    }

    public void optInToFlirt(boolean confirmed) {
        thriftConnector.setMegaFlirtEnabled(profileManager.getToken(), confirmed);
    }

    @Subscribe
    public synchronized void onMegaFlirtEnabledResponse(ThriftConnector.MegaFlirtEnabledResponse event) {
        checkFlirtOptInStatus();
    }

    @Subscribe
    public synchronized void onReloadFlirtsEvent(ReloadFlirtsEvent event) {
        loadAllFlirtsFromServer();
    }

    public List<FlirtRequest> getFlirts() {
        return flirts;
    }

    /**
     * Compares the string form of each request's user id with the given id; a null id or an empty
     * or unloaded list gives false.
     */
    public synchronized boolean contains(String userId) {
        if (userId == null) {
            return false;
        }
        if (flirts != null && flirts.size() > 0) {

            Iterator it = flirts.iterator();
            while (it.hasNext()) {
                SolrolorContact flirtRequest = (FlirtRequest) it.next();
                if (flirtRequest != null) {
                    if (userId.equals(flirtRequest.getUserId() + "")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static class ReloadFlirtsEvent {
    }

    /**
     * Runs the task once on the IO scheduler without blocking the caller; nothing is returned, so
     * callers cannot tell when it has finished.
     */
    private void executeInBackground(BackgroundTask task) {
        Completable.fromCallable(() -> {
            task.execute();
            return Observable.empty();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe();
    }

    private interface BackgroundTask {
        void execute();
    }
}
