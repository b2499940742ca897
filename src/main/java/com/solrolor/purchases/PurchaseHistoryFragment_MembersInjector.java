/*
 * Assigns a MetricsReporter straight to a field of an existing PurchaseHistoryFragment,
 * overwriting whatever the field held, including with null.
 */
package com.solrolor.purchases;

import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class PurchaseHistoryFragment_MembersInjector implements MembersInjector<PurchaseHistoryFragment> {
  public static void injectMetricsReporter(PurchaseHistoryFragment instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }
}
