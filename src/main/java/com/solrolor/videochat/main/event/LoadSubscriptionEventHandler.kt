/*
 * Lifecycle observer that asks the subscription manager to retrieve the active subscription
 * whenever its owner resumes.
 */
package com.solrolor.videochat.main.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.solrolor.data.managers.SubscriptionManager

class LoadSubscriptionEventHandler(
    private val subscriptionManager: SubscriptionManager
) : LifecycleObserver {

    /**
     * This runs on every resume, so a retrieval is started each time.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun reload() {
        subscriptionManager.retrieveActiveSubscription()
    }
}
