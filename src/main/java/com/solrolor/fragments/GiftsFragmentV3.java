/*
 * Shows a gift picker for sending a gift to one friend. Gifts flagged realGift go in one row, and
 * the other gifts go in up to four rows grouped by equal price. setupAdapter builds both lists
 * once from getGifts(), and the row adapters read them by index, so their contents and order must
 * stay fixed while the rows are shown. A tap checks isSendEnabled and creditBalance, stores
 * selectedGift, and then either accepts a pending direct request, sends at once, opens a
 * confirmation panel in the ViewFlipper, or only redraws the selection marks when attaching to a
 * direct message. The flipper goes from the picker (child 0) to the panel (child 1) and, after a
 * successful send response, to the sent screen (child 2).
 */
package com.solrolor.fragments;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.solrolor.api.ThriftConnector;
import com.solrolor.sdk.v2.Account;
import com.solrolor.sdk.v2.DirectRequestStatus;
import com.solrolor.sdk.v2.Gift;
import com.solrolor.common.R;
import com.solrolor.controller.HandleInsufficientPoints;
import com.solrolor.controller.HandleSubscription;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.report.model.Event;
import com.solrolor.utils.Log;
import com.solrolor.utils.NumberUtils;
import com.solrolor.utils.UiUtils;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.MyTextView;
import com.solrolor.views.PushOverImageView;
import com.squareup.otto.Subscribe;
import com.toast.ToastMaker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The selection and recipient state used here (selectedGift, creditBalance, friendId, friendName,
 * the direct-message flags and the managers) and sendGift() are not declared in this class and
 * come from GiftsBaseFragment.
 */
public class GiftsFragmentV3 extends GiftsBaseFragment {

    private static String TAG = GiftsFragmentV3.class.getSimpleName();

    /**
     * mGiftView0 holds the realGift row; mGiftView1 to mGiftView4 each show one price group of
     * mSortedGifts, lowest price first.
     */
    private RecyclerView mGiftView0;
    private RecyclerView mGiftView1;
    private RecyclerView mGiftView2;
    private RecyclerView mGiftView3;
    private RecyclerView mGiftView4;

    /**
     * Price labels for rows 1 to 4, each paired with the RecyclerView of the same number.
     */
    private MyTextView mPointsText1;
    private MyTextView mPointsText2;
    private MyTextView mPointsText3;
    private MyTextView mPointsText4;

    /**
     * Each row gets its own horizontal LinearLayoutManager, because a RecyclerView's layout
     * manager cannot be attached to a second RecyclerView.
     */
    private RecyclerView.LayoutManager mLayoutManager0;
    private RecyclerView.LayoutManager mLayoutManager1;
    private RecyclerView.LayoutManager mLayoutManager2;
    private RecyclerView.LayoutManager mLayoutManager3;
    private RecyclerView.LayoutManager mLayoutManager4;

    /**
     * Gifts without realGift, sorted by price and then name; the RecyclingCircleAdapter windows
     * and ViewHolder.mPosition are absolute indices into this list.
     */
    private List<Gift> mSortedGifts;
    /**
     * Gifts with realGift set, in the same sort order, backing RealGiftAdapter in row 0.
     */
    private List<Gift> mRealGifts;

    /**
     * Child 0 is the picker, child 1 the panel that flip() fills, and child 2 the sent screen
     * reached from onSentGift.
     */
    private ViewFlipper mFlipper;
    private FrameLayout mOffsettedBackground;

    private MyTextView mGiftNameView;
    private MyTextView mGiftPriceView;
    private PushOverImageView mPushOverImageView;

    private MyTextView dmSentMessageTextView;

    /**
     * Starts true and is toggled by onEnableSendingGift and onDisableSendingGift; both click
     * handlers return early while it is false.
     */
    private boolean isSendEnabled = true;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates here; the views are looked up in onActivityCreated through getView().
        View v = inflater.inflate(R.layout.fr_gifts_v3, container, false);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View v = getView();

        mFlipper = v.findViewById(R.id.flipper);
        // Start on the picker child whenever the view is set up.
        mFlipper.setDisplayedChild(0);

        mOffsettedBackground = v.findViewById(R.id.offsetted_background);

        MyTextView sendGift = mOffsettedBackground.findViewById(R.id.send_gift_now);
        mGiftNameView = mOffsettedBackground.findViewById(R.id.gift_name);
        mGiftPriceView = mOffsettedBackground.findViewById(R.id.gift_price);
        mPushOverImageView = mOffsettedBackground.findViewById(R.id.gift_image);

        mOffsettedBackground.findViewById(R.id.gifts_offset_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the panel only returns to the picker; selectedGift keeps its value.
                mFlipper.setDisplayedChild(0);
            }
        });

        sendGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the gift shown in the panel; does nothing until a tap has set
                // selectedGift.
                if (selectedGift != null)
                    sendGift();
            }
        });

        MyTextView sent = v.findViewById(R.id.greenButton);
        MyTextView desc = v.findViewById(R.id.giftSentDetail);
        // friendName is formatted into the sent-screen text once here, so it must already be set
        // when this runs.
        desc.setText(getString(R.string.fr_gifts_sent_desc, friendName));

        sent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sent screen's button leaves through the activity's back handling.
                getActivity().onBackPressed();
            }
        });

        // In direct-message mode the header send control is swapped for the message preview and
        // its send/close area.
        if (isAddingOnDirectMessage) {
            v.findViewById(R.id.headerSend).setVisibility(View.GONE);
            v.findViewById(R.id.sendMessage).setVisibility(View.VISIBLE);
            v.findViewById(R.id.sendOrClose).setVisibility(View.VISIBLE);
        } else {
            v.findViewById(R.id.headerSend).setVisibility(View.VISIBLE);
            v.findViewById(R.id.sendMessage).setVisibility(View.GONE);
            v.findViewById(R.id.sendOrClose).setVisibility(View.GONE);
        }

        dmSentMessageTextView = v.findViewById(R.id.sendMessageText);
        // The preview text is built from directMessage and friendName only at view creation.
        dmSentMessageTextView.setText(getResources().getString(R.string.dm_gifts_selected_message, directMessage, friendName));

        mGiftView0 = v.findViewById(R.id.gift_view_0);
        mGiftView1 = v.findViewById(R.id.gift_view_1);
        mGiftView2 = v.findViewById(R.id.gift_view_2);
        mGiftView3 = v.findViewById(R.id.gift_view_3);
        mGiftView4 = v.findViewById(R.id.gift_view_4);

        mPointsText1 = v.findViewById(R.id.points_1);
        mPointsText2 = v.findViewById(R.id.points_2);
        mPointsText3 = v.findViewById(R.id.points_3);
        mPointsText4 = v.findViewById(R.id.points_4);

        // Must run after the row and label views above are looked up, because it writes into them.
        setupAdapter();

        v.findViewById(R.id.gifts_offset_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // The buy-more-credits button only navigates back.
        v.findViewById(R.id.btnBuyMoreCredits).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        v.findViewById(R.id.btnSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Real gifts go through the confirmation panel via flip(); other gifts are sent
                // directly. Either way, a prior tap must have set selectedGift.
                if (selectedGift != null) {
                    if (selectedGift.realGift) {
                        flip();
                    } else {
                        sendGift();
                    }
                }
            }
        });
        
        UiUtils.setHorizontalTracking(v.findViewById(R.id.btnBuyMoreCredits), 0.5f);
        UiUtils.setHorizontalTracking(v.findViewById(R.id.btnSend), 0.5f);
        UiUtils.setHorizontalTracking(sendGift, 0.5f);
        UiUtils.setHorizontalTracking(sent, 0.5f);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Builds both gift lists and all row adapters. Any exception is caught and logged, leaving
     * only the rows set up before it. An example is an empty non-real list, where get(0) throws
     * after row 0 already has its adapter.
     */
    private void setupAdapter() {

        try {
            mLayoutManager0 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            mLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            mLayoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            mLayoutManager3 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            mLayoutManager4 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

            // The list returned by getGifts() is modified in place by the removeAll and sort calls
            // below.
            mSortedGifts = getGifts();

            populateRealGifts(mSortedGifts);

            // mRealGifts holds the same Gift objects taken from this list, so after removeAll only
            // gifts without realGift remain.
            mSortedGifts.removeAll(mRealGifts);

            // Sorting puts equal prices next to each other, which the break-point scan below
            // relies on.
            Collections.sort(mSortedGifts, new GiftComparator());
            Collections.sort(mRealGifts, new GiftComparator());

            RealGiftAdapter realAdapter = new RealGiftAdapter();
            mGiftView0.setLayoutManager(mLayoutManager0);
            mGiftView0.setAdapter(realAdapter);

            // breakPoints collects the last index of each price group. For prices 10,10,20,30 the
            // scan records 1 at i=2, then 2 and 3 at i=3 because i is the last index, so the
            // groups are 0–1, 2–2 and 3–3.
            ArrayList<Integer> breakPoints = new ArrayList<>();
            Gift gift = mSortedGifts.get(0);

            for (int i = 0; i < mSortedGifts.size(); i++) {
                if (!mSortedGifts.get(i).price.equals(gift.price)) {
                    gift = mSortedGifts.get(i);
                    breakPoints.add(i - 1);

                    if (i == mSortedGifts.size() - 1) {
                        breakPoints.add(i);
                        break;
                    }
                }
            }

            // close the last price group
            if (breakPoints.isEmpty() || breakPoints.get(breakPoints.size() - 1) != mSortedGifts.size() - 1) {
                // For prices 10,20,20 the scan only records 0, so 2 is appended here, giving
                // groups 0–0 and 1–2; with a single price the list is just size-1.
                breakPoints.add(mSortedGifts.size() - 1);
            }

            // start is the first index of the next group, one past the previous break point.
            int start = 0;

            // Only the first four price groups get a row; any higher-priced groups after them are
            // not shown.
            for (int i = 0; i < breakPoints.size() && i != 4; i++) {
                int endPoint = breakPoints.get(i);

                RecyclingCircleAdapter adapter = new RecyclingCircleAdapter(start, endPoint);

                start = breakPoints.get(i) + 1;

                switch (i) {
                    case 0:
                        mGiftView1.setVisibility(View.VISIBLE);
                        mGiftView1.setLayoutManager(mLayoutManager1);
                        mGiftView1.setAdapter(adapter);
                        // The label uses the price at endPoint, which every gift in the group
                        // shares.
                        mPointsText1.setText(getString(R.string.gift_points_format, "" + mSortedGifts.get(endPoint).price));
                        break;
                    case 1:
                        mGiftView2.setVisibility(View.VISIBLE);
                        mGiftView2.setLayoutManager(mLayoutManager2);
                        mGiftView2.setAdapter(adapter);
                        mPointsText2.setText(getString(R.string.gift_points_format, mSortedGifts.get(endPoint).price));
                        break;
                    case 2:
                        mGiftView3.setVisibility(View.VISIBLE);
                        mGiftView3.setLayoutManager(mLayoutManager3);
                        mGiftView3.setAdapter(adapter);
                        mPointsText3.setText(getString(R.string.gift_points_format, mSortedGifts.get(endPoint).price));
                        break;
                    case 3:
                        mGiftView4.setVisibility(View.VISIBLE);
                        mGiftView4.setLayoutManager(mLayoutManager4);
                        mGiftView4.setAdapter(adapter);
                        mPointsText4.setText(getString(R.string.gift_points_format, mSortedGifts.get(endPoint).price));
                        break;
                }

            }
        } catch (Exception e) {
            com.solrolor.utils.Log.e(this, e.getMessage());
        }
    }

    @Override
    public void onAccountInfoReceived(Account account) {
        // intValue() truncates the balance to an int; a null balance leaves the previous
        // creditBalance in place.
        if (account.balance != null) {
            creditBalance = account.balance.intValue();
        }
        com.solrolor.utils.Log.d(TAG, "accoutn info is retrieved, credit balance : " + creditBalance);
    }

    @Override
    public void onEnableSendingGift() {
        com.solrolor.utils.Log.d(TAG, "gifts sending enabled");
        isSendEnabled = true;
    }

    @Override
    public void onDisableSendingGift() {
        com.solrolor.utils.Log.d(TAG, "gifts sending disabled");
        isSendEnabled = false;
    }

    /**
     * Rebuilds mRealGifts from scratch on each call, keeping the input order of gifts with
     * realGift set.
     */
    private void populateRealGifts(List<Gift> list) {
        mRealGifts = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Gift gift = list.get(i);

            if (gift.realGift) {
                mRealGifts.add(gift);
            }
        }
    }

    /**
     * Orders by ascending intValue() of price, e.g. 5 before 10; gifts whose prices are equal are
     * ordered by name's natural order.
     */
    private class GiftComparator implements Comparator<Gift> {
        @Override
        public int compare(Gift lhs, Gift rhs) {
            return lhs.price.equals(rhs.price) ? lhs.name.compareTo(rhs.name) : lhs.price.intValue() < rhs.price.intValue() ? -1 : 1;
        }
    }

    /**
     * Shows the inclusive slice startIndex..endIndex of mSortedGifts as one row.
     */
    public class RecyclingCircleAdapter extends RecyclerView.Adapter<RecyclingCircleAdapter.ViewHolder> {

        int startIndex;
        int endIndex;

        public RecyclingCircleAdapter(int start, int end) {
            startIndex = start;
            endIndex = end;
        }

        /**
         * Maps an adapter position to a mSortedGifts index: with startIndex 2, position 1 is index
         * 3.
         */
        private int getMaskedPosition(int original) {
            return startIndex + original;
        }

        public Gift getItem(int position) {
            return mSortedGifts.get(getMaskedPosition(position));
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public FrameLayout view;
            public LoadingImageView mImgAvatar;
            public int mPosition;
            public ImageView mSelectionIndicator;

            public ViewHolder(FrameLayout v) {
                super(v);

                view = v;

                mImgAvatar = view.findViewById(R.id.imgAvatar);
                mSelectionIndicator = view.findViewById(R.id.selectionIndicator);
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                com.solrolor.utils.Log.d(TAG, "Clicked item position = " + mPosition);
                // mPosition already holds the absolute index set in onBindViewHolder, so the gift
                // is read straight from mSortedGifts.
                Gift gift = mSortedGifts.get(mPosition);
                com.solrolor.utils.Log.d(TAG, "Gift name = " + gift.name);
                com.solrolor.utils.Log.d(TAG, "Gift price = " + gift.price);

                if (!isSendEnabled) {
                    com.solrolor.utils.Log.d(TAG, "gift sending is disable now");
                    return;
                }
                // With too little credit the tap hands over to HandleInsufficientPoints and leaves
                // selectedGift unchanged.
                if (creditBalance < gift.price.intValue()) {
                    new HandleInsufficientPoints().handleInsufficientPointsForSendingGift(subscriptionManager, configManager, getActivity());
                } else {
                    // selectedGift is set only when friendId passes NumberUtils.isInteger;
                    // otherwise the tap does nothing more.
                    if (NumberUtils.isInteger(friendId)) {
                        selectedGift = gift;

                        // A reply to a pending direct request is accepted through
                        // directRequestManager instead of sending here, and no button presses are
                        // reported on this path.
                        if (isReplyingToDirectMessage && directRequestId > 0) {
                            directRequestManager.changeDirectRequestStatus(directRequestId, DirectRequestStatus.ACCEPTED);
                        } else {
                            if (fromScreenName != null) {
                                metricsReporter.reportButtonPress("SendGiftFr" + fromScreenName);
                            }
                            metricsReporter.reportButtonPress("gift" + selectedGift.name);
                            if (!isAddingOnDirectMessage) {
                                sendGift();
                            } else {
                                // In direct-message mode the gift is only marked; rebinding every
                                // row moves the selection indicator to it.
                                resetSelectionList();
                            }
                        }
                    }
                }
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The gift_row_item root must be a FrameLayout for this cast and for the FrameLayout
            // params set in onBindViewHolder.
            FrameLayout v = (FrameLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_row_item, parent, false);

            ViewHolder vh = new ViewHolder(v);

            return vh;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Gift gift = getItem(position);
            holder.mImgAvatar.setUrl(gift.imageUrl);
            // Stores the absolute index, not the adapter position, because onClick reads
            // mSortedGifts directly.
            holder.mPosition = getMaskedPosition(position);

            // reset to gone in onBindViewHolder
            // it is recycling views
            holder.mSelectionIndicator.setVisibility(View.GONE);

            if (position == 0) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int sideMargin = getResources().getDimensionPixelSize(R.dimen.fr_gift_grid_item_margin_big);
                params.setMargins(0, 0, sideMargin, 0);
                holder.view.setLayoutParams(params);
            }

            // The last item gets only a left margin; every other item gets the big margin on both
            // sides.
            if (position == getItemCount() - 1) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int sideMargin = getResources().getDimensionPixelSize(R.dimen.fr_gift_grid_item_margin_big);
                params.setMargins(sideMargin, 0, 0, 0);
                holder.view.setLayoutParams(params);
            } else {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int sideMargin = getResources().getDimensionPixelSize(R.dimen.fr_gift_grid_item_margin_big);
                params.setMargins(sideMargin, 0, sideMargin, 0);
                holder.view.setLayoutParams(params);
            }

            // when adding to a direct message, mark the selected gift
            if (isAddingOnDirectMessage && selectedGift != null && selectedGift.equals(gift)) {
                holder.mSelectionIndicator.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // The window is inclusive: a group from index 2 to 4 has 3 items.
            return endIndex - startIndex + 1;
        }
    }

    /**
     * Shows every entry of mRealGifts in row 0; adapter positions map one-to-one onto the list.
     */
    public class RealGiftAdapter extends RecyclerView.Adapter<RealGiftAdapter.ViewHolder> {

        public Gift getItem(int position) {
            return mRealGifts.get(position);
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public LinearLayout view;
            public int mPosition;
            public LoadingImageView mImgAvatar;
            public MyTextView mGiftName;
            public MyTextView mGiftPrice;
            public ImageView mSelectionIndicator;

            public ViewHolder(LinearLayout v) {
                super(v);

                view = v;

                mImgAvatar = view.findViewById(R.id.imgAvatar);
                mSelectionIndicator = view.findViewById(R.id.selectionIndicator);
                mGiftName = view.findViewById(R.id.gift_name);
                mGiftPrice = view.findViewById(R.id.gift_price);

                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                com.solrolor.utils.Log.d(TAG, "Clicked item position = " + mPosition);
                // Here mPosition equals the list index, since no offset applies to this row.
                Gift gift = mRealGifts.get(mPosition);
                com.solrolor.utils.Log.d(TAG, "Gift name = " + gift.name);
                com.solrolor.utils.Log.d(TAG, "Gift price = " + gift.price);

                if (!isSendEnabled) {
                    com.solrolor.utils.Log.d(TAG, "gift sending is disable now");
                    return;
                }
                // Same checks as the price-group rows, but outside direct-message mode a
                // successful tap opens the confirmation panel through flip() instead of sending.
                if (creditBalance < gift.price.intValue()) {
                    new HandleInsufficientPoints().handleInsufficientPointsForSendingGift(subscriptionManager, configManager, getActivity());
                } else {
                    if (NumberUtils.isInteger(friendId)) {
                        selectedGift = gift;

                        if (isReplyingToDirectMessage && directRequestId > 0) {
                            directRequestManager.changeDirectRequestStatus(directRequestId, DirectRequestStatus.ACCEPTED);
                        } else {
                            if (fromScreenName != null) {
                                metricsReporter.reportButtonPress("SendGiftFr" + fromScreenName);
                            }
                            metricsReporter.reportButtonPress("gift" + selectedGift.name);
                            if (!isAddingOnDirectMessage) {
                                flip();
                            } else {
                                resetSelectionList();
                            }

                        }
                    }
                }
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The real_gift_row_item root must be a LinearLayout, matching the LinearLayout params
            // set in onBindViewHolder.
            LinearLayout v = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.real_gift_row_item, parent, false);

            ViewHolder vh = new ViewHolder(v);

            return vh;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Gift gift = getItem(position);
            holder.mImgAvatar.setUrl(gift.imageUrl);
            holder.mPosition = position;
            // reset to gone in onBindViewHolder
            // it is recycling views
            holder.mSelectionIndicator.setVisibility(View.GONE);
            // Real gifts show their price and name under the image, unlike the price-group items,
            // whose price is on the row label.
            holder.mGiftPrice.setText(getString(R.string.gift_price_format, gift.price));
            holder.mGiftName.setText(gift.name);

            if (position == 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int sideMargin = getResources().getDimensionPixelSize(R.dimen.fr_gift_grid_item_margin_big);
                params.setMargins(0, 0, sideMargin, 0);
                holder.view.setLayoutParams(params);
            }

            if (position == getItemCount() - 1) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int sideMargin = getResources().getDimensionPixelSize(R.dimen.fr_gift_grid_item_margin_big);
                params.setMargins(sideMargin, 0, 0, 0);
                holder.view.setLayoutParams(params);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int sideMargin = getResources().getDimensionPixelSize(R.dimen.fr_gift_grid_item_margin_big);
                params.setMargins(sideMargin, 0, sideMargin, 0);
                holder.view.setLayoutParams(params);
            }

            // when adding to a direct message, mark the selected gift
            if (isAddingOnDirectMessage && selectedGift != null && selectedGift.equals(gift)) {
                holder.mSelectionIndicator.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public int getItemCount() {
            return mRealGifts.size();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe
    @Override
    public void onDirectRequestStatusChanged(ThriftConnector.ChangeDirectRequestStatusResponse response) {
        super.onDirectRequestStatusChanged(response);
    }

    @Subscribe
    @Override
    public void onReceivedAccountInfo(ThriftConnector.AccountInfoResponse accountInfoResponse) {
        super.onReceivedAccountInfo(accountInfoResponse);
    }

    @Subscribe
    @Override
    public void onNewContact(ContactsManager.ContactListNewEntry event) {
        super.onNewContact(event);
    }

    @Subscribe
    @Override
    public void onSentGift(GiftsManager.SendGiftImmediateResponse response) {
        Log.d("####", "gifts v3 sent");
        // A null, unsuccessful or gift-less response only shows a failure toast and skips the base
        // handling.
        if (response == null || !response.isSuccessful() || response.gift == null) {
            ToastMaker.makeToast(getActivity(), getString(R.string.fr_report_sending_failed), ToastMaker.DURATION.LONG);
            return;
        }

        // Only a send made while the confirmation panel is showing advances to the sent screen; a
        // send from the picker leaves the flipper as it is.
        if (mFlipper.getDisplayedChild() == 1) {
            mFlipper.setDisplayedChild(2);
        }

        super.onSentGift(response);
    }

    @Override
    public boolean onBackPressed() {
        // On the confirmation panel, back returns to the picker and the method reports false; in
        // any other child it changes nothing and reports true.
        boolean b = false;
        if (mFlipper.getDisplayedChild() == 1) {
            mFlipper.setDisplayedChild(0);
        } else {
            b = true;
        }
        return b;
    }

    /**
     * Fills the panel from selectedGift and shows it only with a valid premium subscription;
     * otherwise it starts HandleSubscription and the picker stays on screen. Callers must set
     * selectedGift first.
     */
    private void flip() {

        if (subscriptionManager.hasValidPremiumSubscription()) {
            mPushOverImageView.setImageUrl(selectedGift.imageUrl);
            mGiftNameView.setText(selectedGift.name);
            mGiftPriceView.setText(getString(R.string.gift_price_format, selectedGift.price));
            UiUtils.setHorizontalTracking(mGiftNameView, 0.5f);

            mFlipper.setDisplayedChild(1);
        } else {
            new HandleSubscription().handleSubscription(getActivity(), configManager, 1, Event.EventScreen.PAYMENT.getValue());
        }
    }

    /**
     * Rebinds every row so onBindViewHolder can move the selection indicator to the new
     * selectedGift. Row 0 gets its adapter in setupAdapter before the price grouping, and rows 1–4
     * only for groups that exist, hence the null checks on those.
     */
    private void resetSelectionList() {
        RecyclerView.Adapter adapter;
        adapter = mGiftView0.getAdapter();
        adapter.notifyDataSetChanged();
        adapter = mGiftView1.getAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();
        adapter = mGiftView2.getAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();
        adapter = mGiftView3.getAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();
        adapter = mGiftView4.getAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();

    }
}
