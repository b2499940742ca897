/*
 * A deprecated dialog-style upsell built on SubscriptionActivity. It closes itself once a
 * subscription becomes available and shows a six-slide carousel that can open on a requested
 * slide. The front face is a SubscriptionFragmentV2 in dialog mode added by transaction, and the
 * back face is a SubscriptionFragmentV2 looked up by id. A ViewMoreSubscriptionPurchaseItemsEvent
 * flips between the faces, and each flip end moves bus registration so only the shown face's
 * fragment stays registered. Swipes seen in onTouchEvent dismiss the activity.
 */
package com.solrolor.activity;

import android.app.Activity;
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
import com.solrolor.bus.GotSubscriptionPointsEvent;
import com.solrolor.bus.ViewMoreSubscriptionPurchaseItemsEvent;
import com.solrolor.controller.SwipableViewHelper;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.fragments.SubscriptionFragmentV2;
import com.solrolor.report.MetricsReporter;
import com.solrolor.view.newswipe.adapter.AutoCarouselAdapter;
import com.solrolor.view.newswipe.animations.FlippingAnimation;
import com.solrolor.view.newswipe.model.AutoCarouselModel;
import com.solrolor.view.newswipe.view.AutoCarouselView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@Deprecated
public class SubscriptionDialogActivity extends SubscriptionActivity implements SwipableViewHelper.SwipableViewInterface {
    /**
     * Placeholder count for slide text until a GotSubscriptionPointsEvent arrives; the sixth slide
     * keeps using it even after that.
     */
    private final int points = 1000;

    private SubscriptionFragmentV2 backFaceFragment;
    private SubscriptionFragmentV2 frontFaceFragment;

    private View mFrontFace;
    private View mBackFace;
    private FlippingAnimation mFlip;
    /**
     * 0 means the front face is shown and 1 means the back; this decides which fragment is
     * unregistered in onStart and at flip end.
     */
    private int faceOnDisplay = 0;

    private List list;
    private AutoCarouselAdapter adapter;

    private FrameLayout swipableMainView;
    private SwipableViewHelper swipeHelper;

    @Inject
    MetricsReporter metricsReporter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dialog_subscription);

        swipableMainView = findViewById(R.id.main_layout);
        swipeHelper = new SwipableViewHelper(this);

        // Asks the base class to dismiss this dialog once a subscription is available.
        setDismissWhenSubscriptionIsAvailable(true);

        findViewById(R.id.tv_cancel_back_page).setOnClickListener(v -> onBackPressed());

        mFrontFace = findViewById(R.id.front_face);
        mBackFace = findViewById(R.id.back_face);

        AutoCarouselView carouselView = findViewById(R.id.carousel_view);
        list = new ArrayList<>();
        list.add(new AutoCarouselModel(R.drawable.carousel_payment_1000pts_reloaded, getString(R.string.go_premium_msg_1, points)));
        list.add(new AutoCarouselModel(R.drawable.carousel_payment_send_msg_gift, getString(R.string.go_premium_msg_2, points)));
        list.add(new AutoCarouselModel(R.drawable.carousel_payment_filters, getString(R.string.go_premium_msg_3, points)));
        list.add(new AutoCarouselModel(R.drawable.carousel_payment_liked_you, getString(R.string.go_premium_msg_4, points)));
        list.add(new AutoCarouselModel(R.drawable.carousel_payment_photo_rating, getString(R.string.go_premium_msg_5, points)));
        list.add(new AutoCarouselModel(R.drawable.first_boost_free, getString(R.string.go_premium_msg_6, points)));
        adapter = new AutoCarouselAdapter(this, list);
        carouselView.setAdapter(adapter);

        // Only overrides the starting slide when the extra is present; otherwise the carousel
        // keeps its own default.
        if (getIntent().hasExtra("EXTRA_LANDING_PAGE")) {
            carouselView.setLandingPage(getIntent().getIntExtra("EXTRA_LANDING_PAGE", 0));
        }

        frontFaceFragment = new SubscriptionFragmentV2();
        Bundle args = new Bundle();
        // Dialog mode is true here, unlike the addon screen, which passes false.
        args.putBoolean("EXTRA_IN_DIALOG_MODE", true);
        frontFaceFragment.setArguments(args);

        final FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.layout_content, frontFaceFragment);

        fragmentTransaction.commit();

        // The back fragment is not created here but looked up by id, so it must already be
        // attached when onCreate runs; otherwise the flip listener and onStart throw
        // NullPointerException on it.
        backFaceFragment = (SubscriptionFragmentV2) getSupportFragmentManager().findFragmentById(R.id.subscriptionFragmentBack);

        mFlip = new FlippingAnimation(mFrontFace, mBackFace);
        mFlip.setScaleFactor(0.8f);
        mFlip.setDuration(300);
        mFlip.setInterpolator(new DecelerateInterpolator());
        mFlip.setOnFlipEndListener(() -> {
            if (faceOnDisplay == 0) {
                swipableMainView.bringChildToFront(mBackFace);
                faceOnDisplay = 1;

                // Registration follows visibility: the face just brought forward joins the bus and
                // the hidden one leaves, so only one fragment handles events.
                backFaceFragment.registerBus();
                frontFaceFragment.unregisterBus();
            } else {
                swipableMainView.bringChildToFront(mFrontFace);
                faceOnDisplay = 0;

                frontFaceFragment.registerBus();
                backFaceFragment.unregisterBus();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start and unregisters the hidden face's fragment, restoring the
        // one-registered-fragment state.
        if (faceOnDisplay == 0) {
            backFaceFragment.unregisterBus();
        } else {
            frontFaceFragment.unregisterBus();
        }
    }

    @Subscribe
    public void onViewMoreSubscriptionPurchaseItemsEvent(ViewMoreSubscriptionPurchaseItemsEvent e) {
        // A request to see more purchase items is answered by flipping to the other face.
        mFlip.flip();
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

    @Override
    public Activity getActivity() {
        return this;
    }

    @Subscribe
    public void onGotSubscriptionPointsEvent(GotSubscriptionPointsEvent e) {
        // A null event is ignored.
        if (e == null) {
            return;
        }

        Timber.d("got no of points to be reloaded = %s", e.points);

        // The six slides are rebuilt in place; with e.points = 500, slides one to five show 500
        // and slide six still shows 1000 from the points field.
        list.clear();
        list.add(new AutoCarouselModel(R.drawable.carousel_payment_1000pts_reloaded, getString(R.string.go_premium_msg_1, e.points)));
        list.add(new AutoCarouselModel(R.drawable.carousel_payment_send_msg_gift, getString(R.string.go_premium_msg_2, e.points)));
        list.add(new AutoCarouselModel(R.drawable.carousel_payment_filters, getString(R.string.go_premium_msg_3, e.points)));
        list.add(new AutoCarouselModel(R.drawable.carousel_payment_liked_you, getString(R.string.go_premium_msg_4, e.points)));
        list.add(new AutoCarouselModel(R.drawable.carousel_payment_photo_rating, getString(R.string.go_premium_msg_5, e.points)));
        list.add(new AutoCarouselModel(R.drawable.first_boost_free, getString(R.string.go_premium_msg_6, points)));
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity are judged only by the swipe helper, and its result is
        // returned as-is.
        return swipeHelper.onTouchEvent(event);
    }

    @Override
    public void onLeftExit() {
        // A swipe out in either direction closes the dialog.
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
}
