/*
 * Creates a SendLikeReporter around a MetricsReporter taken from a Provider at the moment get is
 * called. create wraps a provider in a factory, while newInstance builds the reporter directly
 * from an existing MetricsReporter; both paths end in the same constructor.
 */
package com.solrolor.videochat.sendlike.common;

import com.solrolor.report.MetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendLikeReporter_Factory implements Factory<SendLikeReporter> {
  private final Provider<MetricsReporter> metricsReporterProvider;

  public SendLikeReporter_Factory(Provider<MetricsReporter> metricsReporterProvider) {
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public SendLikeReporter get() {
    return newInstance(metricsReporterProvider.get());
  }

  public static SendLikeReporter_Factory create(
      Provider<MetricsReporter> metricsReporterProvider) {
    return new SendLikeReporter_Factory(metricsReporterProvider);
  }

  public static SendLikeReporter newInstance(MetricsReporter metricsReporter) {
    return new SendLikeReporter(metricsReporter);
  }
}
