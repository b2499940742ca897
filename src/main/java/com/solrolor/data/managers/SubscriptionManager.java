/*
 * Tracks whether the user holds a valid subscription. At construction it restores a cached
 * purchase from shared preferences. It refreshes that state by asking ThriftConnector for active
 * purchases and handling the reply that arrives on the Otto bus. The reply handler picks the first
 * premium or regular purchase, caches it, posts a RetrieveActiveSubscriptionEvent and re-emits
 * validity on two Rx processors, while failed replies are retried on the main looper. Callers read
 * the state directly through hasValidPremiumSubscription or by subscribing to the two observables.
 */
package com.solrolor.data.managers;

import android.os.Handler;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.RetrieveActiveSubscriptionEvent;
import com.solrolor.common.Application;
import com.solrolor.common.BuildConfigHelper;
import com.solrolor.common.BuildConfigHelperFactory;
import com.solrolor.sdk.v2.AllPurchaseDescriptors;
import com.solrolor.sdk.v2.PeriodUnit;
import com.solrolor.sdk.v2.PurchaseType;
import com.solrolor.sdk.v2.SubscriptionDescriptor;
import com.solrolor.sdk.v2.payments.ActivePurchase;
import com.solrolor.utils.SharedPreferenceUtils;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.PublishProcessor;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SubscriptionManager {

    private final ThriftConnector thriftConnector;
    private final ProfileManager profileManager;
    private final BusProvider busProvider;

    private BuildConfigHelper buildConfigHelper;
    private boolean isDeveloperModeEnabled;

    /**
     * The purchase counted as the subscription; it may be of premium or regular type, since the
     * reply handler accepts both, and it is not cleared when a later reply lacks a subscription
     * (only the cached copy is).
     */
    private ActivePurchase currentPremiumSubscription;

    private Handler retryHandler;

    /**
     * Counts consecutive failed replies; reset to 0 on success or after giving up.
     */
    private int retryCount = 0;
    /**
     * Re-sends the active-purchase request; the failure path posts it with a one-second delay.
     */
    private final Runnable retryThread = new Runnable() {
        @Override
        public void run() {
            SubscriptionManager.this.retrieveActiveSubscription();
        }
    };

    /**
     * The BehaviorProcessor replays the latest validity to each new subscriber, and because the
     * constructor pushes on both branches a subscriber gets a value at once; subscriptionUpdates
     * is a PublishProcessor and only delivers values pushed after subscribing.
     */
    private BehaviorProcessor<Boolean> hasValidPremiumSubscriptionProcessor = BehaviorProcessor.create();
    private PublishProcessor<Boolean> subscriptionUpdates = PublishProcessor.create();

    public SubscriptionManager(ThriftConnector thriftConnector, ProfileManager profileManager, BusProvider bus, ConfigManager configManager) {

        // Retries are posted to the main looper, so the repeated request starts on the UI thread
        // whichever thread delivered the failed reply.
        this.retryHandler = new Handler(Application.getContext().getMainLooper());
        this.thriftConnector = thriftConnector;
        this.profileManager = profileManager;
        this.busProvider = bus;
        isDeveloperModeEnabled = configManager.getShowDeveloperOptions();

        // Registering on the bus is what routes ActivePurchasesResponse into
        // onActivePurchasesResponse.
        bus.register(this);

        ActivePurchase activeSubscription = SharedPreferenceUtils.getSubscriptionStatus(Application.getContext());

        // Only a cached premium purchase with a known expiry is restored. Anything else, including
        // a cached regular purchase, pushes the current false validity so the BehaviorProcessor
        // still has an initial value.
        if (activeSubscription != null && activeSubscription.expiresAt != null && activeSubscription.type == PurchaseType.SUBSCRIPTION_PREMIUM_V1) {
            setCurrentPremiumSubscription(activeSubscription);
        } else {
            pushHasValidPremiumSubscription();
        }

        buildConfigHelper = BuildConfigHelperFactory.getBuildConfigHelper(Application.getContext());
    }

    /**
     * Fire-and-forget: the result comes back later through the bus into onActivePurchasesResponse.
     */
    public void retrieveActiveSubscription() {
        thriftConnector.activePurchases(profileManager.getToken(), PurchaseType.SUBSCRIPTION_PREMIUM_V1);
    }

    @Subscribe
    public void onActivePurchasesResponse(ThriftConnector.ActivePurchasesResponse activePurchasesResponse) {

        // Builds a one-line summary of the reply for logging only: the error, "empty", or each
        // purchase's type and expiry.
        StringBuilder str = new StringBuilder();

        if (!activePurchasesResponse.isSuccessful()) {
            str.append(activePurchasesResponse.error.toString());

        } else if (activePurchasesResponse.purchases.isEmpty()) {
            str.append("empty");

        } else {
            for (ActivePurchase purchase : activePurchasesResponse.purchases) {
                str.append(purchase.type.name() + " expiredAt: " + purchase.expiresAt + ", ");
            }
        }
        Timber.e("gei, billingSubscriptionManageer: %s", str.toString());

        if (activePurchasesResponse.isSuccessful() && activePurchasesResponse.purchases != null) {

            // In developer mode with the mock flag set, the real successful reply is replaced, so
            // a one-day mocked premium purchase is applied and cached.
            if (isDeveloperModeEnabled && SharedPreferenceUtils.getBooleanValue(Application.getContext(), "key_subscription_mocked")) {

                activePurchasesResponse = getMockedActivePurchaseResponse();

            }

            // The first premium or regular purchase wins and the rest of the list is ignored;
            // returning here skips the cache clearing at the end of the method.
            for (ActivePurchase purchase : activePurchasesResponse.purchases) {
                if (purchase.type == PurchaseType.SUBSCRIPTION_PREMIUM_V1 || purchase.type == PurchaseType.SUBSCRIPTION_REGULAR_V1) {

                    setCurrentPremiumSubscription(purchase);

                    busProvider.post(new RetrieveActiveSubscriptionEvent(currentPremiumSubscription));

                    updateSubscriptionStatusInQGraph();

                    retryCount = 0;

                    SharedPreferenceUtils.saveSubscriptionStatus(Application.getContext(), currentPremiumSubscription);

                    return;
                }
            }

        } else {

            // On failure retryCount climbs from 0 to 10 over ten retries spaced one second apart.
            // On the eleventh consecutive failure the counter resets and an event carrying null is
            // posted.
            if (retryCount < 10) {
                retryCount++;
                retryHandler.postDelayed(retryThread, 1000);

            } else {
                retryCount = 0;
                busProvider.post(new RetrieveActiveSubscriptionEvent(null));
            }
        }

        // Reached when the reply failed or held no premium or regular purchase. The cached status
        // is then cleared for subscription-type replies, while the purchase held in memory keeps
        // its old value.
        PurchaseType type = activePurchasesResponse.purchaseType;
        if (type == PurchaseType.SUBSCRIPTION_PREMIUM_V1 || type == PurchaseType.SUBSCRIPTION_REGULAR_V1) {

            SharedPreferenceUtils.saveSubscriptionStatus(Application.getContext(), null);
        }
    }

    private void updateSubscriptionStatusInQGraph() {

        if (hasValidPremiumSubscription() && getCurrentPremiumSubscription().type == PurchaseType.SUBSCRIPTION_PREMIUM_V1) {

            getCurrentPremiumSubscription().expiresAt.longValue();
        }
    }

    /**
     * Every change of the held purchase goes through here so both processors are notified.
     */
    private void setCurrentPremiumSubscription(ActivePurchase currentSubscription) {
        this.currentPremiumSubscription = currentSubscription;
        pushHasValidPremiumSubscription();
    }

    public boolean hasValidSubscription() {
        return hasValidPremiumSubscription();
    }

    /**
     * Validity is checked against the device clock on each call. For example, expiresAt one hour
     * from now yields true until that hour passes, and nothing is pushed when it does.
     */
    public boolean hasValidPremiumSubscription() {
        return currentPremiumSubscription != null && currentPremiumSubscription.expiresAt > System.currentTimeMillis();
    }

    private void pushHasValidPremiumSubscription() {
        hasValidPremiumSubscriptionProcessor.onNext(hasValidPremiumSubscription());
        subscriptionUpdates.onNext(hasValidPremiumSubscription());
    }

    public Observable<Boolean> hasValidPremiumSubscriptionRx() {
        return hasValidPremiumSubscriptionProcessor.toObservable();
    }

    public Observable<Boolean> subscriptionUpdatesRx() {
        return subscriptionUpdates.toObservable();
    }

    public ActivePurchase getCurrentPremiumSubscription() {
        return currentPremiumSubscription;
    }

    /**
     * Static so it works without an instance; wraps getMockedActivePurchase in a successful
     * premium reply.
     */
    public static ThriftConnector.ActivePurchasesResponse getMockedActivePurchaseResponse() {

        List<ActivePurchase> purchases = new ArrayList<>();

        purchases.add(getMockedActivePurchase());

        return new ThriftConnector.ActivePurchasesResponse(PurchaseType.SUBSCRIPTION_PREMIUM_V1, purchases);
    }

    public static ActivePurchase getMockedActivePurchase() {

        PurchaseType type = PurchaseType.SUBSCRIPTION_PREMIUM_V1;

        ActivePurchase activePurchase = new ActivePurchase();
        activePurchase.type = type;
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, so the mock stays valid for one day from its
        // creation.
        activePurchase.expiresAt = System.currentTimeMillis() + 24 * 60 * 60 * 1000;

        AllPurchaseDescriptors descriptor = new AllPurchaseDescriptors();
        descriptor.subscription = new SubscriptionDescriptor();
        descriptor.subscription.dailyPoints = 1000;
        descriptor.subscription.welcomePoints = 1000;
        descriptor.subscription.parentType = type;
        descriptor.subscription.periodUnit = PeriodUnit.DAY;
        descriptor.subscription.type = type;
        descriptor.subscription.periodValue = 1;

        activePurchase.descriptors = descriptor;
        return activePurchase;
    }
}
