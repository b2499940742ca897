/*
 * Static helpers that assign a RegionSelectionFragment's subscriptionManager and metricsReporter
 * fields directly, so those fields must be visible within this package. The two setters are
 * independent and may run in either order.
 */
package com.solrolor.videochat.ui;

import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class RegionSelectionFragment_MembersInjector implements MembersInjector {
  public static void injectSubscriptionManager(RegionSelectionFragment instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }

  public static void injectMetricsReporter(RegionSelectionFragment instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }
}
