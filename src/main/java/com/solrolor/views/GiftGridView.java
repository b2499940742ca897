package com.solrolor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;

import com.solrolor.view.newswipe.adapter.ProfileGiftAdapter;
import com.solrolor.view.newswipe.model.ReceivedGiftItem;

import java.util.List;

/**
 * Grid view which keep all gifts in profile
 */

public class GiftGridView extends NoScrollGridView{
    ProfileGiftAdapter adapter;
    private boolean limitNumOfDisplayedItem;
    private ProfileGiftAdapter.OnItemClickListener onAdapterItemClickListener;

    public GiftGridView(Context context) {
        super(context);
    }

    public GiftGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When set, at most the first nine gifts show.
     */
    public void setLimitNumOfDisplayedItem(boolean limitNumOfDisplayedItem) {
        this.limitNumOfDisplayedItem = limitNumOfDisplayedItem;
        if (adapter != null) {
            adapter.setLimitNumOfDisplayedItem(limitNumOfDisplayedItem);
        }
    }

    /**
     * Taps on a gift go to this listener, for the current adapter and the ones set later.
     */
    public void setOnAdapterItemClickListener(ProfileGiftAdapter.OnItemClickListener listener) {
        onAdapterItemClickListener = listener;
        if (adapter != null) {
            adapter.setOnItemClickListener(listener);
        }
    }

    public void setReceivedGiftList(List<ReceivedGiftItem> receivedGiftItems, int roundingOverlayColor) {
        ProfileGiftAdapter giftAdapter = new ProfileGiftAdapter(getContext(), receivedGiftItems);
        giftAdapter.setRoundingOverlayColor(roundingOverlayColor);
        setAdapter(giftAdapter);
    }

    /**
     * A gift adapter takes this grid's limit, and its click listener when the grid has one.
     */
    @Override
    public void setAdapter(ListAdapter listAdapter) {
        adapter = listAdapter instanceof ProfileGiftAdapter ? (ProfileGiftAdapter) listAdapter : null;
        if (adapter != null) {
            adapter.setLimitNumOfDisplayedItem(limitNumOfDisplayedItem);
            if (onAdapterItemClickListener != null) {
                adapter.setOnItemClickListener(onAdapterItemClickListener);
            }
        }
        super.setAdapter(listAdapter);
    }

    /**
     * Returns the gift adapter last set, or null when none (or another kind) is set.
     */
    @Override
    public ProfileGiftAdapter getAdapter() {
        return adapter;
    }
}
