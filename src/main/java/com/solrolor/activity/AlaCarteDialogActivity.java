/*
 * Presents the points store as a flippable, swipe-to-dismiss card. The front face holds a
 * five-slide carousel and a PointsFragmentV2 in dialog mode; the back face holds a second
 * PointsFragmentV2 declared in the layout. The flip end handler swaps the top face and keeps only
 * the visible face's fragment on the event bus. Screen metrics use the caller-supplied source name
 * when there is one, otherwise a member or non-member label based on subscription state. Billing
 * bus events are forwarded to BillingActivity, and touches go to SwipableViewHelper.
 */
package com.solrolor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solrolor.R;
import com.solrolor.api.ThriftConnector;
import com.solrolor.billing.BillingService;
import com.solrolor.controller.SwipableViewHelper;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.fragments.PointsFragmentV2;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.view.newswipe.adapter.AutoCarouselAdapter;
import com.solrolor.view.newswipe.animations.FlippingAnimation;
import com.solrolor.view.newswipe.model.AutoCarouselModel;
import com.solrolor.view.newswipe.view.AutoCarouselView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AlaCarteDialogActivity extends BillingActivity implements SwipableViewHelper.SwipableViewInterface {

    private FlippingAnimation mFlip;
    private PointsFragmentV2 pointsFragmentFront, pointsFragmentBack;
    private View mFrontFace;
    private View mBackFace;
    /**
     * 0 while the front face is on top, 1 for the back; only the flip end handler changes it.
     */
    private int faceOnDisplay;

    @Inject
    MetricsReporter metricsReporter;

    @Inject
    SubscriptionManager subscriptionManager;

    private FrameLayout swipableMainView;
    private SwipableViewHelper swipeHelper;

    /**
     * Metrics screen name taken from the userTrack_source extra; it is null when the launching
     * intent had none, which switches reporting to the subscription-based labels.
     */
    private String alacarteDialogScreenName;

    // Builds an intent that opens the store on the given landing page
    public static Intent getIntent(Context context, String source, int landingPage) {
        // The target is StoreActivity, and the two extras use the same keys that onCreate reads
        // from its own intent.
        Intent intent = new Intent(context, StoreActivity.class);
        intent.putExtra("userTrack_source", source);
        intent.putExtra("EXTRA_LANDING_PAGE", landingPage);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_alacarte);

        swipableMainView = findViewById(R.id.main_layout);
        swipeHelper = new SwipableViewHelper(this);

        findViewById(R.id.tv_cancel_back_page).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mFrontFace = findViewById(R.id.front_face);
        mBackFace = findViewById(R.id.back_face);
        mFrontFace.findViewById(R.id.view_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFlip.flip();
            }
        });

        AutoCarouselView carouselView = findViewById(R.id.carousel_view);
        AutoCarouselModel m1 = new AutoCarouselModel(R.drawable.payment_ala_top_up_points, getResources().getString(R.string.alacarte_msg_1));
        AutoCarouselModel m2 = new AutoCarouselModel(R.drawable.carousel_payment_send_msg_gift, getResources().getString(R.string.alacarte_msg_2));
        AutoCarouselModel m3 = new AutoCarouselModel(R.drawable.carousel_payment_filters, getResources().getString(R.string.alacarte_msg_3));
        AutoCarouselModel m4 = new AutoCarouselModel(R.drawable.carousel_payment_liked_you, getResources().getString(R.string.alacarte_msg_4));
        AutoCarouselModel m5 = new AutoCarouselModel(R.drawable.first_boost_free, getResources().getString(R.string.alacarte_msg_5));

        List<AutoCarouselModel> models = new ArrayList<>();
        models.add(m1);
        models.add(m2);
        models.add(m3);
        models.add(m4);
        models.add(m5);

        AutoCarouselAdapter adapter = new AutoCarouselAdapter(this, models);
        carouselView.setAdapter(adapter);

        // The landing page is set only when the extra was supplied, so the default 0 in
        // getIntExtra never takes effect.
        if (getIntent().hasExtra("EXTRA_LANDING_PAGE")) {
            carouselView.setLandingPage(getIntent().getIntExtra("EXTRA_LANDING_PAGE", 0));
        }

        pointsFragmentFront = new PointsFragmentV2();
        Bundle args = new Bundle();
        // The dialog-mode flag has to be in the arguments before the commit below attaches the
        // fragment.
        args.putBoolean("EXTRA_IN_DIALOG_MODE", true);
        pointsFragmentFront.setArguments(args);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.layout_content, pointsFragmentFront);
        transaction.commit();

        // The back fragment is declared in the layout, so it is looked up here rather than added.
        pointsFragmentBack = (PointsFragmentV2) getSupportFragmentManager().findFragmentById(R.id.pointsFragmentBack);

        mFlip = new FlippingAnimation(mFrontFace, mBackFace);
        mFlip.setScaleFactor(0.8f);
        mFlip.setDuration(300);
        mFlip.setInterpolator(new DecelerateInterpolator());
        mFlip.setOnFlipEndListener(new FlippingAnimation.OnFlipEndListener() {
            @Override
            public void onFlipEnd() {
                // For example, at 0 a flip raises the back face, sets 1, registers the back
                // fragment and unregisters the front; the next flip reverses this, so only the
                // visible face's fragment listens.
                if (faceOnDisplay == 0) {
                    swipableMainView.bringChildToFront(mBackFace);
                    faceOnDisplay = 1;
                    pointsFragmentBack.registerBus();
                    pointsFragmentFront.unregisterBus();
                } else {
                    swipableMainView.bringChildToFront(mFrontFace);
                    faceOnDisplay = 0;
                    pointsFragmentFront.registerBus();
                    pointsFragmentBack.unregisterBus();
                }
            }
        });

        // This is read at the end of onCreate, which runs before onResume, so the name is known
        // before the first report.
        alacarteDialogScreenName = getIntent().getStringExtra("userTrack_source");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The label is chosen again in each callback; if the subscription state changes between
        // resume and pause, the leave label can differ from the show label.
        if (alacarteDialogScreenName != null) {
            metricsReporter.reportShowScreen(alacarteDialogScreenName);
        } else {
            // A null subscriptionManager counts as no subscription and gives the non-member label.
            if (subscriptionManager != null && subscriptionManager.hasValidSubscription()) {
                metricsReporter.reportShowScreen(Event.EventScreen.OUT_OF_POINTS_MEMBER);
            } else {
                metricsReporter.reportShowScreen(Event.EventScreen.OUT_OF_POINTS_NON_MEMBER);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Leave is reported on pause here, pairing with the show reported on resume.
        if (alacarteDialogScreenName != null) {
            metricsReporter.reportLeaveScreen(alacarteDialogScreenName);
        } else {
            if (subscriptionManager != null && subscriptionManager.hasValidSubscription()) {
                metricsReporter.reportLeaveScreen(Event.EventScreen.OUT_OF_POINTS_MEMBER);
            } else {
                metricsReporter.reportLeaveScreen(Event.EventScreen.OUT_OF_POINTS_NON_MEMBER);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The fragment on the hidden face leaves the bus on each start; on first start that is the
        // back fragment.
        if (faceOnDisplay == 0) {
            pointsFragmentBack.unregisterBus();
        } else {
            pointsFragmentFront.unregisterBus();
        }
    }

    @Override
    public void onLeftExit() {
        finish();
    }

    @Override
    public void onRightExit() {
        finish();
    }

    @Override
    public View getSwipableView() {
        return swipableMainView;
    }

    @Override
    @Subscribe
    public void onBillingSetupResponse(BillingService.SetupResponse response) {
        super.onBillingSetupResponse(response);
    }

    @Override
    @Subscribe
    public void onBillingInventoryResponse(BillingService.InventoryResponse response) {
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
    public void onAccountInfoResponse(ThriftConnector.AccountInfoResponse response) {
        super.onAccountInfoResponse(response);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The swipe helper decides whether the touch is consumed.
        return swipeHelper.onTouchEvent(ev);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
