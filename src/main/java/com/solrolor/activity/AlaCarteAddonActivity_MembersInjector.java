/*
 * Dagger helper that writes a MetricsReporter straight into the activity's package-private field,
 * which it can reach because it shares the activity's package.
 */
package com.solrolor.activity;

import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class AlaCarteAddonActivity_MembersInjector implements MembersInjector<AlaCarteAddonActivity> {
  public static void injectMetricsReporter(AlaCarteAddonActivity instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }
}
