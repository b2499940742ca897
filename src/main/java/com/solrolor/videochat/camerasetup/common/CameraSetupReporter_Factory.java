/*
 * Supplies CameraSetupReporter objects to the graph, each built around a MetricsReporter that is
 * taken from the stored provider when get is called.
 */
package com.solrolor.videochat.camerasetup.common;

import com.solrolor.report.MetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraSetupReporter_Factory implements Factory<CameraSetupReporter> {
  private final Provider<MetricsReporter> metricsReporterProvider;

  public CameraSetupReporter_Factory(Provider<MetricsReporter> metricsReporterProvider) {
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public CameraSetupReporter get() {
    return newInstance(metricsReporterProvider.get());
  }

  public static CameraSetupReporter_Factory create(
      Provider<MetricsReporter> metricsReporterProvider) {
    return new CameraSetupReporter_Factory(metricsReporterProvider);
  }

  /**
   * Static path for building a reporter directly from an existing MetricsReporter, without going
   * through any provider.
   */
  public static CameraSetupReporter newInstance(MetricsReporter metricsReporter) {
    return new CameraSetupReporter(metricsReporter);
  }
}
