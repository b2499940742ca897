/*
 * Shows a three-column grid of gifts sorted by price and lets the user pick one to send to a
 * friend, with the point balance shown in the header. Shared state such as creditBalance,
 * selectedGift, friendId and the direct-message flags comes from GiftsBaseFragment. Tapping a gift
 * either starts the send at once or, when adding to a direct message, only marks it selected until
 * the send button calls sendGift. Otto bus events and the enable/disable callbacks refresh the
 * balance and switch gift clicks on and off.
 */
package com.solrolor.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.solrolor.R;
import com.solrolor.api.ThriftConnector;
import com.solrolor.sdk.v2.Account;
import com.solrolor.sdk.v2.DirectRequestStatus;
import com.solrolor.sdk.v2.Gift;
import com.solrolor.controller.HandleInsufficientPoints;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.utils.DisplayUtil;
import com.solrolor.utils.Log;
import com.solrolor.utils.NumberUtils;
import com.solrolor.utils.UiUtils;
import com.solrolor.views.GiftView;
import com.squareup.otto.Subscribe;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GiftsFragment extends GiftsBaseFragment {

    private static final String TAG = GiftsFragment.class.getSimpleName();
    private GridView mGridView;
    private GiftProfileAdapter adapter;
    private GiftsItemClickListener giftsItemClickListener;
    private TextView pointsTextView;
    private TextView dmSentMessageTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_gifts, container, false);
        return v;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // pointsTextView is assigned in onActivityCreated, which the fragment lifecycle runs
        // before onResume, so it is set here.
        pointsTextView.setText(NumberUtils.formatPoints(creditBalance));
        // adapter stays null when setupAdapter caught an exception, so the refresh is skipped in
        // that case.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View v = getView();

        // Exactly one header is visible: the plain header, or the direct-message header and body
        // when the gift is attached to a message.
        if(isAddingOnDirectMessage){
            v.findViewById(R.id.header).setVisibility(View.GONE);
            v.findViewById(R.id.dm_header).setVisibility(View.VISIBLE);
            v.findViewById(R.id.dm_header_body).setVisibility(View.VISIBLE);
        } else {
            v.findViewById(R.id.header).setVisibility(View.VISIBLE);
            v.findViewById(R.id.dm_header).setVisibility(View.GONE);
            v.findViewById(R.id.dm_header_body).setVisibility(View.GONE);
        }

        dmSentMessageTextView = v.findViewById(R.id.dm_send_message);
        dmSentMessageTextView.setText(getResources().getString(R.string.dm_send_gift_message, directMessage, friendName));

        mGridView = v.findViewById(R.id.gridView);
        setupAdapter();
        giftsItemClickListener = new GiftsItemClickListener();
        mGridView.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount)
            {
                // Fires when the last row is on screen; lastVisibleItem records the total count
                // already handled, so onLastItemVisible runs once per new total rather than on
                // every scroll event at the bottom.
                if (firstVisibleItem + visibleItemCount >= totalItemCount)
                {
                    if (lastVisibleItem != totalItemCount)
                    {
                        lastVisibleItem = totalItemCount;
                        onLastItemVisible();
                    }
                }
            }
        });
        mGridView.setOnItemClickListener(giftsItemClickListener);

        v.findViewById(R.id.button_close).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The close button and the cancel button below both leave through the activity's
                // back handling.
                getActivity().onBackPressed();
            }
        });

        pointsTextView = v.findViewById(R.id.points);

        v.findViewById(R.id.buy_gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPointsScreen();
            }
        });

        v.findViewById(R.id.dm_cancel_button).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getActivity().onBackPressed();
            }
        });

        v.findViewById(R.id.dm_send_button).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                sendGift();
            }
        });

        UiUtils.setHorizontalTracking(v.findViewById(R.id.dm_cancel_button), 0.5f);
        UiUtils.setHorizontalTracking(v.findViewById(R.id.dm_send_button), 0.5f);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Called from the scroll listener when a new item total reaches the bottom of the grid.
     */
    protected void onLastItemVisible()
    {

    }

    private void setupAdapter() {
        int screenWidth = DisplayUtil.getScreenSize(getActivity()).width;
        // One third of the screen width, e.g. 1080 / 3 = 360 pixels, matching the three-column
        // layout.
        int width = screenWidth/3;
        try {

            List<Gift> result = getGifts();

            // The list is filtered by removeRealGifts before it is sorted and shown.
            removeRealGifts(result);

            Collections.sort(result, new Comparator<Gift> () {
                @Override
                public int compare(Gift lhs, Gift rhs) {

                    // Orders by price ascending, then by name; prices 5, 3, 3 with names "b", "a"
                    // give 3a, 3b, 5. The adapter relies on this order to read the lowest price
                    // from the first element.
                    return lhs.price.equals(rhs.price) ? lhs.name.compareTo(rhs.name) : (lhs.price < rhs.price ? -1 : 1);

                }
            });

            adapter = new GiftProfileAdapter(getActivity(), width, result);
            mGridView.setAdapter(adapter);
        } catch (Exception e) {
            Log.e(this, e.getMessage());
        }
    }

    @Override
    public void onAccountInfoReceived(Account account)
    {
        // A null balance leaves the previous creditBalance and text unchanged.
        if (account.balance != null) {
            creditBalance = account.balance.intValue();
            pointsTextView.setText(NumberUtils.formatPoints(creditBalance));
        }
    }

    @Override
    public void onEnableSendingGift() {
        Log.d(TAG, "gifts sending enalbed");
        // Clicks are restored only while the grid exists and the activity is not finishing.
        if (mGridView != null && getActivity() != null && !getActivity().isFinishing()) {
            mGridView.setClickable(true);
            mGridView.setOnItemClickListener(giftsItemClickListener);
        }
    }

    @Override
    public void onDisableSendingGift() {
        Log.d(TAG, "gifts sending disabled");
        // Removing the listener makes gift taps do nothing until onEnableSendingGift puts it back.
        mGridView.setOnItemClickListener(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @Subscribe
    public void onDirectRequestStatusChanged(ThriftConnector.ChangeDirectRequestStatusResponse event)
    {
        super.onDirectRequestStatusChanged(event);
    }

    @Override
    @Subscribe
    public void onReceivedAccountInfo(ThriftConnector.AccountInfoResponse event)
    {
        super.onReceivedAccountInfo(event);
    }

    @Override
    @Subscribe
    public void onNewContact(final ContactsManager.ContactListNewEntry result)
    {
        super.onNewContact(result);
    }

    @Override
    @Subscribe
    public void onSentGift(GiftsManager.SendGiftImmediateResponse event) {
        super.onSentGift(event);
    }

    class GiftsItemClickListener implements AdapterView.OnItemClickListener
    {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // With too few points the insufficient-points flow runs; otherwise a gift is chosen
            // only when friendId parses as an integer.
            Gift item = adapter.getItem(position);
            if (item != null)
            {
                if (creditBalance < item.price)
                {
                    new HandleInsufficientPoints().handleInsufficientPointsForSendingGift(subscriptionManager, configManager, getActivity());
                }
                else if (NumberUtils.isInteger(friendId))
                {
                    selectedGift = item;
                    // When replying to a direct request with a positive id, the request is marked
                    // ACCEPTED rather than sending immediately.
                    if (isReplyingToDirectMessage && directRequestId > 0) {
                        directRequestManager.changeDirectRequestStatus(directRequestId, DirectRequestStatus.ACCEPTED);
                    }
                    else {
                        if (fromScreenName != null) {
                            metricsReporter.reportButtonPress("SendGiftFr" + fromScreenName);
                        }
                        metricsReporter.reportButtonPress("gift" + selectedGift.name);
                        // In direct-message mode the tap only selects the gift; the refresh
                        // redraws the highlight and the send button does the sending.
                        if(isAddingOnDirectMessage) {
                            adapter.notifyDataSetChanged();
                        } else {
                            sendGift();
                        }
                    }
                }
            }
        }

    }

    /**
     * Adapter that draws each gift through a recycled GiftView; the width argument is not stored.
     */
    private class GiftProfileAdapter extends ArrayAdapter<Gift>
    {
        /**
         * Price of the first gift, which is the cheapest because setupAdapter sorts before
         * building the adapter; stays 0 for an empty list.
         */
        private int minPrice;
        private LayoutInflater inflater;

        public GiftProfileAdapter(Context context, int width, List<Gift> gifts)
        {
            super(context, android.R.layout.simple_list_item_1, gifts);
            inflater = LayoutInflater.from(context);

            if (gifts != null && gifts.size() > 0) {
                minPrice = gifts.get(0).price; //prices are sorted from smallest to highest
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View v = convertView;
            Gift gift = getItem(position);

            // New rows are inflated once and keep their GiftView in the tag; recycled rows reuse
            // it.
            if (v == null) {
                v = inflater.inflate(R.layout.item_gift_pa, parent, false);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.giftView = v.findViewById(R.id.gift_view);
                v.setTag(viewHolder);
            }

            ViewHolder viewHolder = (ViewHolder) v.getTag();
            viewHolder.giftView.setGiftImage(gift.imageUrl);
            viewHolder.giftView.setGiftName(gift.name);
            final int actualPrice = gift.price;
            // A price of exactly 1 uses the singular string; every other value, including 0, uses
            // the plural one.
            if (actualPrice == 1) {
                viewHolder.giftView.setGiftPrice(getContext().getResources().getString(R.string.price_one, "" + actualPrice));
            }
            else {
                viewHolder.giftView.setGiftPrice(getContext().getResources().getString(R.string.price, "" + actualPrice));
            }

            // Prices are hidden only when hideDmGiftPrices is set and the user cannot afford even
            // the cheapest gift, e.g. minPrice 3 and balance 2 hides every price.
            viewHolder.giftView.hideGiftPrice(hideDmGiftPrices && creditBalance < minPrice);

            if(isAddingOnDirectMessage){
                // Selection is compared by reference, so only the same Gift object taken from this
                // adapter is highlighted.
                viewHolder.giftView.setGiftSelected(selectedGift == gift);
            }

            return v;
        }

    }

    /**
     * Cached per row through the view tag to avoid repeating findViewById for recycled rows.
     */
    public static class ViewHolder
    {
        public GiftView giftView;
    }
}
