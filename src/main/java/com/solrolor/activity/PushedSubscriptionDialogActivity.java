/*
 * Deprecated, transparent subscription screen built on SubscriptionActivity. It reads a landing
 * page code, a tracking source and a match user id from the intent. When the config enables the
 * HTML payment screen, it shows a StoreFragment bottom sheet picked by landing page, and closing
 * that sheet finishes the activity. Billing, account and contact events are re-declared as Otto
 * subscribers that delegate to the superclass. A successful subscription purchase coming from the
 * boost go-premium source is also passed to SubscriptionPurchaseResultHandler, and that work is
 * disposed in onPause.
 */
package com.solrolor.activity;

import android.os.Bundle;

import com.solrolor.R;
import com.solrolor.api.ThriftConnector.AccountInfoResponse;
import com.solrolor.api.ThriftConnector.PurchaseGoogleProductResponse;
import com.solrolor.billing.BillingService.ConsumeResponse;
import com.solrolor.billing.BillingService.InventoryResponse;
import com.solrolor.billing.BillingService.SetupResponse;
import com.solrolor.bus.GotSubscriptionPointsEvent;
import com.solrolor.data.managers.ContactsManager.ContactListNewEntry;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.store.OnBottomSheetDismissListener;
import com.solrolor.store.StoreFragment;
import com.solrolor.store.StoreFragmentCreator;
import com.solrolor.subscription.SubscriptionPurchaseResultHandler;
import com.squareup.otto.Subscribe;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import timber.log.Timber;

@Deprecated
public class PushedSubscriptionDialogActivity extends SubscriptionActivity implements OnBottomSheetDismissListener {

    @Inject
    MetricsReporter metricsReporter;

    @Inject
    SubscriptionPurchaseResultHandler subscriptionPurchaseResultHandler;

    private final int points = 1000;
    private int landingPage;
    private String source;
    private String matchUserId;
    private boolean showHtmlPopup;

    /**
     * Holds the subscription started in onPurchaseGoogleProductResponse; clear() in onPause
     * disposes it while keeping the container usable after a later resume.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.Theme_Transparent);
        this.setDismissWhenSubscriptionIsAvailable(true);

        if (getIntent() != null) {
            // A missing extra gives -1, which getPopupFragmentForLandingPage maps to the default
            // points popup.
            landingPage = getIntent().getIntExtra("extra_landing_page", -1);
            source = getIntent().getStringExtra("userTrack_source");
            matchUserId = getIntent().getStringExtra("match_usre_id");
        }
        showHtmlPopup = configManager.getShowHtmlPaymentScreen();

        if(showHtmlPopup) {
            StoreFragment fragment = getPopupFragmentForLandingPage(landingPage);
            // The dismiss listener calls onBottomSheetDismissed, which finishes this transparent
            // host, so closing the sheet also closes the activity.
            fragment.setBottomSheetListener(this::onBottomSheetDismissed);
            fragment.show(getSupportFragmentManager(), StoreFragment.TAG);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The source-specific screen event is reported only when the intent supplied a source;
        // onPause reports the leave events in the reverse order.
        metricsReporter.reportShowScreen(Event.EventScreen.PAYMENT);
        if (source != null) {
            metricsReporter.reportShowScreen(source);
        }
    }

    @Override
    protected void onPause() {
        // Disposing before super.onPause stops any purchase handling that is still running once
        // the screen is no longer in front.
        disposables.clear();

        super.onPause();

        if (source != null) {
            metricsReporter.reportLeaveScreen(source);
        }
        metricsReporter.reportLeaveScreen(Event.EventScreen.PAYMENT);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Subscribe
    @Override
    public void onBillingSetupResponse(SetupResponse setupResponse) {
        super.onBillingSetupResponse(setupResponse);
    }

    @Subscribe
    @Override
    public void onBillingInventoryResponse(InventoryResponse inventoryResponse) {
        super.onBillingInventoryResponse(inventoryResponse);
    }

    @Subscribe
    @Override
    public void onBillingConsumeResponse(ConsumeResponse consumeResponse) {
        super.onBillingConsumeResponse(consumeResponse);
    }

    @Subscribe
    @Override
    public void onPurchaseGoogleProductResponse(PurchaseGoogleProductResponse response) {
        super.onPurchaseGoogleProductResponse(response);

        // Extra handling runs only when the screen was opened from BUY_BOOST_GO_PREMIUM, the
        // response succeeded, the purchase has a non-null first SKU, and the handler classifies
        // that SKU as a subscription; the result is subscribed and tracked in disposables.
        if (source != null && source.equals(Event.EventScreen.BUY_BOOST_GO_PREMIUM.getValue())) {
            if (response.isSuccessful()) {
                if (response.purchase != null && response.purchase.getSkus().get(0) != null) {
                    if (subscriptionPurchaseResultHandler.isSubscriptionPurchase(this, response.purchase.getSkus().get(0))) {
                        disposables.add(subscriptionPurchaseResultHandler.handlePurchasedSku(response.purchase.getSkus().get(0), this).subscribe());
                    }
                }
            }
        }
    }

    @Subscribe
    @Override
    public void onAccountInfoResponse(AccountInfoResponse accountInfoResponse) {
        super.onAccountInfoResponse(accountInfoResponse);
    }

    @Subscribe
    @Override
    public void onNewContact(ContactListNewEntry newContact) {
        super.onNewContact(newContact);
    }

    @Subscribe
    public void onGotSubscriptionPointsEvent(GotSubscriptionPointsEvent event) {
        // Only logs the point count; the event has no other effect on this screen.
        if (event == null) return;

        Timber.d("got no of points to be reloaded = %s", event.points);
    }

    /**
     * Maps landing page codes to popups, for example 8 gives the reveal-avatar popup and 16 the
     * chat-limit popup; any other code, such as 4 or the default -1, gives the points popup. Only
     * codes 8 and 9 use matchUserId.
     */
    private StoreFragment getPopupFragmentForLandingPage(int landingPage) {
        switch (landingPage) {
            case 8:
                return StoreFragmentCreator.subscriptionPopupRevealAvatar(matchUserId);
            case 9:
                return StoreFragmentCreator.subscriptionPopupLimitLikes(matchUserId);
            case 3:
                return StoreFragmentCreator.subscriptionPopupInterestExplained();
            case 2:
                return StoreFragmentCreator.subscriptionPopupFiltersExplained();
            case 1:
                return StoreFragmentCreator.subscriptionPopupSendingGiftAskingQuestionExplained();
            case 5:
                return StoreFragmentCreator.subscriptionPopupBoostExplained();
            case 6:
                return StoreFragmentCreator.subscriptionPopupSeePeopleLiked();
            case 7:
                return StoreFragmentCreator.subscriptionPopupReviveChatsThatHaveEnded();
            case 16:
                return StoreFragmentCreator.subscriptionPopupLimitChat();
            default:
                return StoreFragmentCreator.subscriptionPopupPointsExplained();
        }
    }

    @Override
    public void onBottomSheetDismissed() {
        finish();
    }
}
