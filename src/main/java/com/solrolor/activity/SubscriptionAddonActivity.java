/*
 * A premium upsell screen that the user can dismiss by swiping, built on SubscriptionActivity.
 * onCreate reads the intent extras and a config flag. The flag decides whether an HTML store
 * fragment fills layout_go_premium or a SubscriptionFragmentV2 fills layout_content. onCreate also
 * fills a four-slide carousel using a default point count and sets up a front/back flip animation.
 * Every touch on the foreground goes to whichever face faceOnDisplay marks as visible, and then
 * SwipableViewHelper judges it; a swipe out either way ends in finish(). Most Otto handlers
 * forward to the base class, while GotSubscriptionPointsEvent rewrites the carousel and the
 * daily-points label with the received count.
 */
package com.solrolor.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solrolor.R;
import com.solrolor.api.ThriftConnector;
import com.solrolor.billing.BillingService;
import com.solrolor.bus.GetPremiumEvent;
import com.solrolor.bus.GotSubscriptionPointsEvent;
import com.solrolor.bus.RetrieveActiveSubscriptionEvent;
import com.solrolor.controller.HandleInsufficientPoints;
import com.solrolor.controller.SwipableViewHelper;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.fragments.SubscriptionFragmentV2;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.store.StoreFragmentCreator;
import com.solrolor.view.newswipe.adapter.AutoCarouselAdapter;
import com.solrolor.view.newswipe.animations.FlippingAnimation;
import com.solrolor.view.newswipe.model.AutoCarouselModel;
import com.solrolor.view.newswipe.view.AutoCarouselView;
import com.solrolor.views.MyTextView;
import com.solrolor.views.SubscriptionView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SubscriptionAddonActivity extends SubscriptionActivity implements SwipableViewHelper.SwipableViewInterface {

    /**
     * Placeholder point count for the carousel and daily-points text, used until
     * onGotSubscriptionPointsEvent supplies a real value.
     */
    private final int points = 1000;

    private SubscriptionView subscriptionView;

    /**
     * Read from the "ViewMode" extra, defaulting to 0. A value of 0 reports REACH_OUT_RIGHT_PPL
     * and any other value reports OUT_OF_WINKS_GO_PREMIUM, both on show in onCreate and on leave
     * in onStop.
     */
    private int viewMode;
    private MyTextView tvDailyPoints;

    private View mFrontFace;
    private View mBackFace;
    private FlippingAnimation mFlip;
    /**
     * 0 means the front face is shown and 1 means the back face; the flip-end listener toggles it
     * and the foreground touch listener reads it to route events.
     */
    int faceOnDisplay = 0;
    private FrameLayout layoutGoPremium;
    private View layoutBackFace;
    /**
     * The same raw list instance is handed to the adapter, so later updates clear and refill it in
     * place before notifyDataSetChanged; swapping in a new list would leave the adapter showing
     * the old one.
     */
    private List list;
    private AutoCarouselAdapter adapter;
    private boolean showHtmlPaymentScreen;
    private FrameLayout swipableMainView;
    private SwipableViewHelper swipeHelper;

    /**
     * Both injected fields are used inside onCreate (configManager on its first lines), so
     * injection has to be done before that point.
     */
    @Inject
    MetricsReporter metricsReporter;

    @Inject
    ConfigManager configManager;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_subscription_addon);

        // Read before any fragment is chosen, because it selects both the fragment and which of
        // the two containers is visible.
        showHtmlPaymentScreen = configManager.getShowHtmlPaymentScreen();

        swipableMainView = findViewById(R.id.main_layout);
        swipeHelper = new SwipableViewHelper(this);

        final Intent intent = getIntent();
        viewMode = intent.getIntExtra("ViewMode", 0);

        mFrontFace = findViewById(R.id.front_face);
        mBackFace = findViewById(R.id.back_face);
        layoutBackFace = findViewById(R.id.layout_back_face);
        layoutGoPremium = findViewById(R.id.layout_go_premium);

        findViewById(R.id.tv_cancel_back_page).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Missing extras fall back to null, false and 0L before they are passed to showAddonView
        // together with viewMode.
        String avatarUrl = getIntent().getStringExtra("AvatarUrl");
        boolean male = getIntent().getBooleanExtra("IsMale", false);
        long timeToUnableFlirt = getIntent().getLongExtra("TimeToUnableFlirt", 0L);

        subscriptionView = findViewById(R.id.subscriptionView);
        subscriptionView.showAddonView(viewMode, avatarUrl, male, timeToUnableFlirt);

        tvDailyPoints = findViewById(R.id.tv_daily_points);
        // The text is formatted with the placeholder 1000 here and rewritten with the received
        // count when a GotSubscriptionPointsEvent arrives.
        tvDailyPoints.setText(getString(R.string.subscription_desc_alt_1, points));

        if (viewMode == 0) {
            metricsReporter.reportShowScreen(Event.EventScreen.REACH_OUT_RIGHT_PPL);
        } else {
            metricsReporter.reportShowScreen(Event.EventScreen.OUT_OF_WINKS_GO_PREMIUM);
        }

        AutoCarouselView carouselView = findViewById(R.id.carousel_view);

        // Four slides, each formatted with the point count; onGotSubscriptionPointsEvent rebuilds
        // them in the same order and with the same drawables.
        list = new ArrayList<>();
        list.add(new AutoCarouselModel(R.drawable.carousel_payment_1000pts_reloaded, getString(R.string.go_premium_msg_1, points)));
        list.add(new AutoCarouselModel(R.drawable.carousel_payment_send_msg_gift, getString(R.string.go_premium_msg_2, points)));
        list.add(new AutoCarouselModel(R.drawable.carousel_payment_filters, getString(R.string.go_premium_msg_3, points)));
        list.add(new AutoCarouselModel(R.drawable.carousel_payment_liked_you, getString(R.string.go_premium_msg_4, points)));
        adapter = new AutoCarouselAdapter(this, list);
        carouselView.setAdapter(adapter);

        // HTML mode puts the store fragment into layoutGoPremium by that view's id. Otherwise a
        // SubscriptionFragmentV2 with EXTRA_IN_DIALOG_MODE false goes into layout_content.
        if (showHtmlPaymentScreen) {
            Fragment fragment = StoreFragmentCreator.subscriptionPopupPointsExplained();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(layoutGoPremium.getId(), fragment).commit();
        } else {
            Fragment fragment = new SubscriptionFragmentV2();
            Bundle args = new Bundle();
            args.putBoolean("EXTRA_IN_DIALOG_MODE", false);
            fragment.setArguments(args);

            final FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.layout_content, fragment);
            fragmentTransaction.commit();
        }

        // Exactly one of the two containers is left visible, matching the fragment that was just
        // committed.
        layoutGoPremium.setVisibility(showHtmlPaymentScreen ? View.VISIBLE : View.GONE);
        layoutBackFace.setVisibility(showHtmlPaymentScreen ? View.GONE : View.VISIBLE);

        // Each flip scales to 0.8 and runs for 300 ms with a decelerating curve.
        mFlip = new FlippingAnimation(mFrontFace, mBackFace);
        mFlip.setScaleFactor(0.8f);
        mFlip.setDuration(300);
        mFlip.setInterpolator(new DecelerateInterpolator());
        mFlip.setOnFlipEndListener(new FlippingAnimation.OnFlipEndListener() {
            @Override
            public void onFlipEnd() {
                // After a flip, the newly shown face is raised to the top of swipableMainView's
                // children so it draws above the other one, and faceOnDisplay is toggled to match.
                if (faceOnDisplay == 0) {
                    swipableMainView.bringChildToFront(mBackFace);
                    faceOnDisplay = 1;
                } else {
                    swipableMainView.bringChildToFront(mFrontFace);
                    faceOnDisplay = 0;
                }
            }
        });

        // When a pushed subscription length in months is configured, the carousel gives way to the
        // description layout, the back face loses its left and right padding, and the cancel link
        // is shown.
        if (configManager.getPushedSubscriptionInMonths() > 0) {
            carouselView.setVisibility(View.GONE);
            findViewById(R.id.subscription_desc_layout).setVisibility(View.VISIBLE);
            mBackFace.setPadding(0, mBackFace.getPaddingTop(), 0, mBackFace.getPaddingBottom());
            findViewById(R.id.tv_cancel_back_page).setVisibility(View.VISIBLE);
        }

        // Forward touches to the visible face and let the swipe helper decide on dismissal
        findViewById(R.id.swipable_foreground).setOnTouchListener((v, event) -> {
            // The visible face receives every event even when the swipe helper consumes it; the
            // listener's return value comes only from the swipe helper.
            if (faceOnDisplay == 0) {
                mFrontFace.dispatchTouchEvent(event);
            } else {
                mBackFace.dispatchTouchEvent(event);
            }

            return swipeHelper.onTouchEvent(event);
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Uses the same viewMode-to-screen mapping as the show report in onCreate, so each
        // screen's leave event is reported under the name it was shown with.
        if (viewMode == 0) {
            metricsReporter.reportLeaveScreen(Event.EventScreen.REACH_OUT_RIGHT_PPL);
        } else {
            metricsReporter.reportLeaveScreen(Event.EventScreen.OUT_OF_WINKS_GO_PREMIUM);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The active-subscription check runs again on every resume, and also whenever a
        // RetrieveActiveSubscriptionEvent is received.
        checkActiveSubscriptions();

        // The view's bus registration is paired with onPause, so it only receives events while
        // this activity is resumed.
        if (subscriptionView != null) {
            subscriptionView.registerEventBus();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (subscriptionView != null) {
            subscriptionView.unregisterEventBus();
        }
    }

    /**
     * Passes subscriptionView to the base-class check so the result is shown in this screen's
     * view.
     */
    private void checkActiveSubscriptions() {
        super.checkActiveSubscriptions(subscriptionView);
    }

    @Override
    @Subscribe
    public void onBillingSetupResponse(final BillingService.SetupResponse response) {
        super.onBillingSetupResponse(response);
    }

    @Override
    @Subscribe
    public void onBillingInventoryResponse(final BillingService.InventoryResponse response) {
        super.onBillingInventoryResponse(response);
    }

    @Override
    @Subscribe
    public void onBillingConsumeResponse(BillingService.ConsumeResponse response) {
        super.onBillingConsumeResponse(response);
    }

    @Override
    @Subscribe
    public void onPurchaseGoogleProductResponse(ThriftConnector.PurchaseGoogleProductResponse response) {
        super.onPurchaseGoogleProductResponse(response);
    }

    @Override
    @Subscribe
    public void onAccountInfoResponse(final ThriftConnector.AccountInfoResponse response) {
        super.onAccountInfoResponse(response);
    }


    @Override
    @Subscribe
    public void onNewContact(ContactsManager.ContactListNewEntry entry) {
        super.onNewContact(entry);
    }

    @Subscribe
    public void onRetrieveActiveSubscriptionEvent(RetrieveActiveSubscriptionEvent event) {
        checkActiveSubscriptions();
    }

    @Override
    protected void onDestroy() {
        // The view is torn down before super.onDestroy; there is no null guard, unlike onResume
        // and onPause.
        subscriptionView.onDestroy();
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Subscribe
    public void onGetPremiumEvent(GetPremiumEvent event) {
        // Passes the inherited subscriptionManager, the config and this activity to the
        // insufficient-points flow used for sending gifts.
        new HandleInsufficientPoints().handleInsufficientPointsForSendingGift(subscriptionManager, configManager, this);
    }

    @Override
    public void onLeftExit() {
        // A swipe out in either direction closes the screen.
        finish();
    }

    @Override
    public void onRightExit() {
        finish();
    }

    @Override
    public View getSwipableView() {
        // The swipe helper moves this view, the main_layout container that holds both faces.
        return swipableMainView;
    }

    @Subscribe
    public void onGotSubscriptionPointsEvent(GotSubscriptionPointsEvent e) {
        // A null event is ignored, leaving the existing counts in place.
        if (e == null) {
            return;
        }

        Timber.d("got no of points to be reloaded = %s", e.points);

        // For example, with e.points = 500 the credit view, all four slides and the daily-points
        // label switch from 1000 to 500.
        subscriptionView.setCreditPoints(e.points);

        // The list is cleared and refilled in place because the adapter holds this same instance.
        list.clear();
        list.add(new AutoCarouselModel(R.drawable.carousel_payment_1000pts_reloaded, getString(R.string.go_premium_msg_1, e.points)));
        list.add(new AutoCarouselModel(R.drawable.carousel_payment_send_msg_gift, getString(R.string.go_premium_msg_2, e.points)));
        list.add(new AutoCarouselModel(R.drawable.carousel_payment_filters, getString(R.string.go_premium_msg_3, e.points)));
        list.add(new AutoCarouselModel(R.drawable.carousel_payment_liked_you, getString(R.string.go_premium_msg_4, e.points)));
        adapter.notifyDataSetChanged();

        tvDailyPoints.setText(getString(R.string.subscription_desc_alt_1, e.points));

    }

}
