/*
 * Static setters, used through Dagger's MembersInjector, that fill GoPremiumFragment's four
 * @Inject fields, each storing its argument with no check. The fields are written directly, so
 * they must stay non-private in this package. The abstract class cannot be instantiated, so
 * callers use the methods statically.
 */
package com.solrolor.fragments;

import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class GoPremiumFragment_MembersInjector implements MembersInjector<GoPremiumFragment> {
  public static void injectMetricsReporter(GoPremiumFragment instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  public static void injectConfigManager(GoPremiumFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectSubscriptionManager(GoPremiumFragment instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }

  public static void injectProfileManager(GoPremiumFragment instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }
}
