/*
 * Shows a subscription upsell dialog built around a contact's name and avatar, in one of two
 * layouts chosen by the "extra_v2" intent flag. In the first layout, a button flips a front card
 * to a back card, or a store fragment replaces the back card when the config asks for the HTML
 * payment screen. In the second layout, a store fragment fills a container. On each resume a price
 * stream labels the purchase button and records the matching product id that the button later
 * buys. Swiping the main view off either side closes the dialog, and billing and account bus
 * events are passed to SubscriptionActivity.
 */
package com.solrolor.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.solrolor.R;
import com.solrolor.api.ThriftConnector;
import com.solrolor.billing.BillingRepository;
import com.solrolor.billing.BillingService;
import com.solrolor.billing.SkuDetailsModel;
import com.solrolor.bus.GotSubscriptionPointsEvent;
import com.solrolor.controller.SwipableViewHelper;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.sdk.v2.PeriodUnit;
import com.solrolor.sdk.v2.payments.GoogleProduct;
import com.solrolor.store.StoreFragment;
import com.solrolor.store.StoreFragmentCreator;
import com.solrolor.utils.CurrencyCodeFinder;
import com.solrolor.view.newswipe.animations.FlippingAnimation;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.MyTextView;
import com.solrolor.views.RippleButton;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

@Deprecated
public class GoPremiumDialogActivityWithAvatar extends SubscriptionActivity implements SwipableViewHelper.SwipableViewInterface {
    /**
     * This is the daily point count shown in the points text until a GotSubscriptionPointsEvent
     * replaces it.
     */
    private final int points = 1000;
    /**
     * Holds the plan length in months taken from config. It picks the product id fragment in
     * loadPrices and the wording of the purchase button.
     */
    private int pushedSubscriptionInMonths;

    private MyTextView tvDailyPoints;
    private MyTextView tvDescription;
    private MyTextView frontFaceTitle;
    private MyTextView titleV2TextView;
    private LoadingImageView imgAvatar;
    private LoadingImageView avatarV2ImageView;
    private FlippingAnimation mFlip;
    private View mFrontFace;
    private View mBackFace;
    private FrameLayout swipableMainView;
    private SwipableViewHelper swipeHelper;
    private View goPremiumLayout;
    private View backFaceLayout;
    private boolean showHtmlPopup;

    private View layoutV1;
    private View layoutV2;
    private RippleButton purchaseButton;
    private RippleButton viewMoreButton;
    /**
     * Written inside the loadPrices combiner and read by the purchase button click. It stays null
     * until some product id matches, so a tap before prices load does nothing.
     */
    private String currentSku;

    @Inject
    BillingRepository billingRepository;
    @Inject
    MetricsReporter metricsReporter;

    /**
     * Set from the "extra_v2" extra. It picks the layout and also gates price loading in onResume.
     */
    private boolean versionV2;
    /**
     * 0 means the front card is on top and 1 means the back card is. It is toggled each time a
     * flip ends.
     */
    private int faceOnDisplay = 0;

    /**
     * Holds the price subscription so onPause can end it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_subscription_with_avatar);

        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // This must be read before initVersion1, which uses it to choose between the back card and
        // the store fragment.
        showHtmlPopup = configManager.getShowHtmlPaymentScreen();

        goPremiumLayout = findViewById(R.id.layout_go_premium);
        backFaceLayout = findViewById(R.id.layout_back_face);
        swipableMainView = findViewById(R.id.main_layout);
        mFrontFace = findViewById(R.id.front_face);
        mBackFace = findViewById(R.id.back_face);

        layoutV1 = findViewById(R.id.layout_v1);
        frontFaceTitle = mFrontFace.findViewById(R.id.tv_title_front_face);
        imgAvatar = mFrontFace.findViewById(R.id.avatar);
        tvDescription = mFrontFace.findViewById(R.id.tv_description);
        pushedSubscriptionInMonths = configManager.getPushedSubscriptionInMonths();

        layoutV2 = findViewById(R.id.layout_v2);
        titleV2TextView = findViewById(R.id.title_v2);
        avatarV2ImageView = findViewById(R.id.avatar_v2);
        purchaseButton = findViewById(R.id.most_popular_button);
        viewMoreButton = findViewById(R.id.view_more_button);

        setDismissWhenSubscriptionIsAvailable(true);

        // Empty defaults let the isEmpty checks in the init methods skip any field whose extra is
        // missing, including when there are no extras at all.
        String avatar = "";
        String name = "";
        String description = "";
        String id = "";

        Bundle extras = getIntent().getExtras();
        if(extras != null){
            id = extras.getString("extra_id", "");
            name = extras.getString("extra_name", "");
            avatar = extras.getString("extra_avatar", "");
            description = extras.getString("extra_description", "");
            versionV2 = extras.getBoolean("extra_v2", false);
        }

        swipableMainView = findViewById(R.id.main_layout);
        swipeHelper = new SwipableViewHelper(this);
        tvDailyPoints = findViewById(R.id.tv_daily_points);
        // Shows the fixed 1000 at first. onGotSubscriptionPointsEvent later rewrites this text
        // with the received count.
        tvDailyPoints.setText(getString(R.string.subscription_desc_alt_1, points));

        if (versionV2) {
            initVersion2(id, name, avatar);
        } else {
            initVersion1(name, avatar, description);
        }
        // Both layouts are in the inflated view. This hides whichever one was not initialised.
        showVersion2(versionV2);
    }

    private void showVersion2(boolean show) {
        layoutV1.setVisibility(show ? View.GONE : View.VISIBLE);
        layoutV2.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the front card, wires the card flip, then shows either the back card or a store
     * fragment in its place.
     */
    private void initVersion1(String name, String avatar, String description) {
        if (!TextUtils.isEmpty(name)) {
            frontFaceTitle.setText(getString(R.string.respond_to, name));
        }
        if (!TextUtils.isEmpty(avatar)) {
            imgAvatar.setUrl(avatar, true);
        }
        if (!TextUtils.isEmpty(description)) {
            tvDescription.setText(description);
        }

        // The back card starts hidden so only the front shows until the first flip.
        mBackFace.setVisibility(View.INVISIBLE);
        mFlip = new FlippingAnimation(mFrontFace, mBackFace);
        mFlip.setScaleFactor(0.8f);
        mFlip.setDuration(300);
        mFlip.setInterpolator(new DecelerateInterpolator());
        // When a flip ends, brings the card now facing the user to the front and hides the other.
        // For example, with faceOnDisplay 0 the back card comes forward, the front is hidden, and
        // the value becomes 1. The next flip reverses this.
        mFlip.setOnFlipEndListener(new FlippingAnimation.OnFlipEndListener() {
            @Override
            public void onFlipEnd() {
                if (faceOnDisplay == 0) {
                    swipableMainView.bringChildToFront(mBackFace);
                    mFrontFace.setVisibility(View.INVISIBLE);
                    faceOnDisplay = 1;
                } else {
                    swipableMainView.bringChildToFront(mFrontFace);
                    mBackFace.setVisibility(View.INVISIBLE);
                    faceOnDisplay = 0;
                }
            }
        });

        findViewById(R.id.btnGoPremium).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFlip.flip();
            }
        });

        // With the HTML payment screen enabled, the back card is hidden and the store fragment
        // below is shown in the go-premium container instead.
        backFaceLayout.setVisibility(showHtmlPopup ? View.GONE : View.VISIBLE);
        goPremiumLayout.setVisibility(showHtmlPopup ? View.VISIBLE : View.GONE);
        if (showHtmlPopup) {
            getSupportFragmentManager().beginTransaction()
                .replace(
                    goPremiumLayout.getId(),
                    StoreFragmentCreator.subscriptionPopupSendingGiftAskingQuestionExplained(),
                    StoreFragment.TAG)
                .commit();
        }
    }

    /**
     * Puts the avatar-reveal store fragment for the given id into the container, fills the title
     * and avatar when present, and wires both buttons.
     */
    private void initVersion2(String wonkId, String name, String avatar) {
        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.fragment_container,
                StoreFragmentCreator.subscriptionPopupRevealAvatar(wonkId),
                StoreFragment.TAG)
            .commit();
        if (!TextUtils.isEmpty(name)) {
            titleV2TextView.setText(getString(R.string.subscribe_from_winks_popup_title, name));
        }
        if (!TextUtils.isEmpty(avatar)) {
            avatarV2ImageView.setUrl(avatar, true);
        }
        // Opens the app's subscriptions screen through an ACTION_VIEW intent on its own deep link.
        viewMoreButton.setOnClickListener(view ->
            launchDeeplink("solrolor://screen?action=subscriptions")
        );
        // The product id is read at click time, so it uses whatever loadPrices last matched. A tap
        // is ignored while that is still null.
        purchaseButton.setOnClickListener(view -> {
            String sku = currentSku;
            if (sku != null) {
                purchaseSkuSubscription(sku);
            }
        });
    }

    /**
     * combineLatest emits once both store streams have emitted, then again each time either one
     * emits. The combiner picks the product whose id contains the plan fragment; when several
     * match, the last one wins. It looks up that product's details and returns a per-month price
     * label, or an empty string when either the product or its details are missing.
     */
    private void loadPrices() {
        disposables.add(Observable.combineLatest(
            storeManager.skuDetailsMapRx(),
            storeManager.googleProductsRx(),
            (skuDetailsMap, googleProducts) -> {
                double pricePerMonth;
                SkuDetailsModel skuDetailsModel = null;
                GoogleProduct googleProduct = null;
                for (GoogleProduct product : googleProducts) {

                    // For example, 12 months gives "1y" and 6 gives "6m". The comparison is made
                    // against the lower-cased product id.
                    String sku = pushedSubscriptionInMonths == 12 ? "1y" : String.format("%sm", pushedSubscriptionInMonths);
                    if (product.price.sku.toLowerCase().contains(sku)) {
                        currentSku = product.price.sku;
                        googleProduct = product;
                    }
                }
                // currentSku may still hold an earlier emission's id when nothing matches now.
                // googleProduct then stays null, so the result is still the empty string.
                if (skuDetailsMap.containsKey(currentSku)) {
                    skuDetailsModel = skuDetailsMap.get(
                        currentSku);
                }

                if (googleProduct != null && skuDetailsModel != null) {
                    // Converts the subscription period to months: a YEAR unit multiplies by 12,
                    // and any other unit uses the value as months. For example, 59,990,000
                    // micro-units over a 1 YEAR period gives 59,990,000 / 12 / 1E06 ≈ 4.999, which
                    // is shown as "5.00".
                    int periodValue = googleProduct.product.descriptors.subscription.periodValue;
                    int oneYearInMonths = googleProduct.product.descriptors.subscription.periodUnit == PeriodUnit.YEAR
                        ? periodValue * 12 : periodValue;
                    // prices are given in micro-units
                    pricePerMonth = (float) skuDetailsModel.price() / oneYearInMonths / 1E06;
                    // Amounts above 9999 are printed in full with String.valueOf. Smaller ones get
                    // two decimals in US format, so the separator is always a dot.
                    String pricePerMonthString = pricePerMonth > 9999 ? String.valueOf(pricePerMonth) : String.format(Locale.US, "%.2f", pricePerMonth);

                    // Gives the currency symbol, a space, the amount, and then the per-month
                    // suffix string.
                    return CurrencyCodeFinder.getCurrencySymbol(skuDetailsModel.currency()) + " " + pricePerMonthString + getString(R.string.per_month);
                }
                return "";
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnNext(price -> {
                String moneyPhrase;
                // Chooses the wording by plan length: 12 uses the one-year phrase, 1 the one-month
                // phrase, and any other count the plural phrase with the number. The price label
                // is appended after a space, so an empty label leaves only the phrase and a
                // trailing space.
                if (pushedSubscriptionInMonths == 12) {
                    moneyPhrase = getString(R.string.money_unlock_one_year);
                } else if (pushedSubscriptionInMonths == 1) {
                    moneyPhrase = getString(R.string.money_unlock_one_month);
                } else {
                    moneyPhrase = getString(R.string.money_unlock_months, pushedSubscriptionInMonths);
                }
                moneyPhrase += " " + price;
                purchaseButton.setText(moneyPhrase);
            })
            .subscribe());
    }

    private void launchDeeplink(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    private void purchaseSkuSubscription(String purchaseSkuSubscriptions) {
        storeManager.purchase(this, purchaseSkuSubscriptions);
    }

    /**
     * Prices load only for the second layout, and they load again on every resume because onPause
     * ends the previous subscription.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (versionV2) {
            loadPrices();
        }
    }

    @Override
    protected void onPause() {
        // clear() disposes the price subscription but keeps the container usable, so the add in
        // the next loadPrices still works. dispose() would have discarded anything added later.
        disposables.clear();
        super.onPause();
    }

    /**
     * Like the other overrides below, this is re-annotated so Otto finds it on this class, and its
     * body only delegates to SubscriptionActivity.
     */
    @Override
    @Subscribe
    public void onBillingSetupResponse(BillingService.SetupResponse event) {
        super.onBillingSetupResponse(event);
    }

    @Override
    @Subscribe
    public void onBillingInventoryResponse(BillingService.InventoryResponse event) {
        super.onBillingInventoryResponse(event);
    }

    @Override
    @Subscribe
    public void onBillingConsumeResponse(BillingService.ConsumeResponse event) {
        super.onBillingConsumeResponse(event);
    }

    @Subscribe
    @Override
    public void onPurchaseGoogleProductResponse(ThriftConnector.PurchaseGoogleProductResponse event) {
        super.onPurchaseGoogleProductResponse(event);
    }

    @Override
    @Subscribe
    public void onAccountInfoResponse(ThriftConnector.AccountInfoResponse event) {
        super.onAccountInfoResponse(event);
    }

    @Subscribe
    @Override
    public void onNewContact(ContactsManager.ContactListNewEntry event) {
        super.onNewContact(event);
    }

    @Subscribe
    public void onGotSubscriptionPointsEvent(GotSubscriptionPointsEvent event) {
        // A null event is ignored. Otherwise the points text is rebuilt with the received count.
        if (event == null) {
            return;
        }
        Timber.d("got no of points to be reloaded = %s", event.points);
        tvDailyPoints.setText(getString(R.string.subscription_desc_alt_1, event.points));
    }

    /**
     * Every touch event on the activity goes to the swipe helper, and its return value decides
     * whether the event is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeHelper.onTouchEvent(event);
    }

    /**
     * Swiping the main view off the left or right edge closes the dialog the same way.
     */
    @Override
    public void onLeftExit() {
        finish();
    }

    @Override
    public void onRightExit() {
        finish();
    }

    /**
     * This is the view the swipe helper moves: the main layout looked up in onCreate.
     */
    @Override
    public View getSwipableView() {
        return swipableMainView;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
