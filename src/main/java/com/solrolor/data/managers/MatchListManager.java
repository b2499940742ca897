/*
 * Keeps the ordered stack of profile cards the user swipes through, backed by a database cache and
 * refilled from the server in pages. A fetch starts in getNearbyFriends, which stamps a time-based
 * requestId; processGetNearbyFriends serves the cache once and otherwise asks the server, whose
 * answer comes back over the event bus into processResponse and then batchRequestFromFBFor, which
 * drops stale requests by comparing requestId. Every add or remove goes through
 * addItem/removeItem, which pushes the live list to internalMatchesProcessor and loads question
 * overlap for the first nine cards. Likes and dislikes are queued and sent in batches of ten, or
 * at once when forced. Listeners learn of changes through MatchListUpdated events on the bus.
 */
package com.solrolor.data.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.model.MatchItem;
import com.solrolor.ig.IGManager;
import com.solrolor.model.IBaseAdapterModel;
import com.solrolor.report.GAManager;
import com.solrolor.room.CommonOrmService;
import com.solrolor.room.entity.SolrolorMatchItem;
import com.solrolor.sdk.v2.FullUserProfile;
import com.solrolor.sdk.v2.RegistrationStatus;
import com.solrolor.sdk.v2.SearchBucket;
import com.solrolor.sdk.v2.SearchResult;
import com.solrolor.sdk.v2.SearchState;
import com.solrolor.utils.DeviceUtils;
import com.solrolor.utils.SharedPreferenceUtils;
import com.squareup.otto.Subscribe;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

public class MatchListManager {

    /**
     * Static, so shared by every instance: set when registration completes before the user id is
     * known, and consumed by onProfileDownloaded to run the deferred forceReload.
     */
    private static boolean needExecuteForceReload = false;
    private final int MAX_GET_PROFILE_RETRY = 10;
    /**
     * Replays the latest list to new subscribers; pushInternalMatches feeds it after each change.
     */
    private final BehaviorProcessor<List<IBaseAdapterModel>> internalMatchesProcessor = BehaviorProcessor.create();
    private String TAG = getClass().getSimpleName();
    private boolean isLastPage;
    private boolean needReload;
    private boolean loadingFromServer;
    private boolean isBackgroundRefresh;
    private List<IBaseAdapterModel> internalMatches;
    private int getNearbyFriendsRetry;
    private Context context;
    private BusProvider bus;
    private ProfileManager profileManager;
    private ThriftConnector thriftConnector;
    private GAManager gaManager;
    /**
     * Time in ms when the current fetch started; 0 after setupForReload. Pending retries and
     * results for an older value are ignored.
     */
    private long requestId;
    private Random random;
    private List<MatchItem> likeQueue;
    private List<MatchItem> dislikeQueue;
    /**
     * Only ever written with user id strings mapped to TRUE by the swipe methods.
     */
    private Map recentUserActions;
    private CommonOrmService commonOrmService;
    private boolean loadedMatchesFromDB;
    private LocationTrackingManager locationTrackingManager;
    private boolean isCardsBgRefreshEnabledInConfig;
    /**
     * Card lifetime in milliseconds, derived from the configured minutes in the constructor.
     */
    private int cardValidity;
    private ConfigManager configManager;
    /**
     * Earliest load time among cards from index 5 on; 0 when there are none, which turns off
     * expiry checks.
     */
    private long oldestLoadedTime;
    private WorkAndEducationManager workAndEducationManager;
    private IGManager igManager;

    /**
     * Falls through to ERROR when a user exists but no load is running and the last page has not
     * been reached.
     */
    public MatchListManagerState getState() {
        if (!profileManager.hasUser()) {
            return MatchListManagerState.LOGIN;
        } else if (loadingFromServer) {
            return MatchListManagerState.LOADING;
        } else if (isLastPage) {
            return MatchListManagerState.NO_MORE_DATA;
        }

        return MatchListManagerState.ERROR;
    }

    /**
     * Ids of every user swiped in this session; batchRequestFromFBFor skips them so swiped cards
     * never come back from a later fetch.
     */
    private final ArrayList<Long> swipedUserIdList;

    public int getMatchesCount() {
        return internalMatches.size();
    }

    /**
     * Returns a shallow copy, so callers can change it without touching the stack.
     */
    public ArrayList getMatches() {
        ArrayList matches = new ArrayList();
        matches.addAll(internalMatches);
        return matches;
    }

    public IBaseAdapterModel getMatchAtIdx(int index) {
        if (index < 0 || internalMatches.size() <= index) return null;
        return internalMatches.get(index);
    }

    /**
     * After dropping the top card, picks one follow-up: a full reload when the stack is now empty
     * and the server said there is no more, a background refresh when cards have expired, or a
     * top-up fetch when fewer than 20 cards remain. For example, 12 cards left and nothing expired
     * gives getNearbyFriends(false).
     */
    public void removeTopMatch() {
        if (internalMatches.size() > 0) {
            removeItem(0);
        }

        if (internalMatches.size() == 0 && isLastPage) {
            forceReload();
        } else if (isCardsBgRefreshEnabledInConfig && isAnyExpiredMatchItemPresent()) {
            getNearbyFriends(true);
        } else if (internalMatches.size() < 20) {
            getNearbyFriends(false);
        }

        // Tells listeners the stack is empty so they can show the empty state while a fetch may
        // still be running.
        if (internalMatches.isEmpty()) bus.post(new MatchListUpdated(true, false, ""));
    }

    public void refreshInBgIfExpired() {
        if (isCardsBgRefreshEnabledInConfig && isAnyExpiredMatchItemPresent()) {
            getNearbyFriends(true);
        }
    }

    /**
     * An invalid index is swallowed, yet the list is still pushed to subscribers.
     */
    public void insert(IBaseAdapterModel match, int index) {
        try {
            internalMatches.add(index, match);
        } catch (Exception ex) {
            // Catch out of bounds and illegal argument exceptions
        }
        pushInternalMatches(internalMatches);
    }

    /**
     * Non-numeric ids fail to parse and give false.
     */
    public boolean removeMatch(String userId) {
        try {
            long parsedId = Long.parseLong(userId);
            return removeMatch(parsedId);
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Also removes the cached database row, so the card is not restored by the next loadFromDB.
     */
    public boolean removeMatch(long userId) {
        int idx = getIndex(userId);
        if (idx >= 0) {
            Timber.i("removing match at index %s", idx);
            removeItem(idx);
            commonOrmService.deleteMatchItem(userId + "");
            return true;
        }
        return false;
    }

    public MatchItem getItem(long id) {
        if (internalMatches != null && !internalMatches.isEmpty()) {
            for (IBaseAdapterModel model : internalMatches) {
                if (model instanceof MatchItem) {
                    MatchItem item = (MatchItem) model;
                    if (item.getUserId() == id) return item;
                }
            }
        }
        return null;
    }

    /**
     * Scans from indexFrom inclusive to indexTo exclusive, cut short at the end of the list.
     */
    public MatchItem getItem(long id, int indexFrom, int indexTo) {
        if (internalMatches != null && !internalMatches.isEmpty()) {
            for (int i = indexFrom; i < indexTo && i < internalMatches.size(); i++) {
                IBaseAdapterModel model = internalMatches.get(i);
                if (model instanceof MatchItem) {
                    MatchItem item = (MatchItem) model;
                    if (item.getUserId() == id) return item;
                }
            }
        }
        return null;
    }

    /**
     * The index counts every entry, including non-match cards, so it is a direct position in the
     * stack.
     */
    public int getIndex(long id) {
        if (internalMatches != null && !internalMatches.isEmpty()) {
            int index = -1;
            for (IBaseAdapterModel model : internalMatches) {
                index++;
                if (model instanceof MatchItem) {
                    MatchItem item = (MatchItem) model;
                    if (item.getUserId() == id) return index;
                }
            }
        }
        return -1;
    }

    /**
     * Starts at index 5, so the top five cards never count toward expiry. Because && binds tighter
     * than ||, the first match card always sets the value, even with loaded time 0; later cards
     * replace it only with a positive, smaller time. For times 900, 400, 700 at indexes 5 to 7 the
     * result is 400.
     */
    private void updateOldestLoadedTime() {
        oldestLoadedTime = 0;
        if (internalMatches == null || internalMatches.isEmpty()) return;
        for (int i = 5; i < internalMatches.size(); i++) {
            IBaseAdapterModel model = internalMatches.get(i);
            if (model instanceof MatchItem) {
                long loadedTime = ((MatchItem) model).getLoadedTime();
                if (oldestLoadedTime == 0 || loadedTime > 0 && loadedTime < oldestLoadedTime) {
                    oldestLoadedTime = loadedTime;
                }
            }
        }
    }

    /**
     * True when now is past the oldest time plus validity; with a 30-minute validity (1,800,000
     * ms) a card loaded at 10:00 expires after 10:30.
     */
    private boolean isAnyExpiredMatchItemPresent() {
        if (internalMatches == null || internalMatches.isEmpty()) return false;
        if (cardValidity <= 0) return false;
        if (oldestLoadedTime <= 0) return false;
        return System.currentTimeMillis() > oldestLoadedTime + cardValidity;
    }

    public void insertItem(IBaseAdapterModel item) {
        if (item == null) return;
        LinkedList<IBaseAdapterModel> items = new LinkedList<>();
        items.add(item);
        insertItems(items);
    }

    /**
     * New items go in at index 3, or at the end when fewer than three cards exist, then past any
     * targeted cards that follow. For example, with five cards where indexes 3 and 4 are targeted,
     * insertion starts at 5.
     */
    public void insertItems(LinkedList<IBaseAdapterModel> items) {
        if (items == null || items.isEmpty()) return;
        int index = internalMatches.size() < 3 ? internalMatches.size() > 0 ? internalMatches.size() : 0 : 3;
        for (int i = index; i < internalMatches.size(); i++) {
            IBaseAdapterModel match = internalMatches.get(i);
            if (match.isTargeted()) {
                index++;
            } else {
                break;
            }
        }

        while (items.peek() != null) {
            addItem(index, items.poll());
            index++;
        }

        bus.post(new MatchListUpdated(true, true, ""));
        Timber.d("all items inserted and notified");
    }

    /**
     * Runs only once per instance; later calls return false at once. The work, school and
     * Instagram callbacks fill the card fields whenever they fire, which may be after the card is
     * already in the list.
     */
    public boolean loadFromDB() {
        if (loadedMatchesFromDB) return false;

        loadedMatchesFromDB = true;

        List<SolrolorMatchItem> matchList = commonOrmService.getMatchItems();
        for (SolrolorMatchItem match : matchList) {
            MatchItem matchItem = new MatchItem(match);
            workAndEducationManager.getWorkAndSchool(matchItem.getUserId(), null, (work, education, company) -> {
                matchItem.fbWork = work;
                matchItem.fbSchool = education;
            });
            igManager.retrieveInstagramPhoto(matchItem.getUserId(), (igModel) -> {
                matchItem.igModel = igModel;
            });
            addItem(matchItem);
        }

        updateOldestLoadedTime();

        // Returning true tells processGetNearbyFriends to skip the server call for this request.
        if (!matchList.isEmpty()) {
            loadingFromServer = false;
            bus.post(new MatchListUpdated(true, true, ""));
            return true;
        }
        return false;
    }

    /**
     * Unlike loadFromDB, only the Instagram lookup runs here.
     */
    public void addCard(int index, IBaseAdapterModel model) {
        addItem(index, model);

        if (model instanceof MatchItem) {
            final IBaseAdapterModel matchItem = (MatchItem) model;
            igManager.retrieveInstagramPhoto(((MatchItem) model).getUserId(), (igModel) -> {
                ((MatchItem) matchItem).igModel = igModel;

                // If instagram photos are present, send notification to refresh the top card
                if (!igModel.getPhotos().isEmpty() && !internalMatches.isEmpty() && internalMatches.get(0) == matchItem) {
                    bus.post(new IgModelLoadedForTopCardEvent());
                }
            });
        }
    }

    /**
     * Cards placed at index 8 or above keep their question data current; removeItem loads data for
     * the card that slides into index 8.
     */
    private void addItem(int index, IBaseAdapterModel item) {
        internalMatches.add(index, item);
        if (index <= 8) loadGuessInfoAndSimilaritiesForItem(item);
        pushInternalMatches(internalMatches);
    }

    private void addItem(IBaseAdapterModel item) {
        internalMatches.add(item);
        // Checked after adding, so an appended card gets data only when it lands at index 7 or
        // lower.
        if (internalMatches.size() <= 8) loadGuessInfoAndSimilaritiesForItem(item);
        pushInternalMatches(internalMatches);
    }

    private void removeItem(int index) {
        internalMatches.remove(index);

        // Removing at or above index 8 shifts the next card into index 8, so it is loaded to keep
        // the first nine cards filled.
        if (index <= 8 && internalMatches.size() > 8) {
            loadGuessInfoAndSimilaritiesForItem(internalMatches.get(8));
        }
        pushInternalMatches(internalMatches);
    }

    /**
     * The item is passed along with the request; onGetCrossAnswersResponse expects it back in
     * response.extra to attach the similarities.
     */
    private void loadGuessInfoAndSimilaritiesForItem(IBaseAdapterModel item) {
        if (!(item instanceof MatchItem) || profileManager.getSolrolorProfile() == null) return;
        thriftConnector.getCrossAnswers(profileManager.getToken(), ((MatchItem) item).getUserId(), null, item);
    }

    public enum MatchListManagerState {
        LOGIN,
        LOADING,
        NO_MORE_DATA,
        ERROR
    }

    public MatchListManager(final Context context, BusProvider bus, ProfileManager profileManager, GAManager gaManager,
                            ThriftConnector thriftConnector, LocationTrackingManager locationTrackingManager,
                            ConfigManager configManager, CommonOrmService commonOrmService,
                            WorkAndEducationManager workAndEducationManager, IGManager igManager) {
        this.TAG = getClass().getSimpleName();
        this.likeQueue = new ArrayList<MatchItem>();
        this.dislikeQueue = new ArrayList<MatchItem>();
        this.recentUserActions = new HashMap();
        this.random = new Random();
        this.context = context;
        this.bus = bus;
        this.gaManager = gaManager;
        this.profileManager = profileManager;
        this.thriftConnector = thriftConnector;
        this.locationTrackingManager = locationTrackingManager;
        this.configManager = configManager;
        this.workAndEducationManager = workAndEducationManager;
        this.commonOrmService = commonOrmService;
        this.igManager = igManager;
        // Copy-on-write so background tasks and the main thread can iterate the list while others
        // change it.
        this.internalMatches = new CopyOnWriteArrayList<IBaseAdapterModel>();
        this.prof = BehaviorProcessor.create();
        swipedUserIdList = new ArrayList<>();
        isCardsBgRefreshEnabledInConfig = configManager.getEnableCardsBgRefresh();
        cardValidity = configManager.getCardValidityInMinutes() * 60 * 1000;

        // From here the subscriber methods below receive bus events.
        bus.register(this);

        // Initialize the internal matches processor with an empty list
        pushInternalMatches(new ArrayList<IBaseAdapterModel>());
    }

    /**
     * needReload lets the next getNearbyFriends start even while a load is in progress, and
     * resetting requestId to 0 makes pending retries of the old request fail their id check.
     */
    private void setupForReload() {
        synchronized (this) {
            isLastPage = false;
            needReload = true;
            requestId = 0L;
        }
    }

    /**
     * Does nothing until the user id is known; onRegisterUserResponse defers to
     * onProfileDownloaded for that case.
     */
    private void forceReload() {
        if (profileManager.getUserId() == 0) return;
        setupForReload();

        int index = internalMatches.size() > 0 ? 0 : -1;
        IBaseAdapterModel current = index >= 0 ? internalMatches.get(index) : null;
        // Only a non-match card or the match with user id 1 is kept on top
        if (current != null && current instanceof MatchItem) {
            if (((MatchItem) current).getUserId() != 1) {
                current = null;
            }
        }

        internalMatches.clear();
        if (current != null) addItem(current);

        // Cached rows are dropped too, so the database matches the emptied stack.
        commonOrmService.deleteAllMatchItems(profileManager.getUserId());

        getNearbyFriends(false);
    }

    /**
     * Under the lock, a new request starts unless a load is already running without a pending
     * reload, or the last page was reached. Starting one resets the retry count and stamps
     * requestId with the current time, which makes batchRequestFromFBFor drop results for any
     * older request.
     */
    public void getNearbyFriends(boolean isBackgroundRefresh) {
        boolean isRequestedForSearchUser = false;
        long req = 0L;

        synchronized (this) {
            isRequestedForSearchUser = !(this.loadingFromServer && !this.needReload);
            if (this.isLastPage) isRequestedForSearchUser = false;
            if (isRequestedForSearchUser) {
                this.getNearbyFriendsRetry = 0;
                this.loadingFromServer = true;
                this.needReload = false;
                this.requestId = req = System.currentTimeMillis();
                this.isBackgroundRefresh = isBackgroundRefresh;
            }
        }

        if (isRequestedForSearchUser) {
            processGetNearbyFriends(req);
        }
    }

    /**
     * Runs off the main thread. Without a token it returns and leaves all state as it was.
     */
    private void processGetNearbyFriends(final long requestId) {
        executeInBackground(new BackgroundTask() {
            @Override
            public void execute() {
                if (profileManager.getToken() == null) {
                    return;
                }

                // A request that is no longer current, or whose retries passed
                // MAX_GET_PROFILE_RETRY (over 10), goes to the else branch and stops fetching.
                if (requestId == MatchListManager.this.requestId && getNearbyFriendsRetry <= MAX_GET_PROFILE_RETRY) {
                    if (loadFromDB()) {
                        return;
                    }
                    // The answer arrives later as a SearchResultResponse on the bus.
                    thriftConnector.findProfilesInHomePage(profileManager.getToken(), DeviceUtils.getHardwareId(context));
                } else {
                    synchronized (MatchListManager.this) {
                        // Only the current request may clear the loading flag, so an old retry
                        // cannot end a newer load.
                        if (MatchListManager.this.requestId == requestId) {
                            loadingFromServer = false;
                        }
                    }
                    bus.post(new MatchListUpdated(true, false, ""));
                }
            }
        });
    }

    @com.squareup.otto.Subscribe
    public void onSearchResultResponse(ThriftConnector.SearchResultResponse response) {
        SearchResult result = response.searchResult;
        if (result == null) {
            // A failed home page search (always of the base bucket) carries no result: loading ends.
            processResponse(false, SearchBucket.BASE, null, null, 0);
            return;
        }
        processResponse(response.isSuccessful(), response.responseBucketType, result.profiles, result.state, result.waitPeriod);
    }

    @com.squareup.otto.Subscribe
    public void onSearchProfiles(ThriftConnector.SearchProfilesResponse response) {
        // A profile search carries no search state, so it is treated as paged by size, with a 500
        // ms retry delay.
        processResponse(response.isSuccessful(), response.responseBucketType, response.profiles, null, 500);
    }

    /**
     * Only base-bucket responses are used. Results are enriched on a background thread.
     */
    private void processResponse(boolean successful, SearchBucket responseBucketType, final List<FullUserProfile> profiles, SearchState searchState, int waitPeriod) {
        Timber.e("gei, processResponse, success: %s, bucket: %s, profiles.size: %s, searchState: %s, waitPeriod: %s", successful, responseBucketType.name(), profiles == null ? "null" : profiles.size(), searchState == null ? "null" : searchState.name(), waitPeriod);

        if (responseBucketType != SearchBucket.BASE) {
            return;
        }

        // The empty branch continues below. The retry branch runs when no successful non-empty
        // list came back and either the state is COMPLETE, or it is IN_PROGRESS with a successful
        // but empty non-null list; for example, a successful IN_PROGRESS answer with zero profiles
        // waits waitPeriod ms and asks again.
        if ((successful && profiles != null && profiles.size() != 0) ||
                ((searchState == null || searchState != SearchState.COMPLETE) &&
                        (searchState == null || searchState != SearchState.IN_PROGRESS || !successful || profiles == null || !profiles.isEmpty()))) {
        } else {
            getNearbyFriendsRetry++;
            // Retries pass the current requestId, so they go through only while no newer request
            // has started.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MatchListManager.this.processGetNearbyFriends(requestId);
                }
            }, waitPeriod);

            // The delayed retry is still scheduled; it finds the count over the limit and clears
            // the loading flag there.
            if (profiles != null && profiles.size() == 0 && getNearbyFriendsRetry > MAX_GET_PROFILE_RETRY) {
                isBackgroundRefresh = false;
                bus.post(new MatchListUpdated(true, false, ""));
            }
            return;
        }

        isLastPage = false;
        // Last page when there is no list, when there is no state and fewer than 20 profiles (such
        // as 12 from a profile search), or when the state is COMPLETE.
        if (profiles == null || (searchState == null && profiles.size() < 20) || (searchState != null && searchState == SearchState.COMPLETE)) {
            isLastPage = true;
        }

        if (profiles == null) {
            loadingFromServer = false;
            bus.post(new MatchListUpdated(true, false, ""));
            return;
        }

        // Emits the raw profiles before they are turned into cards.
        prof.onNext(profiles);

        executeInBackground(new BackgroundTask() {
            @Override
            public void execute() {
                final List<MatchItem> matches = new ArrayList<MatchItem>();
                for (FullUserProfile profile : profiles) {
                    MatchItem matchItem = new MatchItem(profile);
                    Timber.d("Profile name: %s region rating place: %s badge: %s location: %s", profile.firstName, profile.regionRatingPlace, profile.regionRatingBadge, profile.regionRatingLocation);
                    matches.add(matchItem);
                }
                // Here requestId is the field, read when the task runs, not a value captured when
                // the response arrived.
                MatchListManager.this.batchRequestFromFBFor(matches, requestId);
            }
        });
    }

    /**
     * Emits each raw base-bucket profile list from processResponse.
     */
    public BehaviorProcessor<List<FullUserProfile>> prof;

    /*
        Loads work, school and Instagram data for users not yet shown or swiped
        and appends them to the match list
     */
    private void batchRequestFromFBFor(final List<MatchItem> users, final long requestId) {
        // Drops results once a newer request has started.
        if (this.requestId != requestId) {
            return;
        }

        if (users.size() > 0) {
            final List<MatchItem> newMatches = new ArrayList<>();

            List<IBaseAdapterModel> existingMatches = new ArrayList<>(this.internalMatches);
            for (final MatchItem user : users) {
                // In a background refresh, users already on the stack are taken again so that
                // fresh copies can replace old ones; outside one they only get their load time
                // updated below.
                if ((isBackgroundRefresh || !existingMatches.contains(user)) && !swipedUserIdList.contains(user.getUserId())) {
                    workAndEducationManager.getWorkAndSchool(user.getUserId(), null, (work, education, company) -> {
                        user.fbWork = work;
                        user.fbSchool = education;
                    });
                    igManager.retrieveInstagramPhoto(user.getUserId(), (igModel) -> {
                        user.igModel = igModel;
                    });
                    newMatches.add(user);
                } else {
                    Timber.d("existing matches contains user %d, %s", user.getUserId(), user.getFirstName());
                    // Pushing the load time forward keeps the card from counting as expired.
                    long now = System.currentTimeMillis();
                    commonOrmService.updateLoadedTimeForMatchItem(user.getUserId(), now);
                    MatchItem newItem = getItem(user.getUserId());
                    if (newItem != null) {
                        newItem.setLoadedTime(now);
                    }
                }
            }

            updateOldestLoadedTime();

            for (MatchItem match : newMatches) {
                Timber.i("User for stack: %s %s", match.getFirstName(), match.getLastName());
            }

            int isPokeSuccess = newMatches.size();
            boolean dataChanged = false;
            boolean listReload = false;

            if (isPokeSuccess > 0) {
                if (this.requestId == requestId) {
                    if (newMatches.size() > 0) {
                        listReload = this.internalMatches.size() == 0;
                        if (isBackgroundRefresh) {
                            // A background refresh keeps only the top five cards, deleting both
                            // the dropped cards and their cached rows, then skips new users that
                            // match one of those five.
                            while (5 < this.internalMatches.size()) {

                                IBaseAdapterModel lastMatch = this.internalMatches.get(this.internalMatches.size() - 1);
                                removeItem(this.internalMatches.size() - 1);
                                if (lastMatch instanceof MatchItem) {
                                    commonOrmService.deleteMatchItem(((MatchItem) lastMatch).getUserId() + "");
                                }
                            }

                            for (int i = 0; i < 5 && i < this.internalMatches.size(); i++) {
                                IBaseAdapterModel match = this.internalMatches.get(i);
                                if ((match instanceof MatchItem) && newMatches.contains(match)) {
                                    newMatches.remove(match);
                                }
                            }
                            isBackgroundRefresh = false;
                        }

                        for (final MatchItem match : newMatches) {
                            if (!this.internalMatches.contains(match)) {
                                // 1/5 chance of isOnline
                                if (random.nextInt(5) == 0) {
                                    match.setLastActive(0L);
                                } else {
                                    match.setLastActive(getRandomLastActiveTime());
                                }

                                match.setLoadedTime(System.currentTimeMillis());
                                addItem(match);

                                SolrolorMatchItem matchEntity = match.toDao();
                                dataChanged = true;

                                // Each new card is cached so loadFromDB can restore it later.
                                commonOrmService.insertMatchItem(matchEntity);
                            }
                        }

                        updateOldestLoadedTime();
                    }

                    loadingFromServer = false;
                }
                if (dataChanged) {
                    // listReload is true only when the stack was empty before this batch.
                    bus.post(new MatchListUpdated(true, listReload, ""));
                }
                // Under 20 cards, asks for another page after 500 ms; each try counts toward
                // MAX_GET_PROFILE_RETRY, so at most a few pages are chained.
                if (this.internalMatches.size() < 20) {
                    getNearbyFriendsRetry++;
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MatchListManager.this.processGetNearbyFriends(requestId);
                        }
                    }, 500);
                }
            } else {
                loadingFromServer = false;
                if (this.internalMatches.size() < 20) {
                    getNearbyFriendsRetry++;
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MatchListManager.this.processGetNearbyFriends(requestId);
                        }
                    }, 500);
                }
            }
        } else {
            loadingFromServer = false;
        }
    }

    public void likeUser(MatchItem user) {
        likeUser(user, false);
    }

    /**
     * Recording the user in swipedUserIdList keeps them out of later fetches. Likes are sent once
     * 10 are queued, or at once when forced or when the card asks for it; in those last two cases
     * queued dislikes are flushed too.
     */
    public void likeUser(MatchItem user, boolean forceToLike) {
        long userId = user.getUserId();
        recentUserActions.put(String.valueOf(userId), Boolean.TRUE);
        swipedUserIdList.add(userId);

        likeQueue.add(user);
        gaManager.sendMetric(1);

        boolean sendSwipeImmediately = user.sendSwipeImmediately;

        if (forceToLike || sendSwipeImmediately || likeQueue.size() >= 10) {
            executeLikes();
        }

        if (forceToLike || sendSwipeImmediately) {
            executeDislikes();
        }

    }

    /**
     * The queue is copied and cleared on the caller's thread, so swipes made while the batch is
     * sent start a new batch.
     */
    private void executeLikes() {
        if (likeQueue.isEmpty()) return;

        final List<MatchItem> likeUsers = new ArrayList<MatchItem>(likeQueue);
        likeQueue.clear();

        executeInBackground(() -> {
            List<Integer> ids = new ArrayList<>();
            List<String> tokens = new ArrayList<>();

            for (MatchItem user : likeUsers) {
                int id = (int) user.getUserId();
                ids.add(id);

                // Cached rows are deleted for every swiped user, but only users with a swipe token
                // are sent to the server.
                commonOrmService.deleteMatchItem(String.valueOf(id));
                String token = user.swipeToken;

                if (token != null) tokens.add(token);
            }

            if (null == thriftConnector) return;

            thriftConnector.swipeRight(profileManager.getToken(), tokens);
        });
    }

    /**
     * Same batching as likeUser: 10 queued, or at once when the card asks for it, which also
     * flushes pending likes.
     */
    public void dislikeUser(MatchItem user) {
        long userId = user.getUserId();
        recentUserActions.put(String.valueOf(userId), Boolean.TRUE);
        swipedUserIdList.add(userId);

        dislikeQueue.add(user);
        gaManager.sendMetric(2);

        boolean sendSwipeImmediately = user.sendSwipeImmediately;

        if (sendSwipeImmediately || dislikeQueue.size() >= 10) {
            executeDislikes();
        }

        if (sendSwipeImmediately) {
            executeLikes();
        }
    }

    /**
     * Mirrors executeLikes, sending the tokens with swipeLeft.
     */
    private void executeDislikes() {
        if (dislikeQueue.isEmpty()) {
            return;
        }

        final List<MatchItem> dislikeUsers = new ArrayList<MatchItem>(dislikeQueue);
        dislikeQueue.clear();

        executeInBackground(() -> {
            List<Integer> ids = new ArrayList<>();
            List<String> tokens = new ArrayList<>();

            for (MatchItem user : dislikeUsers) {
                int id = (int) user.getUserId();
                ids.add(id);

                commonOrmService.deleteMatchItem(String.valueOf(id));
                String token = user.swipeToken;

                if (token != null) tokens.add(token);
            }

            if (null == thriftConnector) return;

            thriftConnector.swipeLeft(profileManager.getToken(), tokens);
        });
    }

    /**
     * Failures are only logged; the swiped users have already left the queue and the cache.
     */
    @com.squareup.otto.Subscribe
    public void onLikeUsersResponse(ThriftConnector.LikeUsersResponse response) {
        if (!response.isSuccessful()) {
            Timber.d("like users API call failed, %s", response.error);
        }
    }

    @com.squareup.otto.Subscribe
    public void onDislikeUsersResponse(ThriftConnector.DislikeUsersResponse response) {
        if (!response.isSuccessful()) {
            Timber.d("dislike users API call failed, %s", response.error);
        }
    }

    @Subscribe
    public void onLocationChanges(LocationTrackingManager.LocationUpdated event) {
        if (event.success) {
            setupForReload();

            if (internalMatches.size() < 20) {
                getNearbyFriends(false);
            }

            bus.post(new MatchListUpdated(true, false, ""));
        }
    }

    @Subscribe
    public void onPreferencesChanged(PreferencesManager.PreferencesUpdated o) {
        // Waits 500 ms before rebuilding the stack under the new preferences.
        new Handler().postDelayed(() -> MatchListManager.this.forceReload(), 500);
    }

    @com.squareup.otto.Subscribe
    public void onRegisterUserResponse(ThriftConnector.RegisterUserResponse response) {
        // Acts only on the first completed registration, judged by the stored flag. Without a user
        // id yet, the reload waits for the downloaded profile.
        if (response.status == RegistrationStatus.COMPLETE) {
            if (!SharedPreferenceUtils.getRegistrationCompleted(this.context)) {

                if (profileManager.getUserId() == 0) {
                    MatchListManager.needExecuteForceReload = true;
                } else {
                    forceReload();
                }

            }
        }
    }

    @com.squareup.otto.Subscribe
    public void onProfileDownloaded(ThriftConnector.MyFullUserProfileResponse response) {
        if (MatchListManager.needExecuteForceReload) {
            MatchListManager.needExecuteForceReload = false;
            forceReload();
        }
    }

    @com.squareup.otto.Subscribe
    public void onGetCrossAnswersResponse(ThriftConnector.CrossAnswerResponse response) {
        // Listeners are told to reload only when the updated card is the top one, compared by
        // identity.
        if (response.isSuccessful()) {
            Object extra = response.extra;
            if (extra == null || !(extra instanceof MatchItem)) return;

            MatchItem item = (MatchItem) extra;

            if (response.answers != null && !response.answers.isEmpty()) {
                item.similarities = QuestionsAndGuessesManager.getSimilarities(response.answers);

                if (!internalMatches.isEmpty() && internalMatches.get(0) == item) {
                    bus.post(new MatchListUpdated(true, true, null));
                }
            }
        }
    }

    /**
     * A non-numeric id makes Long.parseLong throw a NumberFormatException.
     */
    public void getProfileFromId(String profileId) {
        thriftConnector.profile(profileManager.getToken(), Long.parseLong(profileId));
    }

    /**
     * Runs the task on the io scheduler; the value from fromCallable is unused, and only
     * completion matters.
     */
    private void executeInBackground(BackgroundTask task) {
        Completable
                .fromCallable(() -> {
                    task.execute();
                    return Observable.empty();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe();
    }

    private long getRandomLastActiveTime() {
        // nextInt(86399999) + 1 gives 1 to 86,399,999 ms before now.
        return System.currentTimeMillis() - (random.nextInt(86399999) + 1);
    }

    /**
     * Pushes the list object itself, so subscribers see later changes made to it.
     */
    private void pushInternalMatches(List<IBaseAdapterModel> list) {
        internalMatchesProcessor.onNext(list);
    }

    /**
     * Bus event for stack changes; listReload asks the view to rebuild instead of updating in
     * place.
     */
    public static class MatchListUpdated {
        public boolean success;
        public boolean listReload;
        public String errorMessage;

        public MatchListUpdated(boolean success, boolean listReload, String errorMessage) {
            this.success = success;
            this.listReload = listReload;
            this.errorMessage = errorMessage;
        }
    }

    /**
     * Marker event with no data, posted by addCard.
     */
    public static class IgModelLoadedForTopCardEvent {}

    /**
     * Sends both queues at once, whatever their size.
     */
    public void pushQueue() {
        executeLikes();
        executeDislikes();


    }

    /**
     * A single-method task that executeInBackground runs on the io scheduler.
     */
    private interface BackgroundTask {
        void execute();
    }

}
