/*
 * Shows a two-sided points purchase card that flips between a front and a back face, each holding
 * a PointsFragmentV2, and closes when swiped away. onCreate builds the front fragment in dialog
 * mode and finds the back fragment in the layout. It also sets up a flip animation whose end
 * handler swaps which face is on top and which fragment listens on the event bus. The balance
 * shown comes first from shared preferences on resume, then from account-info bus events. Billing
 * bus events are forwarded to BillingActivity, and touches go to SwipableViewHelper.
 */
package com.solrolor.activity;

import android.app.Activity;
import android.graphics.Color;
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
import com.solrolor.fragments.PointsFragmentV2;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.sdk.v2.Account;
import com.solrolor.sdk.v2.AccountType;
import com.solrolor.utils.NumberUtils;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.view.newswipe.animations.FlippingAnimation;
import com.solrolor.views.LowPointsView;
import com.solrolor.views.MyTextView;
import com.squareup.otto.Subscribe;

import java.util.Map;

import javax.inject.Inject;

public class AlaCarteAddonActivity extends BillingActivity implements SwipableViewHelper.SwipableViewInterface {

    private FlippingAnimation mFlip;
    private PointsFragmentV2 pointsFragmentFront, pointsFragmentBack;
    private View mFrontFace;
    private View mBackFace;
    /**
     * 0 while the front face is on top, 1 while the back face is; it starts at 0 and only the flip
     * end handler toggles it.
     */
    private int faceOnDisplay;

    @Inject
    MetricsReporter metricsReporter;

    private FrameLayout swipableMainView;
    private SwipableViewHelper swipeHelper;

    private MyTextView tvDescSecondPage;
    private LowPointsView lowPointsView;
    /**
     * Last known points balance, used in the back-page description; seeded from preferences on
     * resume and overwritten by account-info events.
     */
    private int creditBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alacarte_addon);
        // Makes the decor background transparent so only the layout's own views paint the window.
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);

        swipableMainView = findViewById(R.id.main_layout);
        swipeHelper = new SwipableViewHelper(this);

        findViewById(R.id.tv_cancel_back_page).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mFrontFace = findViewById(R.id.front_layout);
        mBackFace = findViewById(R.id.back_layout);
        mFrontFace.findViewById(R.id.view_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFlip.flip();
            }
        });

        lowPointsView = findViewById(R.id.lowPointsView);
        // The show event is reported once per creation here, while the matching leave event is
        // reported in onStop.
        metricsReporter.reportShowScreen(Event.EventScreen.ADD_POINTS);

        tvDescSecondPage = findViewById(R.id.tv_desc_back_page);

        pointsFragmentFront = new PointsFragmentV2();
        Bundle args = new Bundle();
        args.putBoolean("EXTRA_IN_DIALOG_MODE", true);
        pointsFragmentFront.setArguments(args);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.layout_points_front_page, pointsFragmentFront);
        transaction.commit();

        // The back fragment is declared in the layout rather than added by a transaction, so it is
        // looked up after setContentView.
        pointsFragmentBack = (PointsFragmentV2) getSupportFragmentManager().findFragmentById(R.id.pointsFragmentBack);

        mFlip = new FlippingAnimation(mFrontFace, mBackFace);
        mFlip.setScaleFactor(0.8f);
        mFlip.setDuration(300);
        mFlip.setInterpolator(new DecelerateInterpolator());
        mFlip.setOnFlipEndListener(new FlippingAnimation.OnFlipEndListener() {
            @Override
            public void onFlipEnd() {
                // Keeps one fragment on the bus: the one on the face now showing. For example,
                // from the front (0) a flip raises the back face, sets 1, registers the back
                // fragment and unregisters the front; the next flip reverses all of this.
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
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Preferences give a balance right away, before any account-info event arrives; a stored
        // 120 fills both the points view and the description with the formatted value of 120.
        int points = SharedPreferenceUtils.getPoints(this);
        creditBalance = points;

        lowPointsView.setPoints(NumberUtils.formatPoints(points));
        tvDescSecondPage.setText(getString(R.string.points_remain, NumberUtils.formatPoints(creditBalance)));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The fragment on the hidden face is unregistered on each start, so only the visible one
        // gets bus events; on first start that is the back fragment.
        if (faceOnDisplay == 0) {
            pointsFragmentBack.unregisterBus();
        } else {
            pointsFragmentFront.unregisterBus();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        metricsReporter.reportLeaveScreen(Event.EventScreen.ADD_POINTS);
    }

    /**
     * Both this handler and onAccountInfoResponse subscribe to AccountInfoResponse, so a single
     * event reaches both.
     */
    @Subscribe
    public void onReceivedAccountInfo(ThriftConnector.AccountInfoResponse response) {
        if (response.isSuccessful()) {
            Map<AccountType, Account> accounts = response.info;
            if (accounts != null) {
                Account currentAccount = accounts.get(AccountType.CURRENT);
                // If there is no CURRENT account or it has no balance, creditBalance keeps its
                // previous value, and the description below is rewritten with that old figure.
                if (currentAccount != null && currentAccount.balance != null) {
                    creditBalance = currentAccount.balance.intValue();
                    lowPointsView.setPoints(NumberUtils.formatPoints(creditBalance));
                }

                tvDescSecondPage.setText(getString(R.string.points_remain, NumberUtils.formatPoints(creditBalance)));
            }
        }
    }

    @Subscribe
    @Override
    public void onBillingSetupResponse(BillingService.SetupResponse response) {
        super.onBillingSetupResponse(response);
    }

    @Subscribe
    @Override
    public void onBillingInventoryResponse(BillingService.InventoryResponse response) {
        super.onBillingInventoryResponse(response);
    }

    @Subscribe
    @Override
    public void onBillingConsumeResponse(BillingService.ConsumeResponse response) {
        super.onBillingConsumeResponse(response);
    }

    @Subscribe
    @Override
    public void onPurchaseGoogleProductResponse(ThriftConnector.PurchaseGoogleProductResponse response) {
        super.onPurchaseGoogleProductResponse(response);
    }

    @Subscribe
    @Override
    public void onAccountInfoResponse(ThriftConnector.AccountInfoResponse response) {
        super.onAccountInfoResponse(response);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The swipe helper decides whether the touch is consumed.
        return swipeHelper.onTouchEvent(ev);
    }

    /**
     * A swipe out in either direction just closes the screen.
     */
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
    public Activity getActivity() {
        return this;
    }

}
