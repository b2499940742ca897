/*
 * Base for store screens that react when the user gains a subscription while the screen is open.
 * onCreate records the current subscription state and the tracking source from the intent.
 * onResume and onPause report show and leave metrics under that source, or under PAYMENT when it
 * is absent. checkActiveSubscriptions runs the onJustNowSubscribed hook, which subclasses
 * override, once per instance when the state flips from unsubscribed to subscribed. When turned on
 * through setDismissWhenSubscriptionIsAvailable, onResume also watches subscription updates and
 * finishes on a true value, and onPause drops that watch.
 */
package com.solrolor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.solrolor.Application;
import com.solrolor.api.ThriftConnector;
import com.solrolor.billing.BillingService;
import com.solrolor.bus.RegisterReceiptSuccessEvent;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.model.Event;
import com.solrolor.room.CommonOrmService;
import com.solrolor.utils.SharedPreferenceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

public class SubscriptionActivity extends BillingActivity {

    /**
     * Holds the Rx subscription made in onResume. onPause clears it rather than disposing it, so
     * the same container accepts a new subscription on the next resume.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    @Inject
    protected SubscriptionManager subscriptionManager;
    @Inject
    ContactsManager contactsManager;
    @Inject
    NotificationGroupManager notificationGroupManager;
    @Inject
    CommonOrmService commonOrmService;

    private String paymentDialogSource;
    /**
     * Off by default, and read at every onResume, so it must be set before the activity resumes to
     * take effect that time.
     */
    private boolean dismissWhenSubscriptionIsAvailable = false;
    /**
     * Subscription state seen at creation, set true after the hook runs, so
     * checkActiveSubscriptions cannot fire the hook twice.
     */
    private boolean isSubscribed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isSubscribed = subscriptionManager.hasValidSubscription();
        paymentDialogSource = getIntent().getStringExtra("userTrack_source");
    }

    @Override
    public void onBillingSetupResponse(BillingService.SetupResponse response) {
        super.onBillingSetupResponse(response);
        // always ends with a NullPointerException
        throw null;
    }

    @Override
    public void onBillingInventoryResponse(BillingService.InventoryResponse inventory) {
        super.onBillingInventoryResponse(inventory);
    }

    @Override
    public void onBillingConsumeResponse(BillingService.ConsumeResponse response) {
        super.onBillingConsumeResponse(response);
    }

    @Override
    public void onPurchaseGoogleProductResponse(ThriftConnector.PurchaseGoogleProductResponse response) {
        super.onPurchaseGoogleProductResponse(response);
    }

    @Override
    public void onAccountInfoResponse(final ThriftConnector.AccountInfoResponse response) {
        super.onAccountInfoResponse(response);
    }

    @Override
    public void onNewContact(ContactsManager.ContactListNewEntry event) {
        super.onNewContact(event);
    }

    public void onRegisterReceiptSuccessEvent(RegisterReceiptSuccessEvent event) {
        // report a successful result to the caller
        setResult(Activity.RESULT_OK);
    }

    /**
     * Fires only when all three hold: not yet marked subscribed, a valid subscription now, and the
     * main activity launched. It then runs the hook, marks the state, and resets the stored
     * flirt-sent time.
     */
    public void checkActiveSubscriptions(View view) {
        if (!isSubscribed
                && subscriptionManager.hasValidSubscription()
                && Application.isMainActivityLaunched()) {
            onJustNowSubscribed();
            isSubscribed = true;
            SharedPreferenceUtils.resetFlirtSentTime(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (paymentDialogSource != null) {
            metricsReporter.reportShowScreen(paymentDialogSource);
        } else {
            metricsReporter.reportShowScreen(Event.EventScreen.PAYMENT);
        }

        // Subscribed again on each resume because onPause clears the container.
        observeSubscription();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (paymentDialogSource != null) {
            metricsReporter.reportLeaveScreen(paymentDialogSource);
        } else {
            metricsReporter.reportLeaveScreen(Event.EventScreen.PAYMENT);
        }

        disposable.clear();
    }

    protected void onJustNowSubscribed() {
        // do nothing
    }

    /**
     * Sets if the activity should finish when a {@link SubscriptionManager#hasValidSubscription()} subscription is
     * available.
     *
     * @param dismiss the value to set
     */
    protected void setDismissWhenSubscriptionIsAvailable(boolean dismiss) {
        dismissWhenSubscriptionIsAvailable = dismiss;
    }

    /**
     * The subscriber ignores values because finishing happens in doOnNext. Errors are only logged
     * through Timber.
     */
    private void observeSubscription() {
        if (dismissWhenSubscriptionIsAvailable) {
            disposable.add(subscriptionManager.subscriptionUpdatesRx()
                    .doOnNext(hasSubscription -> {
                        if (hasSubscription) {
                            finish();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(aBoolean -> {
                        // do nothing
                    }, throwable -> Timber.e(throwable)));
        }
    }
}
