/*
 * Sends the user to a purchase screen when they lack points for an action. Each public method
 * first checks for a premium subscription: users without a valid one go to the subscription store.
 * Subscribers go to a points purchase screen, which is the diamond store for direct messages and
 * otherwise the à la carte dialog, opened on a landing page chosen by the action. The userTrack
 * strings and event-screen values are passed along to record where the flow started.
 */
package com.solrolor.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solrolor.activity.AlaCarteDialogActivity;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.model.Event;
import com.solrolor.store.DiamondStoreActivity;
import com.solrolor.store.SubscriptionStoreActivity2023;

import timber.log.Timber;

public class HandleInsufficientPoints {

    public void handleInsufficientPointsForSendingGift(SubscriptionManager subscriptionManager,
                                                       ConfigManager configManager,
                                                       Activity activity) {

        // Without a valid premium subscription, the subscription store is shown before any option
        // to buy points.
        if (!subscriptionManager.hasValidPremiumSubscription()) {
            openSubscriptionDialogActivity(configManager, activity, "send_gift", 1);
        } else {
            openAlacarteDialogActivity(activity, Event.EventScreen.SEND_GIFT_BUY_MORE_POINTS.getValue(), 1);
        }

    }

    public void handleInsufficientPointsForSendingDM(SubscriptionManager subscriptionManager,
                                                     ConfigManager configManager,
                                                     Activity activity,
                                                     String userTrack) {

        if (!subscriptionManager.hasValidPremiumSubscription()) {
            openSubscriptionDialogActivity(configManager, activity, userTrack, 1);
        } else {
            // Subscribers buying messages go to the diamond store rather than the à la carte
            // dialog.
            Intent intent = DiamondStoreActivity.getIntent(activity, userTrack);
            activity.startActivity(intent);
        }

    }

    public void handleInsufficientPointsForOpeningLikes(SubscriptionManager subscriptionManager,
                                                        ConfigManager configManager,
                                                        Activity activity) {

        if (!subscriptionManager.hasValidPremiumSubscription()) {
            // Both branches tag the flow with the same liked-you event value and landing page 6.
            openSubscriptionDialogActivity(configManager, activity, Event.EventScreen.LIKED_YOU_GO_PREMIUM.getValue(), 6);
        } else {
            openAlacarteDialogActivity(activity, Event.EventScreen.LIKED_YOU_GO_PREMIUM.getValue(), 6);
        }
    }

    public void handleInsufficientPointsForBuyingBoost(SubscriptionManager subscriptionManager,
                                                       ConfigManager configManager,
                                                       Context context,
                                                       String userTrack) {
        // Logs the source of the boost purchase flow at debug level.
        Timber.d("event/handleInsufficientPointsForBuyingBoost/source=%s", userTrack);
        if (!subscriptionManager.hasValidPremiumSubscription()) {
            openSubscriptionDialogActivity(configManager, context, userTrack, 5);
        } else {
            openAlacarteDialogActivity(context, userTrack, 5);
        }
    }

    /**
     * Landing page values used by the callers: 1 for gifts, 6 for likes, 5 for boosts.
     */
    private void openAlacarteDialogActivity(Context context, String userTrack, int landingPage) {
        Intent intent = new Intent(context, AlaCarteDialogActivity.class);
        intent.putExtra("EXTRA_LANDING_PAGE", landingPage);
        intent.putExtra("userTrack_source", userTrack);
        // The dialog is started through AlaCarteDialogActivity.getIntent with the same user track
        // and landing page.
        context.startActivity(AlaCarteDialogActivity.getIntent(context, userTrack, landingPage));
    }

    private void openSubscriptionDialogActivity(ConfigManager configManager, Context context, String userTrack, int landingPage) {
        context.startActivity(SubscriptionStoreActivity2023.Companion.getIntent(context, userTrack));
    }

}
