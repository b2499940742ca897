/*
 * Shows the subscription benefits text, a full-access button that posts GetPremiumEvent, and two
 * add-on panels, one for dislikes and one for flirts. Construction injects dependencies, inflates
 * the layout and fills the four description lines, then applies the subscribed state from
 * SubscriptionManager. The owner later shows one add-on panel, updates the credit figure, and
 * forwards onDestroy and event-bus registration.
 */
package com.solrolor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.GetPremiumEvent;
import com.solrolor.data.managers.SubscriptionManager;

import javax.inject.Inject;

public class SubscriptionView extends LinearLayout {


    @Inject BusProvider bus;
    @Inject
    SubscriptionManager subscriptionManager;

    /**
     * Parallel to descTexts: entry i of one pairs with entry i of the other, so both arrays must
     * keep the same length and order.
     */
    private final int[] descViews = new int[]{
            R.id.subscription_desc_1,
            R.id.subscription_desc_2,
            R.id.subscription_desc_3,
            R.id.subscription_desc_4,
    };

    private final int[] descTexts = new int[]{
            R.string.subscription_desc_1_2,
            R.string.subscription_desc_2,
            R.string.subscription_desc_3_alt,
            R.string.refill_points_daily,
    };

    /**
     * Default figure written into the last description line at construction; setCreditPoints
     * replaces it.
     */
    private int creditPoints = 1000;
    private View view;
    private View descriptionLayout;

    private View buttonFullAccess;
    private SubscriptionAddonForDislikesView subscriptionAddonForDislikesView;
    private SubscriptionAddonForFlirtsView subscriptionAddonForFlirtsView;

    public SubscriptionView(Context context) {
        super(context);
        init(context);
    }

    public SubscriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        Application.get(context).inject(this);

        // Inflating with this view as root attaches the layout and returns this view, so the later
        // findViewById calls on view and on this search the same tree.
        view = LayoutInflater.from(getContext()).inflate(getLayoutResId(), this);

        onInitializeView(view);
    }

    protected int getLayoutResId() {
        return R.layout.view_subscription_v2;
    }


    public void registerEventBus() {
        bus.register(this);
    }

    public void unregisterEventBus() {
        bus.unregister(this);
    }

    private void onInitializeView(View view) {
        for (int i = 0; i < descViews.length; i++) {
            String descText = getResources().getString(descTexts[i]);
            // Only the last line takes a format argument; with the default, that argument is 1000.
            if(i == descViews.length - 1) {
                descText = String.format(descText, creditPoints);
            }
            ((MyTextView) view.findViewById(descViews[i])).setText(descText);
        }

        descriptionLayout = view.findViewById(R.id.layoutDescription);

        buttonFullAccess = view.findViewById(R.id.btnGetFullAccess);
        buttonFullAccess.setOnClickListener(v -> bus.post(new GetPremiumEvent()));

        subscriptionAddonForDislikesView = findViewById(R.id.subscriptionAddonForDislikesView);
        subscriptionAddonForFlirtsView = findViewById(R.id.subscriptionAddonForFlirtsView);

        // A false result leaves the layout's own visibility untouched.
        setSubscribedMode(subscriptionManager.hasValidSubscription());
    }

    public void hideSubscriptionList(){
        descriptionLayout.setVisibility(VISIBLE);
        buttonFullAccess.setVisibility(VISIBLE);
    }

    /**
     * True shows the description and hides the button; false changes nothing.
     */
    public void setSubscribedMode(boolean mode) {
        if(mode) {
            hideSubscriptionList();
            buttonFullAccess.setVisibility(GONE);
        }
    }

    public void showAddonView(int type, String parentId, boolean sendWink, long timeRemaining) {
        // Type 0 shows the dislikes panel; any other value starts the flirt countdown with
        // timeRemaining before showing that panel.
        if(type == 0) {
            subscriptionAddonForDislikesView.setVisibility(VISIBLE);
        } else {
            subscriptionAddonForFlirtsView.setRemainingTime(timeRemaining);
            subscriptionAddonForFlirtsView.setVisibility(VISIBLE);
        }
    }

    public void onDestroy() {
        // Only the flirts panel has a timer to stop.
        subscriptionAddonForFlirtsView.onDestroy();
    }

    public void setCreditPoints(int creditPoints) {
        this.creditPoints = creditPoints;

        // Rewrites only the last line, again passing the figure as the format argument.
        if(view != null) {
            ((MyTextView) view.findViewById(R.id.subscription_desc_4)).setText(getResources().getString(R.string.refill_points_daily, this.creditPoints));
        }
    }

}
