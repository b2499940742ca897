/*
 * Sets the four @Inject fields of SubscriptionListPurchaseLayout in Dagger's MembersInjector
 * style, which is why those fields are package-private. Each static method assigns one field on
 * the given instance. setupUI calls Application.get(context).inject(this) before it reads
 * configManager.
 */
package com.solrolor.views;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;

import dagger.MembersInjector;

public abstract class SubscriptionListPurchaseLayout_MembersInjector implements MembersInjector<SubscriptionListPurchaseLayout> {
  public static void injectThriftConnector(SubscriptionListPurchaseLayout instance, ThriftConnector thriftConnector) {
    instance.thriftConnector = thriftConnector;
  }

  public static void injectProfileManager(SubscriptionListPurchaseLayout instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectConfigManager(SubscriptionListPurchaseLayout instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectBus(SubscriptionListPurchaseLayout instance, BusProvider bus) {
    instance.bus = bus;
  }
}
