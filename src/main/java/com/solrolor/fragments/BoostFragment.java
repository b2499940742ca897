/*
 * Shows the boost screen. It loads the user's profile, credit balance and full boost purchase
 * history through ThriftConnector, then either offers a first, free or paid boost or draws the
 * boost graph. Results arrive asynchronously through @Subscribe handlers on the bus. renderUI acts
 * only once every history page and the profile have both arrived, and it may request user
 * statistics whose response feeds renderGraph. Buying goes from startBoost's subscription and
 * balance checks to purchaseInternalProduct, and the purchase response starts the live graph.
 * BoostView's countdown callbacks update the remaining-time label and switch the screen to the
 * ended state.
 */
package com.solrolor.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrolor.R;
import com.solrolor.api.ThriftConnector;
import com.solrolor.boost.BoostActivity;
import com.solrolor.controller.HandleInsufficientPoints;
import com.solrolor.controller.HandleSubscription;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.objects.TypeNotification;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.sdk.v2.Account;
import com.solrolor.sdk.v2.AccountType;
import com.solrolor.sdk.v2.AllPurchaseDescriptors;
import com.solrolor.sdk.v2.BoostDescriptor;
import com.solrolor.sdk.v2.Metric;
import com.solrolor.sdk.v2.MetricPair;
import com.solrolor.sdk.v2.PurchaseType;
import com.solrolor.sdk.v2.StatisticReport;
import com.solrolor.sdk.v2.payments.InternalProduct;
import com.solrolor.sdk.v2.payments.PurchaseHistory;
import com.solrolor.store.StoreManager;
import com.solrolor.utils.ActivityUtils;
import com.solrolor.utils.PushUtil;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.UiUtils;
import com.solrolor.views.MyTextView;
import com.solrolor.views.RippleButton;
import com.solrolor.views.toastview.ToastView;
import com.solrolor.views.widget.BoostView;
import com.solrolor.views.widget.GraphView;
import com.solrolor.views.widget.SnakeTimeLeftIndicator;
import com.squareup.otto.Subscribe;
import com.toast.ToastMaker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * Receives countdown ticks and the countdown end from BoostView. creditBalance, boostStartedTime
 * and the two readiness flags are the state that the bus handlers share with renderUI and
 * startBoost.
 */
public class BoostFragment extends BaseFragment implements SnakeTimeLeftIndicator.OnCountDownEndedListener {

    public final static String TAG = BoostFragment.class.getSimpleName();

    MetricsReporter metricsReporter;
    ThriftConnector thriftConnector;
    ProfileManager profileManager;
    SubscriptionManager subscriptionManager;
    StoreManager storeManager;
    ConfigManager configManager;
    ContactsManager contactsManager;

    private ProgressDialog progressDialog;
    private BoostView boostView;
    private ProgressBar progressBar;
    private View layoutFirstBoost;
    private View layoutHeader;
    private View btnBack;
    private View layoutBoost;
    private View btnBoostAgain;
    private MyTextView tvBoostAgain;
    private View btnBoostAgainIn;
    private TextView tvBoostAgainIn;
    private TextView tvBoostAgainFor;
    private TextView tvWithOutBoost;
    private RippleButton startBoost;
    private TextView startBoostInfo;
    private View tvBoostEnded;
    /**
     * Static, so one value is shared by every instance. onCreate replaces the default with the
     * configured window, and the stats queries, labels, notification and graph all read it.
     */
    private static int boostingWindow = 6; // Default time window (6 hours)
    /**
     * Set from the profile response, or to the current time after a purchase. When a boost is
     * active, a value of 0 makes renderUI draw an empty live graph instead of fetching stats.
     */
    private long boostStartedTime = 0; // milliseconds of boost started time
    private long boostEndTime = 0; // milliseconds of boost end time
    /**
     * The paid boost product. Its price is shown in the labels, and it is charged when no free
     * boost exists.
     */
    private InternalProduct product;
    /**
     * When non-null, startBoost charges this instead of product, and renderUI offers it as a first
     * or free boost.
     */
    private InternalProduct freeBoost;
    /**
     * Collects PurchaseHistory entries across all history pages. It stays null until the first
     * successful page arrives.
     */
    private ArrayList boostHistory;
    /**
     * Points balance seeded from shared preferences, then replaced by account info responses and
     * lowered locally after a purchase. startBoost compares it with the selected price.
     */
    private int creditBalance;
    /**
     * Set by the last history page, meaning one shorter than MAX_RESULT, or by a failed response.
     * renderUI needs this flag and hasUserProfileRetrieved both true.
     */
    private boolean hasHistoryReceived;
    private boolean hasUserProfileRetrieved;

    private boolean displayBoostingStats = false;

    /**
     * Page size for history requests. A page of exactly 100 entries triggers another request; a
     * page of 37 ends the paging.
     */
    private final int MAX_RESULT = 100;
    private final String KEY_GET_BOOST_HISTORY = "key_get_boost_history";
    /**
     * Smaller pixel size used when an indicator shows "99+".
     */
    private int textSizeSmall = 0;
    /**
     * In the graph, red marks match bubbles and blue marks request bubbles.
     */
    private int colorRed;
    private int colorBlue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            displayBoostingStats = getArguments().getBoolean(BoostActivity.Companion.getEXTRA_DISPLAY_BOOST_STATS(), false);
        }

        // The cached balance lets startBoost check points before the account info response
        // arrives.
        creditBalance = SharedPreferenceUtils.getPoints(getActivity());
        boostingWindow = configManager.getBoostingWindow();

        // We send boost fragment as extra parameter to determine which fragment is this full user profile response is for
        Bundle extras = new Bundle();
        // The profile handler only checks that this key is present, so the boolean value itself is
        // never read.
        extras.putBoolean("key_boost_fragment", true);
        // Get current user's profile for boost information
        thriftConnector.profile(profileManager.getToken(), profileManager.getSolrolorProfile().getUserId(), extras);
        // Refresh the credit balance
        thriftConnector.accountInfo(profileManager.getToken());

        // Retrieve all user purchased history to determine if the user has already bought boost before
        thriftConnector.getInternalPurchaseHistoryByType(profileManager.getToken(), PurchaseType.BOOST_V1, MAX_RESULT,
                Integer.MAX_VALUE, KEY_GET_BOOST_HISTORY);

        // Looked up synchronously; when no boost product exists, the check below closes the
        // screen.
        product = storeManager.internalProduct(PurchaseType.BOOST_V1);

        freeBoost = storeManager.getFreeBoostV1();

        textSizeSmall = getResources().getDimensionPixelSize(R.dimen.indicator_text_size_small);
        colorRed = getResources().getColor(com.solrolor.view.R.color.bubble_new_matches);
        colorBlue = getResources().getColor(com.solrolor.view.R.color.bubble_chat_request);

        // Leaves the screen with a toast when there is no boost product, unless the activity is
        // already finishing.
        if (product == null) {
            if (!ActivityUtils.isFinishing(getActivity())) {
                getActivity().onBackPressed();
                ToastMaker.makeToast(getContext(), getString(R.string.boost_not_available), true, ToastMaker.DURATION.MEDIUM);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds views and static texts. Both boost-again buttons start hidden, and the renderUI
        // and renderGraph paths later decide which sections appear.
        View view = inflater.inflate(R.layout.layout_fragment_boost, container, false);

        progressBar = view.findViewById(R.id.progress);
        layoutFirstBoost = view.findViewById(R.id.free_boost_layout);
        layoutHeader = view.findViewById(R.id.header);
        boostView = view.findViewById(R.id.boost_view);
        boostView.setCountdownEndedListener(this);
        layoutBoost = view.findViewById(R.id.layout_boost);
        btnBoostAgainIn = view.findViewById(R.id.boost_again_in);
        tvBoostEnded = view.findViewById(R.id.boost_ended);
        tvBoostAgainIn = view.findViewById(R.id.tvBoostAgainIn);
        btnBoostAgain = view.findViewById(R.id.boost_again);
        tvBoostAgain = view.findViewById(R.id.tvBoostAgain);
        tvBoostAgainFor = view.findViewById(R.id.tvBoostAgainFor);
        tvWithOutBoost = view.findViewById(R.id.tvWithOutBoost);
        startBoost = view.findViewById(R.id.start_boost);
        startBoostInfo = view.findViewById(R.id.start_boost_info);
        btnBack = view.findViewById(R.id.btnCancel);

        // Labels use boostingWindow and the paid product price as set in onCreate.
        tvBoostAgainFor.setText(getString(R.string.boost_again_for, boostingWindow));
        String formattedText = getString(R.string.points_to_boost_again, product.price.price);
        tvBoostAgain.setText(UiUtils.getSpannedTextWithImageIfApplicable(getContext(), formattedText));

        // Boost progress dialog
        progressDialog = new ProgressDialog(getContext());
        // Cannot be dismissed by the user, so the screen stays blocked until
        // onPurchaseInternalProductResponse dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getResources().getString(R.string.processing_purchase));

        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();

            }
        });
        // The start button and the boost-again button both go through the same subscription and
        // balance checks.
        startBoost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startBoost();
            }
        });
        btnBoostAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startBoost();
            }
        });

        // Initialize UI state
        btnBoostAgain.setVisibility(View.GONE);
        btnBoostAgainIn.setVisibility(View.GONE);

        return view;
    }

    /**
     * Order matters here. Without a valid subscription, the user is sent to the subscription flow
     * and nothing else runs; only after that is the balance checked.
     */
    private void startBoost() {
        if (!subscriptionManager.hasValidSubscription()) {
            new HandleSubscription().handleSubscription(getActivity(),
                    configManager,
                    5,
                    Event.EventScreen.BUY_BOOST_GO_PREMIUM.getValue());
            return;
        }
        // The free boost takes precedence when present. Example: a balance of 40 against a
        // selected price of 50 goes to the insufficient-points flow, while a balance of 50
        // proceeds to the purchase.
        InternalProduct selectedProduct = freeBoost != null ? freeBoost : product;
        if (creditBalance < selectedProduct.price.price) {

            new HandleInsufficientPoints().handleInsufficientPointsForBuyingBoost(
                    subscriptionManager,
                    configManager,
                    getActivity(),
                    "BoostFragment");
            return;
        }
        // The dialog stays open until the purchase response arrives. The descriptor carries only
        // the product type, and the price code is passed separately alongside the product.
        progressDialog.show();
        final AllPurchaseDescriptors descriptors = new AllPurchaseDescriptors();
        BoostDescriptor d = new BoostDescriptor();
        d.type = selectedProduct.product.type;
        descriptors.boost = d;
        thriftConnector.purchaseInternalProduct(profileManager.getToken(), descriptors, selectedProduct.price.code, selectedProduct);
    }

    /**
     * On success, marks the profile as ready, stores the boost times and tries renderUI, which
     * still waits for the history. A failed response closes the screen.
     */
    @Subscribe
    public void onFullUserProfileResponse(ThriftConnector.FullUserProfileResponse fullUserProfileResponse) {
        // In case this fullUserProfileResponse is for another fragment
        if (fullUserProfileResponse == null
                || fullUserProfileResponse.userData == null
                || !fullUserProfileResponse.userData.containsKey("key_boost_fragment")) {
            return;
        }
        if (fullUserProfileResponse.isSuccessful()) {
            hasUserProfileRetrieved = true;
            // Kept exactly as received; getNumberOfHoursFromNow later treats boostStartedTime as a
            // millisecond timestamp.
            boostStartedTime = fullUserProfileResponse.fullUserProfile.boostFromTime;
            boostEndTime = fullUserProfileResponse.fullUserProfile.boostTillTime;
            renderUI();
        } else {
            getActivity().onBackPressed();
        }
    }

    /**
     * Only the CURRENT account's balance replaces creditBalance, truncated by intValue. A failure
     * or missing data leaves the previous value in place.
     */
    @Subscribe
    public void onReceivedAccountInfo(ThriftConnector.AccountInfoResponse response) {
        if (response.isSuccessful()) {
            if (response.info != null) {
                Account account = response.info.get(AccountType.CURRENT);
                if (account != null && account.balance != null) {
                    creditBalance = account.balance.intValue();
                }
            }
        }
    }

    /**
     * Requests the same six metrics as the ongoing query, but for a window that lies in the past.
     * Example: a boost started 10 hours ago with a 6-hour window passes 4 and 6, with false as the
     * last argument so the response renders in result mode.
     */
    private void getUserStatisticsForPastBoost(int numberOfHoursFromNow) {
        List<Metric> types = new ArrayList<>();
        types.add(Metric.BOOST_MATCHES);
        types.add(Metric.MATCHES);
        types.add(Metric.BOOST_VIEWS);
        types.add(Metric.PROFILE_VIEWS);
        types.add(Metric.RECEIVED_GIFTS);
        types.add(Metric.RECEIVED_MESSAGES);
        thriftConnector.getUserStats(profileManager.getToken(),
                numberOfHoursFromNow - boostingWindow,
                boostingWindow,
                types,
                false);
    }

    /**
     * Asks for the current window starting at 0, with true as the last argument.
     * onUserStatsResponse reads that flag and draws the graph without result mode.
     */
    private void getUserStatisticsForOngoingBoost() {
        List<Metric> types = new ArrayList<>();
        types.add(Metric.BOOST_MATCHES);
        types.add(Metric.MATCHES);
        types.add(Metric.BOOST_VIEWS);
        types.add(Metric.PROFILE_VIEWS);
        types.add(Metric.RECEIVED_GIFTS);
        types.add(Metric.RECEIVED_MESSAGES);
        thriftConnector.getUserStats(profileManager.getToken(),
                0,
                boostingWindow,
                types,
                true);
    }

    /**
     * Drops the active boost from the store and reloads purchases, so later getActiveBoost calls
     * find none. Then resets the profile's boost times and swaps the countdown label for the ended
     * text and the boost-again button.
     */
    @Override
    public void onCountDownEnded() {
        Timber.d("onCountDownEnded");
        storeManager.removeActiveBoost();
        storeManager.loadAllActiveInAppPurchases();
        profileManager.getSolrolorProfile().resetBoostTimeIndicators();
        tvBoostEnded.setVisibility(View.VISIBLE);
        btnBoostAgainIn.setVisibility(View.GONE);
        btnBoostAgain.setVisibility(View.VISIBLE);
    }

    /**
     * response.extra carries the flag the stats requests passed last. An ongoing boost draws the
     * live graph and a past one draws results; failed responses or ones without the flag are
     * ignored.
     */
    @Subscribe
    public void onUserStatsResponse(ThriftConnector.UserStatsResponse response) {
        Timber.d("onUserStatsResponse");
        if (response != null) {
            if (response.isSuccessful() && response.extra != null) {
                boolean boostOngoing = (boolean) response.extra;
                Timber.d(response.reports.toString());
                renderGraph(response.reports, false, !boostOngoing);
            }

        }
    }

    /**
     * Each tick rewrites the label using the unit the indicator reports, and any other indicator
     * clears the label.
     */
    @Override
    public void onCountDownUpdated(int value, SnakeTimeLeftIndicator.Indicator indicator) {
        switch(indicator) {
            case HOURS:
                // Boost again starts in %d hours
                tvBoostAgainIn.setText(getString(R.string.boost_again_in_hours, value));
                break;
            case MINUTES:
                // Boost again starts in %d minutes,
                tvBoostAgainIn.setText(getString(R.string.boost_again_in_min, value));
                break;
            case SECONDS:
                // Boost again starts in %d seconds,
                tvBoostAgainIn.setText(getString(R.string.boost_again_in_sec, value));
                break;
            default:
                tvBoostAgainIn.setText("");
                break;
        }
    }

    /**
     * Posts a local notification whose ticker text includes the window hours. The user id is
     * turned into a string by concatenation.
     */
    private void notifyBoostStarted() {
        NotificationGroupManager notificationGroupManager = new NotificationGroupManager(getContext());
        PushUtil.pushNotify(getActivity(),
                getResources().getString(R.string.boost_noti_text_title), getResources().getString(R.string.boost_noti_text_ticker, boostingWindow),
                TypeNotification.BOOST_STARTED, profileManager.getSolrolorProfile().getUserId() + "",
                0, null, profileManager,
                notificationGroupManager,
                bus,
                null);
    }

    /**
     * Does nothing until both the complete history and the profile have arrived, so either handler
     * can call it in any order.
     */
    private void renderUI() {
        if (hasHistoryReceived && hasUserProfileRetrieved) {

            // With no active boost, chooses between three offers. With an active boost, it either
            // draws an empty live graph or fetches stats.
            if (storeManager.getActiveBoost() == null) { // boost is no longer active, start a new boost

                progressBar.setVisibility(View.GONE);
                layoutHeader.setVisibility(View.VISIBLE);

                // A free boost with no purchase history shows the intro and reports the intro
                // screen.
                if (freeBoost != null && (boostHistory == null || boostHistory.size() == 0)) { // user has not bought any boost before, introduce boost
                    metricsReporter.reportShowScreen(Event.EventScreen.BOOST_INTRO);
                    layoutFirstBoost.setVisibility(View.VISIBLE);
                    startBoost.setAllCaps(true);
                    startBoost.setText(getString(R.string.start_first_boost));
                    UiUtils.setHorizontalTracking(startBoost.getButton(), 0.5f);
                    startBoostInfo.setText(getString(R.string.start_first_boost_info));
                } else if (freeBoost != null && boostHistory.size() > 0) {
                    layoutFirstBoost.setVisibility(View.VISIBLE);
                    startBoost.setAllCaps(true);
                    startBoost.setText(getString(R.string.free_boost));
                    UiUtils.setHorizontalTracking(startBoost.getButton(), 0.5f);
                    startBoostInfo.setText(getString(R.string.boost_tutorial_text_2));
                } else {
                    // retrieve the user statistics if the user has boosted recently
                    long boostAgainInSeconds = SharedPreferenceUtils.getLongValue(getActivity(), "last_boost_started_time");
                    // A boost started less than 72 hours ago shows its past statistics instead of
                    // the offer. Example: 30 hours gives 30, so stats are requested and the return
                    // skips the offer layout.
                    if (boostAgainInSeconds > 0) {
                        int numberOfHoursFromNow = getNumberOfHoursFromNow(boostAgainInSeconds);
                        if (numberOfHoursFromNow < 72) {
                            getUserStatisticsForPastBoost(numberOfHoursFromNow);
                            return;
                        }
                    }
                    layoutFirstBoost.setVisibility(View.VISIBLE);
                    // The paid offer shows the product price, with an image when the helper
                    // applies one, and keeps the text's own case.
                    String boostCost = getString(R.string.boost_cost, product.price.price);
                    startBoost.setAllCaps(false);
                    startBoost.setText(UiUtils.getSpannedTextWithImageIfApplicable(getContext(), boostCost));
                    startBoostInfo.setText(getString(R.string.boost_tutorial_text_2));
                }
                return;
            } else if (boostStartedTime == 0) {
                renderGraph(new ArrayList<>(1), true, false);
                return;
            }
            // Otherwise the live graph is drawn when onUserStatsResponse arrives.
            getUserStatisticsForOngoingBoost();
        }
    }

    @Subscribe
    public void onPurchaseInternalProductResponse(ThriftConnector.PurchaseInternalProductResponse purchaseInternalProductResponse) {
        // Dismissed before any check, so the dialog closes on every response, including null.
        progressDialog.dismiss();
        if (purchaseInternalProductResponse == null) {
            return;
        }
        if (!purchaseInternalProductResponse.isSuccessful()) {
            ToastView toastView = ToastView.create(getContext(), getResources().getString(R.string.purchase_failed), false);
            toastView.setGravity(ToastView.ToastViewGravity.TOP);
            toastView.setDuration(ToastView.Duration.LONG);
            toastView.show();
        } else if (purchaseInternalProductResponse.isSuccessful() && purchaseInternalProductResponse.extra instanceof InternalProduct) {
            InternalProduct product = (InternalProduct) purchaseInternalProductResponse.extra;
            if (product.product.type != PurchaseType.BOOST_V1) {
                return;
            }
            // Deducts locally so later checks see the cost at once, then requests the real
            // balance, which onReceivedAccountInfo applies when it arrives.
            creditBalance -= product.price.price;
            thriftConnector.accountInfo(profileManager.getToken());
            btnBoostAgain.setVisibility(View.GONE);
            tvBoostEnded.setVisibility(View.GONE);
            notifyBoostStarted();
            // The countdown runs from the purchase moment. The empty list with ongoingNewBoost set
            // draws the "active shortly" state.
            boostStartedTime = System.currentTimeMillis();
            renderGraph(new ArrayList<>(1), true,false);
            storeManager.addBoostToPurchasedList();
            ToastView toastView = ToastView.create(getContext(), getResources().getString(R.string.points_deducted, product.price.price), false);
            toastView.setGravity(ToastView.ToastViewGravity.TOP);
            toastView.setDuration(ToastView.Duration.LONG);
            toastView.show();
        }
    }

    /**
     * Pages through boost purchases, MAX_RESULT entries per request; responses tagged with any
     * other key are ignored.
     */
    @Subscribe
    public void onInternalPurchaseHistoryResponse(ThriftConnector.InternalPurchaseHistoryResponse response) {
        if (response.extra != null && response.extra.equals(KEY_GET_BOOST_HISTORY)) {
            if (response.isSuccessful() && response.history != null) {
                // The end of the history is detected only by a page shorter than MAX_RESULT.
                if (response.history.size() < MAX_RESULT) { // there's no more to be retrieved
                    hasHistoryReceived = true;
                }
                if (boostHistory == null) { // only true to first time
                    boostHistory = new ArrayList();
                }
                boostHistory.addAll(response.history);
                // retrieving the next set
                if (!hasHistoryReceived) {
                    // The follow-up request passes the id of the first stored entry in the
                    // position where the initial request passed Integer.MAX_VALUE.
                    thriftConnector.getInternalPurchaseHistoryByType(profileManager.getToken(),
                            PurchaseType.BOOST_V1, MAX_RESULT, ((PurchaseHistory) boostHistory.get(0)).id, KEY_GET_BOOST_HISTORY);
                } else {
                    renderUI();
                }
            } else {
                // Marks the history as done; renderUI is not called from this branch.
                hasHistoryReceived = true;
            }
        }
    }

    /**
     * Sums statistics from every report row and builds the two line series and the bubble
     * indicators. When displayResult is false, rows whose hour is at or past numberOfHoursFromNow
     * count as future and are left out of totals and bubbles. For a new ongoing boost
     * numberOfHoursFromNow stays 0, so every row with time 0 or more is treated as future.
     */
    private void renderGraph(List reports, boolean ongoingNewBoost, boolean displayResult) {
        List<GraphView.PointData> dashedLineData = new ArrayList<>();
        List<GraphView.PointData> solidLineData = new ArrayList<>();
        HashMap<Integer, Set<GraphView.GraphBubbleIndicator>> graphBubbleIndicatorMap = new HashMap<>();
        int numberOfHoursFromNow = 0;

        Map<Integer, Integer> profileViewSmallMap = new HashMap();
        int boostNewMatches = 0, newMatches = 0, boostChatRequests = 0, chatRequest = 0,
                boostViews = 0, profileView = 0;
        if (ongoingNewBoost) {
            tvBoostAgainIn.setText(getString(R.string.boost_active_shortly));
        } else {
            // Hours elapsed since the boost start, rounded up, separate past rows from future
            // ones.
            numberOfHoursFromNow = getNumberOfHoursFromNow(boostStartedTime);
        }

        for (int n = 0; n < reports.size(); n++) {
            StatisticReport report = (StatisticReport) reports.get(n);
            if (report.rows != null) {
                // Each key is an hour offset, and its value holds the metric pairs for that hour.
                for (Integer time : report.rows.keySet()) {
                    List<MetricPair> statMetrics = report.rows.get(time);
                    if (statMetrics != null) {
                        for (MetricPair statistic : statMetrics) {
                            switch (statistic.metric) {
                                case BOOST_MATCHES:
                                    if (time >= numberOfHoursFromNow && !displayResult) { // future stats
                                        break;
                                    }
                                    boostNewMatches += statistic.value;
                                    if (statistic.value > 0) {
                                        // Adds a red match bubble to that hour's set, creating the
                                        // set on first use.
                                        if (graphBubbleIndicatorMap.get(time) != null) {
                                            GraphView.GraphBubbleIndicator graphBubbleIndicator = new GraphView.GraphBubbleIndicator();
                                            graphBubbleIndicator.color = colorRed;
                                            graphBubbleIndicator.type = GraphView.GraphBubbleIndicator.TYPE_MATCH;
                                            graphBubbleIndicatorMap.get(time).add(graphBubbleIndicator);
                                        } else {
                                            Set<GraphView.GraphBubbleIndicator> graphBubbleIndicators = new HashSet<>();
                                            GraphView.GraphBubbleIndicator graphBubbleIndicator = new GraphView.GraphBubbleIndicator();
                                            graphBubbleIndicator.color = colorRed;
                                            graphBubbleIndicator.type = GraphView.GraphBubbleIndicator.TYPE_MATCH;
                                            graphBubbleIndicators.add(graphBubbleIndicator);
                                            graphBubbleIndicatorMap.put(time, graphBubbleIndicators);
                                        }
                                    }
                                    break;
                                case MATCHES:
                                    if (time >= numberOfHoursFromNow && !displayResult) { // future stats
                                        break;
                                    }
                                    newMatches += statistic.value;
                                    if (statistic.value > 0) {
                                        if (graphBubbleIndicatorMap.get(time) != null) {
                                            GraphView.GraphBubbleIndicator graphBubbleIndicator = new GraphView.GraphBubbleIndicator();
                                            graphBubbleIndicator.color = colorRed;
                                            graphBubbleIndicator.type = GraphView.GraphBubbleIndicator.TYPE_MATCH;
                                            graphBubbleIndicatorMap.get(time).add(graphBubbleIndicator);
                                        } else {
                                            Set<GraphView.GraphBubbleIndicator> graphBubbleIndicators = new HashSet<>();
                                            GraphView.GraphBubbleIndicator graphBubbleIndicator = new GraphView.GraphBubbleIndicator();
                                            graphBubbleIndicator.color = colorRed;
                                            graphBubbleIndicator.type = GraphView.GraphBubbleIndicator.TYPE_MATCH;
                                            graphBubbleIndicators.add(graphBubbleIndicator);
                                            graphBubbleIndicatorMap.put(time, graphBubbleIndicators);
                                        }
                                    }
                                    // falls through: matches are also counted as chat requests
                                case RECEIVED_MESSAGES:
                                    // Reached directly for messages, or by fall-through from
                                    // MATCHES. A positive match therefore adds both a red and a
                                    // blue bubble at that hour.
                                    if (time >= numberOfHoursFromNow && !displayResult) { // future stats
                                        break;
                                    }
                                    chatRequest += statistic.value;
                                    if (statistic.value > 0) {
                                        if (graphBubbleIndicatorMap.get(time) != null) {
                                            GraphView.GraphBubbleIndicator graphBubbleIndicator = new GraphView.GraphBubbleIndicator();
                                            graphBubbleIndicator.color = colorBlue;
                                            graphBubbleIndicator.type = GraphView.GraphBubbleIndicator.TYPE_REQUEST;
                                            graphBubbleIndicatorMap.get(time).add(graphBubbleIndicator);
                                        } else {
                                            Set<GraphView.GraphBubbleIndicator> graphBubbleIndicators = new HashSet<>();
                                            GraphView.GraphBubbleIndicator graphBubbleIndicator = new GraphView.GraphBubbleIndicator();
                                            graphBubbleIndicator.color = colorBlue;
                                            graphBubbleIndicator.type = GraphView.GraphBubbleIndicator.TYPE_REQUEST;
                                            graphBubbleIndicators.add(graphBubbleIndicator);
                                            graphBubbleIndicatorMap.put(time, graphBubbleIndicators);
                                        }
                                    }
                                    break;
                                case RECEIVED_GIFTS:
                                    if (time >= numberOfHoursFromNow && !displayResult) { // future stats
                                        break;
                                    }
                                    // Gifts add to boostChatRequests, which is summed with
                                    // chatRequest for the request indicator.
                                    boostChatRequests += statistic.value;
                                    if (statistic.value > 0) {
                                        if (graphBubbleIndicatorMap.get(time) != null) {
                                            GraphView.GraphBubbleIndicator graphBubbleIndicator = new GraphView.GraphBubbleIndicator();
                                            graphBubbleIndicator.color = colorBlue;
                                            graphBubbleIndicator.type = GraphView.GraphBubbleIndicator.TYPE_REQUEST;
                                            graphBubbleIndicatorMap.get(time).add(graphBubbleIndicator);
                                        } else {
                                            Set<GraphView.GraphBubbleIndicator> graphBubbleIndicators = new HashSet<>();
                                            GraphView.GraphBubbleIndicator graphBubbleIndicator = new GraphView.GraphBubbleIndicator();
                                            graphBubbleIndicator.color = colorBlue;
                                            graphBubbleIndicator.type = GraphView.GraphBubbleIndicator.TYPE_REQUEST;
                                            graphBubbleIndicators.add(graphBubbleIndicator);
                                            graphBubbleIndicatorMap.put(time, graphBubbleIndicators);
                                        }
                                    }
                                    break;
                                case PROFILE_VIEWS:
                                    // Profile views are plotted for every hour, future ones
                                    // included. Only past hours, or all hours in result mode,
                                    // enter the total and the per-hour map.
                                    GraphView.PointData dashedData = new GraphView.PointData();
                                    dashedData.time = time;
                                    dashedData.value = statistic.value;
                                    if (time < numberOfHoursFromNow || displayResult) {
                                        profileView += statistic.value;
                                        // If a later report has the same hour, its value
                                        // overwrites the earlier one.
                                        profileViewSmallMap.put(time, statistic.value);
                                    }
                                    dashedLineData.add(dashedData);
                                    break;
                                case BOOST_VIEWS:
                                    GraphView.PointData solidData = new GraphView.PointData();
                                    solidData.time = time;
                                    // Future boost-view points stay in the series, but with a
                                    // value of 0.
                                    if (time < numberOfHoursFromNow || displayResult) {
                                        solidData.value = statistic.value;
                                        boostViews += statistic.value;
                                    } else {
                                        solidData.value = 0;
                                    }
                                    solidLineData.add(solidData);
                                    break;
                            }
                        }
                    }
                }
            }
        }
        // Stacks boost views on top of profile views. Example: a solid point of 5 at an hour with
        // 12 profile views becomes 17.
        for (GraphView.PointData pointData : solidLineData) {
            if (profileViewSmallMap.containsKey(pointData.time)) {
                pointData.value += profileViewSmallMap.get(pointData.time);
            }
        }

        // A total above 99 shows "99+" in the smaller text size; 99 or less shows the number
        // itself.
        if (boostNewMatches + newMatches > 99) {
            boostView.setBoostedMatchesIndicatorFactorTextSize(textSizeSmall);
            boostView.setBoostedMatchesIndicatorFactorText("99+");
        } else {
            boostView.setBoostedMatchesIndicatorFactor(boostNewMatches + newMatches);
        }
        if (boostChatRequests + chatRequest > 99) {
            boostView.setBoostedChatRequestIndicatorFactorTextSize(textSizeSmall);
            boostView.setBoostedChatRequestIndicatorFactorText("99+");
        } else {
            boostView.setBoostedChatRequestIndicatorFactor(boostChatRequests + chatRequest);
        }

        double multiplePVV;
        // With both counts positive, shows total views divided by profile views, rounded up.
        // Example: 25 boost views and 10 profile views give ceil(35/10) = 4. If either count is 0,
        // it shows the plain sum, such as 7 for 7 boost views and no profile views.
        if (profileView > 0 && boostViews > 0) {
            multiplePVV = Math.ceil((boostViews + profileView) * 1.0f / profileView);

        } else {
            multiplePVV = Math.abs(boostViews + profileView);
        }
        boostView.setBoostedViewsIndicatorFactor((int)multiplePVV);

        boostView.setCountDownWindow(boostingWindow);
        boostView.setBoostStartTime(boostStartedTime);
        boostView.setGraphBubbleIndicatorMap(graphBubbleIndicatorMap);

        // Live mode shows the countdown label. Result mode hides it, shows the ended text and the
        // boost-again button, and moves the solid plot start to the end of the window.
        btnBoostAgainIn.setVisibility(View.VISIBLE);
        if (displayResult) {
            numberOfHoursFromNow = boostingWindow;
            boostView.setResultMode(true);
            tvBoostEnded.setVisibility(View.VISIBLE);
            btnBoostAgainIn.setVisibility(View.GONE);
            btnBoostAgain.setVisibility(View.VISIBLE);
        }

        boostView.setSolidDataPlotStartTime(numberOfHoursFromNow);
        boostView.setDashedLineData(dashedLineData);
        boostView.setSolidLineData(solidLineData);

        // Switches from the loading or offer view to the graph layout, then animates the badges
        // and reports the graph screen.
        layoutHeader.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        layoutBoost.setVisibility(View.VISIBLE);
        tvWithOutBoost.setVisibility(View.VISIBLE);
        layoutFirstBoost.setVisibility(View.GONE);

        boostView.animateBadges();
        metricsReporter.reportShowScreen(Event.EventScreen.BOOST_GRAPH);
    }

    /**
     * Returns the hours elapsed since a millisecond timestamp, rounded up using float math.
     * Example: 90 minutes ago gives 1.5, returned as 2; a timestamp in the future gives 0 or less.
     */
    private int getNumberOfHoursFromNow(long pastTime) {
        return (int)Math.ceil((System.currentTimeMillis() - pastTime) * 1.0f / DateUtils.HOUR_IN_MILLIS);
    }

    @Override
    public void onPause() {
        // Reports leaving the graph when it is visible. Otherwise, reports leaving the intro if
        // the button still holds the first-boost text, compared ignoring case.
        super.onPause();

        if (layoutBoost.getVisibility() == View.VISIBLE) {
            metricsReporter.reportLeaveScreen(Event.EventScreen.BOOST_GRAPH);
        } else if (startBoost.getText().equalsIgnoreCase(getString(R.string.start_first_boost))) {
            metricsReporter.reportLeaveScreen(Event.EventScreen.BOOST_INTRO);
        }

    }
}
