package com.solrolor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.solrolor.R;

/**
 * Addon panel of the subscription screen for users who have used up their dislikes.
 */
public class SubscriptionAddonForDislikesView extends LinearLayout {

    public SubscriptionAddonForDislikesView(Context context) {
        super(context);
        init(context);
    }

    public SubscriptionAddonForDislikesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_subscription_addon_for_dislikes, this);
    }
}
