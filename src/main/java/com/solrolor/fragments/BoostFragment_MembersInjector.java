/*
 * Seven static setters, each writing one dependency into the same-named package-visible field of
 * BoostFragment, which is reachable because both share a package. None reads, validates or calls
 * its argument, so passing null simply stores null. The setters touch separate fields, so they may
 * run in any order. Calling one twice keeps only the last value.
 */
package com.solrolor.fragments;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.store.StoreManager;

import dagger.MembersInjector;

/**
 * Holds no state of its own; each method acts only on the fragment passed as its first argument.
 */
public abstract class BoostFragment_MembersInjector implements MembersInjector<BoostFragment> {
  public static void injectProfileManager(BoostFragment instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectSubscriptionManager(BoostFragment instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }

  /**
   * Replaces any connector the fragment held before, so a later call overrides an earlier one.
   */
  public static void injectThriftConnector(BoostFragment instance,
      ThriftConnector thriftConnector) {
    instance.thriftConnector = thriftConnector;
  }

  public static void injectContactsManager(BoostFragment instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  public static void injectStoreManager(BoostFragment instance, StoreManager storeManager) {
    instance.storeManager = storeManager;
  }

  public static void injectConfigManager(BoostFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectMetricsReporter(BoostFragment instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }
}
