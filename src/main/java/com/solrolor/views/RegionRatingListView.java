/*
 * Shows the user's regional rating as a short list of rows around their own place, and locks or
 * unlocks rows by subscription, by à la carte purchase or by a profile the user has already
 * bought. Building the view injects its services, sends the rating, account and in-app purchase
 * requests, and inflates the layout. The results come back through the @Subscribe handlers once
 * registerEventBus has put the view on the bus. The rating handler fills regionRatingList,
 * productsMap and alreadyPurchasedProfiles, and the adapter reads them when it binds rows and
 * handles taps. Tapping a locked row in à la carte mode opens a purchase alert; its response marks
 * the profile as bought and rebinds the list.
 */
package com.solrolor.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrolor.Application;
import com.solrolor.api.ThriftConnector;
import com.solrolor.api.thrift.Account;
import com.solrolor.api.thrift.AccountType;
import com.solrolor.api.thrift.AllPurchaseDescriptors;
import com.solrolor.api.thrift.FullUserProfile;
import com.solrolor.api.thrift.ProfilePurchase;
import com.solrolor.api.thrift.PurchaseType;
import com.solrolor.api.thrift.RegionRatingBadge;
import com.solrolor.api.thrift.RegionRatingRow;
import com.solrolor.api.thrift.payments.InternalProduct;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.RetrieveActiveSubscriptionEvent;
import com.solrolor.common.R;
import com.solrolor.controller.HandleSubscription;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.StoreManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.views.toastview.ToastView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class RegionRatingListView extends RelativeLayout {

    /**
     * Used only as the log tag.
     */
    private static String TAG = RegionRatingListView.class.getSimpleName();

    /**
     * Package-private so that the injection adapter can assign them; they are filled at the start
     * of setupUI and are null before that.
     */
    @Inject
    BusProvider busProvider;
    @Inject
    ThriftConnector thriftConnector;
    @Inject
    MetricsReporter metricsReporter;
    @Inject
    ProfileManager profileManager;
    @Inject
    SubscriptionManager subscriptionManager;
    @Inject
    MainConfigManager mainConfigManager;
    @Inject
    ContactsManager contactsManager;
    @Inject
    StoreManager storeManager;

    /**
     * Found after the layout is inflated in setupUI.
     */
    private View noRegionRatingsView;
    private ProgressBar progressBar;
    private View unlockView;
    private View goPremiumView;

    private SwipeRefreshLayout swipRefreshLayout;
    private RecyclerView regionRatingRecyclerView;
    private RegionRatingAdapter regionRatingAdapter;
    /**
     * Holds the window of rows being shown, not the full response; the adapter reads it by
     * position.
     */
    private List<RegionRatingRow> regionRatingList;

    private OnItemClickListener onItemClickListener;
    private OnPullToRefreshCompletedListener onPullToRefreshCompletedListener;

    /**
     * Read once from the main config in setupUI, and not read again while the view lives.
     */
    private boolean enableAlaCartePurchases;
    /**
     * Caches the product for each purchase type seen in a response. A HashMap accepts a null key,
     * so rows with no purchase type get an entry too.
     */
    private HashMap<PurchaseType, InternalProduct> productsMap;
    /**
     * Stays null until an account response carries a balance, and is then lowered locally after
     * each successful purchase.
     */
    private Integer creditBalance;
    private ProgressDialog progressDialog;
    /**
     * Used as a set: the key and the value are both the user id. get returns 0 for a missing key,
     * so the "> 0" tests count only positive ids as present.
     */
    private SparseIntArray alreadyPurchasedProfiles;
    /**
     * Set to true once any listed row has no purchase type, and never set back to false in this
     * class.
     */
    private boolean hasPurchasedProfileListed;


    /**
     * All three constructors run setupUI, so every instance, whether built in code or inflated
     * from XML, injects its services and sends its requests at once.
     */
    public RegionRatingListView(Context context) {
        super(context);
        setupUI(context);
    }

    public RegionRatingListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setupUI(context);
    }

    public RegionRatingListView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        setupUI(context);
    }

    private void setupUI(Context context) {
        // Must run first, because every later step uses an injected field.
        Application.get(context).inject(this);

        enableAlaCartePurchases = mainConfigManager.getMainConfigModel().getBooleanValue("enableAlaCarteMode");

        productsMap = new HashMap<>();
        regionRatingList = new ArrayList<>();
        alreadyPurchasedProfiles = new SparseIntArray();

        // These three calls only send requests. The rating result is handled in
        // onAssignedRatingResponse and the account result in onReceivedAccountInfo.
        retrieveRegionRatingList();
        thriftConnector.accountInfo(profileManager.getToken());
        storeManager.loadAllActiveInAppPurchases();

        // Inflates straight into this layout, so the findViewById calls below search this view's
        // own children.
        LayoutInflater.from(context).inflate(R.layout.view_region_rating_list, this);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        noRegionRatingsView = findViewById(R.id.error_region_ratings);
        unlockView = findViewById(R.id.layout_unlock_view);
        goPremiumView = findViewById(R.id.button_go_premium);
        regionRatingRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_region_rating);
        swipRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);

        swipRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.rating_status_color));
        swipRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While the progress bar from the first load is still visible, a pull does not
                // send a second request. onAssignedRatingResponse hides that bar.
                if (progressBar.getVisibility() != View.VISIBLE) {
                    swipRefreshLayout.setRefreshing(true);
                    retrieveRegionRatingList();
                }
            }
        });

        goPremiumView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the subscription flow and tags it with the go-premium screen event.
                new HandleSubscription().handleSubscription(getContext(), mainConfigManager, 3,
                        Event.EventScreen.REVEAL_PROFILE_RANKING_GO_PREMIUM);
            }
        });

        // One non-cancelable dialog is reused for every purchase. showUnlockProfileAlert shows it
        // and onPurchaseInternalProductResponse dismisses it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getResources().getString(R.string.purchase_profile_progress_dialog_message));

        // Must come after the lookups above, because it changes unlockView, swipRefreshLayout and
        // regionRatingRecyclerView.
        updateViewStateForSubscriptionStatus();
    }

    /**
     * Pairs with unregisterEventBus. The lock state is checked again here so it matches the
     * current subscription when the screen is shown.
     */
    public void registerEventBus() {
        busProvider.register(this);

        metricsReporter.reportShowScreen(Event.EventScreen.RATINGS);

        updateViewStateForSubscriptionStatus();
    }

    public void unregisterEventBus() {
        busProvider.unregister(this);

        metricsReporter.reportLeaveScreen(Event.EventScreen.RATINGS);
    }

    /**
     * Updates creditBalance only if the response succeeded and carries a current account with a
     * balance; in any other case the old value stays.
     */
    @Subscribe
    public void onReceivedAccountInfo(ThriftConnector.AccountInfoResponse response) {
        if (response.isSuccessful()) {
            if (response.info != null) {
                Account currentAccount = response.info.get(AccountType.CURRENT);

                if (currentAccount != null) {
                    if (currentAccount.balance != null) {
                        creditBalance = currentAccount.balance.intValue();
                    }
                }
            }
        }
    }

    @Subscribe
    public void onRetrieveActiveSubscriptionEvent(RetrieveActiveSubscriptionEvent event) {
        updateViewStateForSubscriptionStatus();
    }

    /**
     * Rows are locked only when none of the three unlock conditions holds. For example, with no
     * subscription, à la carte off and no purchased profile listed, the unlock overlay appears and
     * both refreshing and the list are disabled. Otherwise the list is rebound so that rows
     * unlocked since the last bind show as open.
     */
    public void updateViewStateForSubscriptionStatus() {
        if (!subscriptionManager.hasValidSubscription() && !enableAlaCartePurchases && !hasPurchasedProfileListed) {
            unlockView.setVisibility(View.VISIBLE);
            swipRefreshLayout.setEnabled(false);
            regionRatingRecyclerView.setEnabled(false);
        } else {
            unlockView.setVisibility(View.GONE);
            swipRefreshLayout.setEnabled(true);
            regionRatingRecyclerView.setEnabled(true);

            if (regionRatingAdapter != null) {
                regionRatingAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Used both at setup and on pull-to-refresh; the result arrives in onAssignedRatingResponse.
     */
    public void retrieveRegionRatingList() {
        thriftConnector.assignedRating(profileManager.getToken());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnPullToRefreshCompletedListener(OnPullToRefreshCompletedListener onPullToRefreshCompletedListener) {
        this.onPullToRefreshCompletedListener = onPullToRefreshCompletedListener;
    }

    @Subscribe
    public void onAssignedRatingResponse(ThriftConnector.AssignedRatingResponse response) {
        // Loading indicators are cleared whatever the result. The listener is told only when the
        // request came from a pull.
        progressBar.setVisibility(GONE);

        if (swipRefreshLayout.isRefreshing()) {
            swipRefreshLayout.setRefreshing(false);
            if (onPullToRefreshCompletedListener != null) {
                onPullToRefreshCompletedListener.onPullToRefreshCompleted(swipRefreshLayout);
            }
        }

        Log.d(TAG, "onAssignedRatingResponse");

        if (response != null && response.isSuccessful()) {
            Log.d(TAG, "onAssignedRatingResponse, is success");
            // A successful response with no rows changes nothing: the old list stays and the error
            // view is not shown.
            if (response.rating != null && response.rating.rows != null && response.rating.rows.size() > 0) {
                Log.d(TAG, "region rating list size = " + response.rating.rows.size());
                Log.d(TAG, response.rating.rows.toString());

                noRegionRatingsView.setVisibility(GONE);

                regionRatingList.clear();

                // find my index
                int myRealIndex = -1;
                int i = 0;
                for (RegionRatingRow row : response.rating.rows) {
                    // Stops at the first row whose profile id matches the signed-in user; -1 means
                    // the user is not in the list.
                    if (row.profile.userId.intValue() == profileManager.getSolrolorProfile().getUserId()) {
                        myRealIndex = i;
                        break;
                    }
                    i++;
                }

                int indexBegin, indexEnd, maxResultsToShow = 8;

                // With no own row, the window is the first 8 rows, or fewer if the response is
                // shorter.
                if (response.rating.rows.size() < maxResultsToShow) {
                    indexBegin = 0;
                    indexEnd = response.rating.rows.size();
                } else {
                    indexBegin = 0;
                    indexEnd = maxResultsToShow;
                }

                // With an own row, the window runs from 3 rows before it to 5 rows after it,
                // clipped to the list. For example, with 20 rows and my index 1, indexBegin is -2
                // clipped to 0 and indexEnd is 7, giving rows 0 to 6. With my index 18, the window
                // is 15 to 20, clipped from 24.
                if (myRealIndex != -1) {
                    indexBegin = myRealIndex - 3;
                    indexBegin = indexBegin < 0 ? 0 : indexBegin;
                    indexEnd = myRealIndex + 5 + 1;
                    indexEnd = indexEnd > response.rating.rows.size() ? response.rating.rows.size() : indexEnd;
                }

                // Stays Integer.MAX_VALUE when the user is outside the window, so the adapter's
                // "position >= myRank" test never holds. Otherwise it holds the user's position
                // inside the window, not in the full list.
                int myIndex = Integer.MAX_VALUE;

                // keep up to 3 rows before and 5 rows after my own row
                for (i = indexBegin; i < indexEnd; i++) {
                    RegionRatingRow row = response.rating.rows.get(i);
                    regionRatingList.add(row);

                    // Looks up each purchase type in the store only once.
                    if (productsMap.get(row.purchaseType) == null) {
                        productsMap.put(row.purchaseType, storeManager.getInternalProduct(row.purchaseType));
                    }
                    // A row with no purchase type counts as already bought: its id is stored and
                    // the flag that unlocks the list is set.
                    if (row.purchaseType == null) {
                        alreadyPurchasedProfiles.put(row.profile.userId, row.profile.userId);
                        hasPurchasedProfileListed = true;
                    }

                    if (row.profile.userId.intValue() == profileManager.getSolrolorProfile().getUserId()) {
                        myIndex = i - indexBegin;
                    }
                }

                // A new layout manager is built for each response. Scrolling is allowed under the
                // same conditions that updateViewStateForSubscriptionStatus uses, and they are
                // checked again on each call.
                regionRatingRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return subscriptionManager.hasValidSubscription() || enableAlaCartePurchases || hasPurchasedProfileListed;
                    }
                });

                regionRatingAdapter = new RegionRatingAdapter(myIndex);
                regionRatingRecyclerView.setAdapter(regionRatingAdapter);

                regionRatingAdapter.notifyDataSetChanged();

                // Runs again because this response may have just set hasPurchasedProfileListed.
                updateViewStateForSubscriptionStatus();
            }
        } else {
            noRegionRatingsView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onPurchaseInternalProductResponse(ThriftConnector.PurchaseInternalProductResponse response) {
        // Dismissed first, so the dialog closes on every outcome.
        progressDialog.dismiss();

        // A failure, or a success without extra, shows the already-purchased toast.
        if (response.isSuccessful() && response.extra != null) {
            // update alreadyPurchasedProfiles
            if (response.extra instanceof FullUserProfile) {
                FullUserProfile fullUserProfile = (FullUserProfile) response.extra;
                int userProfileId = fullUserProfile.userId;
                // Goes on only if the purchased profile id equals the returned profile's user id;
                // if they differ, nothing further happens and no toast is shown.
                if (response.allPurchaseDescriptors.profile.profileId.intValue() == userProfileId) {
                    // Asks the server for the balance again. The local decrement below covers the
                    // time until that response arrives.
                    thriftConnector.accountInfo(profileManager.getToken());
                    // Marks the profile as bought, so its row binds unlocked and taps on it open
                    // the profile.
                    alreadyPurchasedProfiles.put(response.allPurchaseDescriptors.profile.profileId, response.allPurchaseDescriptors.profile.profileId);
                    regionRatingAdapter.notifyDataSetChanged();
                    if (onItemClickListener != null) {
                        // Opens the newly bought profile at once; there is no tapped view, so null
                        // is passed.
                        onItemClickListener.onItemClick(null, (FullUserProfile) response.extra);
                    }

                    InternalProduct internalProduct = storeManager.getInternalProduct(response.allPurchaseDescriptors.profile.type);
                    if (internalProduct != null) {
                        if (creditBalance != null) {
                            creditBalance -= internalProduct.price.price;
                        }

                        ToastView toastView = ToastView.create(getContext(), getResources().getString(R.string.movies_purchase_success, internalProduct.price.price), false);
                        toastView.setGravity(ToastView.ToastViewGravity.TOP);
                        toastView.setDuration(ToastView.Duration.LONG);
                        toastView.show();
                    }
                }
            }
        } else {
            ToastView toastView = ToastView.create(getContext(), getResources().getString(R.string.error_movies_purchase_already_purchased), false);
            toastView.setGravity(ToastView.ToastViewGravity.TOP);
            toastView.setDuration(ToastView.Duration.LONG);
            toastView.show();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, FullUserProfile profile);
    }

    public interface OnPullToRefreshCompletedListener {
        void onPullToRefreshCompleted(View view);
    }

    /**
     * Looks up its child views once per inflated row; tvName's id comes from another module's R
     * class.
     */
    class RegionRatingViewHolder extends RecyclerView.ViewHolder {

        View rootLayout;
        TextView tvRank, tvName, tvFact;
        BlurredLoadingImageView imgAvatar;
        ImageView imgRatingBadge;
        ImageView imgProfileLocked;
        View layoutRankChange;
        ImageView imgRankChange;
        TextView tvRankChange;
        PointsPurchaseView pointsPurchaseView;

        RegionRatingViewHolder(View itemView) {
            super(itemView);

            rootLayout = itemView;
            tvRank = (TextView) itemView.findViewById(R.id.tv_rank);
            tvName = (TextView) itemView.findViewById(com.solrolor.view.newswipe.R.id.tv_name);
            tvFact = (TextView) itemView.findViewById(R.id.tv_fact);
            imgAvatar = (BlurredLoadingImageView) itemView.findViewById(R.id.img_view_avatar);
            imgRatingBadge = (ImageView) itemView.findViewById(R.id.img_view_rating_badge);
            imgProfileLocked = (ImageView) itemView.findViewById(R.id.img_view_profile_locked);
            imgRankChange = (ImageView) itemView.findViewById(R.id.img_view_rank_change);
            tvRankChange = (TextView) itemView.findViewById(R.id.tv_rank_change);
            layoutRankChange = itemView.findViewById(R.id.layout_rank_change);
            pointsPurchaseView = (PointsPurchaseView) itemView.findViewById(R.id.view_points_purchase);
        }
    }

    /**
     * Binds regionRatingList. myRank is the user's own position in the window and decides which
     * rows à la carte mode leaves open.
     */
    class RegionRatingAdapter extends RecyclerView.Adapter<RegionRatingViewHolder> {

        int colorActivated, colorDeactivated;
        int myRank;

        RegionRatingAdapter(int myRank) {
            this.myRank = myRank;

            TypedValue typedValue = new TypedValue();
            // Reads two theme colors for names, falling back to white, and recycles the TypedArray
            // at once.
            TypedArray a = getContext().obtainStyledAttributes(typedValue.data,
                    new int[]{com.solrolor.view.newswipe.R.attr.solrolor_activated_text_color,
                            com.solrolor.view.newswipe.R.attr.solrolor_deactivated_text_color});
            colorActivated = a.getColor(0, Color.WHITE);
            colorDeactivated = a.getColor(1, Color.WHITE);
            a.recycle();
        }

        @Override
        public RegionRatingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_region_rating, parent, false);
            return new RegionRatingViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final RegionRatingViewHolder holder, final int position) {
            // The position indexes the window list directly.
            final RegionRatingRow regionRating = regionRatingList.get(position);

            holder.tvRank.setText("" + regionRating.profile.regionRatingPlace);
            holder.tvName.setText(regionRating.profile.firstName);
            holder.tvFact.setText(regionRating.text);

            holder.pointsPurchaseView.setInternalProduct(productsMap.get(regionRating.purchaseType));

            holder.imgRatingBadge.setVisibility(View.VISIBLE);

            // Only the three known badges show an image; any other value, null included, hides the
            // badge.
            if (regionRating.badge == RegionRatingBadge.SOCIALITE) {
                holder.imgRatingBadge.setImageResource(R.drawable.badge_socialite);
            } else if (regionRating.badge == RegionRatingBadge.STARLETTE) {
                holder.imgRatingBadge.setImageResource(R.drawable.badge_starlette);
            } else if (regionRating.badge == RegionRatingBadge.SUPERSTAR) {
                holder.imgRatingBadge.setImageResource(R.drawable.badge_superstar);
            } else {
                holder.imgRatingBadge.setVisibility(View.GONE);
            }

            // A positive change shows a green up arrow and a negative one a red down arrow with
            // the absolute value. For example, -2 shows "2" in red. Null or 0 hides the block.
            if (regionRating.change != null && regionRating.change != 0) {
                if (regionRating.change > 0) {
                    holder.layoutRankChange.setVisibility(View.VISIBLE);
                    holder.imgRankChange.setImageResource(com.solrolor.view.newswipe.R.drawable.ic_up_arrow_green);
                    holder.tvRankChange.setText("" + regionRating.change);
                    holder.tvRankChange.setTextColor(getResources().getColor(com.solrolor.view.R.color.rank_change_green));
                } else if (regionRating.change < 0) {
                    holder.layoutRankChange.setVisibility(View.VISIBLE);
                    holder.imgRankChange.setImageResource(com.solrolor.view.newswipe.R.drawable.ic_down_arrow_red);
                    holder.tvRankChange.setText("" + Math.abs(regionRating.change));
                    holder.tvRankChange.setTextColor(getResources().getColor(com.solrolor.view.R.color.rank_change_red));
                }
            } else {
                holder.layoutRankChange.setVisibility(View.GONE);
            }

            // A row is unlocked if there is a subscription, if à la carte is on and the row is at
            // or after the user's own row, or if its profile is already bought. For example, with
            // myRank 3, à la carte leaves positions 3 and up open and 0 to 2 locked. Unlocked rows
            // get the activated name color, and avatar loading is called with false as its third
            // argument.
            if (subscriptionManager.hasValidSubscription() || (enableAlaCartePurchases && position >= myRank) ||
                    alreadyPurchasedProfiles.get(regionRating.profile.userId) > 0) {
                holder.pointsPurchaseView.setVisibility(View.GONE);
                holder.imgProfileLocked.setVisibility(View.GONE);
                if (regionRating.change != null && regionRating.change != 0) {
                    holder.layoutRankChange.setVisibility(View.VISIBLE);
                }
                holder.imgAvatar.setUrl(regionRating.profile.avatar, false, false);
                holder.tvName.setTextColor(colorActivated);
            } else {
                // Locked rows hide the rank change and use the deactivated name color, with true
                // as the avatar's third argument. Only à la carte mode shows the points price
                // view.
                if (enableAlaCartePurchases) {
                    holder.pointsPurchaseView.setVisibility(View.VISIBLE);
                    holder.imgProfileLocked.setVisibility(View.GONE);
                    holder.layoutRankChange.setVisibility(View.GONE);
                    holder.imgAvatar.setUrl(regionRating.profile.avatar, false, true);
                    holder.tvName.setTextColor(colorDeactivated);
                } else {
                    holder.pointsPurchaseView.setVisibility(View.GONE);
                    holder.imgProfileLocked.setVisibility(View.GONE);
                    holder.layoutRankChange.setVisibility(View.GONE);
                    holder.imgAvatar.setUrl(regionRating.profile.avatar, false, true);
                    holder.tvName.setTextColor(colorDeactivated);
                }
            }

            holder.rootLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Repeats the bind rules but reads the current adapter position. A bought
                    // profile also opens when à la carte is off, as long as the flag for a
                    // purchased profile listed is set. A locked tap offers a purchase only in à la
                    // carte mode; otherwise it does nothing.
                    if (subscriptionManager.hasValidSubscription() ||
                            (enableAlaCartePurchases && (holder.getAdapterPosition() >= myRank || alreadyPurchasedProfiles.get(regionRating.profile.userId) > 0)) ||
                            (hasPurchasedProfileListed && alreadyPurchasedProfiles.get(regionRating.profile.userId) > 0)) {
                        metricsReporter.reportProfileRankingViewSelected(regionRating.profile.userId);

                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(view, regionRating.profile);
                        }
                    } else {
                        if (enableAlaCartePurchases) {
                            showUnlockProfileAlert(regionRating);
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return regionRatingList.size();
        }

        private void showUnlockProfileAlert(final RegionRatingRow row) {
            // Shows nothing if the row, its profile or its cached product is missing.
            if (row != null && row.profile != null && productsMap.get(row.purchaseType) != null) {
                final InternalProduct internalProduct = productsMap.get(row.purchaseType);

                AlertDialogUtils.showAlertWithoutTitle(getContext(),
                        getResources().getString(R.string.reveal_profile_alert_message, row.profile.firstName, internalProduct.price.price),
                        getResources().getString(R.string.purchase_profile_ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The descriptor carries the purchase type and profile id. The
                                // response handler compares that id with the FullUserProfile it
                                // expects in the response's extra.
                                ProfilePurchase profilePurchase = new ProfilePurchase();
                                profilePurchase.type = row.purchaseType;
                                profilePurchase.profileId = row.profile.userId;

                                AllPurchaseDescriptors allPurchaseDescriptors = new AllPurchaseDescriptors();
                                allPurchaseDescriptors.profile = profilePurchase;

                                // Shown before the request is sent and dismissed in
                                // onPurchaseInternalProductResponse.
                                progressDialog.show();

                                thriftConnector.purchaseInternalProduct(profileManager.getToken(), allPurchaseDescriptors, internalProduct.price.code, row.profile);
                            }
                        },
                        getResources().getString(R.string.txt_cancel), null, false);
            }
        }
    }
}
