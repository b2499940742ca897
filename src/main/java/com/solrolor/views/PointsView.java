/*
 * A points purchase panel that inflates its layout, receives its dependencies through injection
 * and then sets up its children. Which of two sections is visible depends on whether the
 * subscription manager reports a valid subscription. A "become member" button posts a navigation
 * event on the bus. After a subscription event arrives, the view switches to showing the purchase
 * buttons. The owner must pair registerEventBus with unregisterEventBus for that event to be
 * delivered.
 */
package com.solrolor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.activity.StoreActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.GoToScreenEvent;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.view.newswipe.adapter.AutoCarouselAdapter;
import com.solrolor.view.newswipe.model.AutoCarouselModel;
import com.solrolor.view.newswipe.view.AutoCarouselView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PointsView extends LinearLayout {

    @Inject BusProvider bus;
    @Inject ThriftConnector thriftConnector;
    @Inject ProfileManager profileManager;
    @Inject SubscriptionManager subscriptionManager;

    private View purchaseButtonsLayout;
    private View purchaseInfoLayout;

    public PointsView(Context context) {
        super(context);
        init(context);
    }

    public PointsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The order matters. The layout must be inflated before onInitializeView looks up children,
     * and injection must come before it too, because onInitializeView reads subscriptionManager
     * and the click handler uses bus.
     */
    protected void init(Context context) {
        View inflatedView = LayoutInflater.from(getContext()).inflate(getLayoutResId(), this);

        Application.get(context).inject(this);

        onInitializeView(inflatedView);
    }

    /**
     * Subclasses may override this, but the replacement layout must still contain every id that
     * onInitializeView looks up.
     */
    protected int getLayoutResId() {
        return R.layout.view_points;
    }

    /**
     * Otto delivers onJustNowSubscribed only while this view is registered. Call this once and
     * balance it with unregisterEventBus.
     */
    public void registerEventBus() {
        bus.register(this);
    }

    public void unregisterEventBus() {
        bus.unregister(this);
    }

    private void onInitializeView(View root) {
        purchaseButtonsLayout = root.findViewById(R.id.purchaseButtonsLayout);
        purchaseInfoLayout = root.findViewById(R.id.point_purchase_info_layout);
        // empty_view is looked up inside purchaseInfoLayout, so it must be a MyTextView nested in
        // that section.
        MyTextView emptyView = purchaseInfoLayout.findViewById(R.id.empty_view);
        emptyView.setText(getResources().getString(R.string.alacarte_buy_info));
        AutoCarouselView autoCarouselView = findViewById(R.id.carousel_view);
        final View btnBecomeMember = purchaseInfoLayout.findViewById(R.id.become_member);
        btnBecomeMember.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSubscriptionScreen();
            }
        });

        // Without a valid subscription, the buttons are hidden and the info section with the
        // become-member button is shown. Otherwise only the info section is hidden, and the
        // buttons keep their layout visibility.
        if (!subscriptionManager.hasValidSubscription()) {
            purchaseButtonsLayout.setVisibility(View.GONE);
            purchaseInfoLayout.setVisibility(View.VISIBLE);
        } else {
            purchaseInfoLayout.setVisibility(View.GONE);
        }

        // The four slides appear in the carousel in the order they are added: top-up points,
        // message or gift, filters, liked you.
        AutoCarouselModel model1 = new AutoCarouselModel(R.drawable.payment_ala_top_up_points, getResources().getString(R.string.alacarte_msg_1));
        AutoCarouselModel model2 = new AutoCarouselModel(R.drawable.carousel_payment_send_msg_gift, getResources().getString(R.string.alacarte_msg_2));
        AutoCarouselModel model3 = new AutoCarouselModel(R.drawable.carousel_payment_filters, getResources().getString(R.string.alacarte_msg_3));
        AutoCarouselModel model4 = new AutoCarouselModel(R.drawable.carousel_payment_liked_you, getResources().getString(R.string.alacarte_msg_4));
        List<AutoCarouselModel> models = new ArrayList<>();
        models.add(model1);
        models.add(model2);
        models.add(model3);
        models.add(model4);
        autoCarouselView.setAdapter(new AutoCarouselAdapter(getContext(), models));
    }

    /**
     * This handler mirrors the subscribed branch of onInitializeView and also forces the buttons
     * visible.
     */
    @Subscribe
    public void onJustNowSubscribed(StoreActivity.JustNowSubscribedEvent justNowSubscribedEvent) {
        purchaseButtonsLayout.setVisibility(View.VISIBLE);
        purchaseInfoLayout.setVisibility(View.GONE);
    }

    private void showSubscriptionScreen() {
        // 2 is the subscription screen
        GoToScreenEvent screenEvent = new GoToScreenEvent(2);
        // The event goes out on the shared bus, and whichever subscriber handles GoToScreenEvent
        // performs the navigation.
        bus.post(screenEvent);
    }

}
