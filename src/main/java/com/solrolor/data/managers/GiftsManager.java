/*
 * Keeps the app's gift catalogue and gift history, and sends gifts. The catalogue comes from the
 * local database at start and is then replaced by the server's product list. That list feeds a
 * lookup map, the wink gifts, the one-touch gifts and an Rx stream. Sent and received gifts are
 * downloaded page by page, written to the database, then reloaded and filtered into the contact
 * list. Sending records a pending transaction and holds the gift's points until the response
 * arrives. The Otto bus drives all of this: server calls return through the @Subscribe handlers,
 * which share the mutable lists and loading flags.
 */
package com.solrolor.data.managers;

import android.os.Handler;
import android.text.TextUtils;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.AvailableGiftsDownloadedEvent;
import com.solrolor.bus.BusProvider;
import com.solrolor.common.Application;
import com.solrolor.common.R;
import com.solrolor.data.managers.model.GiftTransaction;
import com.solrolor.data.managers.model.SolrolorContact;
import com.solrolor.room.CommonOrmService;
import com.solrolor.room.entity.SolrolorGift;
import com.solrolor.room.entity.SolrolorGiftTransaction;
import com.solrolor.room.entity.SolrolorMessage;
import com.solrolor.sdk.v2.Gift;
import com.solrolor.sdk.v2.GiftStatus;
import com.solrolor.sdk.v2.PurchaseType;
import com.solrolor.sdk.v2.ReceivedGift;
import com.solrolor.sdk.v2.SentGift;
import com.solrolor.sdk.v2.UserReferenceType;
import com.solrolor.sdk.v2.payments.InternalProduct;
import com.solrolor.sdk.v2.payments.InternalProductPrice;
import com.solrolor.sdk.v2.payments.Product;
import com.solrolor.utils.NumberUtils;
import com.solrolor.utils.SharedPreferenceUtils;
import com.squareup.otto.Subscribe;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

/**
 * Registers itself on the bus in its constructor, so one instance receives every response the
 * thrift connector posts for gifts, products and profiles.
 */
public class GiftsManager {

    /**
     * A page with fewer items than this ends paging for both sent and received gifts, so 50 items
     * means another page is requested.
     */
    public static int PAGE_SIZE = 50;
    /**
     * Static total of points held for gifts that are sent but not yet answered. The send methods
     * add to it, the response handlers subtract from it, and it is clamped at 0.
     */
    public static int pointsToHoldForGiftsOnTheWay = 0;
    private final BusProvider bus;
    private final ContactsManager contactsManager;
    private final CommonOrmService commonOrmService;
    private final ThriftConnector thriftConnector;
    private final MatchListManager matchListManager;
    private final ProfileManager profileManager;
    private final ConfigManager configManager;

    /**
     * Database gifts in sorted order. It is rebuilt in place by loadAllGiftDetailsFromDB and is
     * checked first by getGift.
     */
    public List<SolrolorGift> allGifts = new ArrayList<SolrolorGift>();
    /**
     * Gifts built from the last successful, non-empty product response. It is cleared and refilled
     * in place, so references returned by getAvailableGifts see the change.
     */
    public List availableGifts = new ArrayList<Gift>();
    /**
     * A behavior processor replays the most recent list to each new subscriber of
     * availableGiftsRx.
     */
    private BehaviorProcessor<List> availableGiftsProcessor = BehaviorProcessor.create();

    /**
     * Maps gift id to the server Gift. Each product response adds or replaces entries, and
     * getGiftById, getProductCode and the fallback in getGift read from it.
     */
    public HashMap giftsMap = new HashMap<String, Gift>();

    /**
     * Returned by getRandomGift when no one-touch gift is available. It is set from the database
     * gift whose id matches the configured quick gift id, and is replaced by the server gift with
     * that id.
     */
    private Gift defaultQuickGift;
    /**
     * oneTouchGifts holds the ratio-based picks, and randomGifts is a shuffled copy that
     * getRandomGift consumes from the front.
     */
    private List<Gift> oneTouchGifts = new ArrayList<>();
    private List<Gift> randomGifts = new ArrayList<>();

    /**
     * These accumulate server pages until the last page arrives. They are cleared when a load
     * starts and after the last page has been converted.
     */
    public List tempReceivedGifts = new ArrayList<>();
    public List tempSentGifts = new ArrayList<>();
    /**
     * Copy-on-write, because it is cleared and refilled on an io thread while other threads read
     * it through getAllGiftTransactions.
     */
    public List allGiftTransactions = new CopyOnWriteArrayList<>();
    /**
     * Stays 0 when the constructor's id string is not an integer.
     */
    private int userId;
    private boolean isLoadingSentGifts;
    private boolean isLoadingReceivedGifts;
    private boolean isLastPageForReceivedGifts;
    private boolean isLastPageForSentGifts;
    /**
     * Sent with each received-gifts request and compared with the response timestamp, so a page
     * from an earlier request is ignored.
     */
    private long requestTimeStamp;
    /**
     * Paging cursors: 0 requests the newest page, and later pages use the date of the last gift
     * already collected.
     */
    private long beforeDateForSentGifts;
    private long beforeDateForReceivedGifts;

    /**
     * The index of the last gift in each price group of the sorted available list, filled by
     * randomizeOneTouchGiftsByGiftRatios.
     */
    private ArrayList<Integer> buckets = new ArrayList<>();
    private Random random = new Random();

    //Percentage per price bucket used to pick one-touch gifts; can be overridden by config
    private int[] ratios = new int[] {100, 0, 0, 0};
    /**
     * Wink transactions with timestamps before this configured value are not created.
     */
    private long winkGiftsStartTimestamp;

    /**
     * Order matters here. The bus is registered before any server request so the responses reach
     * the handlers, and database data is loaded before server data so lookups work offline.
     */
    public GiftsManager(BusProvider bus, ContactsManager contactsManager, CommonOrmService commonOrmService, ThriftConnector thriftConnector,
                        String userId, MatchListManager matchListManager, ProfileManager profileManager, ConfigManager configManager) {
        this.bus = bus;
        this.contactsManager = contactsManager;
        this.commonOrmService = commonOrmService;
        this.thriftConnector = thriftConnector;
        this.matchListManager = matchListManager;
        this.profileManager = profileManager;
        this.configManager = configManager;

        try {
            // A parse failure is swallowed, which leaves userId at 0.
            this.userId = Integer.parseInt(userId);
        } catch (Exception e) {

        }

        // Must happen before the server calls below, because their results arrive only as bus
        // events.
        bus.register(this);

        winkGiftsStartTimestamp = configManager.getWinkGiftsStartingTimestamp();

        //Drop transactions still pending from a previous session
        commonOrmService.deleteGiftTransactionsByStatus(5);

        // Fills allGifts and may set defaultQuickGift from the database before the server list
        // exists.
        loadAllGiftDetailsFromDB();
        loadAllAvailableGiftsFromServer();

        // Runs asynchronously on an io thread, so the history is not ready when the constructor
        // returns.
        loadAllSentReceivedGiftsFromDB();
        // Gift history is fetched from the server only once contacts have been synced at least
        // once, because the history filtering compares transactions against the current matches.
        if (SharedPreferenceUtils.getBooleanValue(Application.getContext(), "IsContactsSyncedAtleastOnce")) {
            loadAllSentReceivedGiftsFromServer();
        }

        // The config value is split on commas into one ratio per entry, and the new array replaces
        // the four-entry default. For example "60,30,10" becomes [60, 30, 10], and an entry that
        // is not a number becomes 0.
        String giftRatio = configManager.getGiftRatios();
        if (!TextUtils.isEmpty(giftRatio)) {
            String[] arr = giftRatio.split(",");
            // Guards against a value made only of commas: "," splits into zero pieces, so the
            // default ratios are kept.
            if (arr.length >= 1) {
                ratios = new int[arr.length];
                for (int i = 0; i < arr.length; i++) {
                    try {
                        ratios[i] = Integer.parseInt(arr[i]);
                    } catch (Exception e) {
                        ratios[i] = 0;
                    }
                }
                Timber.d("gift ratio = %s", Arrays.toString(ratios));
            }
        }

        // Pushes whatever availableGifts holds at this point, so subscribers of availableGiftsRx
        // receive a first value.
        pushAvailableGifts(availableGifts);
    }

    /**
     * Synchronized with the getters so that readers never iterate allGifts while it is being
     * cleared and refilled.
     */
    private synchronized void loadAllGiftDetailsFromDB() {
        allGifts.clear();
        List<SolrolorGift> giftsFromDB = commonOrmService.getGifts();
        if (giftsFromDB != null) {
            Collections.sort(giftsFromDB);
            allGifts.addAll(giftsFromDB);
        }
        loadQuickGift();
    }

    /**
     * Runs only while no quick gift is set. Each database gift whose id matches the config id,
     * ignoring case, is copied with count 0, and the last match wins.
     */
    private void loadQuickGift() {
        if (defaultQuickGift == null) {
            for (SolrolorGift pg: allGifts) {
                if (pg.getId().equalsIgnoreCase(configManager.getQuickGiftId())) {
                    Gift g = new Gift();
                    g.giftId = pg.getId();
                    g.name = pg.getName();
                    g.price = pg.getPrice();
                    g.count = 0;
                    g.imageUrl = pg.getImageUrl();
                    defaultQuickGift = g;
                }
            }
        }
    }

    /**
     * Fire-and-forget: the product list arrives later as an AvailableInternalProductsResponse.
     */
    public void loadAllAvailableGiftsFromServer() {
        thriftConnector.availableInternalProducts(profileManager.getToken());
    }

    /**
     * A failed response or an empty product list returns early and leaves the previous available
     * list, map and derived gift lists untouched.
     */
    @Subscribe
    public void onGotAvailableInternalProducts(ThriftConnector.AvailableInternalProductsResponse response) {
        if (!response.isSuccessful()) {
            return;
        }

        if (response.products == null || response.products.isEmpty()) {
            return;
        }

        availableGifts.clear();

        for (InternalProduct product: response.products) {
            Product pr = product.product;
            InternalProductPrice price = product.price;

            // A product without both a product and a price entry cannot be turned into a Gift and
            // is skipped.
            if (pr == null || price == null) continue;

            String quickGiftId = configManager.getQuickGiftId();

            // Only GIFT-type products that carry gift descriptors become gifts, and each keeps the
            // price entry's code for later purchases.
            if (pr.type == PurchaseType.GIFT && pr.descriptors != null && pr.descriptors.gift != null) {
                Gift gi = new Gift();
                gi.price = price.price;
                gi.imageUrl = pr.descriptors.gift.imageUrl;
                gi.giftId = pr.descriptors.gift.giftId;
                gi.name = pr.descriptors.gift.name;
                gi.productCode = price.code;
                gi.realGift = false;

                // A server gift with the configured quick gift id replaces any quick gift taken
                // from the database.
                if (gi.giftId.equalsIgnoreCase(quickGiftId)) {
                    defaultQuickGift = gi;
                }
                availableGifts.add(gi);
            }
        }

        // The map is updated after the list is complete. Ids that are already present are
        // overwritten with the new Gift.
        for (Gift g: (List<Gift>) availableGifts) {
            giftsMap.put(g.giftId, g);
        }

        // The database sync runs on the computation scheduler. It later reloads allGifts and posts
        // AvailableGiftsDownloadedEvent a second time.
        executeInBackground(() -> syncGiftsWithDB(availableGifts));

        // Wink and one-touch gifts are derived from the new list before it is pushed, so
        // subscribers and getRandomGift see consistent data.
        loadWinkGifts();
        randomizeOneTouchGiftsByGiftRatios();
        pushAvailableGifts(availableGifts);

        bus.post(new AvailableGiftsDownloadedEvent());
    }

    private List<Gift> winkGifts = new ArrayList<>();
    /**
     * Sorts a copy, so availableGifts keeps its order. Gifts with a null or zero price are
     * skipped, and the first remaining price sets the wink price. Sorted prices [0, 10, 10, 20]
     * give two wink gifts at 10.
     */
    private synchronized void loadWinkGifts() {
        List<Gift> cloned = new ArrayList<>(availableGifts);
        Collections.sort(cloned);

        winkGifts.clear();

        Integer lowestPrice = null;

        for (Gift g : cloned) {
            if (g.price != null && g.price != 0) {

                if (lowestPrice == null) {
                    lowestPrice = g.price;
                }

                if (lowestPrice.equals(g.price)) {
                    winkGifts.add(g);
                }
            }
        }
    }

    /**
     * Null entries are dropped before the list is converted to entities. After the database sync,
     * allGifts is reloaded from the database and listeners are notified.
     */
    public void syncGiftsWithDB(List gifts) {
        List<SolrolorGift> pgs = new ArrayList<>();
        for (Object objGift : gifts) {
            Gift gift = (Gift) objGift;
            if (gift != null) {
                pgs.add(new SolrolorGift(gift));
            }
        }

        commonOrmService.synchronizeGifts(pgs);

        loadAllGiftDetailsFromDB();
        bus.post(new AvailableGiftsDownloadedEvent());
    }

    /**
     * Posted after updateGiftTransactions has handed the filtered history to the contacts manager.
     */
    public static class GiftsListUpdatedEvent {
    }

    /**
     * Returns the live field, not a copy, so callers see later refills.
     */
    public synchronized List<SolrolorGift> getAllGifts() {
        return allGifts;
    }

    /**
     * Also the live list, cleared and refilled by each product response.
     */
    public synchronized List getAvailableGifts() {
        return availableGifts;
    }

    /**
     * Database gifts are checked first. A gift known only from the server is wrapped in a new
     * SolrolorGift on each call, and a null id returns null.
     */
    public synchronized SolrolorGift getGift(String giftId) {
        if (giftId == null) return null;

        for (SolrolorGift g: allGifts) {
            // The id match here is case-sensitive, unlike the quick gift lookup.
            if (g.getId().equals(giftId)) {
                return g;
            }
        }
        if (giftsMap.get(giftId) != null) {
            return new SolrolorGift((Gift) giftsMap.get(giftId));
        }

        return null;
    }

    /**
     * Returns null for ids not seen in a product response.
     */
    public synchronized Gift getGiftById(String giftId) {
        return (Gift) giftsMap.get(giftId);
    }

    /**
     * Gifts missing from the server map get the product code "-1", which is passed on to the send
     * calls.
     */
    private String getProductCode(String giftId) {
        Gift g = getGiftById(giftId);
        if (g != null) {
            return g.productCode;
        } else {
            return "-1";
        }
    }

    /**
     * Returns immediately. The work runs on an io thread, and the Observable.empty value only
     * satisfies the callable.
     */
    void loadAllSentReceivedGiftsFromDB() {
        Completable.fromCallable(() -> {
            loadAllSentReceivedGiftsFromDBAsync();
            return Observable.empty();
        }).subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe();
    }

    /**
     * The list is cleared first and then refilled, so a reader may briefly see it partly filled.
     * Type 1 rows are the sent gifts and type 2 rows the received ones, matching the type codes
     * the server handlers sync with.
     */
    private void loadAllSentReceivedGiftsFromDBAsync() {
        allGiftTransactions.clear();

        List<SolrolorGiftTransaction> pgts = commonOrmService.getGiftTransactions(1);
        for (SolrolorGiftTransaction pgt: pgts) {
            allGiftTransactions.add(new GiftTransaction(pgt));
        }

        pgts = commonOrmService.getGiftTransactions(2);
        for (SolrolorGiftTransaction pgt: pgts) {
            allGiftTransactions.add(new GiftTransaction(pgt));
        }

        // The filtered history is rebuilt from the reloaded rows, and then the gift details are
        // reloaded as well.
        updateGiftTransactions();
        loadAllGiftDetailsFromDB();
    }

    /**
     * Starts both paged downloads. Each is skipped if its own load is already running.
     */
    public void loadAllSentReceivedGiftsFromServer() {
        loadSentGiftsFromServer();
        loadReceivedGiftsFromServer();
    }

    /**
     * Builds the list shown in contacts. It skips transactions that involve a current match, have
     * a zero id or are older than seven days, and keeps only the first transaction for each (type,
     * sender, receiver) in load order. A newer chat message replaces a kept entry's last message.
     */
    private synchronized void updateGiftTransactions() {
        List<GiftTransaction> allGts = new ArrayList<>();

        for (GiftTransaction gt:(List<GiftTransaction>) allGiftTransactions) {
            //Skip older than 7 days
            if (System.currentTimeMillis() - gt.getTimestamp() > 7L * 24L * 60L * 60L * 1000L) continue;

            boolean foundParticipant = false;
            // The whole match list is scanned for each transaction, and a single hit is enough to
            // skip it.
            for (SolrolorContact contact: (List<SolrolorContact>) contactsManager.getMatches()) {
                if (contact.getId().equals("" + gt.getReceiverId()) || contact.getId().equals("" + gt.getSenderId())) {
                    foundParticipant = true;
                }
            }

            //Skip if sender or receiver is still a match, or an id is missing
            if (foundParticipant || gt.getReceiverId() == 0 || gt.getSenderId() == 0) continue;

            boolean found = false;
            // Deduplicates: a second gift between the same pair in the same direction is dropped,
            // even if it is newer.
            for (int i = 0; i < allGts.size(); i++)  {
                GiftTransaction aGt = allGts.get(i);
                if (aGt.getType() == gt.getType()) {
                    if (aGt.getSenderId() == gt.getSenderId() && aGt.getReceiverId() == gt.getReceiverId()) {
                        found = true;
                    }
                }
            }

            if (!found) {
                try {
                    SolrolorMessage message = null;
                    // For a sent gift (type 1) the chat with the receiver is checked, and for a
                    // received gift (type 2) the chat with the sender. Any exception during the
                    // lookup is swallowed, so the gift keeps its own last message.
                    if (gt.getType() == 1) {
                        message = commonOrmService.getMostRecentMessage("" + gt.getReceiverId(),
                                profileManager.getSolrolorProfile().getUserId());
                    } else if (gt.getType() == 2) {
                        message = commonOrmService.getMostRecentMessage("" + gt.getSenderId(),
                                profileManager.getSolrolorProfile().getUserId());
                    }

                    if (message != null && message.getCreatedDate() != null && message.getCreatedDate().getTime() > gt
                            .getTimestamp()) {
                        //Use the chat message as last message only when it is newer than the gift
                        gt.setLastMessage(message.getBody());
                    }
                } catch (Exception e) {
                }

                allGts.add(gt);
            }
        }

        // The contacts manager receives only the filtered, deduplicated list.
        contactsManager.updateGiftTransactions(allGts);
        bus.post(new GiftsListUpdatedEvent());
    }

    /**
     * A new load resets the cursor to 0 and drops pages left over from an earlier load. The flag
     * blocks a second load until the last page or a failure clears it.
     */
    public void loadReceivedGiftsFromServer() {
        if (!isLoadingReceivedGifts) {

            isLoadingReceivedGifts = true;
            isLastPageForReceivedGifts = false;
            tempReceivedGifts.clear();
            // A fresh timestamp marks this request; responses carrying any other timestamp are
            // ignored below.
            requestTimeStamp = System.currentTimeMillis();
            beforeDateForReceivedGifts = 0;
            thriftConnector.receivedGifts(profileManager.getToken(), userId, PAGE_SIZE, beforeDateForReceivedGifts, requestTimeStamp);
        }
    }

    /**
     * Unlike received gifts, sent-gift responses carry no timestamp check, so any
     * PurchasedGiftsResponse continues the current paging.
     */
    public void loadSentGiftsFromServer() {
        if (!isLoadingSentGifts) {
            isLoadingSentGifts = true;
            isLastPageForSentGifts = false;
            tempSentGifts.clear();
            beforeDateForSentGifts = 0;
            thriftConnector.purchasedGifts(profileManager.getToken(), PAGE_SIZE, beforeDateForSentGifts);
        }
    }

    /**
     * On a failed or null response the loading flag is cleared so that a later call can restart.
     * The pages collected so far stay until the next load clears them.
     */
    @Subscribe
    public void onGotReceivedGiftsResponse(ThriftConnector.ReceivedGiftsResponse response) {
        if (!response.isSuccessful()) {
            isLastPageForReceivedGifts = false;
            isLoadingReceivedGifts = false;
            return;
        }

        if (response.receivedGifts == null) {
            isLastPageForReceivedGifts = false;
            isLoadingReceivedGifts = false;
            return;
        }

        // Pages for another user id or from an earlier request are ignored entirely.
        if (response.userId == userId && response.timestamp == requestTimeStamp) {

            // A short page is the last page: 50 items ask for more, while 37 items or 0 items end
            // paging.
            if (response.receivedGifts.size() == 0 || response.receivedGifts.size() < PAGE_SIZE) {
                isLastPageForReceivedGifts = true;
                isLoadingReceivedGifts = false;
            }

            tempReceivedGifts.addAll(response.receivedGifts);

            if (isLastPageForReceivedGifts) {

                final List<SolrolorGiftTransaction> giftTransactions = new ArrayList<>();

                // Drops received gifts with no gift, with declined or expired status, or whose
                // sender equals the receiver.
                for (ReceivedGift rg:(List<ReceivedGift>) tempReceivedGifts) {
                    if (rg.gift == null) continue;
                    if (rg.status == GiftStatus.DECLINED ||
                            rg.status == GiftStatus.EXPIRED) continue;

                    SolrolorGiftTransaction pgt = new SolrolorGiftTransaction(rg, userId);
                    pgt.setGift(new SolrolorGift(rg.gift));

                    if (pgt.getReceiverId() == pgt.getSenderId()) continue;

                    giftTransactions.add(pgt);
                }

                // Cleared before the background work, because that work uses only the converted
                // list.
                tempReceivedGifts.clear();

                executeInBackground(new BackgroundTask() {
                    @Override
                    public void execute() {
                        // The database sync for received gifts (type 2) returns a list, which is
                        // reversed. Each entry then becomes a contact message built from the
                        // friend's name and the gift name.
                        List<SolrolorGiftTransaction> removedMessages = commonOrmService
                                .synchronizeGiftTransactions(giftTransactions, 2);
                        Collections.reverse(removedMessages);

                        loadAllSentReceivedGiftsFromDB();

                        // This flag is false on the very first sync. In that case the returned
                        // gifts only update messages and the flag is saved; from the next sync on
                        // they also go through processNewGiftTransactions.
                        boolean isContactsClearedFirstTime = SharedPreferenceUtils.getBooleanValue(
                                                               Application.getContext(),
                                                               "IsGiftsSyncedAtleastOnce");

                        for (SolrolorGiftTransaction pgt: removedMessages) {
                            contactsManager.setNewMessage(
                                    Application.getContext().getResources()
                                            .getString(R.string.friend_gave_gift_with_points, pgt.getFriendName(),
                                                    pgt.getGift().getName()),
                                    isContactsClearedFirstTime, pgt.getTimestamp(), pgt.getSenderId());
                        }

                        if (isContactsClearedFirstTime) {
                            processNewGiftTransactions(removedMessages);
                        } else {
                            SharedPreferenceUtils.saveBooleanValue(Application.getContext(),
                                    "IsGiftsSyncedAtleastOnce", true);
                        }
                    }
                });

                return;
            }

            // The next page is requested with a fresh timestamp and the received date of the last
            // gift collected as its cursor.
            requestTimeStamp = System.currentTimeMillis();
            if (tempReceivedGifts.size() > 0) {
                beforeDateForReceivedGifts = ((ReceivedGift) tempReceivedGifts
                        .get(tempReceivedGifts.size() - 1)).received;
                thriftConnector.receivedGifts(profileManager.getToken(), userId, PAGE_SIZE, beforeDateForReceivedGifts, requestTimeStamp);
            }
        }
    }

    /**
     * Set on the last sent page: true when the paged sent list was not empty.
     */
    private boolean hasUserSentAtLeastOneGift = false;

    @Subscribe
    public void onGotSentGiftsResponse(ThriftConnector.PurchasedGiftsResponse response) {
        if (!response.isSuccessful()) {
            isLastPageForSentGifts = false;
            isLoadingSentGifts = false;
            return;
        }

        if (response.sentGifts == null) {
            isLastPageForSentGifts = false;
            isLoadingSentGifts = false;
            return;
        }


        // Same end-of-paging rule as for received gifts: a page shorter than PAGE_SIZE is the last
        // one.
        if (response.sentGifts.size() == 0 || response.sentGifts.size() < PAGE_SIZE) {
            isLastPageForSentGifts = true;
            isLoadingSentGifts = false;
        }

        tempSentGifts.addAll(response.sentGifts);

        if (isLastPageForSentGifts) {

            // Evaluated before the filter below, so gifts that are later skipped still count.
            hasUserSentAtLeastOneGift = !tempSentGifts.isEmpty();

            final List<SolrolorGiftTransaction> giftTransactions = new ArrayList<>();

            for (SentGift sg:(List<SentGift>) tempSentGifts) {
                if (sg.gift == null) continue;

                SolrolorGiftTransaction pgt = new SolrolorGiftTransaction(sg, userId);
                pgt.setGift(new SolrolorGift(sg.gift));
                // Every sent gift from the server is stored with status 4, the status the send
                // handlers write on success.
                pgt.setStatus(4);

                if (pgt.getReceiverId() == pgt.getSenderId()) continue;

                giftTransactions.add(pgt);
            }

            tempSentGifts.clear();

            executeInBackground(new BackgroundTask() {
                @Override
                public void execute() {

                    commonOrmService.synchronizeGiftTransactions(giftTransactions, 1);

                    loadAllSentReceivedGiftsFromDB();
                }
            });
            return;
        }

        if (tempSentGifts.size() > 0) {
            // The cursor for the next page is the sent date of the last gift collected so far.
            beforeDateForSentGifts = ((SentGift) tempSentGifts.get(tempSentGifts.size() - 1)).sent;
            thriftConnector.purchasedGifts(profileManager.getToken(), PAGE_SIZE, beforeDateForSentGifts);
        }
    }

    /**
     * Handles only the first transaction in which this user received a gift. It removes the sender
     * from the match list and requests the sender's profile with the transaction attached, then
     * stops at the break, so later entries in the batch are ignored.
     */
    private void processNewGiftTransactions(List<SolrolorGiftTransaction> giftTransactions) {
        if (giftTransactions == null || giftTransactions.size() <= 0) return;

        boolean isMainListUpdated = false;
        for (SolrolorGiftTransaction pgt: giftTransactions) {
            if (pgt.getReceiverId() == userId && pgt.getType() == 2) {
                isMainListUpdated = matchListManager.removeMatch(pgt.getSenderId());

                //Fetch the sender's profile; its response posts the NewGiftEvent
                thriftConnector.profile(profileManager.getToken(), pgt.getSenderId(), pgt);
                break;
            }
        }

        // The match list update is posted only if removeMatch reported a change.
        if (isMainListUpdated) {
            bus.post(new MatchListManager.MatchListUpdated(true, true, ""));
        }
    }

    /**
     * First-attempt form: the current time becomes the request id and isRetry is false.
     */
    public void sendGift(Gift gift, int receiver, String friendName, String friendImageUrl, boolean skipLocalRecord, Object extra) {
        sendGift(gift, receiver, friendName, friendImageUrl, skipLocalRecord, System.currentTimeMillis(), false, extra);
    }

    /**
     * The first attempt uses retryingRequestId as its request id. A retry gets a new id, while the
     * old id is still sent and used to delete the old pending row. The points are held right away
     * and released by onSendGiftResponse.
     */
    public void sendGift(Gift gift, int receiver, String friendName, String friendImageUrl, boolean skipLocalRecord, long retryingRequestId, boolean isRetry, Object extra) {
        long requestId = retryingRequestId;
        if (isRetry) {
            requestId = System.currentTimeMillis();
        }
        thriftConnector.sendGift(profileManager.getToken(), requestId, gift, getProductCode(gift.giftId), receiver, friendName, friendImageUrl, skipLocalRecord, isRetry, retryingRequestId, extra);
        pointsToHoldForGiftsOnTheWay += gift.price;
        // With skipLocalRecord set, no immediate event, local row or contact message is created;
        // only the server call and the point hold happen.
        if (!skipLocalRecord) {
            bus.post(new SendGiftImmediateResponse(requestId, gift, receiver, friendName, friendImageUrl, isRetry, retryingRequestId, extra));

            // A pending row (status 5) is stored only for gifts that getGift can resolve. The
            // constructor deletes pending rows left from an earlier run.
            SolrolorGift pg = getGift(gift.giftId);
            if (pg != null) {
                SolrolorGiftTransaction pgt = createSolrolorGiftTransaction(requestId, pg, receiver, friendName,
                        friendImageUrl, 5);
                if (isRetry) {
                    commonOrmService.deleteGiftTransaction(retryingRequestId, 1);
                }
                commonOrmService.insertGiftTransaction(pgt);
                loadAllSentReceivedGiftsFromDB();

                String message = Application.getContext().getResources().getString(R.string.sent_gift_pending_message, friendName, gift.name);
                commonOrmService.updateLastMessageForContact(message, "" + receiver, System.currentTimeMillis(), false);
            }
        }
    }

    public void sendQuickGift(String giftId, int receiver, String friendName,
                              String friendImageUrl, boolean freeGift, String extra) {
        sendQuickGift(giftId, receiver, friendName, friendImageUrl, System.currentTimeMillis(), false, freeGift, extra);
    }

    /**
     * Unlike sendGift, this posts the immediate event and writes the pending row before calling
     * the server. Free gifts hold 0 points, and onSentQuickGift releases the same amount.
     */
    public void sendQuickGift(String giftId, int receiver, String friendName,
                              String friendImageUrl, long retryingRequestId, boolean isRetry, boolean reTryFreeGift, String extra) {
        long requestId = retryingRequestId;
        if (isRetry) {
            requestId = System.currentTimeMillis();
        }

        bus.post(new SendQuickGiftImmediateResponse(requestId, giftId, receiver, friendName,
                friendImageUrl, isRetry, retryingRequestId, reTryFreeGift, extra));

        SolrolorGift pg = getGift(giftId);
        if (pg != null) {
            pointsToHoldForGiftsOnTheWay += reTryFreeGift ? 0 : pg.getPrice();
            SolrolorGiftTransaction pgt = createSolrolorGiftTransaction(requestId, pg, receiver, friendName,
                    friendImageUrl, 5);
            if (isRetry) {
                commonOrmService.deleteGiftTransaction(retryingRequestId, 1);
            }
            commonOrmService.insertGiftTransaction(pgt);
            loadAllSentReceivedGiftsFromDB();
        }

        // Gifts unknown to the server map are sent with the product code "-1".
        thriftConnector.sendQuickGift(profileManager.getToken(), requestId, giftId, getProductCode(giftId), receiver, friendName, friendImageUrl, isRetry,
                retryingRequestId, reTryFreeGift, extra);
    }

    /**
     * Carries the request id, retry id and receiver so a listener can match an optimistic send
     * event with its later failure event. The constructor with a Throwable marks a failure. The
     * extra payload is assigned by the subclasses into the inherited response field.
     */
    public abstract static class ImmediateResponse extends ThriftConnector.ThriftResponse {

        public long requestId;
        public int receiver;
        public String friendName;
        public String friendImageUrl;
        public boolean isRetry;
        public long retryingRequestId;

        public ImmediateResponse(Throwable error, long requestId, int receiver, String friendName, String
                friendImageUrl, boolean isRetry, long retryingRequestId) {
            super(error);
            this.requestId = requestId;
            this.receiver = receiver;
            this.friendName = friendName;
            this.friendImageUrl = friendImageUrl;
            this.isRetry = isRetry;
            this.retryingRequestId = retryingRequestId;
        }

        public ImmediateResponse(long requestId, int receiver, String friendName, String
                friendImageUrl, boolean isRetry, long retryingRequestId) {
            this.requestId = requestId;
            this.receiver = receiver;
            this.friendName = friendName;
            this.friendImageUrl = friendImageUrl;
            this.isRetry = isRetry;
            this.retryingRequestId = retryingRequestId;
        }
    }

    /**
     * Posted optimistically by sendGift and again from onSendGiftResponse, with an error on
     * failure and, in fallback-free mode, also on success.
     */
    public static class SendGiftImmediateResponse extends ImmediateResponse {

        public Gift gift;

        public SendGiftImmediateResponse(Throwable error, long requestId, Gift gift, int receiver,
                                         String friendName, String friendImageUrl, boolean isRetry, long retryingRequestId, Object extra) {
            super(error, requestId, receiver, friendName, friendImageUrl, isRetry, retryingRequestId);
            this.gift = gift;
            this.extra = extra;
        }

        public SendGiftImmediateResponse(long requestId, Gift gift, int receiver, String friendName,
                                         String friendImageUrl, boolean isRetry, long retryingRequestId, Object extra) {
            super(requestId, receiver, friendName, friendImageUrl, isRetry, retryingRequestId);
            this.gift = gift;
            this.extra = extra;
        }
    }

    /**
     * Posted before a quick gift is sent and again with an error if it fails; isFree mirrors the
     * free flag of the request.
     */
    public static class SendQuickGiftImmediateResponse extends ImmediateResponse {

        public String giftId;
        public boolean isFree;

        public SendQuickGiftImmediateResponse(long requestId, String giftId, int receiver, String friendName,
                                              String friendImageUrl, boolean isRetry, long retryingRequestId, boolean isFree, Object extra) {
            super(requestId, receiver, friendName, friendImageUrl, isRetry, retryingRequestId);
            this.giftId = giftId;
            this.isFree = isFree;
            this.extra = extra;
        }

        public SendQuickGiftImmediateResponse(Throwable error, long requestId, String giftId, int receiver, String friendName,
                                              String friendImageUrl, boolean isRetry, long retryingRequestId, boolean isFree, Object extra) {
            super(error, requestId, receiver, friendName, friendImageUrl, isRetry, retryingRequestId);
            this.giftId = giftId;
            this.isFree = isFree;
            this.extra = extra;
        }
    }

    /**
     * Bus-triggered reload; it does nothing while a received-gifts load is already running.
     */
    @Subscribe
    public void onReloadReceivedGiftsRequested(ReloadReceivedGiftsEvent event) {
        loadReceivedGiftsFromServer();
    }

    @Subscribe
    public void onReloadSentGiftsRequested(ReloadSentGiftsEvent event) {
        loadSentGiftsFromServer();
    }

    /**
     * Waits 200 ms before reloading history from the database. new Handler() binds to the calling
     * thread's Looper, so this event must be delivered on a thread that has one.
     */
    @Subscribe
    public void onNewContact(ContactsManager.ContactListNewEntry contact) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadAllSentReceivedGiftsFromDB();
            }
        }, 200);
    }

    public static class ReloadReceivedGiftsEvent {

    }

    public static class ReloadSentGiftsEvent {

    }

    /**
     * Always builds a type 1 (sent) row with the current user as sender and a random record id.
     * The status codes seen in this class are 5 for pending, 4 for success and 6 for failure.
     */
    public SolrolorGiftTransaction createSolrolorGiftTransaction(
            long requestId,
            SolrolorGift pg,
            int receiver,
            String friendName,
            String friendImageUrl, int status) {
        SolrolorGiftTransaction pgt = new SolrolorGiftTransaction();
        pgt.setGift(pg);
        pgt.setGiftId(pg.getId());
        pgt.setStatus(status);
        pgt.setReceiverId(receiver);
        pgt.setFriendName(friendName);
        pgt.setFriendImageUrl(friendImageUrl);
        // The timestamp is the request id. The same value is passed to deleteGiftTransaction on
        // retry, and the response handlers rebuild the row from the response's request id.
        pgt.setTimestamp(requestId);
        pgt.setRecordId(new Random().nextInt());
        pgt.setType(1);
        pgt.setSenderId((int) profileManager.getSolrolorProfile().getUserId());
        return pgt;
    }

    /**
     * Posted from onFullUserProfileResponse once the sender's profile has loaded and the sender is
     * not blocked.
     */
    public static class NewGiftEvent {
        public GiftTransaction giftTransaction;

        public NewGiftEvent(GiftTransaction giftTransaction) {
            this.giftTransaction = giftTransaction;
        }
    }

    /**
     * Returns the live copy-on-write list, which background reloads clear and refill.
     */
    public synchronized List getAllGiftTransactions() {
        return allGiftTransactions;
    }

    private interface BackgroundTask {
        void execute();
    }

    /**
     * Runs the task on the computation scheduler without waiting. The caller continues at once,
     * and no result comes back.
     */
    private void executeInBackground(BackgroundTask task) {
        Completable.fromCallable(() -> {
            task.execute();
            return Observable.empty();
        }).subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe();
    }

    /**
     * Shuffles the one-touch list in place and copies it, so getRandomGift can consume the copy
     * without emptying the picks.
     */
    private synchronized void reshuffleOneTouchGifts() {
        Collections.shuffle(oneTouchGifts);
        randomGifts = new ArrayList<>(oneTouchGifts);
    }

    /**
     * Picks one-touch gifts by price group. Ratio n allows up to n*2 draws inside the n-th group,
     * and the draws stop once a group has given one fewer gift than it holds. Default ratios
     * [100,0,0,0] with sorted prices [10,10,20,20,20,50] give one gift from the 10s and none from
     * the other groups.
     */
    private void randomizeOneTouchGiftsByGiftRatios() {
        // With a single gift there are no price groups to pick from, so that gift is used
        // directly.
        if (availableGifts.size() == 1) {
            oneTouchGifts.clear();
            oneTouchGifts.addAll(availableGifts);
            reshuffleOneTouchGifts();
            return;
        }

        List<Gift> clonedAvailableGifts = new ArrayList<>(availableGifts);
        Collections.sort(clonedAvailableGifts);

        if (clonedAvailableGifts.size() == 0) return;

        // The sorted prices [10,10,20,20,20,50] give buckets [1,4,5]. A change at index 2 adds 1,
        // and the change at the last index adds 4 and then 5.
        buckets.clear();
        Gift current = clonedAvailableGifts.get(0);

        for (int i = 0; i < clonedAvailableGifts.size(); i++) {

            //Sorted and grouped: a price change closes the previous bucket
            if (!clonedAvailableGifts.get(i).price.equals(current.price)) {
                current = clonedAvailableGifts.get(i);
                buckets.add(i - 1);

                if (i == clonedAvailableGifts.size() - 1) {
                    buckets.add(i);
                    break;
                }
            }
        }

        ArrayList<Gift> randomized = new ArrayList<>();

        Timber.d("Buckets = %s", buckets.toString());

        int startIndex = 0;
        int arrayIndex = 0;
        for (int ratio: ratios) {
            // A ratio of 60 allows 120 draws, and a ratio of 0 allows none.
            int ratioGiftsCount = ratio * 200 / 100;

            // Ratios beyond the number of buckets are ignored.
            if (arrayIndex >= buckets.size()) break;

            Timber.d("startIndex/endIndex = %s/%s", startIndex, buckets.get(arrayIndex));

            int endIndex = buckets.get(arrayIndex);
            // maxOffset is the group size minus one; for bucket end 4 after start 2 it is 2. It is
            // both the random range offset and the cap on gifts added from the group.
            int maxOffset = endIndex - startIndex;
            int addedGiftsCount = 0;

            for (int i = 0; i < ratioGiftsCount; i++) {
                // Draws uniformly from startIndex to endIndex inclusive.
                int index = random.nextInt(maxOffset + 1) + startIndex;

                Timber.d("Index %s", index);

                if (index >= clonedAvailableGifts.size()) {
                    Timber.d("Index breaking");
                    break;
                }

                // The cap is checked before adding, so at most maxOffset gifts come from each
                // group. That always leaves one gift undrawn, which keeps the duplicate retry
                // below from looping forever.
                if (addedGiftsCount >= maxOffset) break;

                Gift g = clonedAvailableGifts.get(index);

                if (randomized.contains(g)) {
                    Timber.d("Index continuing");
                    // A repeated gift does not use up one of the allowed draws; the loop simply
                    // draws again.
                    i--;
                    continue;
                }

                Timber.d("adding gift = %s", g.toString());
                randomized.add(g);
                addedGiftsCount++;
            }

            // The next group starts just after this group's last index.
            startIndex = buckets.get(arrayIndex++) + 1;
        }

        // The picks replace the old one-touch list, and the reshuffle also refills the copy
        // consumed by getRandomGift.
        oneTouchGifts.clear();
        oneTouchGifts.addAll(randomized);
        reshuffleOneTouchGifts();

        Timber.d("total randomized gifts = %s", randomized.size());
    }

    /**
     * Releases the held points, with 0 for free gifts, and clamps the total at 0. It then rewrites
     * the pending row under the same request id with status 4 or 6. A failure refreshes account
     * info and posts a failure event; a success reloads the sent gifts.
     */
    @Subscribe
    public void onSentQuickGift(ThriftConnector.SendQuickGiftResponse response) {

        SolrolorGift gift = getGift(response.giftId);
        if (gift == null) return;

        pointsToHoldForGiftsOnTheWay -= response.isFree ? 0 : gift.getPrice();
        if (pointsToHoldForGiftsOnTheWay < 0) {
            pointsToHoldForGiftsOnTheWay = 0;
        }

        int status = response.isSuccessful() ? 4 : 6;

        SolrolorGiftTransaction pgt = createSolrolorGiftTransaction(response.requestId, gift,
                response.receiver, response.friendName, response.friendImageUrl,
                status);

        commonOrmService.updateGiftTransaction(pgt);
        loadAllSentReceivedGiftsFromDB();

        if (!response.isSuccessful()) {
            thriftConnector.accountInfo(profileManager.getToken());
            bus.post(new SendQuickGiftImmediateResponse(response.error, response.requestId, response.giftId,
                    response.receiver, response.friendName, response.friendImageUrl, response.isRetry, response.retryingRequestId, response.isFree, response.extra));
        } else {
            loadSentGiftsFromServer();
        }
    }

    /**
     * Releases the gift's full price and clamps the total at 0. With doNotUseGiftFallback set,
     * only the immediate event is posted and the local row is left unchanged. Otherwise the row is
     * updated, and a failure also writes a failure message for the contact, refreshes account info
     * and posts a failure event.
     */
    @Subscribe
    public void onSendGiftResponse(ThriftConnector.SendGiftResponse response) {
        Gift g = response.gift;
        if (g == null) return;

        pointsToHoldForGiftsOnTheWay -= g.price;
        if (pointsToHoldForGiftsOnTheWay < 0) {
            pointsToHoldForGiftsOnTheWay = 0;
        }

        SolrolorGift pg = getGift(response.gift.giftId);
        if (pg == null) return;

        // This early return happens after the points were released but before any database write.
        if (response.doNotUseGiftFallback) {
            if (response.isSuccessful()) {
                bus.post(new SendGiftImmediateResponse(response.requestId, response.gift,
                        response.receiver, response.friendName, response.friendImageUrl, response.isRetry,
                        response.retryingRequestId, response.extra));
            } else {
                bus.post(new SendGiftImmediateResponse(response.error, response.requestId, response.gift,
                        response.receiver, response.friendName, response.friendImageUrl, response.isRetry,
                        response.retryingRequestId, response.extra));
            }
            return;
        }

        int status = response.isSuccessful() ? 4 : 6;

        SolrolorGiftTransaction pgt = createSolrolorGiftTransaction(response.requestId, pg,
                response.receiver, response.friendName, response.friendImageUrl,
                status);

        commonOrmService.updateGiftTransaction(pgt);
        loadAllSentReceivedGiftsFromDB();

        // Only failures replace the contact's last message; the pending message written by
        // sendGift stays in place after a success.
        if (status == 6) {
            String message = Application.getContext().getResources().getString(R.string.sent_gift_failed_message, pgt.getGift().getName(), pgt.getFriendName());
            commonOrmService.updateLastMessageForContact(message, "" + response.receiver, System.currentTimeMillis(), false);
        }

        if (!response.isSuccessful()) {
            thriftConnector.accountInfo(profileManager.getToken());
            bus.post(new SendGiftImmediateResponse(response.error, response.requestId, response.gift,
                    response.receiver, response.friendName, response.friendImageUrl, response.isRetry,
                    response.retryingRequestId, response.extra));
        }
    }

    @Subscribe
    public void onFullUserProfileResponse(ThriftConnector.FullUserProfileResponse response) {
        if (!response.isSuccessful()) return;
        // Only profile responses requested with a GiftTransaction attached are handled here; other
        // profile responses are ignored.
        if (response.extra != null && response.extra instanceof GiftTransaction) {
            GiftTransaction gt = (GiftTransaction) response.extra;

            // A gift from a sender whose reference type is BLOCK produces no NewGiftEvent.
            if (response.fullUserProfile.userReferenceType != UserReferenceType.BLOCK) {
                bus.post(new NewGiftEvent(gt));
            }
        }
    }

    /**
     * A sacrificed match reloads both sent and received history from the server.
     */
    @Subscribe
    public void onMatchSacrificed(ContactsManager.MatchSacrificed event) {
        loadAllSentReceivedGiftsFromServer();
    }

    /**
     * Returns null unless both ids parse as integers according to NumberUtils.
     */
    public GiftTransaction createWinkGiftTransaction(String senderId, String receiverId, long timestamp, String friendName, String friendImageUrl) {

        if (NumberUtils.isInteger(senderId) && NumberUtils.isInteger(receiverId)) {

            return createWinkGiftTransaction(
                    Integer.valueOf(Integer.parseInt(senderId)),
                    Integer.valueOf(Integer.parseInt(receiverId)),
                    Long.valueOf(timestamp), friendName, friendImageUrl);
        }

        return null;
    }

    /**
     * Builds an in-memory transaction that is never stored. The wink gift is chosen as the
     * timestamp modulo the number of wink gifts: 1234567 with 3 wink gifts gives 1234567 minus
     * 411522*3, which is index 1. The same timestamp therefore always yields the same gift.
     */
    public GiftTransaction createWinkGiftTransaction(Integer sender, Integer receiver, Long timestamp, String friendName, String friendImageUrl) {

        if (winkGifts == null || winkGifts.isEmpty()) return null;

        //Pick a wink gift deterministically from the timestamp
        int index = (int) (timestamp - timestamp / winkGifts.size() * winkGifts.size());

        Gift gift = winkGifts.get(index);
        if (gift == null) {
            return null;
        }

        // Timestamps before the configured start produce no wink transaction, even though a gift
        // was already chosen.
        if (timestamp < winkGiftsStartTimestamp) return null;

        GiftTransaction gtW = new GiftTransaction();
        gtW.setSenderId(sender);
        gtW.setReceiverId(receiver);
        gtW.setGiftId(gift.giftId);
        gtW.setGift(new SolrolorGift(gift));
        gtW.setTimestamp(timestamp);
        gtW.setFriendName(friendName);
        gtW.setFriendImageUrl(friendImageUrl);
        gtW.setRecordId(new Random().nextInt());
        gtW.setStatus(1);
        gtW.setTransactionId(String.valueOf(timestamp));

        // Type 1 when the current user sent the wink and type 2 when the current user received it.
        // A wink between two other users returns null.
        if (profileManager.getSolrolorProfile().getUserId() == sender.intValue()) {
            gtW.setType(1);
        } else if (profileManager.getSolrolorProfile().getUserId() == receiver.intValue()) {
            gtW.setType(2);
        } else {
            return null;
        }

        return gtW;
    }

    /**
     * Takes gifts from the shuffled copy one at a time and refills it from the one-touch picks
     * once it is empty.
     */
    public synchronized Gift getRandomGift() {
        if (randomGifts.size() == 0) {
            reshuffleOneTouchGifts();
        }

        // Falls back to defaultQuickGift when there are no picks, and that fallback may itself be
        // null.
        if (randomGifts.size() == 0) {
            return defaultQuickGift;
        }

        Gift g = randomGifts.remove(0);
        if (g == null) {
            return defaultQuickGift;
        }

        return g;
    }

    /**
     * The processor receives the live list reference, not a snapshot.
     */
    private void pushAvailableGifts(List gifts) {
        availableGiftsProcessor.onNext(gifts);
    }

    /**
     * Subscribers receive the latest pushed list first and then each later push.
     */
    public Observable availableGiftsRx() {
        return availableGiftsProcessor.toObservable();
    }

    /**
     * Returns the lowest price among the available gifts; prices 30, 10 and 20 give 10.
     */
    public int getGiftsPrice() {
        int gp = -1;
        for (Gift gft:(List<Gift>) availableGifts) {
            if (gp < 0 || gp > gft.price)
                gp = gft.price;
        }
        // An empty available list returns 100.
        if (gp == -1) {
            return 100;
        }
        return gp;
    }
}
