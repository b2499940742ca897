/*
 * Creates a ChatReporter around a MetricsReporter. get resolves the single provider each time it
 * is called and passes the result to newInstance, so each call yields a new ChatReporter built on
 * whatever that provider returns.
 */
package com.solrolor.videochat.chat.common;

import com.solrolor.report.MetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatReporter_Factory implements Factory<ChatReporter> {
  private final Provider<MetricsReporter> metricsReporterProvider;

  public ChatReporter_Factory(Provider<MetricsReporter> metricsReporterProvider) {
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public ChatReporter get() {
    return newInstance(metricsReporterProvider.get());
  }

  public static ChatReporter_Factory create(Provider<MetricsReporter> metricsReporterProvider) {
    return new ChatReporter_Factory(metricsReporterProvider);
  }

  public static ChatReporter newInstance(MetricsReporter metricsReporter) {
    return new ChatReporter(metricsReporter);
  }
}
