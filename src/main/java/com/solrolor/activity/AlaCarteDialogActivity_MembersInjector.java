/*
 * Assigns subscriptionManager and metricsReporter onto an AlaCarteDialogActivity through static
 * methods under Dagger's MembersInjector contract. Each method stores its argument directly in the
 * matching field, so those fields must be reachable from this package.
 */
package com.solrolor.activity;

import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class AlaCarteDialogActivity_MembersInjector implements MembersInjector<AlaCarteDialogActivity> {
  public static void injectSubscriptionManager(AlaCarteDialogActivity instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }

  public static void injectMetricsReporter(AlaCarteDialogActivity instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }
}
