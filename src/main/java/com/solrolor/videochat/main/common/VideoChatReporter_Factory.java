/*
 * Builds VideoChatReporter objects from two providers. Each get() pulls one MetricsReporter and
 * one ThriftMapper and hands both to the constructor in that order. create() wraps the providers,
 * while newInstance() lets callers that already hold both dependencies build a reporter directly.
 */
package com.solrolor.videochat.main.common;

import com.solrolor.report.MetricsReporter;
import com.solrolor.videochat.setttings.mapper.ThriftMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoChatReporter_Factory implements Factory<VideoChatReporter> {
  private final Provider<MetricsReporter> metricsReporterProvider;

  private final Provider<ThriftMapper> thriftMapperProvider;

  public VideoChatReporter_Factory(Provider<MetricsReporter> metricsReporterProvider,
      Provider<ThriftMapper> thriftMapperProvider) {
    this.metricsReporterProvider = metricsReporterProvider;
    this.thriftMapperProvider = thriftMapperProvider;
  }

  /**
   * Both providers are queried on every call, so whether reporters share a metrics reporter or a
   * mapper depends on how those providers are scoped.
   */
  @Override
  public VideoChatReporter get() {
    return newInstance(metricsReporterProvider.get(), thriftMapperProvider.get());
  }

  public static VideoChatReporter_Factory create(
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<ThriftMapper> thriftMapperProvider) {
    return new VideoChatReporter_Factory(metricsReporterProvider, thriftMapperProvider);
  }

  public static VideoChatReporter newInstance(MetricsReporter metricsReporter,
      ThriftMapper thriftMapper) {
    return new VideoChatReporter(metricsReporter, thriftMapper);
  }
}
