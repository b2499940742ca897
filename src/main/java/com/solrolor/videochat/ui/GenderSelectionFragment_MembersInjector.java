/*
 * Static helpers that assign a GenderSelectionFragment's subscriptionManager and metricsReporter
 * fields directly, so those fields must be visible within this package. The two setters are
 * independent and may run in either order.
 */
package com.solrolor.videochat.ui;

import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class GenderSelectionFragment_MembersInjector implements MembersInjector {
  public static void injectSubscriptionManager(GenderSelectionFragment instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }

  public static void injectMetricsReporter(GenderSelectionFragment instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }
}
