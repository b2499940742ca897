/*
 * Reports the interest screen as unlocked when the user has a valid subscription or the config
 * flag opens it.
 */
package com.solrolor.interest

import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.SubscriptionManager

class InterestScreenLockedHelper(
    private val subscriptionManager: SubscriptionManager,
    private val configManager: ConfigManager,
) {

    fun isInterestScreenUnlocked(): Boolean {
        // Short-circuits, so the config flag is read only for non-subscribers.
        return isUserPremium() || isScreenUnlocked()
    }

    private fun isUserPremium(): Boolean {
        return subscriptionManager.hasValidSubscription()
    }

    private fun isScreenUnlocked(): Boolean {
        return configManager.openInterestScreen
    }

}
