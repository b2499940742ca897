/*
 * Dagger factory that builds an AllowAccessReporter around a MetricsReporter taken from a
 * provider.
 */
package com.solrolor.videochat.allowaccess.common;

import com.solrolor.report.MetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllowAccessReporter_Factory implements Factory<AllowAccessReporter> {
  private final Provider<MetricsReporter> metricsReporterProvider;

  public AllowAccessReporter_Factory(Provider<MetricsReporter> metricsReporterProvider) {
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public AllowAccessReporter get() {
    // A new reporter is constructed on each call, and only the provider's scope decides whether
    // the MetricsReporter inside it is shared.
    return newInstance(metricsReporterProvider.get());
  }

  public static AllowAccessReporter_Factory create(
      Provider<MetricsReporter> metricsReporterProvider) {
    return new AllowAccessReporter_Factory(metricsReporterProvider);
  }

  public static AllowAccessReporter newInstance(MetricsReporter metricsReporter) {
    return new AllowAccessReporter(metricsReporter);
  }
}
