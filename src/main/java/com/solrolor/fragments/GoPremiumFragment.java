/*
 * Shows a premium-subscription pitch from a ViewStub that is inflated only when lazyLoad runs.
 * onCreate reads the pushed subscription length once from ConfigManager. A positive value zeroes
 * the stub's margins, hides the carousel and shows the description block instead. initializeViews
 * builds a four-slide carousel and the daily-points line using a fixed 1000 points. A later
 * GotSubscriptionPointsEvent refills the slides with the event's points, and an event that arrives
 * before loading is cached instead.
 */
package com.solrolor.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.solrolor.R;
import com.solrolor.bus.GotSubscriptionPointsEvent;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.view.newswipe.adapter.AutoCarouselAdapter;
import com.solrolor.view.newswipe.model.AutoCarouselModel;
import com.solrolor.view.newswipe.view.AutoCarouselView;
import com.solrolor.views.MyTextView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GoPremiumFragment extends BaseLazyLoadingFragment {
    /**
     * Fixed amount used as the format argument for every slide and the daily-points text; for
     * example, go_premium_msg_1 is formatted with 1000.
     */
    private final int points = 1000;

    @Inject MetricsReporter metricsReporter;
    @Inject ConfigManager configManager;
    @Inject SubscriptionManager subscriptionManager;
    @Inject ProfileManager profileManager;
    /**
     * Read once in onCreate and not refreshed afterwards; any value above zero switches
     * initializeViews to the description layout.
     */
    private int pushedSubscriptionInMonths;
    /**
     * Raw list whose instance is given to the adapter; the event handler clears and refills this
     * same object so notifyDataSetChanged shows the new slides.
     */
    private List list;
    private AutoCarouselAdapter adapter;
    private MyTextView tvDailyPoints;

    @Override
    protected int getLayoutResId() {
        // Layout holding the ViewStub that initializeViews looks up by R.id.view_stub.
        return R.layout.stub_fragment_premium_subscription;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pushedSubscriptionInMonths = configManager.getPushedSubscriptionInMonths();
    }

    @Override
    protected void lazyLoad() {
        initializeViews(getView());
    }

    private void initializeViews(final View view) {
        // An inflated ViewStub removes itself from the hierarchy, so a second call finds null here
        // and returns without inflating again.
        ViewStub vsInflator = view.findViewById(R.id.view_stub);
        if (vsInflator == null) {
            return;
        }
        if (pushedSubscriptionInMonths > 0) {
            // The cast requires the stub's parent to be a FrameLayout; margins are cleared only
            // when a pushed subscription is configured.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vsInflator.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            vsInflator.setLayoutParams(layoutParams);
        }
        View inflated = vsInflator.inflate();
        AutoCarouselView carouselView = inflated.findViewById(R.id.carousel_view);
        tvDailyPoints = inflated.findViewById(R.id.tv_daily_points);
        list = new ArrayList<>();
        list.add(new AutoCarouselModel(R.drawable.carousel_payment_1000pts_reloaded, getString(R.string.go_premium_msg_1, points)));
        list.add(new AutoCarouselModel(R.drawable.carousel_payment_send_msg_gift, getString(R.string.go_premium_msg_2, points)));
        list.add(new AutoCarouselModel(R.drawable.carousel_payment_filters, getString(R.string.go_premium_msg_3, points)));
        list.add(new AutoCarouselModel(R.drawable.carousel_payment_liked_you, getString(R.string.go_premium_msg_4, points)));
        adapter = new AutoCarouselAdapter(getActivity(), list);
        carouselView.setAdapter(adapter);
        tvDailyPoints.setText(getString(R.string.subscription_desc_alt_1, points));

        // Same test as the margin change: with a pushed value of 12, the carousel is hidden and
        // subscription_desc_layout becomes visible.
        if (pushedSubscriptionInMonths > 0) {
            carouselView.setVisibility(View.GONE);
            inflated.findViewById(R.id.subscription_desc_layout).setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onGotSubscriptionPointsEvent(GotSubscriptionPointsEvent event) {
        // list, adapter and tvDailyPoints are assigned only in initializeViews, so before loading
        // the event is cached rather than applied to fields that are still unset.
        if (!isLoaded()) {
            cacheEventForDeliveryAfterLazyLoad(event);
            return;
        }
        // Rebuilds the four slides with the same drawables and order, using event.points instead
        // of the fixed 1000 as the format argument.
        list.clear();
        list.add(new AutoCarouselModel(R.drawable.carousel_payment_1000pts_reloaded, getString(R.string.go_premium_msg_1, event.points)));
        list.add(new AutoCarouselModel(R.drawable.carousel_payment_send_msg_gift, getString(R.string.go_premium_msg_2, event.points)));
        list.add(new AutoCarouselModel(R.drawable.carousel_payment_filters, getString(R.string.go_premium_msg_3, event.points)));
        list.add(new AutoCarouselModel(R.drawable.carousel_payment_liked_you, getString(R.string.go_premium_msg_4, event.points)));
        adapter.notifyDataSetChanged();
        tvDailyPoints.setText(getString(R.string.subscription_desc_alt_1, points));
    }

}
