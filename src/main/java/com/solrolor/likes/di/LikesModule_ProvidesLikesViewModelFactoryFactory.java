/*
 * Wraps LikesModule.providesLikesViewModelFactory as a factory with two provided inputs, a
 * GetLikesUseCase and a MetricsReporter. The module is kept as an object, while both inputs stay
 * behind providers. get() resolves the inputs in that order, calls the module method, and runs the
 * result through a non-null check before returning it.
 */
package com.solrolor.likes.di;

import com.solrolor.likes.LikesViewModelFactory;
import com.solrolor.likes.usecase.GetLikesUseCase;
import com.solrolor.report.MetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LikesModule_ProvidesLikesViewModelFactoryFactory implements Factory<LikesViewModelFactory> {
  private final LikesModule module;

  private final Provider<GetLikesUseCase> getLikesUseCaseProvider;

  private final Provider<MetricsReporter> metricsReporterProvider;

  public LikesModule_ProvidesLikesViewModelFactoryFactory(LikesModule module,
      Provider<GetLikesUseCase> getLikesUseCaseProvider,
      Provider<MetricsReporter> metricsReporterProvider) {
    this.module = module;
    this.getLikesUseCaseProvider = getLikesUseCaseProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public LikesViewModelFactory get() {
    // Every call reaches the module method again, so whether the same LikesViewModelFactory comes
    // back depends on the module's own code.
    return providesLikesViewModelFactory(module, getLikesUseCaseProvider.get(), metricsReporterProvider.get());
  }

  /**
   * Takes the module instance itself, so any state the module keeps is shared by every get() of
   * the resulting factory.
   */
  public static LikesModule_ProvidesLikesViewModelFactoryFactory create(LikesModule module,
      Provider<GetLikesUseCase> getLikesUseCaseProvider,
      Provider<MetricsReporter> metricsReporterProvider) {
    return new LikesModule_ProvidesLikesViewModelFactoryFactory(module, getLikesUseCaseProvider, metricsReporterProvider);
  }

  public static LikesViewModelFactory providesLikesViewModelFactory(LikesModule instance,
      GetLikesUseCase getLikesUseCase, MetricsReporter metricsReporter) {
    return Preconditions.checkNotNullFromProvides(instance.providesLikesViewModelFactory(getLikesUseCase, metricsReporter));
  }
}
