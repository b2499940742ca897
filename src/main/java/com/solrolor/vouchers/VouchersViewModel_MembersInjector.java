/*
 * Fills the five injected fields of a VouchersViewModel: the Thrift connector, the profile
 * manager, the bus, the store manager and the subscription manager. There is one static setter per
 * field, and each writes straight through, overwriting any previous value and accepting null. The
 * fields must be reachable from this package, and the order of the calls does not matter.
 */
package com.solrolor.vouchers;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.store.StoreManager;

import dagger.MembersInjector;

public abstract class VouchersViewModel_MembersInjector implements MembersInjector<VouchersViewModel> {
  public static void injectThriftConnector(VouchersViewModel instance,
      ThriftConnector thriftConnector) {
    instance.thriftConnector = thriftConnector;
  }

  public static void injectProfileManager(VouchersViewModel instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectBus(VouchersViewModel instance, BusProvider bus) {
    instance.bus = bus;
  }

  public static void injectStoreManager(VouchersViewModel instance, StoreManager storeManager) {
    instance.storeManager = storeManager;
  }

  public static void injectSubscriptionManager(VouchersViewModel instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }
}
