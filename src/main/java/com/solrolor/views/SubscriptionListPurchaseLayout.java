/*
 * Builds a vertical list of subscription price buttons for 1, 3, 6 and 12 months inside the
 * inflated layout, and keeps the 12-month one hidden. Which PurchaseItemView subclass each button
 * gets depends on the pushed-subscription month count read from ConfigManager during setup.
 * Callers fetch the buttons through the getters to fill them. Lifecycle calls go through onPause,
 * onResume and release, which reach all four buttons, the hidden one included.
 */
package com.solrolor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.view.newswipe.view.PurchaseItemView;
import com.solrolor.view.newswipe.view.PurchaseItemViewNonPushed;
import com.solrolor.view.newswipe.view.PurchaseItemViewNormal;
import com.solrolor.view.newswipe.view.PurchaseItemViewPushed;

import javax.inject.Inject;

public class SubscriptionListPurchaseLayout extends LinearLayout {

    private PurchaseItemView subscriptionPriceView1m;
    private PurchaseItemView subscriptionPriceView3m;
    private PurchaseItemView subscriptionPriceView6m;
    private PurchaseItemView subscriptionPriceView12m;

    private LinearLayout purchaseButtonsLayout;

    private View btnViewMore;

    @Inject
    ThriftConnector thriftConnector;
    @Inject
    ProfileManager profileManager;
    @Inject
    ConfigManager configManager;
    @Inject BusProvider bus;

    private int pushedSubscriptionInMonths;

    public SubscriptionListPurchaseLayout(Context context) {
        super(context);
        setupUI(context);
    }

    public SubscriptionListPurchaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupUI(context);
    }

    private void setupUI(final Context context) {
        // Must run first, because configManager is read on the next line.
        Application.get(context).inject(this);

        pushedSubscriptionInMonths = configManager.getPushedSubscriptionInMonths();
        // Subclasses may swap the layout, but it must contain purchase_buttons_layout and
        // btn_view_more, which are looked up below.
        View view = LayoutInflater.from(context).inflate(getLayoutResId(), this);

        // Found before the buttons are created, because createPurchaseItemView adds each one to
        // this container.
        purchaseButtonsLayout = view.findViewById(R.id.purchase_buttons_layout);

        // The index sets the margin rule, the month count is matched against the pushed value, and
        // the colour becomes the accent.
        subscriptionPriceView1m = createPurchaseItemView(0, 1, com.solrolor.view.R.color.primary2);
        subscriptionPriceView3m = createPurchaseItemView(1, 3, R.color.theme_blue);
        subscriptionPriceView6m = createPurchaseItemView(2, 6, com.solrolor.view.R.color.light_purple);
        subscriptionPriceView12m = createPurchaseItemView(3, 12, com.solrolor.view.R.color.dark_purple);

        // The 12m subscription is not shown
        subscriptionPriceView12m.setVisibility(GONE);

        btnViewMore = view.findViewById(R.id.btn_view_more);
    }

    private PurchaseItemView createPurchaseItemView(int index, int numberOfMonth, int color) {
        PurchaseItemView view;
        // Example: with 3 configured, the 3-month button is Pushed and the others NonPushed; with
        // 0 or less, all four are Normal.
        if(pushedSubscriptionInMonths > 0) {
            if(pushedSubscriptionInMonths == numberOfMonth) {
                view = new PurchaseItemViewPushed(getContext());
            } else {
                view = new PurchaseItemViewNonPushed(getContext());
            }
        } else {
            view = new PurchaseItemViewNormal(getContext());
        }

        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
		// Params are built only when the new view carries none; any params it already has are kept
		// unchanged.
		if(layoutParams == null) {
			layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

			// With a pushed month, or for the first button, there is no top gap. Otherwise, for
			// example, the 3, 6 and 12-month Normal buttons get the dimension's top margin.
			if(pushedSubscriptionInMonths > 0 || index == 0) {
			    layoutParams.setMargins(0, 0, 0, 0);
			} else {
			    layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.subscribe_button_margin_top), 0, 0);
			}
		}

		view.setAccentColor(getResources().getColor(color));
		view.setLayoutParams(layoutParams);
		purchaseButtonsLayout.addView(view);

		return view;
    }

    public PurchaseItemView getSubscriptionPriceView1m() {
        return subscriptionPriceView1m;
    }

    public PurchaseItemView getSubscriptionPriceView3m() {
        return subscriptionPriceView3m;
    }

    public PurchaseItemView getSubscriptionPriceView6m() {
        return subscriptionPriceView6m;
    }

    public PurchaseItemView getSubscriptionPriceView12m() {
        return subscriptionPriceView12m;
    }

    public View getViewMoreButton() {
        return btnViewMore;
    }

    /**
     * The default layout; overriding it changes what setupUI inflates.
     */
    protected int getLayoutResId() {
        return R.layout.layout_subscription_list_purchase_v2;
    }

    /**
     * The button's starting visibility comes from the layout; this method only ever makes it
     * visible.
     */
    public void showViewMoreButton() {
        btnViewMore.setVisibility(VISIBLE);
    }

    public void onPause() {
        subscriptionPriceView1m.pause();
        subscriptionPriceView3m.pause();
        subscriptionPriceView6m.pause();
        subscriptionPriceView12m.pause();
    }

    public void onResume() {
        subscriptionPriceView1m.resume();
        subscriptionPriceView3m.resume();
        subscriptionPriceView6m.resume();
        subscriptionPriceView12m.resume();
    }

    public void release() {
        subscriptionPriceView1m.release();
        subscriptionPriceView3m.release();
        subscriptionPriceView6m.release();
        subscriptionPriceView12m.release();
    }
}
