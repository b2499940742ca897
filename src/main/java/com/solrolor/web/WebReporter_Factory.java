/*
 * Creates a WebReporter around a MetricsReporter taken from its provider at each get(), so every
 * call yields a new WebReporter. newInstance builds one from a reporter already in hand.
 */
package com.solrolor.web;

import com.solrolor.report.MetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebReporter_Factory implements Factory<WebReporter> {
  private final Provider<MetricsReporter> metricsReporterProvider;

  public WebReporter_Factory(Provider<MetricsReporter> metricsReporterProvider) {
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public WebReporter get() {
    // Nothing is cached, so two get() calls give two reporters.
    return newInstance(metricsReporterProvider.get());
  }

  public static WebReporter_Factory create(Provider<MetricsReporter> metricsReporterProvider) {
    return new WebReporter_Factory(metricsReporterProvider);
  }

  public static WebReporter newInstance(MetricsReporter metricsReporter) {
    return new WebReporter(metricsReporter);
  }
}
