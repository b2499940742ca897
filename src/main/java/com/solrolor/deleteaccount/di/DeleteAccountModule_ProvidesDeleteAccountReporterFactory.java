/*
 * Dagger factory for the delete-account reporter. On each get it resolves the MetricsReporter from
 * its provider and passes it to the module method. The result is returned without caching, after a
 * null check.
 */
package com.solrolor.deleteaccount.di;

import com.solrolor.deleteaccount.DeleteAccountReporter;
import com.solrolor.report.MetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteAccountModule_ProvidesDeleteAccountReporterFactory implements Factory<DeleteAccountReporter> {
  private final DeleteAccountModule module;

  private final Provider<MetricsReporter> metricsReporterProvider;

  public DeleteAccountModule_ProvidesDeleteAccountReporterFactory(DeleteAccountModule module,
      Provider<MetricsReporter> metricsReporterProvider) {
    this.module = module;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public DeleteAccountReporter get() {
    // The MetricsReporter is fetched on every call, so each reporter is built from whatever that
    // provider yields at that moment.
    return providesDeleteAccountReporter(module, metricsReporterProvider.get());
  }

  public static DeleteAccountModule_ProvidesDeleteAccountReporterFactory create(
      DeleteAccountModule module, Provider<MetricsReporter> metricsReporterProvider) {
    return new DeleteAccountModule_ProvidesDeleteAccountReporterFactory(module, metricsReporterProvider);
  }

  public static DeleteAccountReporter providesDeleteAccountReporter(DeleteAccountModule module,
      MetricsReporter metricsReporter) {
    // A null return from the module method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesDeleteAccountReporter(metricsReporter));
  }
}
