/*
 * Shows a grid of profiles, with cells a third of the screen wide, and opens a follow-up screen
 * when one is tapped. Subclasses supply the list through getGiftProfiles, which is read once when
 * the adapter is built in onActivityCreated. They receive onLastItemVisible each time scrolling
 * reaches a new end of the list. Arguments read in onCreateView choose the mode: "send_gift" opens
 * the gift screen, and any other screen type adds a header and opens chat or messaging depending
 * on the tab. A successful gift transaction is prepended to the receiver's gift list and the grid
 * is refreshed.
 */
package com.solrolor.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.solrolor.activity.ChatActivity;
import com.solrolor.activity.GiftsActivity;
import com.solrolor.activity.MessageActivity;
import com.solrolor.activity.SendGiftActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.common.R;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.model.IGiftProfile;
import com.solrolor.utils.DisplayUtil;
import com.solrolor.utils.Log;
import com.solrolor.views.BlurredLoadingImageView;
import com.solrolor.views.MyTextView;
import com.solrolor.views.headergridview.HeaderGridView;

import java.util.List;

import javax.inject.Inject;

public abstract class SendGiftsBaseFragment extends BaseFragment {
    @Inject
    ContactsManager contactsManager;
    @Inject
    ThriftConnector thriftConnector;
    @Inject
    GiftsManager giftsManager;

    private HeaderGridView mGridView;
    /**
     * These defaults apply when the fragment has no arguments or an argument key is absent.
     */
    private String mScreenType = "send_gift";
    private String mTabType = "matches";
    private int offset = 0;//for message screen only there is a header that need to be offset. Otherwise it is 0.
    GiftProfileAdapter adapter;

    /**
     * This holds the item count at the last end-of-list callback, so each list size triggers
     * onLastItemVisible at most once.
     */
    private int lastVisibleItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        if (getArguments() != null) {
            mScreenType = getArguments().getString("screen_type", "send_gift");
            this.mTabType = getArguments().getString("tab_type", "matches");
        }
        final View v = inflater.inflate(R.layout.frag_gifts_profiles, container, false);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mGridView = getView().findViewById(R.id.gvGifts);
        mGridView.setTag(getClass().getSimpleName());

        // Only non-"send_gift" screens get a header, so only they shift click positions by offset.
        if (mScreenType.equalsIgnoreCase("message")) {
            offset = 3;
            View header = getActivity().getLayoutInflater().inflate(R.layout.send_message_header, null);
            MyTextView title = header.findViewById(R.id.headerTitle);
            if (mTabType.equalsIgnoreCase("matches")) {
                title.setText(getResources().getString(R.string.send_message_send_to_match));
            } else {
                title.setText(getResources().getString(R.string.send_message_send_to_liked_me));
            }
            // The header is added before setAdapter and marked not selectable, so taps on it do
            // not act like profile taps.
            mGridView.addHeaderView(header, null, false);
        }

        setupAdapter();

        mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view,
                    int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Example: firstVisibleItem 9, visibleItemCount 12 and totalItemCount 21 fire once
                // and record 21. Later scrolls fire again only once a load changes the total.
                if (firstVisibleItem + visibleItemCount >= totalItemCount
                    && lastVisibleItem != totalItemCount) {
                    lastVisibleItem = totalItemCount;
                    onLastItemVisible();
                }
            }
        });

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // When the cell is a RippleView, the action is deferred until the ripple animation
                // completes; otherwise it runs at once.
                if (view instanceof RippleView) {
                    ((RippleView) view).setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                        @Override
                        public void onComplete(RippleView rippleView) {
                            performItemClick(position);
                        }
                    });
                } else {
                    performItemClick(position);
                }
            }

            private void performItemClick(int position) {
                // Grid positions include the header cells, so positions below offset are ignored.
                // Subtracting offset gives the adapter index; with offset 3, position 5 maps to
                // item 2.
                if (position >= offset) {
                    position -= offset;
                    IGiftProfile item = (IGiftProfile) adapter.getItem(position);
	                if (mScreenType.equalsIgnoreCase("send_gift")) {
                        String fromScreenName = "SendGiftToMatchesView";
                        if (!mTabType.equalsIgnoreCase("matches")) {
                            fromScreenName = "SendGiftToLikesView";
                        }

                        Intent intent = new Intent(getActivity(), GiftsActivity.class);
                        // The gift screen is still started without friend extras when the adapter
                        // has no item at that index.
                        if (item != null) {
                            intent.putExtra("FriendId", item.getId());
                            intent.putExtra("FriendName", item.getFirstName());
                            intent.putExtra("FriendAvatarUrl", item.getAvatarThumbnail());
                            intent.putExtra("FromScreenName", fromScreenName);
                        }
                        // This starts from the host activity, so request code 200's result goes to
                        // the activity rather than to this fragment.
                        getActivity().startActivityForResult(intent, 200);
	                } else {
	                    if (mTabType.equalsIgnoreCase("matches")) {
		                    showChat(item.getId());
	                    } else {
		                    showMessage(item.getId(), item.getFirstName(), item.getAvatarThumbnail());
	                    }
	                }
                }
            }
        });
    }

	/**
	 * This always reports "SendMessageToLikesView" as the source screen and starts from the
	 * fragment with request code 300.
	 */
	private void showMessage(String userId, String friendName, String avatarUrl) {
		Intent intent = new Intent(getActivity(), MessageActivity.class);
		intent.putExtra("user_id", userId);
		intent.putExtra("friend_name", friendName);
		intent.putExtra("avatar_url", avatarUrl);
		intent.putExtra("from_screen_name",
				"SendMessageToLikesView");

		startActivityForResult(intent, 300);
	}

	/**
	 * This starts ChatActivity from the fragment with only the user id, using request code 6.
	 */
	private void showChat(String userId) {
		Intent intent = new Intent(getActivity(), ChatActivity.class);
		intent.putExtra("user_id",userId);
		startActivityForResult(intent, 6);
	}


    private void setupAdapter() {
        // Cells are sized to a third of the screen width; the adapter applies this to each row's
        // image.
        int gridItemSize = DisplayUtil.getScreenSize(getActivity()).width / 3;
        // If building the adapter throws, the error is only logged and the grid is left with no
        // adapter.
        try {
            adapter = new GiftProfileAdapter(getActivity(), gridItemSize, getGiftProfiles());
            mGridView.setAdapter(adapter);
        } catch (Exception e) {
            Log.e(this, e.getMessage());
        }

    }

    /**
     * Whatever list this returns is handed to the adapter, so later changes to it appear after
     * notifyDataSetChanged.
     */
    public abstract List<? extends IGiftProfile> getGiftProfiles();
    /**
     * This is called from the scroll listener when the end of the grid comes into view for a new
     * item count.
     */
    protected abstract void onLastItemVisible();

    /**
     * This caches a row's child views in the row's tag, so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        public BlurredLoadingImageView image;
        public TextView text;
    }

    public static class GiftProfileAdapter extends ArrayAdapter {

        private int gridItemSize;
        private LayoutInflater inflater;
        private Bitmap defaultImage;

        public GiftProfileAdapter(Context context, final int gridItemSize, List<? extends IGiftProfile> objects) {
            // The simple_list_item_1 resource passed here is not used to draw rows, because
            // getView inflates its own layout.
            super(context, android.R.layout.simple_list_item_1, objects);
            this.gridItemSize = gridItemSize;
            this.inflater = LayoutInflater.from(context);
            this.defaultImage = BitmapFactory
                    .decodeResource(getContext().getResources(),
                            R.drawable.bck_no_img);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            ViewHolder holder;
            final IGiftProfile profile = (IGiftProfile) getItem(position);
            // A new row is inflated only when no recycled view is supplied, and its image is sized
            // to a square gridItemSize cell once at creation.
            if (v == null) {
                v = inflater.inflate(R.layout.list_item_gift_profiles, parent,
                        false);
                holder = new ViewHolder();
                holder.image = v.findViewById(R.id.imgGiftProfile);
                holder.text = v.findViewById(R.id.txvName);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
                params.width = gridItemSize;
                params.height = gridItemSize;
                v.setTag(holder);
            }
            // Recycled views keep their holder and size, so only the image URL and name are
            // rebound here.
            holder = (ViewHolder) v.getTag();
            holder.image.setUrl(profile.getAvatarThumbnail(), false, false);
            holder.text.setText(profile.getFirstName());

            return v;
        }
    }

    /**
     * The receiver's id is a number, so it is turned into a string before being compared with each
     * profile id. Every matching profile with a non-null gift list gets the transaction; profiles
     * with a null list are skipped.
     */
    public void onGiftTransactionSuccessEvent(SendGiftActivity.GiftTransactionSuccessEvent event) {
        if (event.isSuccessful() && event.giftTransaction != null) {
            for (int i = 0 ; i < adapter.getCount() ; i++) {
                IGiftProfile item = (IGiftProfile) adapter.getItem(i);
                if (item.getId().equals("" + event.giftTransaction.getReceiverId())) {
                    if (item.getReceivedGifts() != null) {
                        // In both branches the new transaction ends up first in the list.
                        if (item.getReceivedGifts().size() > 0) {
                            item.getReceivedGifts().add(0, event.giftTransaction);
                        } else {
                            item.getReceivedGifts().add(event.giftTransaction);
                        }
                    }
                }
            }

            adapter.notifyDataSetChanged();
        }
    }
}
