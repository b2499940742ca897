/*
 * Supplies EditMyProfileReporter by passing a MetricsReporter to EditMyProfileModule. get() reads
 * the MetricsReporter provider and calls the static helper, which asks the module for the reporter
 * and rejects null.
 */
package com.solrolor.editmyprofile.di;

import com.solrolor.editmyprofile.EditMyProfileReporter;
import com.solrolor.report.MetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditMyProfileModule_ProvidesEditMyProfileReporterFactory implements Factory<EditMyProfileReporter> {
  private final EditMyProfileModule module;

  /**
   * Read only inside get(), never in the constructor.
   */
  private final Provider<MetricsReporter> metricsReporterProvider;

  public EditMyProfileModule_ProvidesEditMyProfileReporterFactory(EditMyProfileModule module,
      Provider<MetricsReporter> metricsReporterProvider) {
    this.module = module;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public EditMyProfileReporter get() {
    // Resolved on every call; whether the same MetricsReporter comes back depends on that
    // provider.
    return providesEditMyProfileReporter(module, metricsReporterProvider.get());
  }

  public static EditMyProfileModule_ProvidesEditMyProfileReporterFactory create(
      EditMyProfileModule module, Provider<MetricsReporter> metricsReporterProvider) {
    return new EditMyProfileModule_ProvidesEditMyProfileReporterFactory(module, metricsReporterProvider);
  }

  public static EditMyProfileReporter providesEditMyProfileReporter(EditMyProfileModule instance,
      MetricsReporter metricsReporter) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesEditMyProfileReporter(metricsReporter));
  }
}
