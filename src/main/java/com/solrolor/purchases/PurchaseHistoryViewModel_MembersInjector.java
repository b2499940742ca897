/*
 * Sets four dependencies on an existing PurchaseHistoryViewModel by assigning each one directly to
 * its field, with one static method per field. The methods share no state and can run in any
 * order. Each one simply overwrites its field with the argument, null included, so the view model
 * sees only what the last call for that field assigned.
 */
package com.solrolor.purchases;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;

import dagger.MembersInjector;

public abstract class PurchaseHistoryViewModel_MembersInjector implements MembersInjector<PurchaseHistoryViewModel> {
  public static void injectSubscriptionManager(PurchaseHistoryViewModel instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }

  public static void injectThriftConnector(PurchaseHistoryViewModel instance,
      ThriftConnector thriftConnector) {
    instance.thriftConnector = thriftConnector;
  }

  public static void injectProfileManager(PurchaseHistoryViewModel instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectBus(PurchaseHistoryViewModel instance, BusProvider bus) {
    instance.bus = bus;
  }
}
