/*
 * Builds TodaysSpecialsViewModelFactory from four providers: a MetricsReporter and the like, get
 * and load use cases. create stores the providers, get reads all four, and newInstance hands them
 * to the constructor. Each get call makes a new factory object; nothing is cached here.
 */
package com.solrolor.todaysspecials.viewmodel;

import com.solrolor.report.MetricsReporter;
import com.solrolor.todaysspecials.usecase.GetTodaysSpecialsUseCase;
import com.solrolor.todaysspecials.usecase.LikeTodaysSpecialUseCase;
import com.solrolor.todaysspecials.usecase.LoadTodaysSpecialUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodaysSpecialsViewModelFactory_Factory implements Factory<TodaysSpecialsViewModelFactory> {
  private final Provider<MetricsReporter> metricsReporterProvider;

  private final Provider<LikeTodaysSpecialUseCase> likeTodaysSpecialUseCaseProvider;

  private final Provider<GetTodaysSpecialsUseCase> getTodaysSpecialsUseCaseProvider;

  private final Provider<LoadTodaysSpecialUseCase> loadTodaysSpecialUseCaseProvider;

  /**
   * All four providers are needed. None is checked for null here, so a null provider fails only
   * when get reaches it.
   */
  public TodaysSpecialsViewModelFactory_Factory(Provider<MetricsReporter> metricsReporterProvider,
      Provider<LikeTodaysSpecialUseCase> likeTodaysSpecialUseCaseProvider,
      Provider<GetTodaysSpecialsUseCase> getTodaysSpecialsUseCaseProvider,
      Provider<LoadTodaysSpecialUseCase> loadTodaysSpecialUseCaseProvider) {
    this.metricsReporterProvider = metricsReporterProvider;
    this.likeTodaysSpecialUseCaseProvider = likeTodaysSpecialUseCaseProvider;
    this.getTodaysSpecialsUseCaseProvider = getTodaysSpecialsUseCaseProvider;
    this.loadTodaysSpecialUseCaseProvider = loadTodaysSpecialUseCaseProvider;
  }

  @Override
  public TodaysSpecialsViewModelFactory get() {
    // Providers are read in the constructor's order: metrics reporter, then the like, get and load
    // use cases. If any provider throws, construction stops and no factory is returned.
    return newInstance(metricsReporterProvider.get(), likeTodaysSpecialUseCaseProvider.get(),
        getTodaysSpecialsUseCaseProvider.get(), loadTodaysSpecialUseCaseProvider.get());
  }

  public static TodaysSpecialsViewModelFactory_Factory create(Provider<MetricsReporter> metricsReporterProvider,
      Provider<LikeTodaysSpecialUseCase> likeTodaysSpecialUseCaseProvider,
      Provider<GetTodaysSpecialsUseCase> getTodaysSpecialsUseCaseProvider,
      Provider<LoadTodaysSpecialUseCase> loadTodaysSpecialUseCaseProvider) {
    return new TodaysSpecialsViewModelFactory_Factory(metricsReporterProvider,
        likeTodaysSpecialUseCaseProvider, getTodaysSpecialsUseCaseProvider,
        loadTodaysSpecialUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the factory without providers.
   * get uses it too, so both paths share one constructor call.
   */
  public static TodaysSpecialsViewModelFactory newInstance(MetricsReporter metricsReporter,
      LikeTodaysSpecialUseCase likeTodaysSpecialUseCase,
      GetTodaysSpecialsUseCase getTodaysSpecialsUseCase,
      LoadTodaysSpecialUseCase loadTodaysSpecialUseCase) {
    return new TodaysSpecialsViewModelFactory(metricsReporter, likeTodaysSpecialUseCase,
        getTodaysSpecialsUseCase, loadTodaysSpecialUseCase);
  }
}
