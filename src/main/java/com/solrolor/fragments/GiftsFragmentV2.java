/*
 * Shows a gift picker that sorts the available gifts by price and splits them into up to four
 * horizontal rows, one per distinct price, each with its points label. setupAdapter builds the
 * rows from the sorted list, and every row's RecyclingCircleAdapter maps its own positions onto an
 * index range of that shared mSortedGifts list. Tapping a gift checks in turn the send switch, the
 * credit balance and the friend id before it stores selectedGift. It then accepts a pending direct
 * request, marks the gift as picked for a direct message, or sends it at once. Account and
 * send-toggle callbacks keep the balance banner and isSendEnabled current, and the Otto
 * subscriptions pass bus events to the base class.
 */
package com.solrolor.fragments;

import android.content.res.TypedArray;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solrolor.api.ThriftConnector;
import com.solrolor.sdk.v2.Account;
import com.solrolor.sdk.v2.DirectRequestStatus;
import com.solrolor.sdk.v2.Gift;
import com.solrolor.controller.HandleInsufficientPoints;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.utils.Log;
import com.solrolor.utils.NumberUtils;
import com.solrolor.utils.UiUtils;
import com.solrolor.view.R;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.MyTextView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GiftsFragmentV2 extends GiftsBaseFragment {

    /**
     * Logging tag also used by the nested adapter and view holder.
     */
    private static String TAG = GiftsFragmentV2.class.getSimpleName();

    private RecyclerView mGiftView1;
    private RecyclerView mGiftView2;
    private RecyclerView mGiftView3;
    private RecyclerView mGiftView4;
    private RecyclerView.LayoutManager mLayoutManager1;
    private RecyclerView.LayoutManager mLayoutManager2;
    private RecyclerView.LayoutManager mLayoutManager3;
    private RecyclerView.LayoutManager mLayoutManager4;
    private MyTextView mPointsText1;
    private MyTextView mPointsText2;
    private MyTextView mPointsText3;
    private MyTextView mPointsText4;
    /**
     * Gifts with real gifts removed, sorted by price then name; every adapter indexes into this
     * one list, so it must not be re-sorted while rows are bound.
     */
    private List<Gift> mSortedGifts;
    private MyTextView pointsTextView;
    /**
     * Starts true, and onEnableSendingGift and onDisableSendingGift flip it; while false, taps on
     * gifts are ignored.
     */
    private boolean isSendEnabled = true;
    private int pointsTextColor;
    private MyTextView dmSentMessageTextView;

    /**
     * Adapter for one price row, showing the inclusive slice startIndex..endIndex of mSortedGifts.
     */
    public class RecyclingCircleAdapter extends RecyclerView.Adapter<RecyclingCircleAdapter.ViewHolder> {

        int startIndex;
        int endIndex;

        /**
         * Both bounds are absolute, inclusive indexes into mSortedGifts, such as start 3 and end 4
         * for a two-gift row.
         */
        public RecyclingCircleAdapter(int start, int end) {
            this.startIndex = start;
            this.endIndex = end;
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public FrameLayout view;
            public LoadingImageView mImgAvatar;
            public ImageView mSelectionIndicator;
            /**
             * Absolute index into mSortedGifts, not the adapter position; onBindViewHolder sets it
             * on each bind, so a recycled holder always points at the gift it now shows.
             */
            public int mPosition;

            public ViewHolder(FrameLayout v) {
                super(v);
                view = v;
                mImgAvatar = view.findViewById(R.id.gift_image);
                mSelectionIndicator = view.findViewById(com.solrolor.common.R.id.selectionIndicator);
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                Log.d(TAG, "Clicked item position = " + mPosition);
                Gift gift = mSortedGifts.get(mPosition);
                Log.d(TAG, "Gift name = " + gift.name);
                Log.d(TAG, "Gift price = " + gift.price);

                // The send switch is checked before the balance, so a tap while sending is
                // disabled never opens the insufficient-points flow.
                if (!isSendEnabled) {
                    Log.d(TAG, "gift sending is disable now");
                    return;
                }

                // A gift costing exactly the current balance passes this check; only a strictly
                // larger price opens the insufficient-points handling.
                if (creditBalance < gift.price) {
                    // Handle it and return
                    HandleInsufficientPoints handleInsufficientPoints = new HandleInsufficientPoints();
                    handleInsufficientPoints.handleInsufficientPointsForSendingGift(subscriptionManager, configManager, getActivity());
                    return;
                }

                // A friend id that is not an integer string ends the tap silently, before
                // selectedGift changes.
                if (!NumberUtils.isInteger(friendId)) {
                    return;
                }
                selectedGift = gift;
                // When replying to a direct request with a positive id, the tap only accepts that
                // request; no metrics are reported and sendGift is not called from here.
                if (isReplyingToDirectMessage && directRequestId > 0) {
                    directRequestManager.changeDirectRequestStatus(directRequestId, DirectRequestStatus.ACCEPTED);
                } else {
                    if (fromScreenName != null) {
                        metricsReporter.reportButtonPress("SendGiftFr" + fromScreenName);
                    }
                    metricsReporter.reportButtonPress("gift" + selectedGift.name);
                    // In direct-message mode the tap only records the choice; rebinding this row
                    // shows the selection indicator, and sending waits for the bottom send button.
                    if (isAddingOnDirectMessage) {
                        notifyDataSetChanged();
                    } else {
                        sendGift();
                    }
                }
            }
        }

        /**
         * Turns a row-local position into an index in mSortedGifts, for example position 1 in a
         * row starting at 3 gives 3 + 1 = 4.
         */
        private int getMaskedPosition(int position) {
            return startIndex + position;
        }

        public Gift getItem(int position) {
            return mSortedGifts.get(getMaskedPosition(position));
        }

        // Create new views (invoked by the layout manager)
        @Override
        public RecyclingCircleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                    int viewType) {
            FrameLayout v = (FrameLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.gift_selector_item, parent, false);
            ViewHolder vh = new ViewHolder(v);
            return vh;
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Gift gift = getItem(position);
            // Image URLs ending in gif take the two-argument setUrl call with true; every other
            // URL uses the plain one.
            if (gift.imageUrl.endsWith("gif")) {
                holder.mImgAvatar.setUrl(gift.imageUrl, true);
            } else {
                holder.mImgAvatar.setUrl(gift.imageUrl);
            }
            // Stored as the masked index so onClick reads the same gift this bind displayed.
            holder.mPosition = getMaskedPosition(position);
            // Hidden on each bind first, since recycled holders can still show the indicator from
            // a gift bound earlier.
            holder.mSelectionIndicator.setVisibility(View.GONE);

            if (position == 0) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                int spacing = getResources().getDimensionPixelSize(R.dimen.gift_item_spacing);
                params.setMargins(0, 0, spacing, 0);
                holder.view.setLayoutParams(params);
            }

            // Margins go by the item's place in the row: the last item has spacing on its left
            // only, and every other item has spacing on both sides.
            if (position == getItemCount() - 1) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                int spacing = getResources().getDimensionPixelSize(R.dimen.gift_item_spacing);
                params.setMargins(spacing, 0, 0, 0);
                holder.view.setLayoutParams(params);
            } else {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                int spacing = getResources().getDimensionPixelSize(R.dimen.gift_item_spacing);
                params.setMargins(spacing, 0, spacing, 0);
                holder.view.setLayoutParams(params);
            }

            // Only in direct-message mode, and only for the gift equal to selectedGift, does the
            // indicator show again.
            if (isAddingOnDirectMessage && selectedGift != null && selectedGift.equals(gift)) {
                holder.mSelectionIndicator.setVisibility(View.VISIBLE);
            }
        }

        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {
            // An inverted range counts as an empty row; otherwise the range is inclusive, so start
            // 3 and end 4 give 2 items.
            if (endIndex < startIndex) {
                return 0;
            }
            return (endIndex - startIndex) + 1;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final int[] attrs = new int[]{
                R.attr.solrolor_gift_point_text_color
        };

        // Reads the themed gift points color; the fallback header text color applies when the
        // theme does not set that attribute.
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs);
        pointsTextColor = ta.getColor(0, getResources().getColor(com.solrolor.view.newswipe.R.color.new_header_text_color));
        ta.recycle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gifts_v2, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // pointsTextView is looked up in onActivityCreated, which runs before onResume, so the
        // banner shows the current creditBalance each time the fragment resumes.
        pointsTextView.setText(NumberUtils.formatPoints(creditBalance));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final View view = getView();

        // Direct-message mode hides the top sending banner and shows the bottom bar and the
        // sent-message bar; normal mode does the reverse.
        if (isAddingOnDirectMessage) {
            view.findViewById(R.id.gift_top_sending_banner).setVisibility(View.GONE);
            view.findViewById(R.id.dm_bottom_bar).setVisibility(View.VISIBLE);
            view.findViewById(R.id.dm_sent_message_top_bar).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.gift_top_sending_banner).setVisibility(View.VISIBLE);
            view.findViewById(R.id.dm_bottom_bar).setVisibility(View.GONE);
            view.findViewById(R.id.dm_sent_message_top_bar).setVisibility(View.GONE);
        }

        dmSentMessageTextView = view.findViewById(R.id.dm_sent_message_text_view);
        // Filled from directMessage and friendName in both modes, though its bar is visible only
        // in direct-message mode.
        dmSentMessageTextView.setText(getResources().getString(R.string.you_just_added_x_hey_y, directMessage, friendName));

        mGiftView1 = view.findViewById(R.id.gift_recycler_view_1);
        mGiftView2 = view.findViewById(R.id.gift_recycler_view_2);
        mGiftView3 = view.findViewById(R.id.gift_recycler_view_3);
        mGiftView4 = view.findViewById(R.id.gift_recycler_view_4);

        mPointsText1 = view.findViewById(R.id.gift_points_text_view_1);
        mPointsText2 = view.findViewById(R.id.gift_points_text_view_2);
        mPointsText3 = view.findViewById(R.id.gift_points_text_view_3);
        mPointsText4 = view.findViewById(R.id.gift_points_text_view_4);

        // Applied before setupAdapter writes the row labels, so all four labels use the color read
        // in onCreate.
        mPointsText1.setTextColor(pointsTextColor);
        mPointsText2.setTextColor(pointsTextColor);
        mPointsText3.setTextColor(pointsTextColor);
        mPointsText4.setTextColor(pointsTextColor);

        // Needs the row views and labels found above; the adapters write into them straight away.
        setupAdapter();

        final View closeDmView = view.findViewById(R.id.direct_message_close_gift_lightbox);
        closeDmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        // top banner
        pointsTextView = view.findViewById(R.id.gift_lightbox_current_balance_text_view);

        view.findViewById(R.id.gift_lightbox_buy_points_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPointsScreen();
            }
        });

        // end banner
        view.findViewById(R.id.gift_bottom_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // The bottom send button calls sendGift directly, without the send-switch and balance
        // checks that a gift tap goes through.
        view.findViewById(R.id.gift_bottom_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendGift();
            }
        });

        UiUtils.setHorizontalTracking(view.findViewById(R.id.gift_bottom_close), 0.5f);
        UiUtils.setHorizontalTracking(view.findViewById(R.id.gift_bottom_send), 0.5f);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void setupAdapter() {
        // use a linear layout manager
        try {
            mLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            mLayoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            mLayoutManager3 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            mLayoutManager4 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            // Any exception from here on, including an empty gift list failing at get(0), is
            // caught and logged, and the rows are left without adapters.
            mSortedGifts = getGifts();
            // Remove the real gifts
            removeRealGifts(mSortedGifts);
            Collections.sort(mSortedGifts, new Comparator<Gift>() {
                @Override
                public int compare(Gift lhs, Gift rhs) {
                    // Sorts by price ascending and by name for equal prices, so each price group
                    // sits together in name order.
                    return lhs.price.equals(rhs.price) ? lhs.name.compareTo(rhs.name) : lhs.price < rhs.price ? -1 : 1;
                }
            });
            ArrayList<Integer> breakPoints = new ArrayList<>();
            // Get indexes of the last element of every price group
            Gift gift = mSortedGifts.get(0);
            // Each time the price changes at index i, index i - 1 closes the previous group. For
            // prices 10, 10, 20, 50, 50 this adds 1 at i = 2 and 2 at i = 3, and the close-out
            // below adds 4.
            for (int i = 0; i < mSortedGifts.size(); i++) {
                if (!mSortedGifts.get(i).price.equals(gift.price)) {
                    gift = mSortedGifts.get(i);
                    breakPoints.add(i - 1); // Remember last evaluated gift
                    // When the change happens on the final element, that element forms a one-gift
                    // group, so its index is added too and the loop stops. Prices 10, 10, 20 give
                    // break points 1 and 2.
                    if (i == mSortedGifts.size() - 1) { // Remember the last element index
                        breakPoints.add(i);
                        break;
                    }
                }
            }
            // Close the last price group
            int lastIndex = mSortedGifts.size() - 1;
            // Adds the last index unless it is already the last break point; a list with a single
            // price gives just this one entry.
            if (breakPoints.isEmpty() || breakPoints.get(breakPoints.size() - 1) != lastIndex) {
                breakPoints.add(lastIndex);
            }

            int start = 0;
            for (int i = 0; i < breakPoints.size(); i++) {
                // Only four row views exist, so price groups past the fourth are not displayed.
                if (i == 4) break;
                int endPoint = breakPoints.get(i);

                RecyclingCircleAdapter recyclingCircleAdapter = new RecyclingCircleAdapter(start, endPoint);
                // The next group starts just after this one ends; break points 1, 2 and 4 give
                // ranges 0..1, 2..2 and 3..4.
                start = breakPoints.get(i) + 1;

                switch (i) {
                    case 0:
                        mGiftView1.setVisibility(View.VISIBLE);
                        mGiftView1.setLayoutManager(mLayoutManager1);
                        mGiftView1.setAdapter(recyclingCircleAdapter);
                        // All gifts in the group share one price, so the last gift's price labels
                        // the whole row.
                        mPointsText1.setText(getString(R.string.gift_points_lowercase, mSortedGifts.get(endPoint).price));
                        break;
                    case 1:
                        mGiftView2.setVisibility(View.VISIBLE);
                        mGiftView2.setLayoutManager(mLayoutManager2);
                        mGiftView2.setAdapter(recyclingCircleAdapter);
                        mPointsText2.setText(getString(R.string.gift_points_lowercase, mSortedGifts.get(endPoint).price));
                        break;
                    case 2:
                        mGiftView3.setVisibility(View.VISIBLE);
                        mGiftView3.setLayoutManager(mLayoutManager3);
                        mGiftView3.setAdapter(recyclingCircleAdapter);
                        mPointsText3.setText(getString(R.string.gift_points_lowercase, mSortedGifts.get(endPoint).price));
                        break;
                    case 3:
                        mGiftView4.setVisibility(View.VISIBLE);
                        mGiftView4.setLayoutManager(mLayoutManager4);
                        mGiftView4.setAdapter(recyclingCircleAdapter);
                        mPointsText4.setText(getString(R.string.gift_points_lowercase, mSortedGifts.get(endPoint).price));
                        break;
                }
            }
        } catch (Exception e) {
            Log.e(this, e.getMessage());
        }
    }

    @Override
    public void onAccountInfoReceived(final Account account) {
        // A null balance leaves creditBalance and the banner unchanged; otherwise the value is
        // narrowed to an int for the affordability check in onClick.
        if (account.balance != null) {
            creditBalance = account.balance.intValue();
            pointsTextView.setText(NumberUtils.formatPoints(creditBalance));
        }
    }

    @Override
    public void onEnableSendingGift() {
        Log.d(TAG, "gifts sending enabled");
        // Called through the base class; it affects only later taps, and the bottom send button
        // ignores it.
        isSendEnabled = true;
    }

    @Override
    public void onDisableSendingGift() {
        Log.d(TAG, "gifts sending disabled");
        isSendEnabled = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // ----------------------------------------------------------------------------------------------------------------
    // region Otto
    // ----------------------------------------------------------------------------------------------------------------

    @Override
    @Subscribe
    public void onDirectRequestStatusChanged(ThriftConnector.ChangeDirectRequestStatusResponse response) {
        // These Otto handlers are redeclared with @Subscribe on this class, and all their handling
        // is done by the base-class implementations.
        super.onDirectRequestStatusChanged(response);
    }

    @Override
    @Subscribe
    public void onReceivedAccountInfo(ThriftConnector.AccountInfoResponse response) {
        super.onReceivedAccountInfo(response);
    }

    @Override
    @Subscribe
    public void onNewContact(ContactsManager.ContactListNewEntry contact) {
        super.onNewContact(contact);
    }

    @Override
    @Subscribe
    public void onSentGift(GiftsManager.SendGiftImmediateResponse result) {
        super.onSentGift(result);
    }

    // endregion
}
