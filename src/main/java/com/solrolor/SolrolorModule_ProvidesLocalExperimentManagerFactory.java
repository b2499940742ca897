/*
 * Adapts one SolrolorModule method to Dagger's Factory interface so a component can obtain a
 * LocalExperimentManager on demand. get() pulls a Context and a MetricsReporter from the stored
 * providers. It passes them, with the module, to the static providesLocalExperimentManager, which
 * calls the module and rejects a null result.
 */
package com.solrolor;

import android.content.Context;

import com.solrolor.localexperiment.LocalExperimentManager;
import com.solrolor.report.MetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies LocalExperimentManager from SolrolorModule. It keeps no instance, so every get() resolves
 * Context and MetricsReporter afresh and calls the module method again.
 */
public final class SolrolorModule_ProvidesLocalExperimentManagerFactory implements Factory<LocalExperimentManager> {
  private final SolrolorModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MetricsReporter> metricsReporterProvider;

  public SolrolorModule_ProvidesLocalExperimentManagerFactory(SolrolorModule module,
      Provider<Context> contextProvider, Provider<MetricsReporter> metricsReporterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public LocalExperimentManager get() {
    // Java evaluates arguments left to right, so the Context provider is queried before the
    // MetricsReporter provider. An exception from either one propagates before the module is
    // reached.
    return providesLocalExperimentManager(module, contextProvider.get(), metricsReporterProvider.get());
  }

  public static SolrolorModule_ProvidesLocalExperimentManagerFactory create(SolrolorModule module,
      Provider<Context> contextProvider, Provider<MetricsReporter> metricsReporterProvider) {
    return new SolrolorModule_ProvidesLocalExperimentManagerFactory(module, contextProvider, metricsReporterProvider);
  }

  public static LocalExperimentManager providesLocalExperimentManager(SolrolorModule module,
      Context context, MetricsReporter metricsReporter) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null; otherwise
    // it returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(module.providesLocalExperimentManager(context, metricsReporter));
  }
}
