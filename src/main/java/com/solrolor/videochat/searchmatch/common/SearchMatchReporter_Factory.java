/*
 * Supplies SearchMatchReporter objects to Dagger. get() reads the stored MetricsReporter provider
 * at call time and hands the result to the reporter's constructor, while newInstance() does the
 * same with an object the caller already has.
 */
package com.solrolor.videochat.searchmatch.common;

import com.solrolor.report.MetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchMatchReporter_Factory implements Factory<SearchMatchReporter> {
  private final Provider<MetricsReporter> metricsReporterProvider;

  public SearchMatchReporter_Factory(Provider<MetricsReporter> metricsReporterProvider) {
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public SearchMatchReporter get() {
    // The provider is queried again on every call.
    return newInstance(metricsReporterProvider.get());
  }

  public static SearchMatchReporter_Factory create(
      Provider<MetricsReporter> metricsReporterProvider) {
    return new SearchMatchReporter_Factory(metricsReporterProvider);
  }

  public static SearchMatchReporter newInstance(MetricsReporter metricsReporter) {
    return new SearchMatchReporter(metricsReporter);
  }
}
