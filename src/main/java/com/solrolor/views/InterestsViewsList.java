/*
 * Shows the signed-in user's recent interaction history as a scrollable list; each row either
 * reveals a profile or keeps it locked behind a subscription or a points purchase. setupUI injects
 * dependencies and requests the action history and account info. The replies, and later purchase,
 * subscription and contact events, arrive through the @Subscribe methods, which only run between
 * registerEventBus and unregisterEventBus. A successful history reply sorts the items, posts an
 * unseen count and rebuilds the adapter; a failed one is retried after a delay. The adapter and
 * view holders share this view's state: recentInteractionsList, productsMap, alreadyPurchasedMap,
 * creditBalance and the unlock flags.
 */
package com.solrolor.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrolor.Application;
import com.solrolor.activity.MainActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.api.thrift.Account;
import com.solrolor.api.thrift.AccountType;
import com.solrolor.api.thrift.AllPurchaseDescriptors;
import com.solrolor.api.thrift.FullUserProfile;
import com.solrolor.api.thrift.ProfilePurchase;
import com.solrolor.api.thrift.UserAction;
import com.solrolor.api.thrift.payments.InternalProduct;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.RetrieveActiveSubscriptionEvent;
import com.solrolor.bus.UnseenInterestItemsCountUpdatedEvent;
import com.solrolor.controller.HandleInsufficientPoints;
import com.solrolor.controller.HandleSubscription;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.StoreManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.model.MatchItem;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.view.R;
import com.solrolor.views.toastview.ToastView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class InterestsViewsList extends RelativeLayout {

    private static String TAG = InterestsViewsList.class.getSimpleName();
    /**
     * Backing list for the adapter, indexed by holder positions. Each successful history reply
     * replaces it as a whole.
     */
    private List<UserAction> recentInteractionsList;
    private View noInterestsView;
    /**
     * Counts scheduled retries. With MAX_RETRIES at 3, retry schedules a new attempt while the
     * count is 0, 1, 2 or 3, which allows four retries before it gives up.
     */
    private int retryCount = 0;
    private final int MAX_RETRIES = 3;
    /**
     * Keeps to one outstanding history request. It is cleared on success, when retries are
     * exhausted, and just before each delayed retry.
     */
    private boolean isReloading;
    /**
     * Set by the swipe gesture, so the refresh spinner is shown and hidden only for loads the user
     * started.
     */
    private boolean isManualRefresh;
    private RecyclerView interestsList;
    private InterestAdapter interactionsAdapter;
    private SwipeRefreshLayout swipRefreshLayout;
    private ProgressDialog progressDialog;

    @Inject BusProvider busProvider;
    @Inject ThriftConnector thriftConnector;
    @Inject MetricsReporter metricsReporter;
    @Inject ProfileManager profileManager;
    @Inject SubscriptionManager subscriptionManager;
    @Inject StoreManager storeManager;
    @Inject MainConfigManager mainConfigManager;
    @Inject ContactsManager contactsManager;

    private View unlockView;
    private View goPremium;
    /**
     * Read once from the main config. When true, a locked row shows a points price and can be
     * unlocked on its own.
     */
    private boolean enabledAlacarteMode = false;
    /**
     * Products keyed by purchase type value. They are cached while rows are bound and read later
     * when a purchase is sent or succeeds.
     */
    private HashMap<Integer, InternalProduct> productsMap;
    /**
     * Point balance of the CURRENT account. Account info replies set it, and a successful purchase
     * lowers it locally. It is 0 until the first reply.
     */
    private int creditBalance;
    /**
     * Used as a set of profile ids unlocked while this view lives; each key and its value are the
     * same id.
     */
    private HashMap<Integer, Integer> alreadyPurchasedMap;
    /**
     * Becomes true once any history item has a null purchaseType, and nothing here clears it
     * again. It unlocks scrolling and the list the same way a subscription does.
     */
    private boolean hasPurchasedProfileListed = false;
    private OnItemClickListener onItemClickListener;

    public InterestsViewsList(Context context) {
        super(context);
        setupUI(context);
    }

    public InterestsViewsList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupUI(context);
    }

    public InterestsViewsList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupUI(context);
    }

    private void setupUI(Context context) {
        // Injection must come first, because every later step uses the injected managers and
        // connector.
        Application.get(context).inject(this);

        enabledAlacarteMode = mainConfigManager.getMainConfigModel().getBooleanValue("enableAlaCarteMode");

        alreadyPurchasedMap = new HashMap<>();
        productsMap = new HashMap<>();

        recentInteractionsList = new ArrayList<>();
        // Both requests are answered asynchronously through the bus handlers below, not by return
        // values.
        thriftConnector.getUserActionHistory(profileManager.getToken());
        thriftConnector.accountInfo(profileManager.getToken());

        LayoutInflater.from(context).inflate(R.layout.interests_list, this);
        noInterestsView = findViewById(R.id.no_interest_recorded);
        unlockView = findViewById(R.id.unlock_layout);
        goPremium = findViewById(R.id.go_premium);
        interestsList = (RecyclerView) findViewById(R.id.interests_list);

        progressDialog = new ProgressDialog(getContext());
        // The dialog blocks input while a purchase is in flight. onPurchaseInternalProductResponse
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getResources().getString(R.string.progress_purchase_message));

        swipRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        swipRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.refresh_colour_scheme));
        swipRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marking the load as manual lets retrieveInterestsList and the reply handlers
                // drive the spinner for it.
                isManualRefresh = true;
                retrieveInterestsList();
            }
        });

        goPremium.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new HandleSubscription().handleSubscription(getContext(), mainConfigManager,
                        3,
                        Event.EventScreen.INTEREST_LIST_GO_PREMIUM);
            }
        });
    }

    /**
     * Must be paired with unregisterEventBus. The screen-shown metric is reported here, so
     * registration also marks the screen as visible.
     */
    public void registerEventBus () {
        busProvider.register(this);
        metricsReporter.reportShowScreen(Event.EventScreen.INTERESTS);
    }

    public void unregisterEventBus () {
        busProvider.unregister(this);
        metricsReporter.reportLeaveScreen(Event.EventScreen.INTERESTS);
    }

    private void retry() {
        // Example: after four failures the count reaches 4, this branch runs, loading stops, and
        // the spinner is hidden if the user started the load.
        if (retryCount > MAX_RETRIES) {
            Log.d(TAG, "service is unavailable, no of retries exhausted");
            isReloading = false;
            if (isManualRefresh) {
                swipRefreshLayout.setRefreshing(false);
                isManualRefresh = false;
            }
        } else {
            retryCount++;
            // The no-argument Handler uses the calling thread's looper, so the retry runs on that
            // thread three seconds later.
            final Handler handle = new Handler();
            handle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The flag is cleared first; otherwise retrieveInterestsList would treat the
                    // earlier request as still pending and do nothing.
                    isReloading = false;
                    retrieveInterestsList();
                }
            }, TimeUnit.SECONDS.toMillis(3));
        }
    }

    @Subscribe
    public void onRetrieveActiveSubscriptionEvent(RetrieveActiveSubscriptionEvent event) {
        // Lock state changes only when there is an active purchase, so rows are rebound only in
        // that case.
        if (event.getActivePurchase() != null) {
            refreshStatus();
            if (interactionsAdapter != null) {
                interactionsAdapter.notifyDataSetChanged();
            }
        }
    }

    public void retrieveInterestsList(){
        // A call made while a request is pending is ignored.
        if (!isReloading) {
            if (isManualRefresh) {
                swipRefreshLayout.setRefreshing(true);
            }
            isReloading = true;
            thriftConnector.getUserActionHistory(profileManager.getToken());
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Subscribe
    public void onUserActionHistoryResponse(ThriftConnector.UserActionHistoryResponse response){

        Log.d(TAG, "onUserActionHistoryResponse");

        // A null or failed reply leads to retry. A successful reply with an empty list leaves the
        // current rows and the empty-state view as they are.
        if(response != null && response.isSuccessful()){
            Log.d(TAG, "onUserActionHistoryResponse, is success");
            isReloading = false;
            if (isManualRefresh) {
                swipRefreshLayout.setRefreshing(false);
                isManualRefresh = false;
            }

            if(response.list != null && response.list.size() > 0){

                // Timestamp of the newest interest the user has already seen, kept in shared
                // preferences.
                long lastSeen = SharedPreferenceUtils.getLongValue(getContext(), "latest_interest_seen_timestamp");

                // Count the leading items newer than the last seen timestamp
                int unseenCount = 0;
                // The count loop and the use of get(0) below rely on this sort putting the newest
                // actionTime first. Example: times 50, 40, 30 with lastSeen 35 give an unseenCount
                // of 2.
                Collections.sort(response.list);
                while(unseenCount < response.list.size() && lastSeen < response.list.get(unseenCount).actionTime ){
                    unseenCount++;
                }

                Log.d(TAG,"unseen items count = "+unseenCount);
                if(unseenCount > 0){
                    // After sorting, the first item is the newest, and its time is stored on
                    // MainActivity.
                    MainActivity.lastInterestSeenTimeStamp = response.list.get(0).actionTime;
                    busProvider.post(new UnseenInterestItemsCountUpdatedEvent(unseenCount));
                }

                noInterestsView.setVisibility(GONE);
                Log.d(TAG,"interests list size = "+response.list.size());

                // The scan stops at the first item without a purchase type. The adapter always
                // reveals such items, and their presence unlocks the whole list.
                for (int i = 0; i < response.list.size(); i++) {
                    if (response.list.get(i).purchaseType == null) {
                        hasPurchasedProfileListed = true;
                        break;
                    }
                }

                noInterestsView.setVisibility(GONE);

                // Must run after the flag scan, so the unlock overlay reflects the items in this
                // reply.
                refreshStatus();

                // The adapter reads this field directly, so the list is assigned before the new
                // adapter is attached.
                this.recentInteractionsList = response.list;
                ControlledScrollingLinearLayoutManager layoutManager = new ControlledScrollingLinearLayoutManager(getContext());
                interestsList.setLayoutManager(layoutManager);
                interactionsAdapter = new InterestAdapter();
                interestsList.setAdapter(interactionsAdapter);
                interactionsAdapter.notifyDataSetChanged();
            }

        }else{
            retry();
        }
    }

    public class ControlledScrollingLinearLayoutManager extends LinearLayoutManager {

        public ControlledScrollingLinearLayoutManager(Context context) {
            super(context);
        }

        // Scrolling is allowed when the list fits on screen or the content is unlocked
        @Override
        public boolean canScrollVertically() {
            // When no children are laid out, cnt is 0 and only the three unlock flags decide.
            int cnt = interestsList.getChildCount();
            return (cnt > 0 && interestsList.getChildAt(cnt - 1) .getBottom() < InterestsViewsList.this.getBottom())
                            || subscriptionManager.hasValidSubscription()
                            || enabledAlacarteMode
                            || hasPurchasedProfileListed;
        }
    }

    @Subscribe
    public void onReceivedAccountInfo(ThriftConnector.AccountInfoResponse event) {
        // Only the CURRENT account's balance is used. A missing account or a null balance keeps
        // the previous creditBalance.
        if (event.isSuccessful() && event.info != null) {
            Account currentAccount = event.info.get(AccountType.CURRENT);
            if (currentAccount != null && currentAccount.balance != null) {
                creditBalance = currentAccount.balance.intValue();
            }
        }
    }

    @Subscribe
    public void onPurchaseInternalProductResponse(ThriftConnector.PurchaseInternalProductResponse event) {
        // The dialog is dismissed on every reply, whether it succeeded or failed.
        progressDialog.dismiss();

        if (event.isSuccessful() && event.extra != null) {
            if (event.extra instanceof FullUserProfile) {
                int profileId = ((FullUserProfile) event.extra).userId;
                // The purchase is applied only when the returned profile matches the purchased
                // profile id. A success with a different id changes nothing and shows no toast.
                if (event.allPurchaseDescriptors.profile.profileId.intValue() == profileId) {
                    // Requesting account info again syncs the balance with the server, while the
                    // subtraction below updates it right away.
                    thriftConnector.accountInfo(profileManager.getToken());

                    // Recording the id lets onBindViewHolder reveal this row without a new history
                    // load.
                    alreadyPurchasedMap.put(event.allPurchaseDescriptors.profile.profileId,
                            event.allPurchaseDescriptors.profile.profileId);
                    interactionsAdapter.notifyDataSetChanged();

                    InternalProduct targetProduct = productsMap.get(event.allPurchaseDescriptors.profile.type.getValue());
                    MatchItem matchItem = new MatchItem((FullUserProfile) event.extra);
                    if (onItemClickListener != null) {
                        // The view is null because this call comes from the purchase flow and not
                        // from a row tap.
                        onItemClickListener.onItemClick(null, matchItem);
                    }

                    // Example: a balance of 100 and a price of 30 leave 70, until the next account
                    // info reply replaces it.
                    creditBalance -= targetProduct.price.price.intValue();
                    ToastView toastView = ToastView.create(getContext(),
                            getResources().getString(R.string.purchase_succeeded, targetProduct.price.price),
                            false);
                    toastView.setGravity(ToastView.ToastViewGravity.TOP);
                    toastView.setDuration(ToastView.Duration.LONG);
                    toastView.show();
                }
            }
        } else {
            ToastView toastView = ToastView.create(getContext(), "purchase failed", false);
            toastView.setGravity(ToastView.ToastViewGravity.TOP);
            toastView.setDuration(ToastView.Duration.LONG);
            toastView.show();
        }
    }

    /**
     * Binds rows from recentInteractionsList and decides for each row whether the profile is shown
     * or locked.
     */
    class InterestAdapter extends RecyclerView.Adapter<InterestViewHolder> {

        int colorActivated;
        int colorDeactivated;

        public InterestAdapter() {
            super();

            TypedValue typedValue = new TypedValue();
            TypedArray typedArray = getContext().obtainStyledAttributes(typedValue.data, new int[] { com.solrolor.view.newswipe.R.attr.solrolor_activated_text_color, com.solrolor.view.newswipe.R.attr.solrolor_deactivated_text_color });
            // A missing theme attribute falls back to white.
            colorActivated = typedArray.getColor(0, Color.WHITE);
            colorDeactivated = typedArray.getColor(1, Color.WHITE);
            typedArray.recycle();
        }

        @Override
        public InterestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.top_danh_row_view, parent, false);
            InterestViewHolder vh = new InterestViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(InterestViewHolder holder, int position) {
            // Holders are recycled, so reset clears the previous row's text, points view and
            // position before the new data is bound.
            holder.reset();
            holder.position = position;

            UserAction currentUserAction = recentInteractionsList.get(position);
            holder.name.setText(currentUserAction.actionText);
            holder.userName = currentUserAction.profile.firstName;

            // With a valid subscription every row is revealed, in the activated colour; the else
            // branch below handles that case.
            if (!subscriptionManager.hasValidSubscription()) {
                boolean revealed = false;

                // A row is revealed if it has no purchase type, was unlocked in this session, or
                // belongs to a known contact.
                if (currentUserAction.purchaseType == null
                        || alreadyPurchasedMap.get(currentUserAction.profile.userId) != null
                        || contactsManager.getContactForUserId(currentUserAction.profile.userId.intValue()) != null) {
                    revealed = true;
                } else {
                    // Otherwise the product for the row's purchase type is fetched from
                    // StoreManager once and cached. The purchase click and the success handler
                    // later read it from productsMap.
                    if (productsMap.get(currentUserAction.purchaseType.getValue()) != null) {
                        holder.pointsView.setInternalProduct(productsMap.get(currentUserAction.purchaseType.getValue()));
                    } else {
                        InternalProduct product = storeManager.getInternalProduct(currentUserAction.purchaseType);
                        productsMap.put(currentUserAction.purchaseType.getValue(), product);
                        holder.pointsView.setInternalProduct(product);
                    }
                }

                holder.name.setTextColor(colorDeactivated);

                if (revealed) {
                    holder.isLocked = false;
                    holder.image.setUrl(currentUserAction.profile.avatar, false, true);
                } else {
                    holder.isLocked = true;
                    // Without à la carte mode the price stays hidden. A tap can then only open the
                    // subscription flow, and only if hasPurchasedProfileListed is set.
                    if (enabledAlacarteMode) {
                        holder.pointsView.setVisibility(VISIBLE);
                    } else {
                        holder.pointsView.setVisibility(GONE);
                    }
                    holder.image.setUrl(currentUserAction.profile.avatar, true, true);
                }

            } else {
                holder.name.setTextColor(colorActivated);
                holder.pointsView.setVisibility(GONE);
                holder.image.setUrl(currentUserAction.profile.avatar, false, true);
                holder.isLocked = false;
            }

        }

        @Override
        public int getItemCount() {
            return recentInteractionsList.size();
        }

    }

    class InterestViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener{
        public ResizedLoadingImageView image;
        public TextView name;
        public TextView points;

        /**
         * The adapter position captured at bind time, or -1 after reset. The click handlers use it
         * to index recentInteractionsList.
         */
        public int position;
        public String userName;
        /**
         * Set in onBindViewHolder; it decides whether a tap opens the profile or the unlock flow.
         */
        boolean isLocked;
        PointsPurchaseView pointsView;


        public InterestViewHolder(View v) {
            super(v);

            image = (ResizedLoadingImageView) v.findViewById(R.id.image);
            name = (TextView) v.findViewById(R.id.name);
            points = (TextView) v.findViewById(R.id.points);
            pointsView = (PointsPurchaseView) v.findViewById(R.id.points_view);

            v.setOnClickListener(this);
        }

        @Override
        public void onClick(final View view) {
            if (isLocked) {
                if (enabledAlacarteMode || subscriptionManager.hasValidSubscription()) {
                    // Example: a price of 50 with a balance of 40 opens the buy-more-points
                    // dialog; with a balance of 50 the confirmation dialog is shown.
                    if (pointsView.getInternalProduct().price.price.intValue() > creditBalance) {
                        new HandleInsufficientPoints().openInsufficientPointsDialog(getContext(), 3, Event.EventScreen.UNLOCK_PROFILE_BUY_MORE_POINTS);
                    } else {
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The action is read when the user confirms, using the position
                                // captured when the row was bound.
                                UserAction currentAction = recentInteractionsList.get(position);

                                ProfilePurchase profilePurchase = new ProfilePurchase();
                                profilePurchase.type = currentAction.purchaseType;
                                profilePurchase.profileId = currentAction.profile.userId;

                                // The price code comes from the product cached when this row was
                                // bound.
                                InternalProduct targetProduct = productsMap.get(currentAction.purchaseType.getValue());

                                AllPurchaseDescriptors allPurchaseDescriptors = new AllPurchaseDescriptors();
                                allPurchaseDescriptors.profile = profilePurchase;

                                progressDialog.show();
                                // The success handler expects event.extra to be a FullUserProfile
                                // so it can compare its id with the purchased profile.
                                thriftConnector.purchaseInternalProduct(profileManager.getToken(),
                                        allPurchaseDescriptors,
                                        targetProduct.price.code,
                                        currentAction.profile);
                            }
                        };

                        // The message is filled with the row's first name and the product price.
                        AlertDialogUtils.showAlertWithoutTitle(getContext(),
                                getResources().getString(R.string.unlock_profile_dialog_message, userName, pointsView.getInternalProduct().price.price),
                                getResources().getString(R.string.unlock_profile),
                                listener,
                                getResources().getString(R.string.cancel),
                                null,
                                false);
                    }
                } else {
                    // A locked row that cannot be bought opens the subscription flow only when the
                    // list already contains a purchased profile; otherwise the tap does nothing.
                    if (hasPurchasedProfileListed) {
                        new HandleSubscription().handleSubscription(getContext(), mainConfigManager,
                                3,
                                Event.EventScreen.INTEREST_LIST_GO_PREMIUM);
                    }
                }
            } else {
                // Tapping an unlocked row reports the selection and passes a MatchItem for that
                // profile to the listener.
                UserAction currentAction = recentInteractionsList.get(position);
                metricsReporter.reportInterestViewSelected(currentAction.profile.userId.intValue());

                MatchItem matchItem = new MatchItem(currentAction.profile);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, matchItem);
                }

            }
        }

        public void reset() {
            image.setImageResourceId(0);
            name.setText("");
            points.setText("");
            pointsView.setVisibility(GONE);
            // A position of -1 means a recycled holder carries no stale index until it is bound
            // again.
            position = -1;
        }

    }


    @Subscribe
    public synchronized void onContactListUpdate(ContactsManager.ContactListChanged contactListChanged) {
        // A contact change can reveal rows, because onBindViewHolder checks ContactsManager, so
        // the visible rows are rebound.
        if (interactionsAdapter != null) {
            interactionsAdapter.notifyDataSetChanged();
        }
    }

    private void refreshStatus() {

        // These are the same unlock conditions that canScrollVertically uses, without its
        // fits-on-screen check.
        boolean hasUnlockedNewSwipeCard = subscriptionManager.hasValidSubscription()
                || enabledAlacarteMode
                || hasPurchasedProfileListed;

        if (hasUnlockedNewSwipeCard) {
            unlockView.setVisibility(GONE);
            swipRefreshLayout.setEnabled(true);
            interestsList.setEnabled(true);
            
        } else {
            // When none of the conditions holds, the unlock overlay is shown and both
            // pull-to-refresh and the list are disabled.
            unlockView.setVisibility(VISIBLE);
            swipRefreshLayout.setEnabled(false);
            interestsList.setEnabled(false);
        }
    }

    /**
     * Called with the row view when a revealed row is tapped, and with a null view after a
     * purchase succeeds.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, MatchItem matchItem);
    }
}
