/*
 * Dagger helper that writes a MetricsReporter straight into the activity's package-private field,
 * which it can reach because it shares the activity's package.
 */
package com.solrolor.activity;

import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class AddMissingPhotoActivity_MembersInjector implements MembersInjector<AddMissingPhotoActivity> {
  public static void injectMetricsReporter(AddMissingPhotoActivity instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }
}
