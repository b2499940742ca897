/*
 * Opens the subscription store screen from several entry points, each building the launch intent
 * from the given context and a source label. The chat shortcuts fix that label and route through
 * handleSubscription, while the avatar variants start the store directly.
 */
package com.solrolor.controller;

import android.content.Context;

import com.solrolor.data.managers.ConfigManager;
import com.solrolor.store.SubscriptionStoreActivity2023;

public class HandleSubscription {

    /**
     * Starts the store activity on the supplied context, with the intent built from the context
     * and subscriptionSource alone.
     */
    public void handleSubscription(Context context, ConfigManager configManager, int type,
                                   String subscriptionSource) {
        context.startActivity(SubscriptionStoreActivity2023.getIntent(context, subscriptionSource));
    }

    /**
     * Overload that delegates with isSolrolorToken set to false.
     */
    public void openSubscriptionDialogWithAvatar(Context context, String avatarUrl, String name,
                                                 String age, String location, String subscriptionSource) {
        openSubscriptionDialogWithAvatar(context, avatarUrl, name, age, location, subscriptionSource, false);
    }

    /**
     * Launches the same store intent as handleSubscription, keyed by subscriptionSource.
     */
    public void openSubscriptionDialogWithAvatar(Context context, String avatarUrl, String name,
                                                 String age, String location, String subscriptionSource, boolean isSolrolorToken) {
        context.startActivity(SubscriptionStoreActivity2023.getIntent(context, subscriptionSource));
    }

    public void openSubscriptionDialogToReviveChat(Context context, ConfigManager configManager) {
        // Fixed source label for restarting a chat; 7 is forwarded as type.
        handleSubscription(context, configManager, 7, "inbox_chat_restart");
    }

    public void openSubscriptionDialogToUnlockChat(Context context, ConfigManager configManager) {
        // Fixed source label for the chat limit case; 16 is forwarded as type.
        handleSubscription(context, configManager, 16, "inbox_chat_limit");
    }
}
