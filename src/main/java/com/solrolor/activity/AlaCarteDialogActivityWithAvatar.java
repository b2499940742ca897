/*
 * Shows a dialog-style activity built as a two-sided card. The front face is filled from the
 * intent extras (name, avatar, description) and hosts a points fragment added in dialog mode. The
 * back face holds a second points fragment found by id. The "view more" button flips the card, and
 * when the flip ends the listener swaps which face is in front, hides the other and moves bus
 * registration to the visible face's fragment. Touches go to a swipe helper whose left and right
 * exit callbacks finish the activity, and the screen name from the extras is reported on resume
 * and pause.
 */
package com.solrolor.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.solrolor.R;
import com.solrolor.api.ThriftConnector;
import com.solrolor.billing.BillingService;
import com.solrolor.controller.SwipableViewHelper;
import com.solrolor.fragments.PointsFragmentV2;
import com.solrolor.view.newswipe.animations.FlippingAnimation;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.MyTextView;
import com.squareup.otto.Subscribe;

public class AlaCarteDialogActivityWithAvatar extends BillingActivity implements SwipableViewHelper.SwipableViewInterface {

    private LoadingImageView imgAvatar;
    private MyTextView tvDescription;
    private MyTextView frontFaceTitle;

    private FlippingAnimation mFlip;

    /**
     * Which face is showing: 0 is the front and 1 is the back. It starts at 0 from default int
     * initialization, and only the flip-end listener changes it.
     */
    private int faceOnDisplay;
    private View mFrontFace, mBackFace;

    private FrameLayout swipableMainView;
    private SwipableViewHelper swipeHelper;

    private PointsFragmentV2 pointsFragmentFront, pointsFragmentBack;

    @Nullable
    private String alacarteDialogScreenName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_alacarte_with_avatar);
        // Clears the window's decor background so that only the dialog layout itself is drawn over
        // what lies behind.
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);

        swipableMainView = findViewById(R.id.main_layout);
        swipeHelper = new SwipableViewHelper(this);

        // Routes the cancel button through onBackPressed rather than finish, so any back handling
        // in the class hierarchy still applies.
        findViewById(R.id.tv_cancel_back_page).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        frontFaceTitle = mFrontFace.findViewById(R.id.front_face_title);
        imgAvatar = mFrontFace.findViewById(R.id.avatar);
        tvDescription = mFrontFace.findViewById(R.id.tv_description);

        // Extras may be absent, so each value falls back to an empty string. An empty value leaves
        // the layout's own text or image untouched.
        Bundle extras = getIntent().getExtras();
        String name = "";
        String avatar = "";
        String description = "";

        if (extras != null) {
            name = extras.getString("extra_name", "");
            avatar = extras.getString("extra_avatar", "");
            description = extras.getString("extra_description", "");
        }

        if (!TextUtils.isEmpty(name)) {
            // The contact name is formatted into the respond_to string resource.
            frontFaceTitle.setText(getString(R.string.respond_to, name));
        }

        if (!TextUtils.isEmpty(avatar)) {
            imgAvatar.setUrl(avatar, true);
        }

        if (!TextUtils.isEmpty(description)) {
            tvDescription.setText(description);
        }

        // Set up pointsFragmentFront
        pointsFragmentFront = new PointsFragmentV2();
        Bundle bundle = new Bundle();
        // The dialog-mode flag is handed to the front fragment only; the back fragment is not
        // created here and gets no such argument.
        bundle.putBoolean("EXTRA_IN_DIALOG_MODE", true);
        pointsFragmentFront.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.layout_content, pointsFragmentFront);
        // commit is asynchronous, so the front fragment is not yet attached when onCreate returns.
        fragmentTransaction.commit();

        // Looked up by id rather than created. The flip listener and onStart dereference it
        // without a null check, and the cast requires the fragment under this id to be a
        // PointsFragmentV2.
        pointsFragmentBack = (PointsFragmentV2) getSupportFragmentManager().findFragmentById(R.id.pointsFragmentBack);

        // Only the front face is visible before the first flip; the flip animation works between
        // these two views.
        mBackFace.setVisibility(View.INVISIBLE);

        // The flip lasts 300 ms with a decelerating curve and a 0.8 scale factor.
        mFlip = new FlippingAnimation(mFrontFace, mBackFace);
        mFlip.setScaleFactor(0.8f);
        mFlip.setDuration(300);
        mFlip.setInterpolator(new DecelerateInterpolator());
        mFlip.setOnFlipEndListener(new FlippingAnimation.OnFlipEndListener() {
            @Override
            public void onFlipEnd() {
                // Trace: from the start state 0, the first flip raises the back face, sets 1,
                // hides the front, registers the back fragment and then unregisters the front one.
                // A second flip reverses each step, so exactly one face is visible after each
                // flip.
                if (faceOnDisplay == 0) {
                    swipableMainView.bringChildToFront(mBackFace);
                    faceOnDisplay = 1;
                    mFrontFace.setVisibility(View.INVISIBLE);
                    pointsFragmentBack.registerBus();
                    pointsFragmentFront.unregisterBus();
                } else {
                    swipableMainView.bringChildToFront(mFrontFace);
                    faceOnDisplay = 0;
                    mBackFace.setVisibility(View.INVISIBLE);
                    pointsFragmentFront.registerBus();
                    pointsFragmentBack.unregisterBus();
                }
            }
        });

        // Null when the extra is missing; onResume and onPause then skip metrics reporting.
        alacarteDialogScreenName = getIntent().getStringExtra("extra_screen_name");
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Unregisters the fragment of the hidden face. On the first start faceOnDisplay is 0, so
        // the back fragment is unregistered; after a restart this follows whichever face the last
        // flip left showing.
        if (faceOnDisplay == 0)
            pointsFragmentBack.unregisterBus();
        else
            pointsFragmentFront.unregisterBus();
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
    public void onBillingSetupResponse(BillingService.SetupResponse setupResponse) {
        super.onBillingSetupResponse(setupResponse);
    }

    @Override
    @Subscribe
    public void onBillingInventoryResponse(BillingService.InventoryResponse inventoryResponse) {
        super.onBillingInventoryResponse(inventoryResponse);
    }

    @Override
    @Subscribe
    public void onBillingConsumeResponse(BillingService.ConsumeResponse consumeResponse) {
        super.onBillingConsumeResponse(consumeResponse);
    }

    @Override
    @Subscribe
    public void onPurchaseGoogleProductResponse(ThriftConnector.PurchaseGoogleProductResponse purchaseGoogleProductResponse) {
        super.onPurchaseGoogleProductResponse(purchaseGoogleProductResponse);
    }

    @Override
    @Subscribe
    public void onAccountInfoResponse(ThriftConnector.AccountInfoResponse accountInfoResponse) {
        super.onAccountInfoResponse(accountInfoResponse);
    }

    /**
     * Every touch reaching the activity goes to the swipe helper, and its return value alone
     * decides whether the event counts as consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeHelper.onTouchEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with reportLeaveScreen in onPause, so each show report is matched by a leave
        // report under the same name.
        if (alacarteDialogScreenName != null) {
            metricsReporter.reportShowScreen(alacarteDialogScreenName);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (alacarteDialogScreenName != null) {
            metricsReporter.reportLeaveScreen(alacarteDialogScreenName);
        }
    }

    /**
     * Lets the swipe helper interface reach the hosting activity; this activity returns itself.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

}
