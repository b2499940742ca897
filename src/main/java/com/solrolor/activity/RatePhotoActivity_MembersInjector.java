/*
 * Static setter that assigns RatePhotoActivity's injected metricsReporter field directly from
 * within the same package.
 */
package com.solrolor.activity;

import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class RatePhotoActivity_MembersInjector implements MembersInjector<RatePhotoActivity> {
  public static void injectMetricsReporter(RatePhotoActivity instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }
}
