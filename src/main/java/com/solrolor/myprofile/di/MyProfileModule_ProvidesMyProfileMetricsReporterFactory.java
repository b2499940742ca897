/*
 * Turns a MetricsReporter into a MyProfileMetricsReporter through the module's provides method.
 * get() resolves the reporter from its provider each time and returns whatever the module builds
 * from it, with no caching in this class.
 */
package com.solrolor.myprofile.di;

import com.solrolor.myprofile.MyProfileMetricsReporter;
import com.solrolor.report.MetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyProfileModule_ProvidesMyProfileMetricsReporterFactory implements Factory<MyProfileMetricsReporter> {
  private final MyProfileModule module;

  private final Provider<MetricsReporter> metricsReporterProvider;

  public MyProfileModule_ProvidesMyProfileMetricsReporterFactory(MyProfileModule module,
      Provider<MetricsReporter> metricsReporterProvider) {
    this.module = module;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public MyProfileMetricsReporter get() {
    // The reporter is fetched per call, so this binding follows whatever scope the MetricsReporter
    // binding has.
    return providesMyProfileMetricsReporter(module, metricsReporterProvider.get());
  }

  public static MyProfileModule_ProvidesMyProfileMetricsReporterFactory create(
      MyProfileModule module, Provider<MetricsReporter> metricsReporterProvider) {
    return new MyProfileModule_ProvidesMyProfileMetricsReporterFactory(module, metricsReporterProvider);
  }

  public static MyProfileMetricsReporter providesMyProfileMetricsReporter(MyProfileModule instance,
      MetricsReporter reporter) {
    // This static form lets a caller that already holds a reporter build the wrapper without
    // providers, and it still turns a null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesMyProfileMetricsReporter(reporter));
  }
}
