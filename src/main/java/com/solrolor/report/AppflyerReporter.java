package com.solrolor.report;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.vending.billing.util.Inventory;
import com.android.vending.billing.util.Purchase;
import com.android.vending.billing.util.SkuDetails;
import com.solrolor.billing.SolrolorSkuDetails;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.model.Event;

import java.util.Map;

import timber.log.Timber;

/**
 * Attribution reporting. The AppsFlyer SDK is not available to this build, so every report is
 * written to the log instead. Milestones that are reported once per install (registration,
 * tutorials) are remembered in preferences until clearPrefs.
 */
public class AppflyerReporter {

    private static final String TAG = "AppsFlyer";
    private static final String PREFS_NAME = "appflyer_reporter";
    private static final String KEY_REGISTRATION_COMPLETE = "registration_complete";
    private static final String KEY_TUTORIAL_PREFIX = "tutorial_complete_";

    private final ProfileManager profileManager;
    private final ConfigManager configManager;

    private Context context;
    private OnDeeplinkListener onDeeplinkListener;

    public AppflyerReporter(ProfileManager profileManager, ConfigManager configManager) {
        this.profileManager = profileManager;
        this.configManager = configManager;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
        Timber.tag(TAG).i("initialized, reports go to the log");
    }

    /**
     * The listener would receive the install's conversion data. Without the SDK no conversion
     * data arrives, so it is only held until unregisterConversionListener.
     */
    public void registerConversionListener(Activity activity, OnDeeplinkListener listener) {
        onDeeplinkListener = listener;
    }

    public void unregisterConversionListener() {
        onDeeplinkListener = null;
    }

    public void markOpenedFromDeepLink(Activity activity) {
        if (activity.getIntent() != null && activity.getIntent().getData() != null) {
            log("opened from deep link " + activity.getIntent().getData());
        }
    }

    public void markOpenedFromPushNotification(Activity activity) {
        if (activity.getIntent() != null && activity.getIntent().hasExtra("type_notification")) {
            markOpenedFromPushNotification();
        }
    }

    public void markOpenedFromPushNotification() {
        log("opened from push notification");
    }

    /**
     * Reported once per install.
     */
    public void markRegistrationOrLoginComplete() {
        SharedPreferences prefs = prefs();
        if (prefs == null || prefs.getBoolean(KEY_REGISTRATION_COMPLETE, false)) {
            return;
        }
        prefs.edit().putBoolean(KEY_REGISTRATION_COMPLETE, true).apply();
        log("registration complete, user " + (profileManager.hasUser() ? profileManager.getUserId() : 0));
    }

    /**
     * Each tutorial is reported once per install.
     */
    public void markTutorialComplete(String tutorial) {
        SharedPreferences prefs = prefs();
        if (prefs == null || prefs.getBoolean(KEY_TUTORIAL_PREFIX + tutorial, false)) {
            return;
        }
        prefs.edit().putBoolean(KEY_TUTORIAL_PREFIX + tutorial, true).apply();
        log("tutorial complete " + tutorial);
    }

    /**
     * Ordinary events go out only while the remote config asks for all of them.
     */
    public void reportEventToAppFlyers(Event event) {
        if (!configManager.getReportAllToAppflyers()) {
            return;
        }
        log("event " + event.getAction() + " " + event.map);
    }

    /**
     * The public key serves the SDK's receipt validation, which is not available here.
     */
    public void sendPurchaseReport(Purchase purchase, Inventory inventory, boolean isPoints, String publicKey) {
        String sku = GAManager.productId(purchase);
        SkuDetails details = inventory != null ? inventory.getSkuDetails(sku) : null;
        logPurchase(sku, purchase.getOrderId(),
                details != null ? details.getPriceAmount() : null,
                details != null ? details.getCurrency() : null, isPoints);
    }

    public void sendPurchaseReport(com.android.billingclient.api.Purchase purchase, SolrolorSkuDetails details, boolean isInAppPurchase, String publicKey) {
        logPurchase(details.getSku(), purchase.getOrderId(), details.getPriceAmountMicros(),
                details.getPriceCurrencyCode(), isInAppPurchase);
    }

    private void logPurchase(String sku, String orderId, Long priceMicros, String currency, boolean isInApp) {
        // Revenue in currency units: 4990000 micros is 4.99.
        String revenue = priceMicros != null ? String.valueOf(priceMicros / 1000000d) : "unknown";
        log("purchase " + sku + (isInApp ? " (in-app)" : " (subscription)") + " order " + orderId
                + " revenue " + revenue + " " + currency);
    }

    private SharedPreferences prefs() {
        return context != null ? context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) : null;
    }

    private void log(String message) {
        Timber.tag(TAG).i(message);
    }

    /**
     * Forgets the milestones already reported, e.g. after the account is deleted.
     */
    public static void clearPrefs(Context context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public interface OnDeeplinkListener {
        void onDeeplink(Map<String, Object> conversionData);
    }
}
