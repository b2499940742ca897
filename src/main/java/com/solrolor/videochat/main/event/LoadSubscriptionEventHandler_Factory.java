/*
 * Supplies LoadSubscriptionEventHandler instances to Dagger. get reads a SubscriptionManager from
 * the provider and hands it to the static newInstance wrapper around the constructor.
 */
package com.solrolor.videochat.main.event;

import com.solrolor.data.managers.SubscriptionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadSubscriptionEventHandler_Factory implements Factory<LoadSubscriptionEventHandler> {
  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  public LoadSubscriptionEventHandler_Factory(
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public LoadSubscriptionEventHandler get() {
    return newInstance(subscriptionManagerProvider.get());
  }

  public static LoadSubscriptionEventHandler_Factory create(
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new LoadSubscriptionEventHandler_Factory(subscriptionManagerProvider);
  }

  /**
   * Static entry that bypasses the provider, so callers can build a handler from a
   * SubscriptionManager they already hold.
   */
  public static LoadSubscriptionEventHandler newInstance(SubscriptionManager subscriptionManager) {
    return new LoadSubscriptionEventHandler(subscriptionManager);
  }
}
