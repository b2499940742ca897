/*
 * Sets SubscriptionView's two @Inject fields, bus and subscriptionManager, in Dagger's
 * MembersInjector style, with one static assignment per package-private field.
 */
package com.solrolor.views;

import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.SubscriptionManager;

import dagger.MembersInjector;

public abstract class SubscriptionView_MembersInjector implements MembersInjector<SubscriptionView> {
  public static void injectBus(SubscriptionView instance, BusProvider bus) {
    instance.bus = bus;
  }

  public static void injectSubscriptionManager(SubscriptionView instance, SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }
}
