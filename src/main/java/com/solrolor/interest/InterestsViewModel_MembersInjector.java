/*
 * Fills seven fields of an InterestsViewModel: the Thrift connector, profile, subscription, recent
 * swipe count, config and boost managers, and an event bus. Each static setter writes one field on
 * the given instance and checks nothing. The setters are independent and can run in any order. A
 * null argument is stored unchanged, and repeating a setter overwrites its field.
 */
package com.solrolor.interest;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.BoostManager;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.RecentSwipeCountManager;
import com.solrolor.data.managers.SubscriptionManager;

import dagger.MembersInjector;

public abstract class InterestsViewModel_MembersInjector implements MembersInjector<InterestsViewModel> {
  public static void injectThriftConnector(InterestsViewModel instance,
      ThriftConnector thriftConnector) {
    instance.thriftConnector = thriftConnector;
  }

  public static void injectProfileManager(InterestsViewModel instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectSubscriptionManager(InterestsViewModel instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }

  public static void injectRecentSwipeCountManager(InterestsViewModel instance,
      RecentSwipeCountManager recentSwipeCountManager) {
    instance.recentSwipeCountManager = recentSwipeCountManager;
  }

  public static void injectConfigManager(InterestsViewModel instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  /**
   * Unlike the other setters, the type and the field name differ here: a BusProvider is written to
   * the field named bus.
   */
  public static void injectBus(InterestsViewModel instance, BusProvider bus) {
    instance.bus = bus;
  }

  public static void injectBoostManager(InterestsViewModel instance, BoostManager boostManager) {
    instance.boostManager = boostManager;
  }
}
