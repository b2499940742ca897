package com.solrolor.views;

import android.content.Context;
import android.util.AttributeSet;

import com.solrolor.view.newswipe.adapter.ProfileGiftAdapter;

/**
 * Grid view which keep all gifts in profile
 */

public class GiftGridView extends NoScrollGridView{
    ProfileGiftAdapter adapter;

    public GiftGridView(Context context) {
        super(context);
    }

    public GiftGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns this class's own adapter field, which stays null until something assigns it.
     */
    @Override
    public ProfileGiftAdapter getAdapter() {
        return adapter;
    }
}
