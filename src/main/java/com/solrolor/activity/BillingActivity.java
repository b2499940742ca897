/*
 * BillingActivity is the base activity for screens that handle purchases. On creation it creates a
 * currency-code finder when the bus field is set, starts the billing repository and, for any
 * subclass other than MainActivity, records the store's track source from the launching intent and
 * reports a store-viewed event. onResume refreshes the currency code, and onDestroy shuts the
 * repository down before releasing the finder. The response handlers take billing and server
 * results. A successful receipt registration hands its first SKU to the boost purchase handler,
 * and the injected fields are filled in through BillingActivity_MembersInjector.
 */
package com.solrolor.activity;

import android.os.Bundle;

import com.solrolor.api.ThriftConnector;
import com.solrolor.billing.BillingRepository;
import com.solrolor.billing.BillingService;
import com.solrolor.boost.BoostPurchaseResultHandler;
import com.solrolor.common.BuildConfigHelper;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.AppflyerReporter;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.store.StoreManager;
import com.solrolor.utils.CurrencyCodeFinder;
import com.solrolor.utils.GoogleCurrencyCodeFinder;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

public class BillingActivity extends BaseActivity {

    @Inject
    ThriftConnector thriftConnector;

    @Inject
    GAManager gaManager;

    @Inject
    AppflyerReporter appflyerReporter;

    /**
     * Not injected: it is set in onCreate only when bus is non-null, so it can stay null.
     * getCurrencyCode dereferences it directly, so call that only after onCreate has set it.
     */
    public CurrencyCodeFinder currencyCodeFinder;

    @Inject
    BuildConfigHelper buildConfigHelper;

    @Inject
    SubscriptionManager subscriptionManager;

    @Inject
    protected MetricsReporter metricsReporter;

    @Inject
    protected StoreManager storeManager;

    @Inject
    protected BillingRepository billingRepository;

    @Inject
    protected BoostPurchaseResultHandler boostPurchaseResultHandler;

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (bus != null) {
            currencyCodeFinder = GoogleCurrencyCodeFinder.createInstance(this);
        }
        // The null check covers the case where injection left the repository unset; start() is
        // paired with shutdown() in onDestroy.
        if (billingRepository != null) {
            billingRepository.start();
        }

        // MainActivity is excluded, so only store-style subclasses record a track source and
        // report a store view.
        if (!(this instanceof MainActivity) && getIntent() != null) {
            final String userTrackSource = getIntent().getStringExtra("userTrack_source");

            // An intent without the "userTrack_source" extra records and reports the value
            // "unknown".
            final String trackSource = userTrackSource != null ? userTrackSource : "unknown";
            billingRepository.setUserStoreTrackSource(trackSource);
            metricsReporter.reportStoreViewedEvent(trackSource);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (currencyCodeFinder != null) {
            currencyCodeFinder.refreshCurrencyCode();
        }
    }

    @Override
    protected void onDestroy() {
        // The repository is shut down before super.onDestroy(), and the currency finder is
        // released after it.
        if (billingRepository != null) {
            billingRepository.shutdown();
        }
        super.onDestroy();
        if (currencyCodeFinder != null) {
            currencyCodeFinder.release();
        }
    }

    public void onBillingSetupResponse(final BillingService.SetupResponse response) {
        Timber.d("received billing setup response");
        Timber.d("event/onBillingSetupResponse 1");
        throw null;
    }

    public void onBillingInventoryResponse(BillingService.InventoryResponse response) {
        Timber.d("received inventory response");
        Timber.d("event/onBillingInventoryResponse 1");
        throw null;
    }

    public void onBillingConsumeResponse(BillingService.ConsumeResponse response) {
        Timber.d("received consume response");
        Timber.d("event/onBillingConsumeResponse 1");
        throw null;
    }

    public void onPurchaseGoogleProductResponse(final ThriftConnector.PurchaseGoogleProductResponse response) {
        Timber.e("gei, billingService, subscribe, BillingActivity.onPurchaseGoogleProductResponse");
        Timber.d("received register receipt response");
        Timber.d("event/onPurchaseGoogleProductResponse 1");

        // On failure the error message is logged and the method returns, so no boost handling runs
        // for a rejected receipt.
        if (!response.isSuccessful()) {
            Timber.e("register receipt failed, %s", response.error.getMessage());
            return;
        }

        try {
            String productId = (String) response.purchase.getSkus().get(0);
            String[] sku = productId.split("\\.");
            Integer.parseInt(sku[sku.length - 1]);
        } catch (final Exception ignored) {
        }
        if (response.isSuccessful()) {
            // post to boost purchase result handler
            handleBoostPurchase((String) response.purchase.getSkus().get(0));
        }
    }

    public void onAccountInfoResponse(final ThriftConnector.AccountInfoResponse response) {
        Timber.d("received account info response");
        Timber.d("event/onAccountInfoResponse 1");

        // A failed account-info response is only logged; nothing else reacts to it here.
        if (!response.isSuccessful()) {
            Timber.e("register receipt failed, %s", response.error.getMessage());
        }
    }

    /**
     * Only logs the event; purchase results are acted on in onPurchaseGoogleProductResponse.
     */
    public void onPurchaseResponse(final BillingService.PurchaseResponse response) {
        Timber.d("event/onPurchaseResponse 1");
    }

    /**
     * Falls back to "USD" whenever the finder reports no currency code.
     */
    public String getCurrencyCode() {
        final String currencyCode = currencyCodeFinder.getCurrencyCode();
        return currencyCode != null ? currencyCode : "USD";
    }

    /**
     * Only SKUs the handler recognises as boost purchases are processed. subscribe() starts the
     * handler's stream with this activity as context, and the returned subscription is not kept.
     */
    public void handleBoostPurchase(final String sku) {
        if (boostPurchaseResultHandler.isBoostPurchase(sku)) {
            boostPurchaseResultHandler.handlePurchasedSkus(sku, BillingActivity.this)
                    .subscribe();
        }
    }

}
